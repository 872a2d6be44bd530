package su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.adaptivebuilder;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.utils.StackUtils;
import su.ixneren.kislorod4ik.advanced.tweaker.api.Recipes;

/**
 * Holds the adaptive builder's recipes in a list that the ZenAdaptiveBuilder actions fill and
 * empty through addRecipe and removeRecipe. It answers isAccept by scanning every input of every
 * recipe.
 */
public class AdaptiveBuilderRecipes extends Recipes<AdaptiveBuilderRecipe> {
      public final List<AdaptiveBuilderRecipe> recipes = new ArrayList<>();

      public AdaptiveBuilderRecipes() {
         super(ZenAdaptiveBuilder.class);
      }

      @Override
      public void addRecipe(AdaptiveBuilderRecipe recipe) {
         if (this.canAdd(recipe)) {
            this.recipes.add(recipe);
         }

      }

      @Override
      public boolean canAdd(AdaptiveBuilderRecipe addedRecipe) {
         for(AdaptiveBuilderRecipe recipe : this.recipes) {
            // A recipe already in the list, by reference or by equals, is skipped without error,
            // so applying the same add action twice leaves a single entry.
            if (recipe == addedRecipe || recipe.equals(addedRecipe)) {
               return false;
            }
         }

         return true;
      }

      @Override
      public void removeRecipe(AdaptiveBuilderRecipe recipe) {
         // List.remove drops only the first equal element and does nothing when the recipe is
         // absent.
         this.recipes.remove(recipe);
      }

      @Override
      public String getName() {
         return "AdaptiveBuilder";
      }

      @Override
      public boolean isAccept(ItemStack inputStack) {
         if (StackUtils.isEmpty(inputStack)) {
            return false;
         } else {
            // An input is accepted if it is crafting-equivalent to any one input of any recipe.
            // The first match returns true.
            for(AdaptiveBuilderRecipe recipe : this.recipes) {
               for(ItemStack stack : recipe.getInputStacks()) {
                  if (StackUtils.isCraftingEquivalent(stack, inputStack)) {
                     return true;
                  }
               }
            }

            return false;
         }
      }
   }
