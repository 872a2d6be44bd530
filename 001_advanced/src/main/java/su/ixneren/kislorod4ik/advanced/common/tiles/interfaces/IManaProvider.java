/*
 * Supplies default Botania mana pool and spark behaviour for a tile that stores mana as an integer
 * amount and capacity. Adding mana is clamped to the capacity, and draining is all-or-nothing with
 * an optional dry run. The attached spark is looked up as an entity in the block space just above
 * the tile.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.interfaces;

import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.util.AxisAlignedBB;

import su.ixneren.kislorod4ik.advanced.common.tiles.TileBaseInventory;

import vazkii.botania.api.mana.IManaPool;
import vazkii.botania.api.mana.IThrottledPacket;
import vazkii.botania.api.mana.spark.ISparkAttachable;
import vazkii.botania.api.mana.spark.ISparkEntity;

public interface IManaProvider<T extends TileBaseInventory & IManaPool & ISparkAttachable> extends IManaPool,
    ISparkAttachable, IThrottledPacket, ITileAEMana<T> {

    T getManaTileEntity();

    int getCurrentMana();

    int getManaCapacity();

    void setCurrentMana(int mana);

    default boolean isOutputtingPower() {
        return false;
    }

    default boolean canAttachSpark(ItemStack aSpark) {
        return true;
    }

    default void attachSpark(ISparkEntity entity) {}

    default boolean areIncomingTranfersDone() {
        return true;
    }

    default boolean canRecieveManaFromBursts() {
        return true;
    }

    default void markDispatchable() {}

    default int getAvailableSpaceForMana() {
        return this.getManaCapacity() - this.getCurrentMana();
    }

    default boolean isFull() {
        return this.getCurrentMana() >= this.getManaCapacity();
    }

    default void recieveMana(int mana) {
        // Clamped to 0..capacity; with 900 stored and a capacity of 1000, adding 300 stores 1000
        // and the surplus is lost.
        this.setCurrentMana(Math.max(0, Math.min(this.getCurrentMana() + mana, this.getManaCapacity())));
    }

    default void drainMana(int mana) {
        // The result is discarded, and if less than mana is stored nothing is drained.
        this.drainMana(mana, false);
    }

    default boolean drainMana(int mana, boolean dryRun) {
        // Nothing is drained unless the full amount is available; dryRun only reports whether it
        // is.
        if (this.getCurrentMana() >= mana) {
            if (!dryRun) {
                this.setCurrentMana(this.getCurrentMana() - mana);
            }
            return true;
        }
        return false;
    }

    default ISparkEntity getAttachedSpark() {
        // The search box is the one-block space directly above the tile.
        AxisAlignedBB axis = AxisAlignedBB.func_72330_a(
            this.getManaTileEntity().field_145851_c,
            this.getManaTileEntity().field_145848_d + 1,
            this.getManaTileEntity().field_145849_e,
            this.getManaTileEntity().field_145851_c + 1,
            this.getManaTileEntity().field_145848_d + 2,
            this.getManaTileEntity().field_145849_e + 1);
        List<ISparkEntity> sparks = this.getManaTileEntity()
            .func_145831_w()
            .func_72872_a(ISparkEntity.class, axis);
        // A spark is returned only when exactly one is found; none or several give null.
        return sparks.size() == 1 ? sparks.get(0) : null;
    }

}
