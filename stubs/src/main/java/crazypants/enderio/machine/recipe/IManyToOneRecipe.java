// Stand-in for EnderIO's IManyToOneRecipe: a recipe of several inputs and one output.
package crazypants.enderio.machine.recipe;

public interface IManyToOneRecipe {
    RecipeInput[] getInputs();
}
