// Stand-in for MineTweaker's MineTweakerMC: converts between script stacks and Minecraft/Forge stacks.
package minetweaker.api.minecraft;

import java.util.List;

import minetweaker.api.item.IIngredient;
import minetweaker.api.item.IItemStack;
import minetweaker.api.liquid.ILiquidStack;
import minetweaker.mc1710.item.MCItemStack;
import minetweaker.mc1710.liquid.MCLiquidStack;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

public class MineTweakerMC {
    public static ItemStack getItemStack(IItemStack item) {
        return item == null ? null : (ItemStack) item.getInternal();
    }

    public static ItemStack[] getItemStacks(IItemStack... items) {
        if (items == null) return null;
        ItemStack[] out = new ItemStack[items.length];
        for (int i = 0; i < items.length; i++) out[i] = getItemStack(items[i]);
        return out;
    }

    public static ItemStack[] getItemStacks(List<IItemStack> items) {
        return getItemStacks(items.toArray(new IItemStack[0]));
    }

    public static ItemStack getItemStackCopy(IItemStack item) {
        ItemStack stack = getItemStack(item);
        return stack == null ? null : stack.func_77946_l();
    }

    public static ItemStack getItemStackCopy(IItemStack item, int amount) {
        ItemStack copy = getItemStackCopy(item);
        if (copy != null) copy.field_77994_a = amount;
        return copy;
    }

    public static IItemStack getIItemStack(ItemStack stack) {
        return stack == null ? null : new MCItemStack(stack);
    }

    public static FluidStack getLiquidStack(ILiquidStack stack) {
        return stack == null ? null : (FluidStack) stack.getInternal();
    }

    public static FluidStack[] getLiquidStacks(ILiquidStack... stacks) {
        if (stacks == null) return null;
        FluidStack[] out = new FluidStack[stacks.length];
        for (int i = 0; i < stacks.length; i++) out[i] = getLiquidStack(stacks[i]);
        return out;
    }

    public static ILiquidStack getILiquidStack(FluidStack stack) {
        return stack == null ? null : new MCLiquidStack(stack);
    }

    public static ItemStack[] getExamples(IIngredient ingredient) {
        if (ingredient == null) return null;
        return getItemStacks(ingredient.getItems());
    }
}
