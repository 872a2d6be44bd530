/*
 * GUI slot for the reactor that passes func_75214_a to TileEnergyReactor's func_94041_b with its
 * own index. field_75224_c must be that tile type, or the cast throws.
 */
package su.ixneren.kislorod4ik.advanced.common.invslot.reactor;

import ic2.core.slot.SlotInvSlot;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.tiles.generator.energy.reactor.fluid.TileEnergyReactor;

public class SlotReactor extends SlotInvSlot {
    public SlotReactor(InvSlotReactor invSlot, int index, int x, int y) {
        super(invSlot, index, x, y);
    }

    @Override
    public boolean func_75214_a(ItemStack itemStack) {
        TileEnergyReactor tile = (TileEnergyReactor) field_75224_c;
        return tile.func_94041_b(index, itemStack);
    }
}
