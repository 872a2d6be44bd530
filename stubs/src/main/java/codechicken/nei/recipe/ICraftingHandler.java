// Stand-in for NEI's ICraftingHandler: answers "how is this made" look-ups.
package codechicken.nei.recipe;

public interface ICraftingHandler extends IRecipeHandler {
    ICraftingHandler getRecipeHandler(String outputId, Object... results);
}
