// Stand-in for Botania's RecipeHandlerRunicAltar: only named as a mixin target here.
package vazkii.botania.client.integration.nei.recipe;

public class RecipeHandlerRunicAltar {
}
