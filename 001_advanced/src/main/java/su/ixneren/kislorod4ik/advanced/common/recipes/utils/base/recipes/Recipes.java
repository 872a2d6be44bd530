/*
 * Registry of recipes keyed by each recipe's hashCode, exposed to ZenScript as
 * metaadvanced.Recipes. Subclasses turn an input into a hash and override the typed lookup, while
 * the slot overloads here feed slot contents into that lookup. Recipes enter either through
 * addRecipe(R), which rejects a hash that is already present, or from scripts, where helper builds
 * the recipe and MineTweakerAPI applies the add action.
 */
package su.ixneren.kislorod4ik.advanced.common.recipes.utils.base.recipes;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;

import java.util.Collection;

import minetweaker.MineTweakerAPI;

import net.minecraft.item.ItemStack;

import stanhebben.zenscript.annotations.ZenClass;
import stanhebben.zenscript.annotations.ZenMethod;

import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotMeta;
import su.ixneren.kislorod4ik.advanced.common.recipes.utils.RecipeHelper;
import su.ixneren.kislorod4ik.advanced.common.recipes.utils.api.IRecipe;
import su.ixneren.kislorod4ik.advanced.common.recipes.utils.api.IRecipes;
import su.ixneren.kislorod4ik.advanced.common.recipes.utils.zen.ActionAddRecipe;
import su.ixneren.kislorod4ik.advanced.common.utils.StackUtils;

@ZenClass("metaadvanced.Recipes")
public abstract class Recipes<R extends IRecipe> implements IRecipes<R> {

    /**
     * Builds recipes from script arguments and supplies the name used in error logs.
     */
    public final RecipeHelper<R> helper;

    /**
     * Holds at most one recipe per hash value, so two recipes with equal hashes cannot both be
     * stored.
     */
    protected final Int2ObjectMap<R> recipes = new Int2ObjectOpenHashMap<>();

    protected Recipes(Class<R> recipeClass, String name) {
        this.helper = new RecipeHelper<>(recipeClass, name);
    }

    protected Recipes(Class<R> recipeClass) {
        this(recipeClass, recipeClass.getSimpleName());
    }

    public R findRecipeWithHashCode(int hashCode) {
        return recipes.get(hashCode);
    }

    public abstract R findRecipeWithInput(Object input);
    /**
     * Typed lookups return null unless a subclass overrides them.
     */
    public R findRecipeWithInput(ItemStack[] input) {
        return null;
    }
    public R findRecipeWithInput(ItemStack input) {
        return null;
    }

    public R findRecipeWithInput(InvSlotMeta<?> input) {
        // A one-slot inventory is looked up by its get() value, and a larger one by its whole
        // contents array.
        if(input.size() == 1) return findRecipeWithInput(input.get());
        return findRecipeWithInput(input.metaMods$getContents());
    }

    /**
     * Slot contents are joined into one array with StackUtils.joinStacks, as in the three- and
     * four-slot variants.
     */
    public R findRecipeWithInput(InvSlotMeta<?> input1, InvSlotMeta<?> input2) {
        return findRecipeWithInput(StackUtils.joinStacks(
                input1.metaMods$getContents(), input2.metaMods$getContents()
        ));
    }

    public R findRecipeWithInput(InvSlotMeta<?> input1, InvSlotMeta<?> input2, InvSlotMeta<?> input3) {
        return findRecipeWithInput(StackUtils.joinStacks(
               input1.metaMods$getContents(), input2.metaMods$getContents(), input3.metaMods$getContents()
        ));
    }

    public R findRecipeWithInput(InvSlotMeta<?> input1, InvSlotMeta<?> input2, InvSlotMeta<?> input3, InvSlotMeta<?> input4) {
        return findRecipeWithInput(StackUtils.joinStacks(
                input1.metaMods$getContents(), input2.metaMods$getContents(),
                input3.metaMods$getContents(), input4.metaMods$getContents()
        ));
    }

    @Override
    public Collection<R> allRecipes() {
        return recipes.values();
    }

    /**
     * Returns this cast to the caller's expected subtype so that calls can chain. An R argument
     * selects this overload rather than the varargs one.
     */
    @SuppressWarnings("unchecked")
    public <T extends Recipes<R>> T addRecipe(R recipe) {
        if(!canAdd(recipe)) throw new UnsupportedOperationException("Рецепт с таким входом уже добавлен");
        recipes.put(recipe.hashCode(), recipe);
        return (T) this;
    }

    /**
     * Removes whatever recipe is stored under the same hash and returns true only if one was
     * there.
     */
    public boolean removeRecipe(R recipe) {
        return recipes.remove(recipe.hashCode()) != null;
    }

    public boolean canAdd(R recipe) {
        return recipe != null && !recipes.containsKey(recipe.hashCode());
    }

    /**
     * Any failure while building or applying the recipe is logged with the helper name instead of
     * being thrown to the script.
     */
    @ZenMethod
    public void addRecipe(Object... args) {
        try {
            ActionAddRecipe.listOf(this, helper.createRecipe(args)).forEach(MineTweakerAPI::apply);
        } catch (Throwable t) {
            MineTweakerAPI.logError(String.format("[%s] Ошибка добавления рецепта - %s", helper.name, t.getMessage()), t);
        }
    }

}
