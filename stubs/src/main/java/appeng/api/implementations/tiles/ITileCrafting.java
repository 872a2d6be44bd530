// Stand-in for the AE2 fork's ITileCrafting: a crafting CPU block (storage, accelerator, monitor, core).
package appeng.api.implementations.tiles;

import appeng.api.implementations.IPowerChannelState;
import appeng.me.cluster.IAEMultiBlock;
import appeng.me.cluster.implementations.CraftingCPUCluster;
import appeng.me.helpers.AENetworkProxy;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;

public interface ITileCrafting extends IAEMultiBlock, IPowerChannelState {
    void updateMeta(boolean updateFormed);

    void updateStatus(CraftingCPUCluster c);

    void breakCluster();

    boolean isCoreBlock();

    void setCoreBlock(boolean isCoreBlock);

    boolean isStorage();

    boolean isStatus();

    boolean isAccelerator();

    int acceleratorValue();

    String getCustomName();

    void setCustomName(String name);

    boolean hasCustomName();

    AENetworkProxy getProxy();

    Container getContainer(EntityPlayer player);
}
