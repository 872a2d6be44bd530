// Stand-in for AE2's PacketConfigButton: turns a setting of the open AE container's target one step.
package appeng.core.sync.packets;

import appeng.api.config.Settings;
import appeng.api.util.IConfigManager;
import appeng.api.util.IConfigurableObject;
import appeng.container.AEBaseContainer;
import appeng.core.sync.AppEngPacket;
import appeng.core.sync.network.INetworkInfo;
import appeng.util.Platform;

import net.minecraft.entity.player.EntityPlayer;

public final class PacketConfigButton extends AppEngPacket {
    private final Settings option;
    private final boolean rotationDirection;

    public PacketConfigButton(Settings option, boolean rotationDirection) {
        this.option = option;
        this.rotationDirection = rotationDirection;
    }

    @Override
    public void serverPacketData(INetworkInfo manager, AppEngPacket packet, EntityPlayer player) {
        if (player != null && player.field_71070_bA instanceof AEBaseContainer base && base.getTarget() instanceof IConfigurableObject target) {
            IConfigManager cm = target.getConfigManager();
            cm.putSetting(option, Platform.rotateEnum(cm.getSetting(option), rotationDirection, option.getPossibleValues()));
        }
    }
}
