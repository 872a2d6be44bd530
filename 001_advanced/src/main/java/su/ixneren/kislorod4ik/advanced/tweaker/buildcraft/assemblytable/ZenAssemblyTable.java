package su.ixneren.kislorod4ik.advanced.tweaker.buildcraft.assemblytable;

import minetweaker.MineTweakerAPI;
import minetweaker.api.item.IIngredient;
import minetweaker.api.item.IItemStack;
import minetweaker.api.minecraft.MineTweakerMC;

import net.minecraft.item.ItemStack;

import stanhebben.zenscript.annotations.ZenClass;
import stanhebben.zenscript.annotations.ZenMethod;

import su.ixneren.kislorod4ik.advanced.tweaker.RecipesManager;
import su.ixneren.kislorod4ik.advanced.tweaker.api.IActionAdd;

/**
 * ZenScript-facing Assembly Table API.
 *
 * Each input supports every MineTweaker example, so alternatives compile into one
 * recipe instead of being duplicated for each combination.
 */
@ZenClass("mods.metaadvanced.AssemblyTable")
public class ZenAssemblyTable {

    public static final String logPrefix = "AssemblyTable";

    /**
     * Adds an assembly-table recipe after validating wildcard expansion and stack
     * counts.
     *
     * @param input slot alternatives in layout order
     * @param output result stack
     * @param energy energy cost
     */
    @ZenMethod
    public static void addRecipe(IIngredient[] input, IItemStack output, double energy) {
        // Rejects a missing input array before any work; no recipe is added.
        if (input == null) {
            MineTweakerAPI.logError("[AssemblyTable] Не заданы входные ингредиенты.");
            return;
        }

        ItemStack[][] expandedInputs = new ItemStack[input.length][];
        for (int i = 0; i < input.length; i++) {
            try {
                // Wildcards and ore entries expand into every concrete stack here, and all of them
                // are stored as alternatives for slot i.
                expandedInputs[i] = MineTweakerMC.getExamples(input[i]);
            } catch (IllegalArgumentException e) {
                MineTweakerAPI.logError(String.format(
                    "[%s] Не удалось получить предметные варианты входа #%d: %s", logPrefix, i, e.getMessage()));
                return;
            }

            // A slot that expands to nothing could never be filled, so the whole recipe is
            // refused.
            if (expandedInputs[i] == null || expandedInputs[i].length == 0) {
                MineTweakerAPI.logError(String.format(
                    "[%s] Вход #%d не даёт ни одного предмета: %s", logPrefix, i, input[i]));
                return;
            }

            // Every alternative for a slot may differ by NBT or metadata, but not by count.
            for (ItemStack alternative : expandedInputs[i]) {
                // Negative counts or null variants abort the whole recipe rather than skipping
                // just the bad variant.
                if (alternative == null || alternative.field_77994_a < 0) {
                    MineTweakerAPI.logError(String.format(
                        "[%s] Вход #%d содержит некорректный предметный вариант: %s", logPrefix, i, input[i]));
                    return;
                }
                // Every variant is compared with the first, so a slot whose variants are 2 and 3
                // items is refused; amount(...) gives them one count.
                if (alternative.field_77994_a != expandedInputs[i][0].field_77994_a) {
                    MineTweakerAPI.logError(String.format(
                        "[%s] Вход #%d содержит варианты с разным количеством предметов. " +
                        "Задайте общее количество через amount(...): %s", logPrefix, i, input[i]));
                    return;
                }
            }
        }

        // Only reached after every slot passed all checks, so partial recipes are never applied.
        MineTweakerAPI.apply(new ActionMTAdd(expandedInputs, MineTweakerMC.getItemStack(output), energy));
    }

    /** Adds the assembly rule; undo removes exactly that rule. */
    private static class ActionMTAdd extends IActionAdd {

        private final AssemblyTableRecipe recipe;

        public ActionMTAdd(ItemStack[][] inputs, ItemStack outputStack, double energy) {
            super(logPrefix, outputStack.func_82833_r());
            // The recipe is built once, so apply and undo act on the same instance and undo
            // removes that exact rule.
            recipe = new AssemblyTableRecipe(inputs, outputStack, energy);
        }

        public void apply() {
            RecipesManager.getInstance().assemblyTableRecipes.addRecipe(recipe);
        }

        public void undo() {
            RecipesManager.getInstance().assemblyTableRecipes.removeRecipe(recipe);
        }
    }
}
