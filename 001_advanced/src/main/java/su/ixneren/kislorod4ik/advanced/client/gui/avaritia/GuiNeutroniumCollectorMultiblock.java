/*
 * Client screen for the multiblock neutron collector that relies on GuiBase for all drawing. It
 * only supplies its own texture and background rectangle and turns off the upgrade helper.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.avaritia;

import net.minecraft.util.ResourceLocation;

import su.ixneren.kislorod4ik.advanced.client.gui.GuiBase;
import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.avaritia.ContainerNeutronCollectorMultiblock;
import su.ixneren.kislorod4ik.advanced.common.tiles.avaritia.multiblock.TileNeutronCollector;

public class GuiNeutroniumCollectorMultiblock extends GuiBase<TileNeutronCollector,
    ContainerNeutronCollectorMultiblock> {

    public final static ResourceLocation BG = new ResourceLocation("metaadvanced",
        "textures/gui/avaritia/gui_neutronium_multiblock.png");
    /**
     * Background rectangle built from 214 and 232 and handed to setBackground in initSettings,
     * rather than taken from a shared Cords constant.
     */
    private final static Cords.Obj
        BG_RECT = new Cords.Obj(214, 232);

    public GuiNeutroniumCollectorMultiblock(ContainerNeutronCollectorMultiblock container) {
        super(container, BG);
        // Cleared in the constructor, so the base class sees it before the screen is first drawn.
        needRenderUpgradeHelper = false;
    }

    @Override
    protected void initSettings() {
        setBackground(BG_RECT);
    }
}
