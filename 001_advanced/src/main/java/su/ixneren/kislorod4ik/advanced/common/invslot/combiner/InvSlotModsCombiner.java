/*
 * Inventory slot for a mods-combiner solar panel tile. It admits only stacks that match the panel
 * list the tile's config returns for the tile's combiner name. That list is resolved through the
 * supplied lookup function, which is also exposed by a getter.
 */
package su.ixneren.kislorod4ik.advanced.common.invslot.combiner;

import ic2.core.block.invslot.InvSlot;

import java.util.Optional;
import java.util.function.Function;

import lombok.Getter;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.tiles.panels.modscombiner.TileAbstractModsCombinerSolarPanels;
import su.ixneren.kislorod4ik.advanced.common.utils.StackUtils;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.ModsSolarCombinerConfig;

public class InvSlotModsCombiner<T extends TileAbstractModsCombinerSolarPanels<T>> extends InvSlot {

    private final T tile;
    @Getter
    private final Function<String, Optional<? extends ModsSolarCombinerConfig.ICombiner>> dataRetriever;

    public InvSlotModsCombiner(T base, int count, Function<String, Optional<? extends ModsSolarCombinerConfig.ICombiner>> retriever) {
        // Named "panels" with Access.NONE.
        super(base, "panels", -1, Access.NONE, count);
        this.tile = base;
        this.dataRetriever = retriever;
    }

    @Override
    public boolean accepts(ItemStack stack) {
        // Null stacks and stacks with a non-positive size are refused before the config is
        // consulted.
        if(stack == null || stack.field_77994_a <= 0) return false;
        // The panel list is requested from the config again on every call and scanned until the
        // first match.
        for(ItemStack is : tile.getConfig().getPanels(tile.getCombinerName(), dataRetriever)) {
            if (StackUtils.isItemStackEqual(stack, is, false)) return true;
        }
        return false;
    }
}
