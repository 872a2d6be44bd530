package su.ixneren.kislorod4ik.advanced.common.applied.avarita;

import fox.spiteful.avaritia.crafting.CompressorManager;
import fox.spiteful.avaritia.crafting.CompressorRecipe;

import ic2.core.util.StackUtil;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

import lombok.AccessLevel;
import lombok.Generated;
import lombok.NoArgsConstructor;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.applied.base.FuckingRecipe;
import su.ixneren.kislorod4ik.advanced.common.applied.base.IFuckingRecipeModule;
import su.ixneren.kislorod4ik.advanced.common.applied.base.IRecipeHelper;
import su.ixneren.kislorod4ik.advanced.common.items.applied.ItemAE2PatternCore;
import su.ixneren.kislorod4ik.advanced.modules.ModuleApplied;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.AppliedAddonConfig;

@NoArgsConstructor(access = AccessLevel.PRIVATE)
public class RecipeHelperAE2AvaritiaCompressor implements IRecipeHelper<CompressorRecipe> {

    private static final AtomicReference<Object> instance = new AtomicReference<>();

    private boolean isFindingForEncoder;

    @Override
    public ItemAE2PatternCore getItemCore() {
        return ModuleApplied.avaritiaCompressorItemCore;
    }

    @Override
    public int getMaxAmountPatternsInCore() {
        return AppliedAddonConfig.AvaritiaCompressor.amountPatternSlots;
    }

    @Override
    public int getAmountInputSlots() {
        return 1;
    }

    @Override
    public Iterator<CompressorRecipe> getRecipeIterator() {
        return CompressorManager.getRecipes().iterator();
    }

    @Override
    public boolean preSetForInputIsValid(
        ItemStack[] inputs,
        int firstNullsStacksAmount,
        IFuckingRecipeModule resolverFinder,
        boolean isFindingForEncoder
    ) {
        this.isFindingForEncoder = isFindingForEncoder;
        return IRecipeHelper.super.preSetForInputIsValid(
            inputs,
            firstNullsStacksAmount,
            resolverFinder,
            isFindingForEncoder
        );
    }

    @Override
    public boolean inputIsValid(
        CompressorRecipe recipe,
        ItemStack[] inputs,
        int firstNullsStacksAmount,
        IFuckingRecipeModule resolverFinder
    ) {
        return (isFindingForEncoder || inputs[0].field_77994_a == recipe.getCost()) && recipe.validInput(inputs[0]);
    }

    @Override
    public ItemStack getOutput(CompressorRecipe currentRecipe, ItemStack[] currentInput) {
        return currentRecipe.getOutput();
    }

    @Override
    public ItemStack[] correctingInputsWithEncoder(CompressorRecipe recipe, ItemStack[] inputs) {
        return new ItemStack[]{
            StackUtil.copyWithSize(
                inputs[0],
                recipe.getCost()
            )
        };
    }

    @Override
    public ItemStack[] getStacksForLoad(FuckingRecipe<CompressorRecipe, ?> fuckingRecipe) {
        return fuckingRecipe == null || fuckingRecipe.originMcInputs.length != 1 || fuckingRecipe.originMcInputs[0] == null
            ? null
            : new ItemStack[]{
            StackUtil.copyWithSize(fuckingRecipe.originMcInputs[0], 1)
        };
    }

    @Generated
    public static RecipeHelperAE2AvaritiaCompressor getInstance() {
        Object $value = instance.get();
        if ($value == null) {
            synchronized (instance) {
                $value = instance.get();
                if ($value == null) {
                    RecipeHelperAE2AvaritiaCompressor actualValue = new RecipeHelperAE2AvaritiaCompressor();
                    $value = actualValue == null ? instance : actualValue;
                    instance.set($value);
                }
            }
        }
        return (RecipeHelperAE2AvaritiaCompressor) ($value == instance ? null : $value);
    }
}
