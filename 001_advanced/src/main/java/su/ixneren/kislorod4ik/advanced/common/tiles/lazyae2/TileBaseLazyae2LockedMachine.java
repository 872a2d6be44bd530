package su.ixneren.kislorod4ik.advanced.common.tiles.lazyae2;

import ic2.core.block.invslot.InvSlot;

import lombok.Getter;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileEntityLockedSlots;
import su.ixneren.kislorod4ik.advanced.common.utils.LockedSlotsHelper;
import su.ixneren.kislorod4ik.advanced.common.utils.sync.Sync2Client;

/**
 * Base of the LazyAE2 machines whose input slots can be locked to the items they hold (aggregator,
 * etcher): a row of three input slots per tier, placement checked by the helper, which is saved with the tile.
 */
public abstract class TileBaseLazyae2LockedMachine<I extends InvSlot> extends TileBaseLazyae2Machine<I> implements ITileEntityLockedSlots {

    @Sync2Client
    @Getter
    private final LockedSlotsHelper helper = new LockedSlotsHelper();

    public TileBaseLazyae2LockedMachine() {
    }

    public TileBaseLazyae2LockedMachine(int tier) {
        super(tier);
    }

    @Override
    public int getAmountSlots(int tier) {
        // Three slots per tier, counting from tier 0: tier 0 has 3, tier 3 has 12.
        return (tier + 1) * 3;
    }

    @Override
    public int getMaxLockedSlots() {
        // Before the input slots exist, the count comes from the tier.
        return inputSlots == null ? getAmountSlots(tier) : inputSlots.size();
    }

    @Override
    public boolean func_94041_b(int index, ItemStack itemStack) {
        // Null and empty stacks are refused before the superclass and lock checks run.
        return itemStack != null && itemStack.field_77994_a > 0
            && super.func_94041_b(index, itemStack) && helper.canPlace(this, index, itemStack);
    }

    @Override
    public boolean func_102007_a(int index, ItemStack itemStack, int side) {
        // The side-aware check adds the same lock test as the one above.
        return super.func_102007_a(index, itemStack, side) && helper.canPlace(this, index, itemStack);
    }

    @Override
    protected void writeToNBTAdditional(NBTTagCompound nbt) {
        super.writeToNBTAdditional(nbt);
        // Lock data is written after the superclass data and read back in the same order below.
        helper.writeToNBT(nbt);
    }

    @Override
    protected void readFromNBTAdditional(NBTTagCompound nbt) {
        super.readFromNBTAdditional(nbt);
        helper.readFromNBT(nbt);
    }
}
