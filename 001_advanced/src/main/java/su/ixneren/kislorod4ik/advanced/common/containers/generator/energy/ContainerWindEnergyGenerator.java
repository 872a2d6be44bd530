/*
 * Lays out the wind generator screen with a single rotor slot at (99, 17) and the player inventory
 * at (27, 103).
 */
package su.ixneren.kislorod4ik.advanced.common.containers.generator.energy;

import net.minecraft.entity.player.EntityPlayer;

import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.tiles.generator.energy.wind.TileEnergyWindGenerator;

public class ContainerWindEnergyGenerator extends ContainerEnergyGenerator {
    private static final Cords.Cord PLAYER_INV = new Cords.Cord(27, 103);

    public ContainerWindEnergyGenerator(EntityPlayer player, TileEnergyWindGenerator base) {
        super(player, base);
    }

    @Override
    protected void addAdditionalSlots(int tier) {
        placeSlots(Cords.Cord.of(99, 17), ((TileEnergyWindGenerator) tile).getRotorSlots(), 1, false);
    }

    @Override
    protected Cords.Cord getCordInvSlots(int tier) {
        return PLAYER_INV;
    }
}
