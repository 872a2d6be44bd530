// Stand-in for NEI's IUsageHandler: answers "what is this used in" look-ups.
package codechicken.nei.recipe;

public interface IUsageHandler extends IRecipeHandler {
    IUsageHandler getUsageHandler(String inputId, Object... ingredients);
}
