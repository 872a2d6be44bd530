package su.ixneren.kislorod4ik.advanced.common.applied.aefc;

import appeng.api.storage.data.AEStackInteractionRegistry;
import appeng.util.item.AEFluidStackType;

import ic2.core.util.StackUtil;

import java.util.Arrays;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

import lombok.Generated;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidContainerRegistry;
import net.minecraftforge.fluids.FluidContainerRegistry.FluidContainerData;
import net.minecraftforge.fluids.FluidStack;

import su.ixneren.kislorod4ik.advanced.common.applied.base.FuckingRecipe;
import su.ixneren.kislorod4ik.advanced.common.applied.base.IFuckingRecipeModule;
import su.ixneren.kislorod4ik.advanced.common.applied.base.IRecipeHelper;
import su.ixneren.kislorod4ik.advanced.common.items.applied.ItemAE2PatternCore;
import su.ixneren.kislorod4ik.advanced.common.utils.AE2FluidUtils;
import su.ixneren.kislorod4ik.advanced.common.utils.fluid.FluidUtil;
import su.ixneren.kislorod4ik.advanced.modules.ModuleApplied;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.AppliedAddonConfig;

public class RecipeHelperFluidFiller implements IRecipeHelper<FluidContainerData> {
    private static final AtomicReference<Object> instance = new AtomicReference<>();

    @Override
    public ItemAE2PatternCore getItemCore() {
        return ModuleApplied.fluidFillerItemCore;
    }

    @Override
    public int getMaxAmountPatternsInCore() {
        return AppliedAddonConfig.BaseMechanism.amountPatternSlots;
    }

    @Override
    public int getAmountInputSlots() {
        return 2;
    }

    @Override
    public ItemStack getOutput(FluidContainerData currentRecipe, ItemStack[] currentInput) {
        return getRecipeOutput(currentInput);
    }

    @Override
    public Iterator<FluidContainerData> getRecipeIterator() {
        return Arrays.stream(FluidContainerRegistry.getRegisteredFluidContainerData()).iterator();
    }

    @Override
    public boolean preSetForInputIsValid(
        ItemStack[] inputs,
        int firstNullsStacksAmount,
        IFuckingRecipeModule resolverFinder,
        boolean isFindingForEncoder
    ) {
        if (!IRecipeHelper.super.preSetForInputIsValid(
            inputs,
            firstNullsStacksAmount,
            resolverFinder,
            isFindingForEncoder
        )) {
            return false;
        }
        int dropIndex = getDropIndex(inputs);
        if (dropIndex < 0) {
            return false;
        }
        Fluid containedFluid = getFluidOnDrop(inputs[dropIndex]);
        int capacity = containedFluid == null
            ? 0
            : FluidUtil.getCapacity(
                inputs[1 - dropIndex],
                containedFluid
            );
        if (capacity <= 0) {
            return false;
        }
        inputs[dropIndex].field_77994_a = capacity;
        return true;
    }

    @Override
    public boolean inputIsValid(FluidContainerData recipe, ItemStack[] inputs, int firstNullsStacksAmount, IFuckingRecipeModule resolverFinder) {
        return getRecipeOutput(inputs) != null;
    }

    @Override
    public ItemStack[] getStacksForLoad(FuckingRecipe<FluidContainerData, ?> fuckingRecipe) {
        return fuckingRecipe == null || fuckingRecipe.originMcInputs.length != 2 || fuckingRecipe.originMcInputs[0] == null
            || fuckingRecipe.originMcInputs[1] == null
            ? null
            : new ItemStack[]{
            StackUtil.copyWithSize(fuckingRecipe.originMcInputs[0], 1),
            StackUtil.copyWithSize(fuckingRecipe.originMcInputs[1], 1)
        };
    }

    private ItemStack getRecipeOutput(ItemStack[] inputs) {
        int dropIndex = getDropIndex(inputs);
        if (dropIndex < 0) {
            return null;
        }
        Fluid containedFluid = getFluidOnDrop(inputs[dropIndex]);
        if (containedFluid == null) {
            return null;
        }
        ItemStack container = inputs[1 - dropIndex].func_77946_l();
        container.field_77994_a = 1;

        int capacity = FluidUtil.getCapacity(
            container,
            containedFluid
        );
        if (capacity <= 0) {
            return null;
        }
        return (ItemStack) FluidUtil.fillStack(
            container,
            new FluidStack(
                containedFluid,
                capacity
            )
        ).right;

    }

    private int getDropIndex(ItemStack[] inputs) {
        if (inputs.length != 2 || inputs[0] == null || inputs[1] == null) {
            return -1;
        }
        for (int i = 0; i < 2; i++) {
            if (
                AE2FluidUtils.isFluidDrop(inputs[i]) && AEStackInteractionRegistry.get(AEFluidStackType.FLUID_STACK_TYPE).isContainerItem(inputs[1 - i])
            ) {
                return i;
            }
        }
        return -1;
    }

    private Fluid getFluidOnDrop(ItemStack stack) {
        FluidStack fluid = AE2FluidUtils.getFluidOnDrop(stack);
        return fluid == null ? null : fluid.getFluid();
    }

    @Generated
    public static RecipeHelperFluidFiller getInstance() {
        Object $value = instance.get();
        if ($value == null) {
            synchronized (instance) {
                $value = instance.get();
                if ($value == null) {
                    RecipeHelperFluidFiller actualValue = new RecipeHelperFluidFiller();
                    $value = actualValue == null ? instance : actualValue;
                    instance.set($value);
                }
            }
        }
        return (RecipeHelperFluidFiller) ($value == instance ? null : $value);
    }
}
