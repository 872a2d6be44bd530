// Stand-in for Botania's RecipeHandlerElvenTrade: only named as a mixin target here.
package vazkii.botania.client.integration.nei.recipe;

public class RecipeHandlerElvenTrade {
}
