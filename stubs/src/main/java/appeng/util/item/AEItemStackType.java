// Stand-in for the AE2 fork's item stack type (id "item").
package appeng.util.item;

import appeng.api.storage.data.IAEItemStack;
import appeng.api.storage.data.IAEStackType;
import appeng.api.storage.data.IItemList;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public final class AEItemStackType implements IAEStackType<IAEItemStack> {
    public static final AEItemStackType ITEM_STACK_TYPE = new AEItemStackType();

    @Override
    public String getId() {
        return "item";
    }

    @Override
    public IAEItemStack loadStackFromNBT(NBTTagCompound tag) {
        return AEItemStack.loadItemStackFromNBT(tag);
    }

    @Override
    public boolean isContainerItem(ItemStack stack) {
        return false;
    }

    @Override
    public IAEItemStack getStackFromContainerItem(ItemStack stack) {
        return null;
    }

    @Override
    public IItemList<IAEItemStack> createList() {
        return new AEStackList<>();
    }
}
