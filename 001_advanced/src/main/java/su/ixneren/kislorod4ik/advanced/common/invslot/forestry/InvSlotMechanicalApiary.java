/*
 * Nine single-item input slots for the mechanical apiary. A stack is accepted only if it is
 * crafting-equivalent to the input of some mechanical apiary recipe.
 */
package su.ixneren.kislorod4ik.advanced.common.invslot.forestry;

import java.util.Collection;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotProcessableMeta;
import su.ixneren.kislorod4ik.advanced.common.recipes.AdvancedRecipeManager;
import su.ixneren.kislorod4ik.advanced.common.recipes.forestry.MechanicalApiaryRecipe;
import su.ixneren.kislorod4ik.advanced.common.tiles.forestry.apiary.mechanical.TileMechanicalApiary;
import su.ixneren.kislorod4ik.advanced.common.utils.StackUtils;

public class InvSlotMechanicalApiary extends InvSlotProcessableMeta {
    private final TileMechanicalApiary apiary;
    private final Collection<MechanicalApiaryRecipe> recipes;

    public InvSlotMechanicalApiary(TileMechanicalApiary base) {
        super(base, "inputs", 9, null);
        apiary = base;
        // Fetched once here; each accepts call scans it linearly and stops at the first recipe
        // whose input matches.
        recipes = AdvancedRecipeManager.getMechanicalApiary().allRecipes();
        setStackSizeLimit(1);
    }

    @Override
    public boolean accepts(ItemStack itemStack) {
        // Empty stacks are refused before any recipe is checked.
        if (StackUtils.isEmpty(itemStack)) {
            return false;
        }
        for (MechanicalApiaryRecipe recipe : recipes) {
            if (StackUtils.isCraftingEquivalent(recipe.getInput(), itemStack)) {
                return true;
            }
        }
        return false;
    }
}
