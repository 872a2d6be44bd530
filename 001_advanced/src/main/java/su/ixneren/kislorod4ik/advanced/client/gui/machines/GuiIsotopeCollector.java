/*
 * Isotope collector screen built on GuiBase, with no tanks or extra overlays. initSettings only
 * gives the base class a taller background and a horizontal duplicate progress bar, and
 * getRecipeCraftingId supplies the INeiHandler id.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.machines;

import net.minecraft.util.ResourceLocation;

import su.ixneren.kislorod4ik.advanced.client.gui.GuiBase;
import su.ixneren.kislorod4ik.advanced.client.utils.INeiHandler;
import su.ixneren.kislorod4ik.advanced.client.utils.TypeBarRender;
import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.machines.ContainerIsotopeCollector;
import su.ixneren.kislorod4ik.advanced.common.tiles.machines.TileIsotopeCollector;

public class GuiIsotopeCollector extends GuiBase<TileIsotopeCollector, ContainerIsotopeCollector> implements INeiHandler {
    public static final ResourceLocation BG = new ResourceLocation("metaadvanced", "textures/gui/gui_isotope_collector.png");
    private static final Cords.Obj BG_RECT = new Cords.Obj(180, 207);
    /**
     * The bar sits at 114,57, lower and further right than in the other GuiBase screens here. Its
     * filler sprite starts at y 23 rather than 0. Both are 24x14, so the filler has the same size
     * as the bar.
     */
    private static final Cords.Obj BAR = new Cords.Obj(114, 57, 24, 14);
    private static final Cords.Obj BAR_FILLER = new Cords.Obj(180, 23, 24, 14);

    public GuiIsotopeCollector(ContainerIsotopeCollector tile) {
        super(tile, BG);
    }

    @Override
    protected void initSettings() {
        setBackground(BG_RECT)
                .setTypeProgressBar(TypeBarRender.HORIZONTAL_DUPLICATE)
                .setProgressBar(BAR)
                .setProgressFillerDuplicate(BAR_FILLER);
    }

    @Override
    public String getRecipeCraftingId() {
        return "metaadvancedisotopecollector";
    }
}
