/*
 * Converts between Forge fluid stacks and the AE2 display item stacks that stand for fluids, and
 * wraps such display stacks for NEI. isFluidDrop and getFluidOnDrop read a fluid back out of a
 * display stack, while displayStack and neiStack build one from a fluid.
 */
package su.ixneren.kislorod4ik.advanced.common.utils;

import appeng.api.AEApi;
import appeng.api.storage.data.AEStackInteractionRegistry;
import appeng.api.storage.data.IAEFluidStack;
import appeng.api.storage.data.IAEStack;
import appeng.items.misc.ItemAEStackDisplay;

import codechicken.nei.PositionedStack;

import lombok.experimental.UtilityClass;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

@UtilityClass
public class AE2FluidUtils {

    /**
     * The && stops before any tag is read when the stack is not a display stack, so only display
     * stacks reach the "AEStack"/"StackType" lookup.
     */
    public boolean isFluidDrop(ItemStack is) {
        return ItemAEStackDisplay.isDisplayStack(is) &&
            "fluid".equals(is.func_77978_p().func_74775_l("AEStack").func_74779_i("StackType"));
    }

    public FluidStack getFluidOnDrop(ItemStack fluidDrop) {
        if (!isFluidDrop(fluidDrop)) return null;
        IAEStack<?> tmp = AEStackInteractionRegistry.getStackFromDisplayStack(fluidDrop);

        FluidStack fluid = null;
        // A display stack whose AE stack is not a fluid stack yields null, the same as a non-fluid
        // drop.
        if (tmp instanceof IAEFluidStack aeFluidStack) {
            fluid = aeFluidStack.getFluidStack();
        }

        return fluid;
    }

    public ItemStack displayStack(FluidStack fluidStack) {
        IAEFluidStack ae2FluidStack = AEApi.instance().storage().createFluidStack(fluidStack);
        return AEStackInteractionRegistry.createDisplayStack(ae2FluidStack);
    }

    public PositionedStack neiStack(FluidStack fluidStack) {
        // A null fluid gives null rather than a display stack.
        return fluidStack == null ? null : new PositionedStack(displayStack(fluidStack), -32768, -32768, false);
    }
}
