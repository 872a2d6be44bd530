/*
 * Container for the advanced IO port screen: it places upgrade slots, input and output groups and
 * the player inventory. On every func_75142_b pass on the server, it also copies the operation
 * mode and fullness mode from the tile's config manager into the tile.
 */
package su.ixneren.kislorod4ik.advanced.common.containers.applied.misc;

import appeng.api.config.FullnessMode;
import appeng.api.config.OperationMode;
import appeng.api.config.Settings;
import appeng.util.Platform;

import net.minecraft.entity.player.EntityPlayer;

import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.ContainerBase;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.misc.TileAdvancedIOPort;

public class ContainerAdvancedIOPort extends ContainerBase<TileAdvancedIOPort> {

    public ContainerAdvancedIOPort(EntityPlayer player, TileAdvancedIOPort base) {
        super(player, base);
    }

    @Override
    public void func_75142_b() {
        // Only the server side copies the settings, and it does so before super.func_75142_b()
        // runs, so the tile already holds the current modes during that call.
        if (Platform.isServer()) {
            tile.setOperationMode((OperationMode) tile.getConfigManager().getSetting(Settings.OPERATION_MODE));
            tile.setFullnessMode((FullnessMode) tile.getConfigManager().getSetting(Settings.FULLNESS_MODE));
        }
        super.func_75142_b();
    }

    @Override
    protected void addAdditionalSlots(int tier) {
        processUpgradeSlots();
        placeSlots(Cords.ADV_IO_PORT_INPUT, ((TileAdvancedIOPort) tile).getInputSlots(), 2);
        placeSlots(Cords.ADV_IO_PORT_OUTPUT, tile.getOutputSlots(), 2);
    }

    @Override
    protected Cords.Cord getCordInvSlots(int tier) {
        return Cords.ADV_IO_PORT_INV;
    }
}
