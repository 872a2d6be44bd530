package su.ixneren.kislorod4ik.advanced.client.gui.mts.farm;

import su.ixneren.kislorod4ik.advanced.client.gui.mts.GuiMT;
import su.ixneren.kislorod4ik.advanced.client.utils.TypeBarRender;
import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.mts.farm.ContainerMolecularFarm;
import su.ixneren.kislorod4ik.advanced.common.tiles.mts.TileMolecularFarm;

/**
 * Molecular farm screen: the farm background, with the horizontal progress arrow of the farm tier
 * (3 to 6) placed between the input and output blocks that ContainerMolecularFarm lays out for it.
 * The transformer info lines are not drawn: the farm layout has no room for them.
 */
public class GuiMolecularFarm extends GuiMT<TileMolecularFarm> {

    private static final int FIRST_FARM_TIER = 3;
    /**
     * Wide enough for the upgrade column at x 199; tall enough for the player inventory at y 122.
     */
    private static final Cords.Obj BG_RECT = Cords.Obj.of(220, 206);
    /**
     * The arrow filler sits right of the 220-wide background in the farm texture.
     */
    private static final Cords.Cord PROGRESS_FILLER = Cords.Cord.of(220, 0);

    public GuiMolecularFarm(ContainerMolecularFarm container) {
        super(container, BG_FARM);
    }

    @Override
    protected void initSettings() {
        tier = tile.getTier();
        int index = Math.max(0, Math.min(tier - FIRST_FARM_TIER, Cords.MOLECULAR_PROGRESS_BAR.length - 1));
        setTypeEnergyBar(null)
            .setTypeProgressBar(TypeBarRender.HORIZONTAL_NO_DUPLICATE)
            .setBackground(BG_RECT)
            .setInfoCord(null)
            .setProgressBar(Cords.MOLECULAR_PROGRESS_BAR[index])
            .setProgressFillerNoDuplicate(PROGRESS_FILLER);
    }
}
