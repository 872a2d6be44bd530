/*
 * Exposes one script method that builds an AdaptiveBuilderRecipe from converted input stacks, an
 * output, an energy per tick and a tick rate. It applies that recipe through MineTweakerAPI as an
 * undoable action on the shared adaptive builder registry.
 */
package su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.adaptivebuilder;

import minetweaker.MineTweakerAPI;
import minetweaker.api.item.IItemStack;
import minetweaker.api.minecraft.MineTweakerMC;

import net.minecraft.item.ItemStack;

import stanhebben.zenscript.annotations.ZenClass;
import stanhebben.zenscript.annotations.ZenMethod;

import su.ixneren.kislorod4ik.advanced.tweaker.RecipesManager;
import su.ixneren.kislorod4ik.advanced.tweaker.api.IActionAdd;

@ZenClass("mods.metaadvanced.AdaptiveBuilder")
public class ZenAdaptiveBuilder {
      public static final String logPrefix = "AdaptiveBuilder";

      @ZenMethod
      public static void addRecipe(IItemStack[] inputs, IItemStack output, double energyPerTick, int tickRate) {
         MineTweakerAPI.apply(new ActionMTAdd(MineTweakerMC.getItemStacks(inputs), MineTweakerMC.getItemStack(output), energyPerTick, tickRate));
      }

      private static class ActionMTAdd extends IActionAdd {
         private final AdaptiveBuilderRecipe recipe;

         public ActionMTAdd(ItemStack[] inputStacks, ItemStack outputStack, double energyPerTick, int tickRate) {
            super("AdaptiveBuilder", outputStack.func_82833_r());
            this.recipe = new AdaptiveBuilderRecipe(inputStacks, outputStack, energyPerTick, tickRate);
         }

         public void apply() {
            RecipesManager.getInstance().adaptiveBuilderRecipes.addRecipe(this.recipe);
         }

         public void undo() {
            // Removes the very object that apply added. The registry's List.remove matches by
            // equals, which AdaptiveBuilderRecipe does not override, so this relies on keeping the
            // same instance.
            RecipesManager.getInstance().adaptiveBuilderRecipes.removeRecipe(this.recipe);
         }
      }
   }
