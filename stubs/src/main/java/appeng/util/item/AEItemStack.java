// Stand-in for AE2's AEItemStack: an item (size-1 definition) with a long size; equal type = same item, damage and NBT.
package appeng.util.item;

import appeng.api.storage.data.IAEItemStack;
import appeng.api.storage.data.IAEStackType;

import java.util.Objects;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public final class AEItemStack implements IAEItemStack {
    private final ItemStack definition;
    private long stackSize;

    private AEItemStack(ItemStack stack, long size) {
        this.definition = stack.func_77946_l();
        this.definition.field_77994_a = 1;
        this.stackSize = size;
    }

    public static AEItemStack create(ItemStack stack) {
        return stack == null || stack.func_77973_b() == null ? null : new AEItemStack(stack, stack.field_77994_a);
    }

    public static IAEItemStack loadItemStackFromNBT(NBTTagCompound tag) {
        if (tag == null) return null;
        ItemStack stack = ItemStack.func_77949_a(tag);
        if (stack == null) return null;
        AEItemStack ret = new AEItemStack(stack, tag.func_74764_b("Cnt") ? tag.func_74763_f("Cnt") : stack.field_77994_a);
        return ret;
    }

    @Override
    public ItemStack getItemStack() {
        ItemStack ret = definition.func_77946_l();
        ret.field_77994_a = (int) Math.min(Integer.MAX_VALUE, stackSize);
        return ret;
    }

    @Override
    public long getStackSize() {
        return stackSize;
    }

    @Override
    public IAEItemStack setStackSize(long size) {
        this.stackSize = size;
        return this;
    }

    @Override
    public void add(IAEItemStack option) {
        if (option != null) stackSize += option.getStackSize();
    }

    @Override
    public IAEItemStack copy() {
        return new AEItemStack(definition, stackSize);
    }

    @Override
    public boolean isSameType(Object other) {
        ItemStack is;
        if (other instanceof IAEItemStack ae) is = ae.getItemStack();
        else if (other instanceof ItemStack st) is = st;
        else return false;
        return is != null && is.func_77973_b() == definition.func_77973_b() && is.func_77960_j() == definition.func_77960_j()
            && Objects.equals(is.func_77978_p(), definition.func_77978_p());
    }

    @Override
    public boolean isItem() {
        return true;
    }

    @Override
    public String getDisplayName() {
        return definition.func_82833_r();
    }

    @Override
    public IAEStackType<IAEItemStack> getStackType() {
        return AEItemStackType.ITEM_STACK_TYPE;
    }

    @Override
    public void writeToNBT(NBTTagCompound tag) {
        definition.func_77955_b(tag);
        tag.func_74772_a("Cnt", stackSize);
    }

    /**
     * Only another IAEItemStack can be equal here; AE2's AEItemStack also counts a plain ItemStack
     * of the same item, damage and NBT as equal.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof IAEItemStack && isSameType(o);
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(definition.func_77973_b()) * 31 + definition.func_77960_j();
    }

    @Override
    public String toString() {
        return stackSize + "x" + definition;
    }
}
