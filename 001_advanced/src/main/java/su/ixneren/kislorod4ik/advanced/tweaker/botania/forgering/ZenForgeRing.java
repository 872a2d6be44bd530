/*
 * Exposes mods.metaadvanced.ForgeRing.addRecipe to ZenScript, converting script item stacks to
 * Minecraft stacks and handing MineTweaker an undoable action. The action builds one
 * ForgeRingRecipe up front; apply adds it to the shared RecipesManager forge ring collection and
 * undo removes that same instance.
 */
package su.ixneren.kislorod4ik.advanced.tweaker.botania.forgering;

import minetweaker.MineTweakerAPI;
import minetweaker.api.item.IItemStack;
import minetweaker.api.minecraft.MineTweakerMC;

import net.minecraft.item.ItemStack;

import stanhebben.zenscript.annotations.ZenClass;
import stanhebben.zenscript.annotations.ZenMethod;

import su.ixneren.kislorod4ik.advanced.tweaker.RecipesManager;
import su.ixneren.kislorod4ik.advanced.tweaker.api.IActionAdd;

@ZenClass("mods.metaadvanced.ForgeRing")
public class ZenForgeRing {

    @ZenMethod
    public static void addRecipe(IItemStack[] inputs, IItemStack output, int tickRate, int manaUsage) {
        // Stacks are converted at script call time, before MineTweaker applies the action.
        MineTweakerAPI.apply(
                new ActionAdd(
                        MineTweakerMC.getItemStacks(inputs),
                        MineTweakerMC.getItemStack(output),
                        tickRate,
                        manaUsage
                )
        );
    }

    private static class ActionAdd extends IActionAdd {
        private final ForgeRingRecipe recipe;

        public ActionAdd(ItemStack[] inputs, ItemStack output, int tickRate, int manaUsage) {
            // The log title is func_77977_a of the output, so a null output throws here before any
            // recipe exists.
            super("ZenForgeRing", output.func_77977_a());
            recipe = new ForgeRingRecipe(
                    inputs,
                    output,
                    tickRate,
                    manaUsage
            );
        }

        @Override
        public void apply() {
            RecipesManager.getInstance().forgeRingRecipes.addRecipe(recipe);
        }

        @Override
        public void undo() {
            // Removing by the stored instance means undo only takes out the recipe this action
            // added.
            RecipesManager.getInstance().forgeRingRecipes.removeRecipe(recipe);
        }
    }
}
