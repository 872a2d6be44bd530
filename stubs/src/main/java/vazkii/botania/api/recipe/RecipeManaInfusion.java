// Stand-in for Botania's RecipeManaInfusion: input, output, mana cost and catalyst kind of a mana pool recipe.
package vazkii.botania.api.recipe;

import net.minecraft.item.ItemStack;

/**
 * Unlike Botania's, this class has no getInput accessor, so the input is reached only through
 * matches.
 */
public class RecipeManaInfusion {
    private final ItemStack output;
    private final Object input;
    private final int mana;
    private boolean alchemy = false;
    private boolean conjuration = false;

    public RecipeManaInfusion(ItemStack output, Object input, int mana) {
        this.output = output;
        this.input = input;
        this.mana = mana;
    }

    public boolean matches(ItemStack stack) {
        return RecipeMatch.fits(input, stack);
    }

    public void setAlchemy(boolean alchemy) {
        this.alchemy = alchemy;
    }

    public boolean isAlchemy() {
        return alchemy;
    }

    public void setConjuration(boolean conjuration) {
        this.conjuration = conjuration;
    }

    public boolean isConjuration() {
        return conjuration;
    }

    public ItemStack getOutput() {
        return output;
    }

    public int getManaToConsume() {
        return mana;
    }
}
