/*
 * Tier-2 transformer whose recipes take several input stacks at once. initSlots(2) gives it 4
 * input slots, 1 output slot and 2 upgrade slots. It replaces the base search, one slot at a time,
 * with a single match over all input slots together. With the default limit it runs at most one
 * operation per tick.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.mts;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.client.gui.mts.GuiMTComplex;
import su.ixneren.kislorod4ik.advanced.common.containers.mts.ContainerMT;
import su.ixneren.kislorod4ik.advanced.common.invslot.mts.InvSlotProcessableComplexMT;
import su.ixneren.kislorod4ik.advanced.tweaker.RecipesManager;
import su.ixneren.kislorod4ik.advanced.tweaker.mt.ComplexMTRecipe;

public class TileComplexMolecularTransformer extends TileBaseMT<InvSlotProcessableComplexMT> {
    public TileComplexMolecularTransformer() {
        super(2);

        initSlots(2);
    }

    @Override
    protected InvSlotProcessableComplexMT createInputSlot(int amountSlotsInput) {
        return new InvSlotProcessableComplexMT(this, "input", amountSlotsInput);
    }

    /**
     * The recipe the input slots make together, in any order; each of its inputs is taken from
     * the first unused slot that holds enough of it, as the recipe matched them.
     */
    @Override
    protected Runnable findOperation() {
        // Snapshot of the slots, shared with the runnable below, which reads stack counts from it
        // when choosing slots.
        ItemStack[] inputs = new ItemStack[inputSlots.size()];
        for (int i = 0; i < inputs.length; i++) inputs[i] = inputSlots.get(i);
        ComplexMTRecipe recipe = RecipesManager.getInstance().complexMTRecipes.findRecipe(inputs);
        if (recipe == null || !outputSlots.canAdd(output(recipe.outputStack))) return null;
        energyPerOperation = recipe.energyPerOperation;
        return () -> {
            // Marks slots already drawn from, so two inputs of the recipe never take from the same
            // slot. Example: a recipe needs 2 A, then 1 B, and the slots hold B×5, A×1, A×3. A
            // comes from the third slot, because the second holds too few, and B from the first,
            // leaving B×4, A×1, A×1.
            boolean[] used = new boolean[inputs.length];
            for (ItemStack need : recipe.inputStacks) {
                for (int i = 0; i < inputs.length; i++) {
                    if (used[i] || inputs[i] == null || !need.func_77969_a(inputs[i]) || inputs[i].field_77994_a < need.field_77994_a) continue;
                    used[i] = true;
                    takeInput(i, need.field_77994_a);
                    break;
                }
            }
            outputSlots.add(output(recipe.outputStack));
        };
    }

    @Override
    public String func_145825_b() {
        return "complexMolecularTransformer";
    }

    @Override
    @SideOnly(Side.CLIENT)
    public GuiContainer getClientGuiElement(EntityPlayer entityPlayer) {
        return new GuiMTComplex((ContainerMT<TileComplexMolecularTransformer>) getServerGuiElement(entityPlayer));
    }
}
