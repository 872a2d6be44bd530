/*
 * Adapts the ContainerMT layout for the molecular farm. The tier that ContainerMT passes in is
 * used here as the farm tier and turned into a clamped index into the farm-specific input and
 * output origins. Line widths are derived from how many slots the tile has instead of from the
 * tier.
 */
package su.ixneren.kislorod4ik.advanced.common.containers.mts.farm;

import net.minecraft.entity.player.EntityPlayer;

import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.mts.ContainerMT;
import su.ixneren.kislorod4ik.advanced.common.tiles.mts.TileMolecularFarm;

/**
 * Molecular farm layout: its tier is the farm tier 3 to 6, which picks one of the four farm input
 * and output origins; inputs and outputs stand in four rows.
 */
public class ContainerMolecularFarm extends ContainerMT<TileMolecularFarm> {

    private static final int FIRST_FARM_TIER = 3;
    private static final int ROWS = 4;

    public ContainerMolecularFarm(EntityPlayer player, TileMolecularFarm tile) {
        super(player, tile);
    }

    /**
     * Clamps farmTier - 3 into the valid index range of MOLECULAR_FARM_INPUT, so tier 5 gives 2,
     * while tier 1 gives 0 and, with four entries, tier 9 gives 3. MOLECULAR_FARM_OUTPUT is
     * indexed the same way.
     */
    private static int index(int farmTier) {
        return Math.max(0, Math.min(farmTier - FIRST_FARM_TIER, Cords.MOLECULAR_FARM_INPUT.length - 1));
    }

    @Override
    protected void addInputSlots(int farmTier) {
        // Slots per line is size / 4 in integer division, at least 1; for example, 12 inputs give
        // 3 per line and 3 inputs give 1.
        placeSlots(getCordInputSlots(farmTier), tile.inputSlots, Math.max(1, tile.inputSlots.size() / ROWS));
    }

    @Override
    protected void addOutputSlots(int farmTier) {
        placeSlots(getCordOutputSlots(farmTier), tile.outputSlots, Math.max(1, tile.outputSlots.size() / ROWS));
    }

    @Override
    protected void addUpgradeSlots(int farmTier) {
        // Uses the last MT_UPGRADE origin whatever the tier, so the upgrade column does not move
        // with the farm tier.
        placeSlots(Cords.MT_UPGRADE[Cords.MT_UPGRADE.length - 1], tile.upgradeSlots, 1);
    }

    @Override
    protected Cords.Cord getCordInputSlots(int farmTier) {
        return Cords.MOLECULAR_FARM_INPUT[index(farmTier)];
    }

    @Override
    protected Cords.Cord getCordOutputSlots(int farmTier) {
        return Cords.MOLECULAR_FARM_OUTPUT[index(farmTier)];
    }

    @Override
    protected Cords.Cord getCordInvSlots(int farmTier) {
        // One inventory origin serves every farm tier.
        return Cords.MOLECULAR_INV;
    }
}
