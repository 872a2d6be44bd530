/*
 * Client screen for the single-block neutron collector that adds no drawing of its own beyond
 * GuiBase. initSettings gives it the collector background and a horizontal duplicate progress bar.
 * The base class supplies the tile, the slot rendering and the bar fill, while this class only
 * chooses the texture and the rectangles from Cords.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.avaritia;

import net.minecraft.util.ResourceLocation;

import su.ixneren.kislorod4ik.advanced.client.gui.GuiBase;
import su.ixneren.kislorod4ik.advanced.client.utils.TypeBarRender;
import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.avaritia.ContainerNeutronCollector;
import su.ixneren.kislorod4ik.advanced.common.tiles.avaritia.TileNeutronCollector;

public class GuiNeutronCollector extends GuiBase<TileNeutronCollector, ContainerNeutronCollector> {

    private final static ResourceLocation BG =
        new ResourceLocation("metaadvanced", "textures/gui/avaritia/neutronCollector.png");


    public GuiNeutronCollector(ContainerNeutronCollector containerNeutronCollector) {
        super(containerNeutronCollector, BG);
    }

    @Override
    protected void drawAdditionalForegroundElements(int mouseX, int mouseY) {
        super.drawAdditionalForegroundElements(mouseX, mouseY);
    }

    @Override
    protected void initSettings() {
        // Each setter returns an object that accepts the next call in the chain. Both the bar
        // rectangle and its filler come from Cords constants.
        setBackground(Cords.NEUTRON_COLLECTOR_BG)
            .setTypeProgressBar(TypeBarRender.HORIZONTAL_DUPLICATE)
            .setProgressBar(Cords.NEUTRON_COLLECTOR_PROGRESS_BAR)
            .setProgressFillerDuplicate(Cords.NEUTRON_COLLECTOR_PROGRESS_BAR_FILLER);

    }
}
