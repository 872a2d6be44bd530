/*
 * Declares how a container exposes its slot origin and slot registration, and supplies default
 * placeSlots overloads that wrap each index of an InvSlot into a Slot and register it.
 * createSlotInvSlot chooses the wrapper class from the InvSlot's runtime type. Coordinates come
 * from explicit lists, arrays or per-index functions, or from a grid anchored at a Cord that is
 * first stored through unpackCord and read back through getX and getY. The shorter overloads fill
 * in defaults: three slots per line, getSlotPadding(), and needRender false where it is not given.
 */
package su.ixneren.kislorod4ik.advanced.common.containers;

import ic2.core.block.invslot.InvSlot;
import ic2.core.slot.SlotInvSlot;

import java.util.List;
import java.util.function.Function;

import net.minecraft.inventory.Slot;

import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.invslot.chipfabric.InvSlotProcessableChipFabric;
import su.ixneren.kislorod4ik.advanced.common.invslot.chipfabric.SlotChipFabric;
import su.ixneren.kislorod4ik.advanced.common.invslot.fake.InvSlotFake;
import su.ixneren.kislorod4ik.advanced.common.invslot.fake.SlotInvSlotFake;
import su.ixneren.kislorod4ik.advanced.common.invslot.lazyae2.InvSlotProcessableAggregator;
import su.ixneren.kislorod4ik.advanced.common.invslot.lazyae2.InvSlotProcessableEtcher;
import su.ixneren.kislorod4ik.advanced.common.invslot.lazyae2.SlotAggregator;
import su.ixneren.kislorod4ik.advanced.common.invslot.lazyae2.SlotEtcher;
import su.ixneren.kislorod4ik.advanced.common.invslot.machines.advancedvat.InvSlotProcessableAdvancedVat;
import su.ixneren.kislorod4ik.advanced.common.invslot.machines.advancedvat.SlotAdvancedVat;
import su.ixneren.kislorod4ik.advanced.common.invslot.reactor.InvSlotReactor;
import su.ixneren.kislorod4ik.advanced.common.invslot.reactor.SlotReactor;
import su.ixneren.kislorod4ik.advanced.common.invslot.thaum.InvSlotCompressedInfusionMatrix;
import su.ixneren.kislorod4ik.advanced.common.invslot.thaum.SlotCompressedInfusionMatrix;
import su.ixneren.kislorod4ik.advanced.common.utils.MiscUtils;

public interface IContainerBase {

    /**
     * Type checks run in order and the first match wins; any InvSlot matching none gets a plain
     * SlotInvSlot.
     */
    static SlotInvSlot createSlotInvSlot(
        InvSlot slots,
        int index,
        int x,
        int y
    ) {
        if (slots instanceof InvSlotFake) return new SlotInvSlotFake((InvSlotFake) slots, index, x, y);
        if (slots instanceof InvSlotProcessableAdvancedVat) return new SlotAdvancedVat(
            (InvSlotProcessableAdvancedVat) slots,
            index,
            x,
            y
        );
        if (slots instanceof InvSlotProcessableAggregator) return new SlotAggregator(
            (InvSlotProcessableAggregator) slots,
            index,
            x,
            y
        );
        if (slots instanceof InvSlotProcessableEtcher) return new SlotEtcher(
            (InvSlotProcessableEtcher) slots,
            index,
            x,
            y
        );
        if (slots instanceof InvSlotProcessableChipFabric) return new SlotChipFabric(
            (InvSlotProcessableChipFabric) slots,
            index,
            x,
            y
        );
        if (slots instanceof InvSlotCompressedInfusionMatrix) return new SlotCompressedInfusionMatrix(
            (InvSlotCompressedInfusionMatrix) slots,
            index,
            x,
            y
        );
        if (slots instanceof InvSlotReactor) return new SlotReactor((InvSlotReactor) slots, index, x, y);

        return new SlotInvSlot(slots, index, x, y);
    }

    int getX();

    int getY();

    int getSlotPadding();

    void unpackCord(Cords.Cord cord);

    void unpackCord(Cords.Obj obj);

    /**
     * In ContainerBase every slot is registered and returned; needRender only adds it to the
     * render list as well.
     */
    Slot addSlotToContainer(Slot slot, boolean needRender);

    /**
     * Each cord passes through unpackCord before being read back, so the container's x and y end
     * at the last cord; a null cord fails in ContainerBase's unpackCord.
     */
    default void placeSlots(
        InvSlot slots,
        Function<Integer, Cords.Cord> function,
        boolean needRender
    ) {
        for (int i = 0; i < slots.size(); i++) {
            Cords.Cord cord = function.apply(i);
            unpackCord(cord);
            addSlotToContainer(createSlotInvSlot(slots, i, getX(), getY()), needRender);
        }
    }

    /**
     * Unlike the function overload, x and y are left untouched; the cord for each index comes from
     * getArrayElement with Cords.Cord.EMPTY as fallback, so slots.size(), not cords, sets the
     * count.
     */
    default void placeSlots(
        List<Cords.Cord> cords,
        InvSlot slots,
        boolean needRender
    ) {
        for (int i = 0; i < slots.size(); i++) {
            Cords.Cord cord = MiscUtils.getArrayElement(cords, i, Cords.Cord.EMPTY);

            addSlotToContainer(createSlotInvSlot(slots, i, cord.x, cord.y), needRender);
        }
    }

    /**
     * Array twin of the list overload, with the same fallback.
     */
    default void placeSlots(
        Cords.Cord[] cords,
        InvSlot slots,
        boolean needRender
    ) {
        for (int i = 0; i < slots.size(); i++) {
            Cords.Cord cord = MiscUtils.getArrayElement(cords, i, Cords.Cord.EMPTY);
            addSlotToContainer(createSlotInvSlot(slots, i, cord.x, cord.y), needRender);
        }
    }

    /**
     * The origin is stored first; a non-null custom cord overrides the grid for that index. Grid
     * position is column i % amountSlotsInLine and row i / amountSlotsInLine: with origin 10,20,
     * three per line and padding 18, index 4 lands at 28,38; amountSlotsInLine 0 throws
     * ArithmeticException.
     */
    default void placeSlots(
        Cords.Cord baseCord,
        Function<Integer, Cords.Cord> customCordFunction,
        InvSlot slots,
        int amountSlotsInLine,
        int slotPadding,
        boolean needRender) {

        unpackCord(baseCord);

        for (int i = 0; i < slots.size(); i++) {

            Cords.Cord customCord = customCordFunction.apply(i);

            if (customCord != null) {
                addSlotToContainer(createSlotInvSlot(slots, i, customCord.x, customCord.y), needRender);
            } else {
                addSlotToContainer(createSlotInvSlot(
                    slots,
                    i,
                    this.getX() + (i % amountSlotsInLine) * slotPadding,
                    this.getY() + (i / amountSlotsInLine) * slotPadding
                ), needRender);
            }
        }
    }

    /**
     * Same grid as above with no per-index override.
     */
    default void placeSlots(
        Cords.Cord cord,
        InvSlot slots,
        int amountSlotsInLine,
        int slotPadding,
        boolean needRender
    ) {
        unpackCord(cord);

        for (int i = 0; i < slots.size(); i++) {
            addSlotToContainer(
                createSlotInvSlot(
                    slots,
                    i,
                    this.getX() + (i % amountSlotsInLine) * slotPadding,
                    this.getY() + (i / amountSlotsInLine) * slotPadding
                ),
                needRender
            );
        }
    }

    default void placeSlots(
        InvSlot slots,
        Function<Integer, Cords.Cord> function
    ) {
        placeSlots(slots, function, false);
    }

    default void placeSlots(
        Cords.Cord cord,
        InvSlot slots,
        int amountSlotsInLine,
        int slotPadding
    ) {
        placeSlots(cord, slots, amountSlotsInLine, slotPadding, false);
    }

    /**
     * Padding comes from the implementer, 18 in ContainerBase's short constructor.
     */
    default void placeSlots(Cords.Cord cord, InvSlot slots, int amountSlotsInLine, boolean needRender) {
        placeSlots(cord, slots, amountSlotsInLine, this.getSlotPadding(), needRender);
    }

    default void placeSlots(Cords.Cord cord, InvSlot slots, int amountSlotsInLine) {
        placeSlots(cord, slots, amountSlotsInLine, this.getSlotPadding());
    }

    /**
     * Three slots per line, the container's padding and no render listing; the needRender overload
     * below differs only in that flag.
     */
    default void placeSlots(Cords.Cord cord, InvSlot slots) {
        placeSlots(cord, slots, 3, this.getSlotPadding());
    }

    default void placeSlots(Cords.Cord cord, InvSlot slots, boolean needRender) {
        placeSlots(cord, slots, 3, this.getSlotPadding(), needRender);
    }
}
