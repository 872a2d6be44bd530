/*
 * Exposes five script methods that all register ChipFabricInfinityRecipe entries in the same
 * RecipesManager Infinity list. They differ only in which costs the script supplies; each fills
 * the missing costs with zero mana, zero blood or an empty aspect string. Every method wraps the
 * recipe in a reversible action and hands it to MineTweakerAPI.apply, where apply adds the recipe
 * and undo removes the same instance.
 */
package su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.chipfabric.zen;

import minetweaker.MineTweakerAPI;
import minetweaker.api.item.IItemStack;
import minetweaker.api.minecraft.MineTweakerMC;

import net.minecraft.item.ItemStack;

import stanhebben.zenscript.annotations.ZenClass;
import stanhebben.zenscript.annotations.ZenMethod;

import su.ixneren.kislorod4ik.advanced.tweaker.RecipesManager;
import su.ixneren.kislorod4ik.advanced.tweaker.api.IActionAdd;
import su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.chipfabric.recipe.ChipFabricInfinityRecipe;

@ZenClass("mods.metaadvanced.ChipFabricInfinity")
public class ZenChipFabricInfinity {

    /**
     * No extra costs: mana and blood are zero and the aspect string is empty.
     */
    @ZenMethod
    public static void addRecipe(IItemStack[] inputs, IItemStack lensStack, IItemStack outputStack, int operationTime, double energyPerTick){
        MineTweakerAPI.apply(new ActionMTAdd(
                MineTweakerMC.getItemStacks(inputs),
                MineTweakerMC.getItemStack(lensStack),
                MineTweakerMC.getItemStack(outputStack),
                operationTime,
                energyPerTick,
                0,
                0,
                ""
        ));
    }

    /**
     * Only mana is supplied; blood is zero and the aspect string is empty.
     */
    @ZenMethod
    public static void addManaRecipe(IItemStack[] inputs, IItemStack lensStack, IItemStack outputStack, int operationTime, double energyPerTick, int manaUsage){
        MineTweakerAPI.apply(new ActionMTAdd(
                MineTweakerMC.getItemStacks(inputs),
                MineTweakerMC.getItemStack(lensStack),
                MineTweakerMC.getItemStack(outputStack),
                operationTime,
                energyPerTick,
                manaUsage,
                0,
                ""
        ));
    }

    /**
     * Only blood is supplied; mana is zero and the aspect string is empty.
     */
    @ZenMethod
    public static void addBloodRecipe(IItemStack[] inputs, IItemStack lensStack, IItemStack outputStack, int operationTime, double energyPerTick, int bloodUsage){
        MineTweakerAPI.apply(new ActionMTAdd(
                MineTweakerMC.getItemStacks(inputs),
                MineTweakerMC.getItemStack(lensStack),
                MineTweakerMC.getItemStack(outputStack),
                operationTime,
                energyPerTick,
                0,
                bloodUsage,
                ""
        ));
    }

    /**
     * Only aspects are supplied, passed on as a raw string; mana and blood are zero. The string is
     * not parsed here, only later when the recipe's getAspects is called.
     */
    @ZenMethod
    public static void addThaumRecipe(IItemStack[] inputs, IItemStack lensStack, IItemStack outputStack, int operationTime, double energyPerTick, String aspects){
        MineTweakerAPI.apply(new ActionMTAdd(
                MineTweakerMC.getItemStacks(inputs),
                MineTweakerMC.getItemStack(lensStack),
                MineTweakerMC.getItemStack(outputStack),
                operationTime,
                energyPerTick,
                0,
                0,
                aspects
        ));
    }

    /**
     * All three costs come from the script, in the order mana, blood, aspects, after the shared
     * arguments.
     */
    @ZenMethod
    public static void addInfinityRecipe(IItemStack[] inputs, IItemStack lensStack, IItemStack outputStack, int operationTime, double energyPerTick, int manaUsage, int bloodUsage, String aspects){
        MineTweakerAPI.apply(new ActionMTAdd(
                MineTweakerMC.getItemStacks(inputs),
                MineTweakerMC.getItemStack(lensStack),
                MineTweakerMC.getItemStack(outputStack),
                operationTime,
                energyPerTick,
                manaUsage,
                bloodUsage,
                aspects
        ));
    }

    private static class ActionMTAdd extends IActionAdd {

        /**
         * Static so it can be passed to the parent constructor, which cannot read instance fields
         * before super returns; being public and non-final, any change to it affects every later
         * action.
         */
        public static String name = "ChipFabricInfinity";

        /**
         * Built once per action, so undo removes the exact object that apply added.
         */
        private final ChipFabricInfinityRecipe recipe;

        public ActionMTAdd(ItemStack[] inputStacks, ItemStack lensStack, ItemStack outputStack, int operationTime, double energyPerTick, int manaUsage, int bloodUsage, String aspects) {
            // Reading the label from the output stack makes a null output throw here.
            super(name, outputStack.func_82833_r());
            this.recipe = new ChipFabricInfinityRecipe(
                    inputStacks,
                    lensStack,
                    outputStack,
                    operationTime, energyPerTick,
                    manaUsage, bloodUsage, aspects);
        }

        @Override
        public void apply() {
            RecipesManager.getInstance().chipFabricInfinityRecipes.addRecipe(recipe);
        }

        @Override
        public void undo() {
            RecipesManager.getInstance().chipFabricInfinityRecipes.removeRecipe(recipe);
        }
    }
}
