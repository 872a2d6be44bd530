/*
 * Creative fluid cell configured by an ItemCreativeFluidCellConfig entry. It takes its name from
 * the entry and uses the shared liquid-cell texture. getConfiguredStack turns the entry's resolved
 * FluidStack into an AE2 fluid stack.
 */
package su.ixneren.kislorod4ik.advanced.common.items.applied;

import appeng.api.AEApi;
import appeng.api.storage.data.IAEFluidStack;

import javax.annotation.Nullable;

import net.minecraftforge.fluids.FluidStack;

import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.applied.ItemCreativeFluidCellConfig;
import su.ixneren.kislorod4ik.advanced.utils.me.storage.ICreativeCellProvider;

public class ItemCustomFluidCreativeCell extends BaseItemCustomCreativeCell implements ICreativeCellProvider<IAEFluidStack> {

    private final ItemCreativeFluidCellConfig.Data data;

    public ItemCustomFluidCreativeCell(ItemCreativeFluidCellConfig.Data data) {
        super(data.getName());
        this.data = data;

        // This replaces the per-name texture that the base constructor set.
        this.func_111206_d("metaadvanced:applied/cells/liquid");
    }

    @Override
    @Nullable
    public IAEFluidStack getConfiguredStack() {
        FluidStack stack = data.resolveFluidStack();
        // The result is null when the entry cannot be resolved to a fluid, so callers must handle
        // a cell with nothing configured.
        return stack == null
                ? null
                : AEApi.instance().storage().createFluidStack(stack);
    }
}
