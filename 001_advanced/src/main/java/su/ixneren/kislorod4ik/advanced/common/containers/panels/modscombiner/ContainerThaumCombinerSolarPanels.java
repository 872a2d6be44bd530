/*
 * Reuses the mod-combiner slot layout for the thaum combiner tile, but moves the charge slots, the
 * special output slot and the player inventory to its own coordinates. The panel grid keeps the
 * shared position.
 */
package su.ixneren.kislorod4ik.advanced.common.containers.panels.modscombiner;

import net.minecraft.entity.player.EntityPlayer;

import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.tiles.panels.modscombiner.TileThaumCombinerSolarPanels;

public class ContainerThaumCombinerSolarPanels<T extends TileThaumCombinerSolarPanels>
    extends ContainerAbstractModsCombinerSolarPanels<TileThaumCombinerSolarPanels> {

    /**
     * The charge row at y 76 and the output slot at y 98 share x 16, and the player inventory
     * starts below them at y 156.
     */
    private static final Cords.Cord OUTPUT_SLOT = Cords.Cord.of(16, 98);
    private static final Cords.Cord CHARGE_SLOT = Cords.Cord.of(16, 76);
    private static final Cords.Cord INV = Cords.Cord.of(16, 156);

    public ContainerThaumCombinerSolarPanels(EntityPlayer player, T tileEntity) {
        super(player, tileEntity);
    }

    @Override
    protected Cords.Cord getChargeSlots() {
        return CHARGE_SLOT;
    }

    @Override
    protected Cords.Cord getSpecialOutputSlot() {
        return OUTPUT_SLOT;
    }

    @Override
    protected Cords.Cord getCordInvSlots(int tier) {
        return INV;
    }
}
