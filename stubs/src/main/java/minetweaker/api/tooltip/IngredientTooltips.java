// Stand-in for MineTweaker's IngredientTooltips: holds tooltip lines per ingredient and answers which lines a stack gets.
package minetweaker.api.tooltip;

import java.util.ArrayList;
import java.util.List;

import minetweaker.api.formatting.IFormattedText;
import minetweaker.api.item.IIngredient;
import minetweaker.api.item.IItemStack;

public class IngredientTooltips {
    private static final List<IIngredient> ingredients = new ArrayList<>();
    private static final List<IFormattedText> lines = new ArrayList<>();

    public static void addTooltip(IIngredient ingredient, IFormattedText line) {
        ingredients.add(ingredient);
        lines.add(line);
    }

    public static List<IFormattedText> getTooltips(IItemStack stack) {
        List<IFormattedText> out = new ArrayList<>();
        for (int i = 0; i < ingredients.size(); i++)
            if (ingredients.get(i).matches(stack)) out.add(lines.get(i));
        return out;
    }
}
