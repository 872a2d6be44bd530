/*
 * Script methods under mods.metaadvanced.Cutting that add or remove single-input recipes in the
 * cutting list held by RecipesManager, each change queued through MineTweakerAPI.apply. Adds wrap
 * a BaseRecipe in an undoable ActionMTAdd. Removals wrap an ActionMTRemove that captures, when
 * constructed, the recipes getInputFor returns for the output. That action removes the captured
 * list on apply and re-adds the same list on undo.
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

@ZenClass("mods.metaadvanced.Cutting")
public class ZenCutting {
    public static final String logPrefix = "Cutting";

    @ZenMethod
    public static void addRecipe(IItemStack input, IItemStack output) {
        MineTweakerAPI.apply(new ActionMTAdd(
                MineTweakerMC.getItemStack(input),
                MineTweakerMC.getItemStack(output)
        ));
    }

    /**
     * Queues one add per item currently in the entry, each input copied at the given amount, with
     * the output stack shared. Three items and amount 2 give three recipes, each needing 2 of its
     * item. An empty entry adds nothing.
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
     * Matches by output alone, so every cutting recipe found for this stack is removed together.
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
         * Because apply and undo share one IRecipe instance, undo takes out exactly what this
         * action put in.
         */
        @Override
        public void apply() {
            RecipesManager.getInstance().cutting.addRecipe(this.recipe);
        }

        @Override
        public void undo() {
            RecipesManager.getInstance().cutting.removeRecipe(this.recipe);
        }
    }

    public static class ActionMTRemove extends IActionRemove {
        private final List<IRecipe> recipes;
        private final ItemStack output;

        public ActionMTRemove(ItemStack output) {
            super(logPrefix, output.func_82833_r());
            this.output = output;

            // Lookup happens at construction, so the removed set is whatever matched when the
            // script line ran, and undo returns that same set.
            recipes = RecipesManager.getInstance().cutting.getInputFor(output);
        }


        @Override
        public void apply() {
            RecipesManager.getInstance().cutting.removeRecipes(this.recipes);
        }

        @Override
        public void undo() {
            RecipesManager.getInstance().cutting.addRecipes(this.recipes);
        }
    }
}
