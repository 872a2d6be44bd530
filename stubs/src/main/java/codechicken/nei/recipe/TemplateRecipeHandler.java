// Stand-in for NEI's TemplateRecipeHandler: a handler holding cached recipes found by crafting/usage look-ups; drawing is a no-op.
package codechicken.nei.recipe;

import codechicken.nei.PositionedStack;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import net.minecraft.item.ItemStack;

public abstract class TemplateRecipeHandler implements ICraftingHandler, IUsageHandler {
    public ArrayList<CachedRecipe> arecipes = new ArrayList<>();
    public LinkedList<RecipeTransferRect> transferRects = new LinkedList<>();

    public static class RecipeTransferRect {
        public final Rectangle rect;
        public final String outputId;
        public final Object[] results;

        public RecipeTransferRect(Rectangle rect, String outputId, Object... results) {
            this.rect = rect;
            this.outputId = outputId;
            this.results = results;
        }
    }

    public abstract class CachedRecipe {
        public abstract PositionedStack getResult();

        public PositionedStack getIngredient() {
            return null;
        }

        public List<PositionedStack> getIngredients() {
            List<PositionedStack> list = new ArrayList<>();
            PositionedStack stack = getIngredient();
            if (stack != null) list.add(stack);
            return list;
        }

        public PositionedStack getOtherStack() {
            return null;
        }

        public List<PositionedStack> getOtherStacks() {
            List<PositionedStack> list = new ArrayList<>();
            PositionedStack stack = getOtherStack();
            if (stack != null) list.add(stack);
            return list;
        }
    }

    public abstract String getGuiTexture();

    public String getOverlayIdentifier() {
        return null;
    }

    public TemplateRecipeHandler newInstance() {
        try {
            return getClass().getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            arecipes.clear();
            return this;
        }
    }

    @Override
    public ICraftingHandler getRecipeHandler(String outputId, Object... results) {
        TemplateRecipeHandler handler = newInstance();
        // For an "item" look-up this stub calls the ItemStack overload directly, so a subclass
        // override of the String overload is skipped; NEI always calls
        // loadCraftingRecipes(outputId, results).
        if (outputId.equals("item") && results.length > 0 && results[0] instanceof ItemStack) {
            handler.loadCraftingRecipes((ItemStack) results[0]);
        } else {
            handler.loadCraftingRecipes(outputId, results);
        }
        return handler;
    }

    @Override
    public IUsageHandler getUsageHandler(String inputId, Object... ingredients) {
        TemplateRecipeHandler handler = newInstance();
        // As with crafting look-ups, an "item" look-up goes straight to the ItemStack overload
        // here, while NEI always calls loadUsageRecipes(inputId, ingredients).
        if (inputId.equals("item") && ingredients.length > 0 && ingredients[0] instanceof ItemStack) {
            handler.loadUsageRecipes((ItemStack) ingredients[0]);
        } else {
            handler.loadUsageRecipes(inputId, ingredients);
        }
        return handler;
    }

    public void loadCraftingRecipes(String outputId, Object... results) {
        if (outputId.equals("item") && results.length > 0 && results[0] instanceof ItemStack) {
            loadCraftingRecipes((ItemStack) results[0]);
        }
    }

    public void loadCraftingRecipes(ItemStack result) {
    }

    public void loadUsageRecipes(String inputId, Object... ingredients) {
        if (inputId.equals("item") && ingredients.length > 0 && ingredients[0] instanceof ItemStack) {
            loadUsageRecipes((ItemStack) ingredients[0]);
        }
    }

    public void loadUsageRecipes(ItemStack ingredient) {
    }

    public void loadTransferRects() {
    }

    @Override
    public int numRecipes() {
        return arecipes.size();
    }

    @Override
    public List<PositionedStack> getIngredientStacks(int recipe) {
        return arecipes.get(recipe).getIngredients();
    }

    @Override
    public List<PositionedStack> getOtherStacks(int recipe) {
        return arecipes.get(recipe).getOtherStacks();
    }

    @Override
    public PositionedStack getResultStack(int recipe) {
        return arecipes.get(recipe).getResult();
    }

    @Override
    public int recipiesPerPage() {
        return 2;
    }

    /**
     * Draws nothing in this stub, unlike NEI, which binds getGuiTexture() and draws the handler's
     * background from it.
     */
    @Override
    public void drawBackground(int recipe) {
    }

    @Override
    public void drawExtras(int recipe) {
    }

    public void drawProgressBar(int x, int y, int tx, int ty, int w, int h, float completion, int direction) {
    }
}
