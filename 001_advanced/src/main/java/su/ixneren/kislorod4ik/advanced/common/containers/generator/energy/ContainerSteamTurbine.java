/*
 * Opens the steam turbine screen with the player inventory at (10, 81) and none of the turbine's
 * own slots.
 */
package su.ixneren.kislorod4ik.advanced.common.containers.generator.energy;

import net.minecraft.entity.player.EntityPlayer;

import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.ContainerBase;
import su.ixneren.kislorod4ik.advanced.common.tiles.generator.energy.liquid.turbine.BaseTileSteamTurbine;

public class ContainerSteamTurbine extends ContainerBase<BaseTileSteamTurbine> {
    private final static Cords.Cord PLAYER_INV_SLOTS = new Cords.Cord(10,81);

    public ContainerSteamTurbine(EntityPlayer player, BaseTileSteamTurbine tile) {
        super(player, tile);
    }

    @Override
    protected void addAdditionalSlots(int tier) {

    }

    @Override
    protected Cords.Cord getCordInvSlots(int tier) {
        return PLAYER_INV_SLOTS;
    }
}
