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
}
