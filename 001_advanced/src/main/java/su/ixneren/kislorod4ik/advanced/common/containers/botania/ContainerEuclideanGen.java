/*
 * Builds the Euclidean generator container. The shared slots from processUpgradeSlots come first,
 * then the tile's filter slots and output slots at fixed EUCLIDEAN_GEN Cords. The two groups
 * differ in their last placeSlots argument (1 against 8), and the inventory goes at
 * EUCLIDEAN_GEN_INV.
 */
package su.ixneren.kislorod4ik.advanced.common.containers.botania;

import net.minecraft.entity.player.EntityPlayer;

import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.ContainerBase;
import su.ixneren.kislorod4ik.advanced.common.tiles.botania.TileEuclideanGen;

public class ContainerEuclideanGen extends ContainerBase<TileEuclideanGen> {
    public ContainerEuclideanGen(EntityPlayer player, TileEuclideanGen base) {
        super(player, base);
    }

    @Override
    protected void addAdditionalSlots(int tier) {
        processUpgradeSlots();

        placeSlots(Cords.EUCLIDEAN_GEN_SLOTS_FILTER, tile.getFilterSlots(), 1);
        placeSlots(Cords.EUCLIDEAN_GEN_SLOTS_OUTPUT, tile.getOutputSlots(), 8);
    }

    @SuppressWarnings("DuplicatedCode")
    @Override
    protected Cords.Cord getCordInvSlots(int tier) {
        return Cords.EUCLIDEAN_GEN_INV;
    }
}
