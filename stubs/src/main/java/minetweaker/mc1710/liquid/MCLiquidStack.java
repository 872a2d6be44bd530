// Stand-in for MineTweaker's MCLiquidStack: wraps a Forge FluidStack.
package minetweaker.mc1710.liquid;

import java.util.Collections;
import java.util.List;

import minetweaker.api.item.IItemStack;
import minetweaker.api.liquid.ILiquidStack;
import net.minecraftforge.fluids.FluidStack;

public class MCLiquidStack implements ILiquidStack {
    private final FluidStack stack;

    public MCLiquidStack(FluidStack stack) {
        this.stack = stack;
    }

    @Override
    public Object getInternal() {
        return stack;
    }

    @Override
    public int getAmount() {
        return stack.amount;
    }

    @Override
    public List<IItemStack> getItems() {
        return Collections.emptyList();
    }

    @Override
    public boolean matches(IItemStack item) {
        return false;
    }

    @Override
    public boolean matchesExact(IItemStack item) {
        return false;
    }
}
