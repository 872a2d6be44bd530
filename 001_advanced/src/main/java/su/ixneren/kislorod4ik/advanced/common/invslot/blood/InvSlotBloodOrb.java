/*
 * A one-slot holder for a blood orb that exposes the held orb and the owner name stored in its
 * NBT. Both getters return null unless the stack passes func_77942_o and its item implements
 * IBloodOrb.
 */
package su.ixneren.kislorod4ik.advanced.common.invslot.blood;

import WayofTime.alchemicalWizardry.api.items.interfaces.IBloodOrb;

import ic2.core.block.TileEntityInventory;
import ic2.core.block.invslot.InvSlot;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class InvSlotBloodOrb extends InvSlot {

    public InvSlotBloodOrb(TileEntityInventory base, String name) {
        // There is one slot with Access.NONE.
        super(base, name, -1, Access.NONE, 1);
    }

    @Override
    public boolean accepts(ItemStack itemStack) {
        if (itemStack == null) return false;

        Item item = itemStack.func_77973_b();

        return item instanceof IBloodOrb;
    }

    /**
     * An orb whose stack fails func_77942_o yields null here, even though accepts let it in.
     */
    public IBloodOrb getOrbItem() {
        ItemStack itemStack = get();

        if (itemStack != null && itemStack.func_77942_o()) {
            Item item = itemStack.func_77973_b();

            if (item instanceof IBloodOrb) {
                IBloodOrb orb = (IBloodOrb) item;

                return orb;
            }
        }

        return null;
    }

    public String getOwner() {
        ItemStack stack = get();

        if (stack != null && stack.func_77942_o()) {
            Item item = stack.func_77973_b();

            // A non-orb item in the slot yields null before its NBT is read.
            if (!(item instanceof IBloodOrb)) return null;
            NBTTagCompound compound = stack.func_77978_p();
            String ownerName = compound.func_74779_i("ownerName");

            // A missing or empty ownerName is reported as null, so callers get either a non-empty
            // name or null.
            if (ownerName == null || ownerName.isEmpty()) return null;

            return ownerName;
        }

        return null;
    }

}
