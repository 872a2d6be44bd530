/*
 * Container for the fluid resonator that adds no machine slots of its own; only the player
 * inventory is placed, at the Cords.FLUID_RESONATOR_INV position.
 */
package su.ixneren.kislorod4ik.advanced.common.containers.applied;

import net.minecraft.entity.player.EntityPlayer;

import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.ContainerBase;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.misc.TileFluidResonator;

public class ContainerFluidResonator extends ContainerBase<TileFluidResonator> {
    public ContainerFluidResonator(EntityPlayer player, TileFluidResonator base) {
        super(player, base);
    }

    /**
     * The empty body means the tile contributes no item slots, not even upgrade slots, to this
     * container.
     */
    @Override
    protected void addAdditionalSlots(int tier) {

    }

    @Override
    protected Cords.Cord getCordInvSlots(int tier) {
        return Cords.FLUID_RESONATOR_INV;
    }

}
