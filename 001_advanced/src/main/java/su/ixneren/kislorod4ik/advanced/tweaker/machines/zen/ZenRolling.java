/*
 * Registers and unregisters rolling recipes from scripts. Every ZenMethod turns script stacks into
 * ItemStacks and passes an action to MineTweakerAPI.apply, and the action's apply and undo change
 * the rolling registry on the RecipesManager singleton. Adding builds a BaseRecipe from one input
 * and one output. Removing collects the recipes that the registry's getInputFor returns for the
 * given output at the moment the script runs the call.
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

@ZenClass("mods.metaadvanced.Rolling")
public class ZenRolling {
      public static final String logPrefix = "Rolling";

      @ZenMethod
      public static void addRecipe(IItemStack input, IItemStack output) {
         MineTweakerAPI.apply(new ActionMTAdd(MineTweakerMC.getItemStack(input), MineTweakerMC.getItemStack(output)));
      }

      @ZenMethod
      public static void addRecipe(IOreDictEntry oreDict, int amount, IItemStack output) {
         ItemStack outputStack = MineTweakerMC.getItemStack(output);

         // Each item listed under the ore dictionary entry becomes its own recipe, with its input
         // copied at the requested amount and the one shared output stack. An empty entry adds
         // nothing.
         for(IItemStack oreStack : oreDict.getItems()) {
            ItemStack inputStack = MineTweakerMC.getItemStackCopy(oreStack, amount);
            MineTweakerAPI.apply(new ActionMTAdd(inputStack, outputStack));
         }
      }

      @ZenMethod
      public static void removeRecipe(IItemStack output) {
         MineTweakerAPI.apply(new ActionMTRemove(MineTweakerMC.getItemStack(output)));
      }

      private static class ActionMTAdd extends IActionAdd {
         private final IRecipe recipe;

         public ActionMTAdd(ItemStack input, ItemStack output) {
            super("Rolling", output.func_82833_r());
            this.recipe = BaseRecipe.of(input, output);
         }

         public void apply() {
            RecipesManager.getInstance().rolling.addRecipe(this.recipe);
         }

         public void undo() {
            // Removes the recipe object that was created in the constructor.
            RecipesManager.getInstance().rolling.removeRecipe(this.recipe);
         }
      }

      public static class ActionMTRemove extends IActionRemove {
         private final List<IRecipe> recipes;
         private final ItemStack output;

         public ActionMTRemove(ItemStack output) {
            super("Rolling", output.func_82833_r());
            this.output = output;
            // The list is fetched once, at construction. Apply removes these recipes and undo adds
            // the same list back, so recipes registered for this output by later actions are not
            // touched.
            this.recipes = RecipesManager.getInstance().rolling.getInputFor(output);
         }

         public void apply() {
            RecipesManager.getInstance().rolling.removeRecipes(this.recipes);
         }

         public void undo() {
            RecipesManager.getInstance().rolling.addRecipes(this.recipes);
         }
      }
   }
