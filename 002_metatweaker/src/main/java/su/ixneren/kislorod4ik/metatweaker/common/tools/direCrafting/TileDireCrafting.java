/*
 * Tile entity holding 82 item slots: a 9 by 9 grid at indices 0 to 80 and one more at 81, which
 * the GUI reads as the recipe result. The IInventory methods work on the array directly, and
 * removal in func_70298_a and func_70304_b goes through func_70299_a, which caps stored stacks at
 * 64. func_145841_b and func_145839_a save and load the slots under an Inventory compound, the
 * same tag the block attaches to its dropped item. The two IHusGui methods build a container and a
 * screen over this tile.
 */
package su.ixneren.kislorod4ik.metatweaker.common.tools.direCrafting;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

import su.ixneren.kislorod4ik.metatweaker.common.network.IHusGui;

public class TileDireCrafting extends TileEntity implements IInventory, IHusGui {

    private static final int SIZE_X = 9;
    private static final int SIZE_Y = 9;

    /**
     * SIZE_X * SIZE_Y + 1 = 82; the +1 is the result slot at the end.
     */
    private ItemStack[] inventory = new ItemStack[SIZE_X * SIZE_Y + 1];

    @Override
    public int func_70302_i_() {
        return inventory.length;
    }

    @Override
    public ItemStack func_70301_a(int index) {
        // Indices outside 0..81 return null instead of throwing.
        if (index >= 0 && index < func_70302_i_())
            return inventory[index];
        return null;
    }

    @Override
    public ItemStack func_70298_a(int index, int amount) {
        ItemStack stack = func_70301_a(index);

        if (stack == null) return null;

        // A slot of 3 with amount 5 is cleared and the whole 3-item stack is returned. With amount
        // 2 the stack is split instead, and the slot is cleared only if what stays behind has
        // count 0.
        if (stack.field_77994_a <= amount)
            func_70299_a(index, null);
        else {
            stack = stack.func_77979_a(amount);
            if (inventory[index].field_77994_a == 0)
                func_70299_a(index, null);
        }
        return stack;
    }

    @Override
    public ItemStack func_70304_b(int index) {
        ItemStack stack = func_70301_a(index);
        if (stack == null)
            return null;
        func_70299_a(index, null);
        return stack;
    }

    @Override
    public void func_70299_a(int index, ItemStack itemStack) {
        // Index must lie in 0..81, since it goes straight into the array. The cap alters the
        // passed stack itself: a count of 100 becomes 64.
        inventory[index] = itemStack;
        if (itemStack != null)
            if (itemStack.field_77994_a > func_70297_j_())
                itemStack.field_77994_a = func_70297_j_();
    }

    @Override
    public String func_145825_b() {
        return "DirCrafting";
    }

    @Override
    public boolean func_145818_k_() {
        return false;
    }

    @Override
    public int func_70297_j_() {
        return 64;
    }

    @Override
    public boolean func_70300_a(EntityPlayer entityPlayer) {
        // True when entityPlayer.func_70011_f to the block centre (position plus 0.5 on each axis)
        // is at most 64.
        return entityPlayer.func_70011_f(field_145851_c + 0.5D, field_145848_d + 0.5D, field_145849_e + 0.5D) <= 64D;
    }

    @Override
    public void func_70295_k_() {}

    @Override
    public void func_70305_f() {}

    @Override
    public boolean func_94041_b(int index, ItemStack stack) {
        // Any stack is accepted in any slot.
        return true;
    }

    @Override
    public void func_145839_a(NBTTagCompound compound) {
        super.func_145839_a(compound);
        NBTTagCompound inventoryTag = compound.func_74775_l("Inventory");
        // Every slot is reassigned, none skipped. A slot with no Slot<i> entry gets whatever
        // func_77949_a returns for the compound that func_74775_l yields for that key.
        for(int i = 0; i < inventory.length; i++){
            inventory[i] = ItemStack.func_77949_a(inventoryTag.func_74775_l("Slot" + i));
        }
    }

    @Override
    public void func_145841_b(NBTTagCompound compound) {
        super.func_145841_b(compound);
        NBTTagCompound inventoryTag = new NBTTagCompound();
        // Empty slots write no entry, so a tile holding only a result item saves just Slot81 under
        // Inventory.
        for(int i = 0; i < inventory.length; i++) {
            if(inventory[i] != null) {
                NBTTagCompound itemTag = new NBTTagCompound();
                inventory[i].func_77955_b(itemTag);
                inventoryTag.func_74782_a("Slot" + i, itemTag);
            }
        }
        compound.func_74782_a("Inventory", inventoryTag);
    }

    /**
     * Both GUI methods wrap this same tile together with player.field_71071_by.
     */
    @Override
    public Object getServerGuiElement(EntityPlayer player) {
        return new ContainerDireCrafting(player.field_71071_by, this);
    }

    @Override
    public Object getClientGuiElement(EntityPlayer player) {
        return new GuiDireCrafting(player.field_71071_by, this);
    }

}
