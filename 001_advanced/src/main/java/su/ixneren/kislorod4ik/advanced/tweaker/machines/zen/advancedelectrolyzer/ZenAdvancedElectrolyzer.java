/*
 * Exposes one script method that converts an input and an output stack and wraps them, with an
 * operation time and an energy value, in an AdvancedElectrolyzerRecipe. It applies that recipe as
 * an undoable MineTweaker action on the registry held by RecipesManager.
 */
package su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.advancedelectrolyzer;

import minetweaker.MineTweakerAPI;
import minetweaker.api.item.IItemStack;
import minetweaker.api.minecraft.MineTweakerMC;

import net.minecraft.item.ItemStack;

import stanhebben.zenscript.annotations.ZenClass;
import stanhebben.zenscript.annotations.ZenMethod;

import su.ixneren.kislorod4ik.advanced.tweaker.RecipesManager;
import su.ixneren.kislorod4ik.advanced.tweaker.api.IActionAdd;

@ZenClass("mods.metaadvanced.AdvancedElectrolyzer")
public class ZenAdvancedElectrolyzer {
      public static final String logPrefix = "AdvancedElectrolyzer";

      @ZenMethod
      public static void addRecipe(IItemStack input, IItemStack output, int operationTime, double energy) {
         MineTweakerAPI.apply(new ActionMTAdd(MineTweakerMC.getItemStack(input), MineTweakerMC.getItemStack(output), operationTime, energy));
      }

      private static class ActionMTAdd extends IActionAdd {
         private final AdvancedElectrolyzerRecipe recipe;

         public ActionMTAdd(ItemStack input, ItemStack output, int operationTime, double energy) {
            super("AdvancedElectrolyzer", output.func_82833_r());
            // The recipe constructor takes operationTime before energyPerTick, so the script's
            // energy argument lands in energyPerTick.
            this.recipe = new AdvancedElectrolyzerRecipe(input, output, operationTime, energy);
         }

         public void apply() {
            RecipesManager.getInstance().advancedElectrolyzerRecipes.addRecipe(this.recipe);
         }

         public void undo() {
            // Undo removes this same instance from the registry list, with no separate lookup by
            // input or output.
            RecipesManager.getInstance().advancedElectrolyzerRecipes.removeRecipe(this.recipe);
         }
      }
   }
