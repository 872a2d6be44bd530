package su.ixneren.kislorod4ik.advanced;

import ic2.core.block.invslot.InvSlot;
import ic2.core.slot.SlotInvSlot;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;

/** The screen slots through which a player reaches a tile's slot groups. */
public final class ScreenSlots {

    private ScreenSlots() {
    }

    /** The open container's slot for the index-th stack of a slot group. */
    public static Slot slot(Container container, InvSlot invSlot, int index) {
        // A slot matches on the same slot group object and index, not on its position in the
        // container.
        for (Object o : container.field_75151_b)
            if (o instanceof SlotInvSlot slot && slot.invSlot == invSlot && slot.index == index) return slot;
        // A missing slot fails the test instead of returning null.
        throw new AssertionError("no container slot " + index + " for " + invSlot.name);
    }
}
