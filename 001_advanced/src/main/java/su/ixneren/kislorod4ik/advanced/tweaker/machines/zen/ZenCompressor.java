/*
 * Script methods under mods.metaadvanced.Compressor that add or remove single-input recipes in the
 * compressor list of RecipesManager, all through MineTweakerAPI.apply. An add builds a BaseRecipe
 * from converted stacks inside an undoable ActionMTAdd. A removal builds an ActionMTRemove that
 * looks up, once at construction, every recipe getInputFor returns for the output. It removes that
 * captured list on apply and puts the same list back on undo.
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

@ZenClass("mods.metaadvanced.Compressor")
public class ZenCompressor {
    public static final String logPrefix = "Compressor";

    @ZenMethod
    public static void addRecipe(IItemStack input, IItemStack output) {
        MineTweakerAPI.apply(new ActionMTAdd(
                MineTweakerMC.getItemStack(input),
                MineTweakerMC.getItemStack(output)
        ));
    }

    /**
     * Adds one recipe per item of the entry, each input copied at the given amount, and all
     * recipes share one output stack. For example, an entry with two items and amount 4 adds two
     * recipes, each needing 4 of its own item.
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
     * Removal is keyed by output only, so every compressor recipe that getInputFor finds for this
     * stack is affected.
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
            super(ZenCompressor.logPrefix, output.func_82833_r());

            recipe = BaseRecipe.of(
                    input,
                    output
            );
        }

        /**
         * apply and undo use the same IRecipe object, so undo removes exactly the recipe this
         * action added.
         */
        @Override
        public void apply() {
            RecipesManager.getInstance().compressor.addRecipe(this.recipe);
        }

        @Override
        public void undo() {
            RecipesManager.getInstance().compressor.removeRecipe(this.recipe);
        }
    }

    public static class ActionMTRemove extends IActionRemove {
        private final List<IRecipe> recipes;
        private final ItemStack output;

        public ActionMTRemove(ItemStack output) {
            super(ZenCompressor.logPrefix, output.func_82833_r());
            this.output = output;

            // The matching recipes are fixed here, before apply runs. Apply removes those found
            // when the script line executed, and undo restores that same list.
            recipes = RecipesManager.getInstance().compressor.getInputFor(output);
        }


        @Override
        public void apply() {
            RecipesManager.getInstance().compressor.removeRecipes(this.recipes);
        }

        @Override
        public void undo() {
            RecipesManager.getInstance().compressor.addRecipes(this.recipes);
        }
    }
}
