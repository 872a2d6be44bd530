/*
 * Gives scripts one call, add, which registers an item and its matter amount in the shared
 * Replicator through an undoable MineTweaker action. apply adds the stack and amount, and undo
 * removes by that same stack object.
 */
package su.ixneren.kislorod4ik.advanced.tweaker.replicator;

import minetweaker.MineTweakerAPI;
import minetweaker.api.item.IItemStack;
import minetweaker.api.minecraft.MineTweakerMC;

import net.minecraft.item.ItemStack;

import stanhebben.zenscript.annotations.ZenClass;
import stanhebben.zenscript.annotations.ZenMethod;

import su.ixneren.kislorod4ik.advanced.tweaker.RecipesManager;
import su.ixneren.kislorod4ik.advanced.tweaker.api.IActionAdd;

@ZenClass("mods.metaadvanced.Replicator")
public class ZenReplicator {
    public static final String logPrefix = "Replicator";

    @ZenMethod
    public static void add(IItemStack output, double amountMatter) {
        MineTweakerAPI.apply(new ActionMTAdd(MineTweakerMC.getItemStack(output), amountMatter));
    }

    private static class ActionMTAdd extends IActionAdd {
        final ItemStack stack;
        final double amountMatter;


        public ActionMTAdd(ItemStack input, double amountMatter) {
            // The stack's display name labels the action, so a null output stack throws here.
            super("Replicator", input.func_82833_r());
            this.stack = input;
            this.amountMatter = amountMatter;
        }

        public void apply() {
            RecipesManager.getInstance().replicator.add(stack, amountMatter);
        }

        public void undo() {
            // Removes using the same stack object that apply passed to add; no amount is needed.
            RecipesManager.getInstance().replicator.remove(stack);
        }
    }
}
