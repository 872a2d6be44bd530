/*
 * Slot group whose stack size limit follows a supplier. The constructor registers
 * updateStackSizeLimit as the change handler, so each onChanged reads the supplier again. A new
 * limit is applied only when it differs from the current one.
 */
package su.ixneren.kislorod4ik.advanced.common.invslot.meta;

import ic2.core.block.invslot.InvSlot;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotMeta;
import su.ixneren.kislorod4ik.advanced.common.tiles.TileBaseInventory;

public class InvSlotMetaDynamicMaxSize<Tile extends TileBaseInventory> extends InvSlotMeta<Tile> {
    protected final Supplier<Integer> getMaxStackSizeSupplier;
    /**
     * Set through setReturnItem, which returns this so the call can be chained after construction.
     */
    protected Consumer<ItemStack> returnItemsConsumer;

    public InvSlotMetaDynamicMaxSize(Tile base,
                                     String name,
                                     int count,
                                     InvSlot.Access access,
                                     InvSlot.InvSide preferredSide,
                                     Supplier<Integer> getMaxStackSizeSupplier
    ) {
        super(base, name, count, access, preferredSide);
        this.getMaxStackSizeSupplier = getMaxStackSizeSupplier;
        setOnChangedHandler(this::updateStackSizeLimit);
    }

    public InvSlotMetaDynamicMaxSize<Tile> setReturnItem(Consumer<ItemStack> consumer) {
        this.returnItemsConsumer = consumer;
        return this;
    }

    /**
     * Can also be called directly to refresh the limit. When the supplier's value equals the
     * current limit, setStackSizeLimit is not called.
     */
    public void updateStackSizeLimit() {
        int newMaxSize = getMaxStackSizeSupplier.get();
        if (newMaxSize != getStackSizeLimit()) setStackSizeLimit(newMaxSize);
    }
}
