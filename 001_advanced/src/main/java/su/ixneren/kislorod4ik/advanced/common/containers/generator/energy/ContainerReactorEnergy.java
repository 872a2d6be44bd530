/*
 * Lays out the reactor screen. It places the reactor grid from getReactorSlots, one coolant input
 * and one output slot at x 20, one hot-coolant input and one output slot at x 234, and the player
 * inventory at (55, 135). It also intercepts one kind of click on empty reactor slots, and passes
 * the tile's LockedSlotsHelper to IContainerLockedState.
 */
package su.ixneren.kislorod4ik.advanced.common.containers.generator.energy;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.ContainerBase;
import su.ixneren.kislorod4ik.advanced.common.containers.IContainerLockedState;
import su.ixneren.kislorod4ik.advanced.common.invslot.reactor.SlotReactor;
import su.ixneren.kislorod4ik.advanced.common.tiles.generator.energy.reactor.fluid.TileEnergyReactor;
import su.ixneren.kislorod4ik.advanced.common.utils.LockedSlotsHelper;

public class ContainerReactorEnergy extends ContainerBase<TileEnergyReactor> implements IContainerLockedState<TileEnergyReactor> {
    private static final Cords.Cord PLAYER_INV = new Cords.Cord(55, 135);

    public ContainerReactorEnergy(EntityPlayer player, TileEnergyReactor base) {
        super(player, base);
    }

    @Override
    public ItemStack func_75144_a(int slotNumber, int button, int mode, EntityPlayer player) {
        // The special path runs only when mode is 2, button indexes one of the first nine player
        // inventory slots, and slotNumber lies inside field_75151_b. Any other input, including an
        // out-of-range slotNumber, goes straight to the super call.
        if (mode == 2 && button >= 0 && button < 9 && slotNumber >= 0 && slotNumber < field_75151_b.size()) {
            Slot slot = func_75139_a(slotNumber);
            if (slot instanceof SlotReactor && !slot.func_75216_d() && slot.func_82869_a(player)) {
                ItemStack hotbarStack = player.field_71071_by.func_70301_a(button);
                // This path runs only when the hotbar stack holds more items than
                // slot.func_75219_a(). In that case func_77979_a takes that many items from it
                // into the empty SlotReactor, the inventory is marked with func_70296_d, and null
                // is returned without the default handling. Smaller stacks, rejected items, or an
                // occupied slot fall through to super.
                if (hotbarStack != null && hotbarStack.field_77994_a > slot.func_75219_a() && slot.func_75214_a(hotbarStack)) {
                    slot.func_75215_d(hotbarStack.func_77979_a(slot.func_75219_a()));
                    player.field_71071_by.func_70296_d();
                    return null;
                }
            }
        }
        return super.func_75144_a(slotNumber, button, mode, player);
    }

    @Override
    protected void addAdditionalSlots(int tier) {
        final TileEnergyReactor reactor = this.tile;
        placeSlots(Cords.Cord.of(55, 15), reactor.getReactorSlots(), 9, false);

        placeSlots(Cords.Cord.of(20, 19), reactor.getCoolantInputSlots(), 1, false);
        placeSlots(Cords.Cord.of(234, 19), reactor.getHotCoolInputSlots(), 1, false);
        placeSlots(Cords.Cord.of(20, 101), reactor.getCoolantOutputSlots(), 1, false);
        placeSlots(Cords.Cord.of(234, 101), reactor.getHotCoolOutputSlots(), 1, false);
    }

    @Override
    protected Cords.Cord getCordInvSlots(int tier) {
        return PLAYER_INV;
    }

    @Override
    public LockedSlotsHelper getHelper() {
        return tile.getHelper();
    }
}
