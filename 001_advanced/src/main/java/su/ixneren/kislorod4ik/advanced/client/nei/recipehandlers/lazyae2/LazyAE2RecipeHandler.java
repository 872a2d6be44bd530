package su.ixneren.kislorod4ik.advanced.client.nei.recipehandlers.lazyae2;

import net.minecraft.client.gui.inventory.GuiContainer;

import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.tweaker.api.IRecipe;
import su.ixneren.kislorod4ik.advanced.tweaker.api.Recipes;

/**
 * NEI page of one lazy AE2 machine, laid out by its Cords entries: background, progress arrow and
 * its filler on the lazyae2 sheet, centred on the page; the output; one cord per input, or the
 * first input's cord with the others following it in a row.
 */
public class LazyAE2RecipeHandler extends BaseLazyAE2RecipeHandler {

    /**
     * Width of an NEI recipe page.
     */
    private static final int PAGE_WIDTH = 166;

    private final Cords.Obj neiBg, neiProgressBar, progressBar;
    private final Cords.Cord neiProgressBarFiller, output;
    private final Cords.Cord[] inputs;

    public LazyAE2RecipeHandler(
        String nameNei, Class<? extends GuiContainer> clazz, Recipes<? extends IRecipe> recipes,
        Cords.Obj neiBg, Cords.Obj neiProgressBar, Cords.Cord neiProgressBarFiller, Cords.Obj progressBar,
        Cords.Cord output, Cords.Cord... inputs
    ) {
        // Left offset that centres the background. For example, a 120 px wide background gives
        // (166 - 120) / 2 = 23. Integer division rounds down, and a background wider than 166
        // gives a negative offset.
        super(nameNei, clazz, recipes, (PAGE_WIDTH - neiBg.w) / 2);
        this.neiBg = neiBg;
        this.neiProgressBar = neiProgressBar;
        this.neiProgressBarFiller = neiProgressBarFiller;
        this.progressBar = progressBar;
        this.output = output;
        this.inputs = inputs;
    }

    @Override
    protected Cords.Obj getNeiBg() {
        return neiBg;
    }

    @Override
    protected Cords.Obj getNeiProgressBar() {
        return neiProgressBar;
    }

    @Override
    protected Cords.Cord getNeiProgressBarFiller() {
        return neiProgressBarFiller;
    }

    @Override
    protected Cords.Obj getProgressBar() {
        return progressBar;
    }

    @Override
    protected Cords.Cord getOutputCord() {
        return output;
    }

    @Override
    protected Cords.Cord getInputCord(int index) {
        // Extra inputs are laid 18 px apart, counted from the first cord rather than the last
        // given one. With a first cord at x = 10, index 3 sits at x = 64. Any index past the array
        // needs at least one cord.
        return index < inputs.length ? inputs[index] : Cords.Cord.of(inputs[0].x + 18 * index, inputs[0].y);
    }
}
