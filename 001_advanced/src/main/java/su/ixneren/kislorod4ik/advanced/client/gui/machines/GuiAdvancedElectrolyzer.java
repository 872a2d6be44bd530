/*
 * Screen for the advanced electrolyzer. initSettings sets up two horizontal bars on one
 * background: a 24 by 14 progress bar and a 158 by 5 energy bar. Each bar has its own filler
 * constant, and the class reports a fixed recipe id through INeiHandler.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.machines;

import net.minecraft.util.ResourceLocation;

import su.ixneren.kislorod4ik.advanced.client.gui.GuiBase;
import su.ixneren.kislorod4ik.advanced.client.utils.INeiHandler;
import su.ixneren.kislorod4ik.advanced.client.utils.TypeBarRender;
import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.machines.ContainerAdvancedElectrolyzer;
import su.ixneren.kislorod4ik.advanced.common.tiles.machines.TileAdvancedElectrolyzer;

public class GuiAdvancedElectrolyzer extends GuiBase<TileAdvancedElectrolyzer, ContainerAdvancedElectrolyzer> implements INeiHandler {

    public final static ResourceLocation BG = new ResourceLocation("metaadvanced", "textures/gui/gui_advanced_electrolyzer.png");

    /**
     * Both filler constants start at x 180, which equals this background width.
     */
    private static final Cords.Obj BG_RECT = new Cords.Obj(180, 163);
    private static final Cords.Obj BAR = new Cords.Obj(78, 28, 24, 14);
    private static final Cords.Obj BAR_FILLER = new Cords.Obj(180, 0, 24, 14);

    private static final Cords.Obj ENERGY_BAR = new Cords.Obj(11, 58, 158, 5);
    /**
     * Its y of 14 is the height of BAR_FILLER, so this filler sits directly below the progress
     * filler at the same x.
     */
    private static final Cords.Obj ENERGY_BAR_FILLER = new Cords.Obj(180, 14, 4, 5);

    public GuiAdvancedElectrolyzer(ContainerAdvancedElectrolyzer tile) {
        super(tile, BG);
    }

    @Override
    protected void initSettings() {
        // The progress settings and the energy settings are chained separately; each bar's type,
        // area and filler are set as a group.
        setBackground(BG_RECT)
            .setTypeProgressBar(TypeBarRender.HORIZONTAL_DUPLICATE)
            .setProgressBar(BAR)
            .setProgressFillerDuplicate(BAR_FILLER)
            .setTypeEnergyBar(TypeBarRender.HORIZONTAL_DUPLICATE)
            .setEnergyBar(ENERGY_BAR)
            .setEnergyFillerDuplicate(ENERGY_BAR_FILLER)
        ;
    }

    @Override
    public String getRecipeCraftingId() {
        // A constant id reported through INeiHandler.
        return "metaadvancedelectrolyzer";
    }
}
