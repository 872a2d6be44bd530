/*
 * Lays out the coolant factory screen. It reuses ContainerMachine's default slot placement with
 * the factory's input and output positions from Cords, then adds a lapis input group.
 */
package su.ixneren.kislorod4ik.advanced.common.containers.machines;

import net.minecraft.entity.player.EntityPlayer;

import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.tiles.machines.TileCoolantFactory;

public class ContainerCoolantFactory extends ContainerMachine<TileCoolantFactory> {
    public ContainerCoolantFactory(EntityPlayer player, TileCoolantFactory tileRefrigerantFactory) {
        super(player, tileRefrigerantFactory);
    }

    @Override
    protected void addAdditionalSlots(int tier) {
        // The parent's placement runs first, and the lapis group, 3 wide, is added after it.
        super.addAdditionalSlots(tier);
        placeSlots(Cords.COOLANT_FACTORY_INPUT_LAPIS, tile.inputLapis, 3, true);
    }

    /**
     * The tier is ignored, and the shared Cords constant is returned for all tiers.
     */
    @Override
    protected Cords.Cord getOutputCord(int tier) {
        return Cords.COOLANT_FACTORY_OUTPUT;
    }

    @Override
    protected Cords.Cord getInputCord(int tier) {
        return Cords.COOLANT_FACTORY_INPUT;
    }
}
