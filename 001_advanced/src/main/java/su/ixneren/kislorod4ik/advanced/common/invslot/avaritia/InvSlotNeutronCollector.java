package su.ixneren.kislorod4ik.advanced.common.invslot.avaritia;

import ic2.core.block.invslot.InvSlot;

import lombok.AllArgsConstructor;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.tiles.avaritia.TileElectricNeutronCombiner;
import su.ixneren.kislorod4ik.advanced.common.utils.avaritia.AvaritiaUtils;
import su.ixneren.kislorod4ik.advanced.common.utils.avaritia.NeutronResults;

/**
 * Slot holding neutron collectors, not exposed for automated access and hidden from side-based
 * transfer.
 */
public class InvSlotNeutronCollector extends InvSlot {

    @AllArgsConstructor(staticName = "of")
    public static class NeutronPizda {
        
        public final NeutronResults type;
        public final int operationLength;
        public int amount;
        public int progress;
    }

    private final TileElectricNeutronCombiner tile;
    /**
     * Starts at -1 so the first tick comparison never matches a real tick value.
     */
    private int lastTickRecalculate = -1;
    private final int multiplier;
    
    public InvSlotNeutronCollector(TileElectricNeutronCombiner base, String name, int count, int multiplier) {
        // Passing -1 as the first int means no GUI index is given here.
        super(base, name, -1, Access.NONE, count, InvSide.NOTSIDE);
        this.tile = base;
        this.multiplier = multiplier;
    }

    @Override
    public boolean accepts(ItemStack stack) {
        return AvaritiaUtils.isNeutronCollector(stack);
    }

    @Override
    public void onChanged() {
        super.onChanged();
        recalculate();
    }

    /**
     * At most once per tile tick: fills the tile's results from the collectors in the slots (a stack
     * gives its collector's result, multiplier times its size, over its meta's time; progress is
     * kept while the result and time stay) and the EU per tick the collectors use together.
     */
    public void recalculate() {
        if (lastTickRecalculate == tile.ticker) return;
        lastTickRecalculate = tile.ticker;
        double energy = 0;
        for (int i = 0; i < size(); i++) {
            ItemStack stack = get(i);
            NeutronResults type = AvaritiaUtils.getNeutronResultType(stack);
            int length = type == null ? Integer.MAX_VALUE : AvaritiaUtils.getTicksForNeutronCollector(stack.func_77960_j());
            if (length == Integer.MAX_VALUE) {
                tile.results[i] = null;
                continue;
            }
            NeutronPizda old = tile.results[i];
            int progress = old != null && old.type == type && old.operationLength == length ? old.progress : 0;
            tile.results[i] = NeutronPizda.of(type, length, stack.field_77994_a * multiplier, progress);
            energy += AvaritiaUtils.ENERGY_CONSUME_FOR_NEUTRON_COLLECTORS[stack.func_77960_j()] * stack.field_77994_a;
        }
        tile.energyConsume = energy;
    }
}
