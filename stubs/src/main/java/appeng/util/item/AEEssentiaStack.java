// Stand-in for the AE2 fork's essentia stack: an aspect with a long amount; equal type = same aspect.
package appeng.util.item;

import appeng.api.storage.data.IAEEssentiaStack;
import appeng.api.storage.data.IAEStackType;

import net.minecraft.nbt.NBTTagCompound;
import thaumcraft.api.aspects.Aspect;

public final class AEEssentiaStack implements IAEEssentiaStack {
    private final Aspect aspect;
    private long amount;

    private AEEssentiaStack(Aspect aspect, long amount) {
        this.aspect = aspect;
        this.amount = amount;
    }

    public static AEEssentiaStack create(Aspect aspect, long amount) {
        return aspect == null ? null : new AEEssentiaStack(aspect, amount);
    }

    @Override
    public Aspect getAspect() {
        return aspect;
    }

    @Override
    public long getStackSize() {
        return amount;
    }

    @Override
    public IAEEssentiaStack setStackSize(long size) {
        this.amount = size;
        return this;
    }

    @Override
    public void add(IAEEssentiaStack option) {
        if (option != null) amount += option.getStackSize();
    }

    @Override
    public IAEEssentiaStack copy() {
        return new AEEssentiaStack(aspect, amount);
    }

    @Override
    public boolean isSameType(Object other) {
        return other instanceof IAEEssentiaStack e && e.getAspect() == aspect || other == aspect;
    }

    @Override
    public boolean isItem() {
        return false;
    }

    @Override
    public String getDisplayName() {
        return aspect.getName();
    }

    @Override
    public IAEStackType<IAEEssentiaStack> getStackType() {
        return AEEssentiaStackType.ESSENTIA_STACK_TYPE;
    }

    @Override
    public void writeToNBT(NBTTagCompound tag) {
        tag.func_74778_a("Aspect", aspect.getTag());
        tag.func_74772_a("Cnt", amount);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof IAEEssentiaStack && isSameType(o);
    }

    @Override
    public int hashCode() {
        return aspect.hashCode();
    }

    @Override
    public String toString() {
        return amount + "x" + aspect.getTag();
    }
}
