/*
 * Lays out the quantum processor screen: the tile's storage slots and accelerator slots at
 * positions from Cords, then the player inventory at Cords.QUANTUM_PROCESSOR_INV, whatever the
 * tier.
 */
package su.ixneren.kislorod4ik.advanced.common.containers.applied.crafting;

import net.minecraft.entity.player.EntityPlayer;

import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.ContainerBase;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.crafting.TileQuantumProcessor;

public class ContainerQuantumProcessor extends ContainerBase<TileQuantumProcessor> {

    public ContainerQuantumProcessor(EntityPlayer player, TileQuantumProcessor base) {
        super(player, base);
    }

    @Override
    protected void addAdditionalSlots(int tier) {
        // Both groups take their positions from shared Cords constants, so moving them on screen
        // means editing Cords, not this class.
        placeSlots(Cords.QUANTUM_PROCESSOR_STORAGES, tile.getStorageInput());
        placeSlots(Cords.QUANTUM_PROCESSOR_ACCELERATORS, tile.getAcceleratorInput());
    }

    @Override
    protected Cords.Cord getCordInvSlots(int tier) {
        return Cords.QUANTUM_PROCESSOR_INV;
    }
}
