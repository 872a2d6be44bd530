/*
 * Four consumable implant slots for the bee upgrade table, open to input from any side. They
 * accept only stacks that match an implant listed in the shared bee table config.
 */
package su.ixneren.kislorod4ik.advanced.common.invslot.forestry;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.invslot.meta.InvSlotMetaConsume;
import su.ixneren.kislorod4ik.advanced.common.tiles.forestry.TileUpgradeBeeTable;
import su.ixneren.kislorod4ik.advanced.common.utils.StackUtils;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.forestry.BeeTableImplantsConfig;

public class InvSlotConsumeBeeCheep extends InvSlotMetaConsume<TileUpgradeBeeTable> {
    private final static BeeTableImplantsConfig CONFIG = BeeTableImplantsConfig.getInstance();

    public InvSlotConsumeBeeCheep(TileUpgradeBeeTable tileUpgradeBeeTable) {
        super(tileUpgradeBeeTable, "implants", 4, Access.I, InvSide.ANY);
    }

    @Override
    public boolean accepts(ItemStack input) {
        // Null stacks and stacks with a non-positive size are refused; the implant list is read
        // from the config again on every call.
        if(input == null || input.field_77994_a <= 0) return false;
        for(ItemStack is : CONFIG.getImplants()) {
            if (StackUtils.isItemStackEqual(input, is, false)) return true;
        }
        return false;
    }
}
