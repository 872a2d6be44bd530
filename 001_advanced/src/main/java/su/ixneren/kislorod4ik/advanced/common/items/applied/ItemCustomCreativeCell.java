/*
 * Creative item cell configured by an ItemCreativeCellConfig entry. It takes its name from the
 * entry and uses the shared item-cell texture. getConfiguredStack turns the entry's resolved
 * ItemStack into an AE2 item stack.
 */
package su.ixneren.kislorod4ik.advanced.common.items.applied;

import appeng.api.AEApi;
import appeng.api.storage.data.IAEItemStack;

import javax.annotation.Nullable;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.applied.ItemCreativeCellConfig;
import su.ixneren.kislorod4ik.advanced.utils.me.storage.ICreativeCellProvider;

public class ItemCustomCreativeCell extends BaseItemCustomCreativeCell implements ICreativeCellProvider<IAEItemStack> {

    private final ItemCreativeCellConfig.Data data;

    public ItemCustomCreativeCell(ItemCreativeCellConfig.Data data) {
        super(data.getName());

        this.data = data;

        // This replaces the per-name texture that the base constructor set.
        this.func_111206_d("metaadvanced:applied/cells/item");
    }

    @Override
    @Nullable
    public IAEItemStack getConfiguredStack() {
        ItemStack stack = data.resolveItemStack();
        // The result is null when the entry cannot be resolved to a stack, so callers must handle
        // a cell with nothing configured.
        return stack == null
            ? null
            : AEApi.instance().storage().createItemStack(stack);
    }
}
