/*
 * Looks up Draconic Plus fusion recipes, either by output or by the stacks placed on the catalyst
 * slot and pedestals, and builds tier labels. The registry list is read through a private field
 * that the static block opens, and it is cached after the first read. findFusionRecipe splits an
 * array into a catalyst and a pedestal set. fusionRecipeIsMatches then checks the catalyst and
 * lets each ingredient consume one pedestal stack through processFound.
 */
package su.ixneren.kislorod4ik.advanced.common.utils.draconicplus;

import ic2.api.item.IElectricItem;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lombok.SneakyThrows;
import lombok.experimental.UtilityClass;

import net.minecraft.item.ItemStack;
import net.minecraft.util.StatCollector;

import su.ixneren.draconicplus.common.helpers.OreDictHelper;
import su.ixneren.draconicplus.common.interfaces.IFusionRecipe;
import su.ixneren.draconicplus.common.recipes.FusionRecipeRegistry;
import su.ixneren.draconicplus.common.recipes.RecipeManager;
import su.ixneren.kislorod4ik.advanced.common.utils.StackUtils;

@UtilityClass
public class DraconicPlusRecipeUtils {

    private final Field fieldRegistryInFusion;

    static {
        try {
            fieldRegistryInFusion = FusionRecipeRegistry.class.getDeclaredField("REGISTRY");
            fieldRegistryInFusion.setAccessible(true);
        } catch (Throwable throwable) {
            // Any reflection failure aborts class initialisation, so every later use of this class
            // fails.
            throw new RuntimeException(throwable);
        }
    }

    private List<IFusionRecipe> fusionRecipes;

    @SneakyThrows
    public List<IFusionRecipe> getFusionRecipes() {
        // The list reference is read on the first call and reused afterwards.
        if(fusionRecipes == null) fusionRecipes = (List) fieldRegistryInFusion.get(RecipeManager.FUSION_REGISTRY);
        return fusionRecipes;
    }

    public IFusionRecipe findRecipeWithOutput(ItemStack stack) {
        if (stack == null) return null;

        // Returns the first recipe in registry order whose output, requested with a null argument,
        // equals stack.
        return getFusionRecipes()
            .stream()
            .filter(r -> StackUtils.isItemStackEqual(stack, r.getRecipeOutput(null), false))
            .findFirst()
            .orElse(null);
    }

    public  <T> Set<T> sliceNotNulls(T[] a, int from, int to) {
        final Set<T> set = new HashSet<>();
        // from is inclusive and to is exclusive, both capped at the array length; null entries are
        // skipped and equal elements collapse into one entry.
        for (int i = from ; i < a.length && i < to ; i ++) if (a[i] != null) set.add(a[i]);
        return set;
    }

    public int getIngredientStackSize(Object ingredient) {
        if (ingredient instanceof ItemStack) {
            ItemStack itemStack = (ItemStack) ingredient;
            return itemStack.field_77994_a;
        } else return 1;
    }

    public boolean processFound(Object ingredient, Set<ItemStack> to) {
        return processFound(ingredient, to, true);
    }

    private boolean processFound(Object ingredient, Set<ItemStack> to, boolean checkStackSize) {
        ItemStack matched = null;

        int requiredStackSize = getIngredientStackSize(ingredient);

        // With checkStackSize set, stacks whose field_77994_a is below the requirement are
        // skipped. Among the matches, the one with the smallest field_77994_a wins; for example, a
        // requirement of 2 against 1, 3 and 5 picks 3.
        for (ItemStack stack : to) if (
            (!checkStackSize || stack.field_77994_a >= requiredStackSize) &&
                OreDictHelper.areStacksEqual(ingredient, stack)
        ) if (matched == null || stack.field_77994_a < matched.field_77994_a) matched = stack;

        // Removing the winner keeps one pedestal stack from serving two ingredients.
        return matched != null && to.remove(matched);
    }

    public IFusionRecipe findFusionRecipe(ItemStack[] array) {
        if (array.length < 2) return null;

        final var catalyst = array[0];
        // Index 0 is the catalyst and the last index is left out; for length 5 the pedestals come
        // from indices 1 to 3, and for length 2 the set is empty.
        final var pedestals = sliceNotNulls(array, 1, array.length - 1);

        for (var recipe: getFusionRecipes())
            if (fusionRecipeIsMatches(recipe, catalyst, pedestals)) return recipe;

        return null;
    }


    public boolean fusionRecipeIsMatches(IFusionRecipe recipe, ItemStack catalyst, Set<ItemStack> pedestals) {
        return fusionRecipeIsMatches(recipe, catalyst, pedestals, true);
    }


    public boolean fusionRecipeIsMatches(IFusionRecipe recipe, ItemStack catalyst, Set<ItemStack> pedestals, boolean checkStackSize) {
        final var itemStack = recipe.getRecipeCatalyst();
        // Rejects the recipe when either catalyst is null or the set is null, when the pedestal
        // count differs from the ingredient count, or when sizes are checked and the given
        // catalyst's field_77994_a is below the recipe's.
        if (
            itemStack == null ||
            catalyst == null ||
            pedestals == null ||
            pedestals.size() != recipe.getRecipeIngredients().size() ||
            (checkStackSize && itemStack.field_77994_a > catalyst.field_77994_a)
        ) return false;

        // For electric items only the item objects are compared, so other differences in the stack
        // are ignored.
        if (itemStack.field_151002_e instanceof IElectricItem) {
            if (!itemStack.field_151002_e.equals(catalyst.field_151002_e)) return false;
        } else {
            if (!StackUtils.isItemStackEqual(catalyst, itemStack, false)) return false;
        }

        // The set is copied so that removals in processFound leave the caller's set intact.
        pedestals = new HashSet<>(pedestals);
        // Because the sizes are equal, a successful pass means every pedestal stack was consumed.
        for (var ingredient: recipe.getRecipeIngredients()) {
            if (!processFound(ingredient, pedestals, checkStackSize)) return false;
        }

        return true;
    }

    public String getFusionTierColor(int tier) {
        // Tiers -1, 1, 2 and 3 each have their own formatting code; every other tier, including 0,
        // gets 9.
        switch (tier) {
            case -1:
                return "7";
            case 1:
                return "5";
            case 2:
                return "6";
            case 3:
                return "c";
            default:
                return "9";
        }
    }

    public String getFusionTierName(int tier) {
        // For example, tier 2 gives "§6" followed by the translation of info.tier2.txt.
        return "§" + getFusionTierColor(tier) + StatCollector.func_74838_a("info.tier" + tier + ".txt");
    }

}
