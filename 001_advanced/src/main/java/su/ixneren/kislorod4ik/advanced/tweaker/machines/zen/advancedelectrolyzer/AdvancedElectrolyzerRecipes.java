package su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.advancedelectrolyzer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.utils.StackUtils;
import su.ixneren.kislorod4ik.advanced.tweaker.api.Recipes;

/**
 * Keeps the advanced electrolyzer's single-input recipes in a list that the
 * ZenAdvancedElectrolyzer actions fill and empty. It reports whether a stack matches any recipe's
 * input.
 */
public class AdvancedElectrolyzerRecipes extends Recipes<AdvancedElectrolyzerRecipe> {
      public final List<AdvancedElectrolyzerRecipe> recipes = new ArrayList<>();

      public AdvancedElectrolyzerRecipes() {
         super(ZenAdvancedElectrolyzer.class);
      }

      @Override
      public void addRecipe(AdvancedElectrolyzerRecipe recipe) {
         if (this.canAdd(recipe)) {
            this.recipes.add(recipe);
         }

      }

      @Override
      public boolean canAdd(AdvancedElectrolyzerRecipe addedRecipe) {
         for(AdvancedElectrolyzerRecipe recipe : this.recipes) {
            // Rejects a recipe already present, by reference or by equals, without any error, so
            // re-applying the same add keeps one copy.
            if (recipe == addedRecipe || recipe.equals(addedRecipe)) {
               return false;
            }
         }

         return true;
      }

      @Override
      public void removeRecipe(AdvancedElectrolyzerRecipe recipe) {
         this.recipes.remove(recipe);
      }

      @Override
      public String getName() {
         return "AdvancedElectrolyzer";
      }

      @Override
      public boolean isAccept(ItemStack inputStack) {
         // Only null is rejected up front, unlike the StackUtils.isEmpty check in the adaptive
         // builder. Other stacks are compared with isCraftingEquivalent against each recipe's
         // single input until one matches.
         if (inputStack == null) {
            return false;
         } else {
            for(AdvancedElectrolyzerRecipe recipe : this.recipes) {
               if (StackUtils.isCraftingEquivalent(recipe.getInputStack(), inputStack)) {
                  return true;
               }
            }

            return false;
         }
      }
   }
