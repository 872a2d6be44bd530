/*
 * Nine-slot input group named input for the steam boiler tile. accepts turns away empty stacks and
 * otherwise admits exactly the stacks that TileEntityFurnace.func_145954_b approves. No recipe
 * manager is consulted.
 */
package su.ixneren.kislorod4ik.advanced.common.invslot.mrf;

import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntityFurnace;

import su.ixneren.kislorod4ik.advanced.common.invslot.machines.InvSlotProcessableMetaMachine;
import su.ixneren.kislorod4ik.advanced.common.tiles.mrf.TileAdvancedSteamBoiler;
import su.ixneren.kislorod4ik.advanced.common.utils.StackUtils;

public class InvSlotProcessableSteamBoiler extends InvSlotProcessableMetaMachine {
    public InvSlotProcessableSteamBoiler(TileAdvancedSteamBoiler tile) {
        super(tile, "input", 9, null);
    }

    @Override
    public boolean accepts(ItemStack itemStack) {
        if (StackUtils.isEmpty(itemStack)) return false;

        return TileEntityFurnace.func_145954_b(itemStack);
    }
}
