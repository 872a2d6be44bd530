// Stand-in for Botania's RecipeHandlerElvenTrade: an NEI recipe handler (only named as a mixin target here).
package vazkii.botania.client.integration.nei.recipe;

import codechicken.nei.recipe.TemplateRecipeHandler;

public abstract class RecipeHandlerElvenTrade extends TemplateRecipeHandler {
}
