/*
 * Script methods under mods.metaadvanced.Extractor that add or remove single-input recipes in the
 * extractor list of RecipesManager, always by queuing actions through MineTweakerAPI.apply. An add
 * wraps a BaseRecipe in an undoable ActionMTAdd. A removal wraps an ActionMTRemove that records,
 * at construction, the recipes getInputFor returns for the output. It removes that recorded list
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

@ZenClass("mods.metaadvanced.Extractor")
public class ZenExtractor {
    public static final String logPrefix = "Extractor";

    @ZenMethod
    public static void addRecipe(IItemStack input, IItemStack output) {
        MineTweakerAPI.apply(new ActionMTAdd(
                MineTweakerMC.getItemStack(input),
                MineTweakerMC.getItemStack(output)
        ));
    }

    /**
     * One recipe is queued per item of the entry, with the input copied at the given amount and
     * one shared output stack. An entry with two items and amount 5 yields two recipes, each
     * needing 5 of its item.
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
     * Removal matches by output only, so all extractor recipes returned for this stack go at once.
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
         * apply and undo act on the one IRecipe built in the constructor, so undo removes only the
         * recipe this action added.
         */
        @Override
        public void apply() {
            RecipesManager.getInstance().extractor.addRecipe(this.recipe);
        }

        @Override
        public void undo() {
            RecipesManager.getInstance().extractor.removeRecipe(this.recipe);
        }
    }

    public static class ActionMTRemove extends IActionRemove {
        private final List<IRecipe> recipes;
        private final ItemStack output;

        public ActionMTRemove(ItemStack output) {
            super(logPrefix, output.func_82833_r());
            this.output = output;

            // The recipe list is taken now, not at apply time, so apply removes those present when
            // the script line ran and undo restores exactly them.
            recipes = RecipesManager.getInstance().extractor.getInputFor(output);
        }


        @Override
        public void apply() {
            RecipesManager.getInstance().extractor.removeRecipes(this.recipes);
        }

        @Override
        public void undo() {
            RecipesManager.getInstance().extractor.addRecipes(this.recipes);
        }
    }
}
