/*
 * Container for the perfect condenser screen: it places upgrade slots, input, output and storage
 * component slots, and the player inventory. On the server, after each func_75142_b pass, it
 * copies the condenser output setting from the tile's config manager into the tile through
 * setOutput.
 */
package su.ixneren.kislorod4ik.advanced.common.containers.applied.misc;

import appeng.api.config.CondenserOutput;
import appeng.api.config.Settings;
import appeng.util.Platform;

import net.minecraft.entity.player.EntityPlayer;

import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.ContainerBase;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.misc.TilePerfectCondenser;

public class ContainerPerfectCondenser extends ContainerBase<TilePerfectCondenser> {

    public ContainerPerfectCondenser(EntityPlayer player, TilePerfectCondenser base) {
        super(player, base);
    }

    @Override
    public void func_75142_b() {
        // The parent pass runs first, so during this call it still sees the output value set on
        // the previous call; the new value only takes effect from the next pass.
        super.func_75142_b();

        if (Platform.isServer()) {
            ((TilePerfectCondenser) base).setOutput(
                    (CondenserOutput) ((TilePerfectCondenser) base).getConfigManager().getSetting(Settings.CONDENSER_OUTPUT)
            );
        }
    }

    @Override
    protected void addAdditionalSlots(int tier) {
        processUpgradeSlots();

        // Each of the three groups starts at its own Cords constant and has its own count: 3 for
        // input, then 1 each for output and storage.
        placeSlots(Cords.PERFECT_CONDENSER_INPUT, tile.getInputSlots(), 3);
        placeSlots(Cords.PERFECT_CONDENSER_OUTPUT, tile.getOutputSlots(), 1);
        placeSlots(Cords.PERFECT_CONDENSER_STORAGE_INPUT, ((TilePerfectCondenser) tile).getStorageComponentSlot(), 1);
    }

    @Override
    protected Cords.Cord getCordInvSlots(int tier) {
        return Cords.PERFECT_CONDENSER_INV;
    }
}
