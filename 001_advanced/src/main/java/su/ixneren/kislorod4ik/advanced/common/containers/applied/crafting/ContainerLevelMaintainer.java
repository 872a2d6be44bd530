/*
 * Builds the screen container for a TileLevelMaintainer: the tile's fake slots go in one column of
 * 32 fixed positions, and the player inventory goes at (19, 128) for every tier.
 */
package su.ixneren.kislorod4ik.advanced.common.containers.applied.crafting;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;

import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.ContainerBase;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.crafting.TileLevelMaintainer;

public class ContainerLevelMaintainer extends ContainerBase<TileLevelMaintainer> {

    /**
     * Built once when the class loads and shared by all instances; nothing here changes it
     * afterwards.
     */
    private static final List<Cords.Cord> INPUT_CORDS = new ArrayList<>();

    static {
        // One column at x 12 with 20 units between rows, so i 0 gives y 17 and i 31 gives y 37
        // plus 600, which is 637.
        for (int i = 0; i < 32; i++) INPUT_CORDS.add(Cords.Cord.of(12, 17 + (i * 20)));
    }

    public ContainerLevelMaintainer(EntityPlayer player, TileLevelMaintainer tile) {
        super(player, tile);
    }

    @Override
    protected void addAdditionalSlots(int tier) {
        placeSlots(INPUT_CORDS, tile.getFakeSlots(), false);
    }

    @Override
    protected Cords.Cord getCordInvSlots(int tier) {
        return Cords.Cord.of(19, 128);
    }

}
