/*
 * Supplies NEI with the recipe lists of one machine from a Recipes collection, drawing them over
 * the lazyae2.png texture. Subclasses give the texture regions and the slot coordinates through
 * the abstract Cords methods. The three load methods fill arecipes with CachedMachinesRecipe
 * wrappers, and each wrapper asks the same coordinate methods where its stacks go. xOffset shifts
 * the background, the progress bar and every stack by the same amount, so they stay lined up.
 */
package su.ixneren.kislorod4ik.advanced.client.nei.recipehandlers.lazyae2;

import codechicken.lib.gui.GuiDraw;
import codechicken.nei.PositionedStack;
import codechicken.nei.recipe.TemplateRecipeHandler;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.item.ItemStack;

import org.lwjgl.opengl.GL11;

import su.ixneren.kislorod4ik.advanced.client.nei.recipehandlers.MetaTemplateRecipeHandler;
import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.tweaker.api.IRecipe;
import su.ixneren.kislorod4ik.advanced.tweaker.api.IRecipeManyInput;
import su.ixneren.kislorod4ik.advanced.tweaker.api.Recipes;
import su.ixneren.kislorod4ik.advanced.tweaker.base.RecipeManyInput;
import su.ixneren.kislorod4ik.advanced.utils.Utils;

public abstract class BaseLazyAE2RecipeHandler extends MetaTemplateRecipeHandler {

    /**
     * Source of every recipe this handler lists; each load method walks recipes.recipes in order.
     */
    protected final Recipes<? extends IRecipe> recipes;
    protected final int xOffset;

    /**
     * The fields are set before postInit and registerMetaNeiHandler run, so they are already
     * filled if those calls read them.
     */
    public BaseLazyAE2RecipeHandler(
        String nameNei, Class <? extends GuiContainer> clazz,
        Recipes <? extends IRecipe> recipes,
        int xOffset
    ) {
        super(nameNei, "nei/lazyae2.png");

        this.recipes = recipes;
        this.xOffset = xOffset;

        postInit();
        registerMetaNeiHandler(clazz);
    }

    abstract protected Cords.Obj getNeiBg();

    @Override
    public void loadMetaTransferRects() {}

    /**
     * The colour is reset to opaque white before the texture is bound, so the background is not
     * tinted by an earlier GL colour.
     */
    @Override
    public void drawBackground(int i) {
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        GuiDraw.changeTexture(getGuiTexture());

        Cords.Obj obj = getNeiBg();

        GuiDraw.drawTexturedModalRect(xOffset, 0, obj.x, obj.y, obj.w, obj.h);
    }

    abstract protected Cords.Obj getNeiProgressBar();
    abstract protected Cords.Cord getNeiProgressBarFiller();

    abstract protected Cords.Obj getProgressBar();

    /**
     * The bar sits at the getNeiProgressBar position moved by xOffset, and its fill is read from
     * the getNeiProgressBarFiller texture coordinates.
     */
    @Override
    public void drawExtras(int recipe) {
        Cords.Obj pb = getNeiProgressBar();
        drawProgressBar(
            pb.x + xOffset, pb.y,
            getNeiProgressBarFiller().x, getNeiProgressBarFiller().y,
            pb.w, pb.h,
            getBarFactor(), 0
        );
    }

    /**
     * Рецепты, которые начинаются с предмета, который в cachedRecipe
     */
    @Override
    public void loadUsageRecipes(ItemStack ingredient) {
        // A recipe with several inputs matches if any of its input stacks equals the ingredient.
        // It is added once per matching slot, so a stack listed in two slots gives two entries.
        for (IRecipe recipe : recipes.recipes) {
            if (recipe instanceof IRecipeManyInput) {
                for (ItemStack input : ((IRecipeManyInput) recipe).getInputStacks()) {
                    if (Utils.areStacksEqual(input, ingredient)) {
                        arecipes.add(
                            new CachedMachinesRecipe(recipe)
                        );
                    }
                }
            } else if (Utils.areStacksEqual(recipe.getInputStack(), ingredient))
                arecipes.add(
                    new CachedMachinesRecipe(recipe)
                );
        }
    }

    /**
     * Вывод всех рецептов данной машины
     */
    @Override
    public void loadCraftingRecipes(String outputId, Object... results) {
        // Only the id from getRecipeId lists every recipe without filtering; any other id goes to
        // the parent handler.
        if (outputId.equals(getRecipeId())) {
            for (IRecipe recipe : recipes.recipes) {
                arecipes.add(
                    new CachedMachinesRecipe(recipe)
                );
            }
        } else {
            super.loadCraftingRecipes(outputId, results);
        }
    }

    /**
     * Рецепты, которые заканчиваются предметом, который в cachedRecipe
     */
    @Override
    public void loadCraftingRecipes (ItemStack ingredient) {
        // Matches on the single output stack only, through Utils.areStacksEqual.
        for (IRecipe recipe : recipes.recipes) {
            if (
                    Utils.areStacksEqual(
                            recipe.getOutputStack(),
                            ingredient
                    )
            )
                arecipes.add(
                    new CachedMachinesRecipe(recipe)
                );
        }
    }

    @Override
    public int recipiesPerPage() {
        return 4;
    }

    abstract protected Cords.Cord getOutputCord();
    abstract protected Cords.Cord getInputCord(int index);

    /**
     * Wraps one IRecipe and places its stacks at the subclass coordinates plus xOffset.
     */
    public class CachedMachinesRecipe extends TemplateRecipeHandler.CachedRecipe {

        private final IRecipe recipe;

        @Override
        public List <PositionedStack> getIngredients() {
            // Only RecipeManyInput instances are laid out slot by slot; any other recipe falls
            // back to the parent's ingredient list.
            if (!(recipe instanceof RecipeManyInput)) {
                return super.getIngredients();
            } else {
                List <PositionedStack> positionedStacks = new ArrayList<>();
                RecipeManyInput recipeManyInput = (RecipeManyInput) recipe;
                ItemStack[] stacks = recipeManyInput.getInputStacks();

                // The index advances past null stacks, so each stack keeps the coordinate of its
                // own slot. For inputs [a, null, c], a goes to getInputCord(0) and c to
                // getInputCord(2).
                for (int i = 0; i < stacks.length; i++) {
                    Cords.Cord cord = getInputCord(i);

                    if (stacks[i] != null)
                        positionedStacks.add(
                            new PositionedStack(
                                stacks[i],
                                cord.x + xOffset,
                                cord.y
                            )
                        );
                }

                return positionedStacks;
            }
        }

        @Override
        public PositionedStack getIngredient() {
            // A recipe with no input stack shows no ingredient instead of an empty positioned
            // stack.
            if (recipe.getInputStack() == null) return null;

            Cords.Cord cord = getInputCord(0);
            return new PositionedStack(
                recipe.getInputStack(),
                cord.x + xOffset,
                cord.y
            );
        }

        public PositionedStack getResult() {
            // As with the ingredient, a null output gives a null result.
            if (recipe.getOutputStack() == null) return null;
            Cords.Cord cord = getOutputCord();
            return new PositionedStack(
                recipe.getOutputStack(),
                cord.x + xOffset,
                cord.y
            );
        }

        public CachedMachinesRecipe(IRecipe recipe) {
            this.recipe = recipe;
        }
    }
}
