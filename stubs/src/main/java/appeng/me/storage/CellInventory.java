// Stand-in for AE2's CellInventory: a basic storage cell's items, kept in the cell stack's NBT ("items"), up to 8 items per byte and 63 types.
package appeng.me.storage;

import appeng.api.storage.ISaveProvider;
import appeng.api.storage.data.IAEItemStack;
import appeng.items.storage.ItemBasicStorageCell;
import appeng.util.item.AEItemStack;
import appeng.util.item.AEItemStackType;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public class CellInventory extends StackListInventory<IAEItemStack> {
    private final ItemStack cell;
    private final ISaveProvider container;

    public CellInventory(ItemStack cell, ISaveProvider container) {
        // Capacity here is the cell's bytes times 8 items, with no byte cost for each stored type,
        // unlike AE2, where every type also uses the cell's bytes-per-type.
        super(AEItemStackType.ITEM_STACK_TYPE, ((ItemBasicStorageCell) cell.func_77973_b()).getBytes(cell) * 8L, 63);
        this.cell = cell;
        this.container = container;
        NBTTagCompound tag = cell.func_77978_p();
        if (tag == null) return;
        NBTTagList items = tag.func_150295_c("items", 10);
        for (int i = 0; i < items.func_74745_c(); i++) stacks.add(AEItemStack.loadItemStackFromNBT(items.func_150305_b(i)));
    }

    @Override
    protected void onChange() {
        NBTTagList items = new NBTTagList();
        for (IAEItemStack s : stacks) {
            NBTTagCompound t = new NBTTagCompound();
            s.writeToNBT(t);
            items.func_74742_a(t);
        }
        if (cell.func_77978_p() == null) cell.func_77982_d(new NBTTagCompound());
        cell.func_77978_p().func_74782_a("items", items);
        if (container != null) container.saveChanges(this);
    }
}
