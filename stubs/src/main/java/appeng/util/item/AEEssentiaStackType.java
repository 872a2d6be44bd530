// Stand-in for the AE2 fork's essentia stack type (id "essentia"); no item holds essentia here.
package appeng.util.item;

import appeng.api.storage.data.IAEEssentiaStack;
import appeng.api.storage.data.IAEStackType;
import appeng.api.storage.data.IItemList;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import thaumcraft.api.aspects.Aspect;

public final class AEEssentiaStackType implements IAEStackType<IAEEssentiaStack> {
    public static final AEEssentiaStackType ESSENTIA_STACK_TYPE = new AEEssentiaStackType();

    @Override
    public String getId() {
        return "essentia";
    }

    @Override
    public IAEEssentiaStack loadStackFromNBT(NBTTagCompound tag) {
        return AEEssentiaStack.create(Aspect.getAspect(tag.func_74779_i("Aspect")), tag.func_74763_f("Cnt"));
    }

    @Override
    public boolean isContainerItem(ItemStack stack) {
        return false;
    }

    @Override
    public IAEEssentiaStack getStackFromContainerItem(ItemStack stack) {
        return null;
    }

    @Override
    public IItemList<IAEEssentiaStack> createList() {
        return new AEStackList<>();
    }
}
