// Stand-in for Botania's RecipeHandlerManaPool: only named as a mixin target here.
package vazkii.botania.client.integration.nei.recipe;

public class RecipeHandlerManaPool {
}
