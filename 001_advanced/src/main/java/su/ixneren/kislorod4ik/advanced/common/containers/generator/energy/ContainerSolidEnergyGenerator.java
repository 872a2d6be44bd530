/*
 * Lays out the solid-fuel generator screen: the inherited charge-slot and inventory positions,
 * plus one fuel slot at (99, 17).
 */
package su.ixneren.kislorod4ik.advanced.common.containers.generator.energy;

import net.minecraft.entity.player.EntityPlayer;

import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.tiles.generator.energy.solid.TileEnergySolidGenerator;

public class ContainerSolidEnergyGenerator extends ContainerEnergyGenerator {
    public ContainerSolidEnergyGenerator(EntityPlayer player, TileEnergySolidGenerator base) {
        super(player, base);
    }

    @Override
    protected void addAdditionalSlots(int tier) {
        // The charge slots are placed before the fuel slot. The cast holds because the constructor
        // accepts only a TileEnergySolidGenerator.
        super.addAdditionalSlots(tier);
        placeSlots(Cords.Cord.of(99, 17), ((TileEnergySolidGenerator) tile).getFuelSlots(), 1, true);
    }


}
