/*
 * Script methods under mods.metaadvanced.Extrusion that add or remove single-input recipes in the
 * extrusion list of RecipesManager, each change going through MineTweakerAPI.apply. Adds place a
 * BaseRecipe in an undoable ActionMTAdd. Removals use an ActionMTRemove that collects, when
 * constructed, the recipes getInputFor gives for the output. It then removes that collected list
 * on apply and adds the same list back on undo.
 */
package su.ixneren.kislorod4ik.advanced.tweaker.machines.zen;

import java.util.List;

import minetweaker.MineTweakerAPI;
import minetweaker.api.item.IItemStack;
import minetweaker.api.minecraft.MineTweakerMC;
import minetweaker.api.oredict.IOreDictEntry;

import net.minecraft.item.ItemStack;

import stanhebben.zenscript.annotations.ZenClass;
import stanhebben.zenscript.annotations.ZenMethod;

import su.ixneren.kislorod4ik.advanced.tweaker.RecipesManager;
import su.ixneren.kislorod4ik.advanced.tweaker.api.IActionAdd;
import su.ixneren.kislorod4ik.advanced.tweaker.api.IActionRemove;
import su.ixneren.kislorod4ik.advanced.tweaker.api.IRecipe;
import su.ixneren.kislorod4ik.advanced.tweaker.base.BaseRecipe;

@ZenClass("mods.metaadvanced.Extrusion")
public class ZenExtrusion {
    public static final String logPrefix = "Extrusion";

    @ZenMethod
    public static void addRecipe(IItemStack input, IItemStack output) {
        MineTweakerAPI.apply(new ActionMTAdd(
                MineTweakerMC.getItemStack(input),
                MineTweakerMC.getItemStack(output)
        ));
    }

    /**
     * Each item currently in the entry gets its own recipe, with the input copied at the given
     * amount and the output stack shared. Four items and amount 1 give four recipes, and an empty
     * entry gives none.
     */
    @ZenMethod
    public static void addRecipe(IOreDictEntry oreDict, int amount, IItemStack output) {
        ItemStack outputStack = MineTweakerMC.getItemStack(output);

        for (IItemStack oreStack: oreDict.getItems()) {
            ItemStack inputStack = MineTweakerMC.getItemStackCopy(oreStack, amount);

            MineTweakerAPI.apply(new ActionMTAdd(
                    inputStack,
                    outputStack
            ));
        }
    }

    /**
     * Keyed by output only, so every extrusion recipe matching this stack is removed together.
     */
    @ZenMethod
    public static void removeRecipe(IItemStack output) {
        MineTweakerAPI.apply(new ActionMTRemove(
                MineTweakerMC.getItemStack(output)
        ));
    }

    private static class ActionMTAdd extends IActionAdd {
        private final IRecipe recipe;

        public ActionMTAdd(ItemStack input, ItemStack output) {
            super(logPrefix, output.func_82833_r());

            recipe = BaseRecipe.of(
                    input,
                    output
            );
        }

        /**
         * The same IRecipe instance serves apply and undo, so undo takes back exactly the added
         * recipe.
         */
        @Override
        public void apply() {
            RecipesManager.getInstance().extrusion.addRecipe(this.recipe);
        }

        @Override
        public void undo() {
            RecipesManager.getInstance().extrusion.removeRecipe(this.recipe);
        }
    }

    public static class ActionMTRemove extends IActionRemove {
        private final List<IRecipe> recipes;
        private final ItemStack output;

        public ActionMTRemove(ItemStack output) {
            super(logPrefix, output.func_82833_r());
            this.output = output;

            // Captured at construction time, so apply removes the recipes matching when the script
            // line ran, and undo re-adds precisely that list.
            recipes = RecipesManager.getInstance().extrusion.getInputFor(output);
        }


        @Override
        public void apply() {
            RecipesManager.getInstance().extrusion.removeRecipes(this.recipes);
        }

        @Override
        public void undo() {
            RecipesManager.getInstance().extrusion.addRecipes(this.recipes);
        }
    }
}
