/*
 * Exposes mods.metaadvanced.Botania.addTerraPlateRecipe to ZenScript: output, inputs and mana are
 * converted and wrapped in an undoable action that MineTweaker applies. The action builds one
 * BotaniaTerraPlateRecipe; apply adds it to the shared RecipesManager terra plate collection and
 * undo removes that instance.
 */
package su.ixneren.kislorod4ik.advanced.tweaker.botania.terraPlate;

import minetweaker.MineTweakerAPI;
import minetweaker.api.item.IItemStack;
import minetweaker.api.minecraft.MineTweakerMC;

import net.minecraft.item.ItemStack;

import stanhebben.zenscript.annotations.ZenClass;
import stanhebben.zenscript.annotations.ZenMethod;

import su.ixneren.kislorod4ik.advanced.tweaker.RecipesManager;
import su.ixneren.kislorod4ik.advanced.tweaker.api.IActionAdd;

@ZenClass("mods.metaadvanced.Botania")
public class ZenBotania {

    /**
     * Log name for every terra plate add action.
     */
    public static final String logPrefix = "MetaAdvanced-Botania";


    @ZenMethod
    public static void addTerraPlateRecipe(IItemStack output, IItemStack[] input, int mana) {
        // The script passes output first, but the action takes inputs first, so arguments are
        // reordered here.
        MineTweakerAPI.apply(
                new ActionMTAdd(MineTweakerMC.getItemStacks(input), MineTweakerMC.getItemStack(output), mana)
        );
    }

    private static class ActionMTAdd extends IActionAdd {
        private final BotaniaTerraPlateRecipe recipe;

        /**
         * The energy parameter receives the script's mana value and becomes the recipe's mana.
         */
        public ActionMTAdd(ItemStack[] input, ItemStack output, int energy) {
            // The title is func_82833_r of the output, so a null output throws here.
            super(logPrefix, output.func_82833_r());
            recipe = new BotaniaTerraPlateRecipe(
                    input,
                    output,
                    energy
            );
        }

        @Override
        public void apply() {
            RecipesManager.getInstance().botaniaTerraPlateRecipes.addRecipe(recipe);
        }

        @Override
        public void undo() {
            RecipesManager.getInstance().botaniaTerraPlateRecipes.removeRecipe(recipe);
        }
    }
}
