/*
 * Lays out the crystal transformer screen: upgrade slots, one input slot at (33, 50), two output
 * slots starting at (113, 23), and the player inventory at (10, 115) whatever the tier.
 */
package su.ixneren.kislorod4ik.advanced.common.containers.thaumcraft;

import net.minecraft.entity.player.EntityPlayer;

import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.ContainerBase;
import su.ixneren.kislorod4ik.advanced.common.tiles.thaumcraft.TileCrystalTransformer;

public class ContainerCrystalTransformer extends ContainerBase<TileCrystalTransformer> {

    private static final Cords.Cord PLAYER_INV = new Cords.Cord(10, 115);

    public ContainerCrystalTransformer(EntityPlayer player, TileCrystalTransformer base) {
        super(player, base);
    }

    @Override
    protected void addAdditionalSlots(int tier) {
        // Upgrade slots are added before the machine slots, so the input and output slots follow
        // them in the slot list.
        processUpgradeSlots();
        placeSlots(Cords.Cord.of(33, 50), tile.getInputSlots(), 1, false);
        placeSlots(Cords.Cord.of(113, 23), tile.getOutputSlots(), 2, false);
    }

    @Override
    protected Cords.Cord getCordInvSlots(int tier) {
        return PLAYER_INV;
    }
}
