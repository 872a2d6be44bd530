/*
 * Wither farm input slot that admits only stacks matching a template stack given at construction.
 * Its consume does nothing.
 */
package su.ixneren.kislorod4ik.advanced.common.invslot.machines;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotProcessableMeta;
import su.ixneren.kislorod4ik.advanced.common.tiles.machines.TileWitherFarm;

public class InvSlotProcessableWitherFarm extends InvSlotProcessableMeta {

    private final ItemStack stack;

    public InvSlotProcessableWitherFarm(TileWitherFarm base, String name, int scaleInputs, ItemStack stack) {
        super(base, name, scaleInputs, null);
        this.stack = stack;
    }

    @Override
    public boolean accepts(ItemStack stack) {
        // The parameter shadows the field: this.stack is the template, and it is compared via
        // func_77969_a only after super.accepts passes.
        return super.accepts(stack) && stack.func_77969_a(this.stack);
    }

    @Override
    public void consume() {
    }

}
