/*
 * Script entry point mods.metaadvanced.FlowerGen for the FlowerGenDrop tables. add wraps the
 * target table, stack and weight in an ActionAdd applied through MineTweakerAPI, and undo reverses
 * it by removing matching stacks. Adding does not rebuild the running sums, so scripts must call
 * recalculate after their adds before any drops can be generated.
 */
package su.ixneren.kislorod4ik.advanced.tweaker.flowergen;

import minetweaker.MineTweakerAPI;
import minetweaker.api.item.IItemStack;
import minetweaker.api.minecraft.MineTweakerMC;

import net.minecraft.item.ItemStack;

import stanhebben.zenscript.annotations.ZenClass;
import stanhebben.zenscript.annotations.ZenMethod;

import su.ixneren.kislorod4ik.advanced.tweaker.api.IActionAdd;

@ZenClass("mods.metaadvanced.FlowerGen")
public class ZenFlowerGenDrop {
    public static final String logPrefix = "FlowerGen";

    @ZenMethod
    public static void add(String type, IItemStack stack, int weight) {
        // The type name is upper-cased and resolved with Enum.valueOf, so vanilla or BOTANIA both
        // work, but any other name throws IllegalArgumentException before an action is applied.
        MineTweakerAPI.apply(new ActionAdd(FlowerGenDrop.valueOf(type.toUpperCase()), MineTweakerMC.getItemStack(stack), weight));
    }

    @ZenMethod
    public static void recalculate() {
        // Rebuilds every table, not only the ones that changed.
        for (FlowerGenDrop drop : FlowerGenDrop.values()) {
            drop.recalculate();
        }
    }

    private static class ActionAdd extends IActionAdd {
        private final ItemStack stack;
        private final FlowerGenDrop drop;
        private final int weight;

        public ActionAdd(FlowerGenDrop drop, ItemStack stack, int weight) {
            super(logPrefix, stack.func_82833_r());
            this.drop = drop;
            this.stack = stack;
            this.weight = weight;
        }

        @Override
        public void apply() {
            drop.add(stack, weight);
        }

        @Override
        public void undo() {
            // Removes all entries matching the stack, including ones added by other actions.
            drop.remove(stack);
        }
    }
}
