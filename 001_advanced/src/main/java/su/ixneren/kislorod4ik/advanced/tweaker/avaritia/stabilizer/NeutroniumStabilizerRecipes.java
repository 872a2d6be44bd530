/*
 * Stabilizer recipe registry, registered under ZenNeutroniumStabilizer through the base
 * constructor. It keeps recipes in its own list and answers acceptance checks by scanning that
 * list, separately for core items and for ordinary inputs. It also records each fluid used by
 * added recipes in a shared static set.
 */
package su.ixneren.kislorod4ik.advanced.tweaker.avaritia.stabilizer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidStack;

import su.ixneren.kislorod4ik.advanced.common.utils.StackUtils;
import su.ixneren.kislorod4ik.advanced.tweaker.api.Recipes;

public class NeutroniumStabilizerRecipes extends
        Recipes<NeutroniumStabilizerRecipe> {

    /**
     * Обьекты, которые используются на ввод
     */
    public static final Set<Fluid> INPUT_FLUIDS = new HashSet<>();

    /**
     * Hides Recipes.recipes: every method in this class reads and writes this list instead.
     */
    public final List<NeutroniumStabilizerRecipe> recipes;

    public NeutroniumStabilizerRecipes() {
        super(ZenNeutroniumStabilizer.class);
        this.recipes = new ArrayList<>();
    }

    @Override
    public void addRecipe(NeutroniumStabilizerRecipe recipe) {
        if (this.canAdd(recipe)) {
            this.recipes.add(recipe);
            // Reached only for admitted recipes, so a rejected duplicate adds no fluids.
            for (FluidStack inputFluid : recipe.getInputFluids())
                INPUT_FLUIDS.add(inputFluid.getFluid());
        }
    }

    @Override
    public boolean canAdd(NeutroniumStabilizerRecipe addedRecipe) {
        // Rejects a recipe already in the list, by reference or by equals.
        for (NeutroniumStabilizerRecipe recipe : this.recipes)
            if (recipe == addedRecipe || recipe.equals(addedRecipe))
                return false;
        return true;
    }

    @Override
    public void removeRecipe(NeutroniumStabilizerRecipe recipe) {
        this.recipes.remove(recipe);
    }

    @Override
    public String getName() {
        return "NeutroniumStabilizer";
    }

    public boolean isCoreAccept(ItemStack inputStack) {
        if (StackUtils.isEmpty(inputStack)) return false;
        for (NeutroniumStabilizerRecipe recipe : this.recipes)
            if (StackUtils.isCraftingEquivalent(recipe.getCoreInput(), inputStack))
                return true;
        return false;
    }

    @Override
    public boolean isAccept(ItemStack inputStack) {
        if (StackUtils.isEmpty(inputStack)) return false;
        // Matches an item used as any input of any recipe, regardless of its position or count.
        for (NeutroniumStabilizerRecipe recipe : this.recipes)
            for (ItemStack stack : recipe.getInputStacks())
                if (StackUtils.isCraftingEquivalent(stack, inputStack))
                    return true;

        return false;
    }

}
