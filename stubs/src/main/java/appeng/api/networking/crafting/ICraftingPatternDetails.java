// Stand-in for AE2's (generic-stack fork) ICraftingPatternDetails: a pattern's inputs, outputs (item or any AE stack) and rules.
package appeng.api.networking.crafting;

import appeng.api.storage.data.IAEItemStack;
import appeng.api.storage.data.IAEStack;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public interface ICraftingPatternDetails {
    ItemStack getPattern();

    boolean isValidItemForSlot(int slotIndex, ItemStack itemStack, World world);

    boolean isCraftable();

    IAEItemStack[] getInputs();

    IAEItemStack[] getCondensedInputs();

    IAEItemStack[] getCondensedOutputs();

    IAEItemStack[] getOutputs();

    /** The inputs of one craft, equal stacks merged, of any stack type. */
    default IAEStack<?>[] getCondensedAEInputs() {
        return getCondensedInputs();
    }

    /** The outputs of one craft, equal stacks merged, of any stack type. */
    default IAEStack<?>[] getCondensedAEOutputs() {
        return getCondensedOutputs();
    }

    boolean canSubstitute();

    ItemStack getOutput(InventoryCrafting craftingInv, World world);

    int getPriority();

    void setPriority(int priority);
}
