/*
 * Client screen for the non-electric neutron combiner that shares its texture, background
 * rectangle and percentage labels with GuiElectricNeutronCombiner. It turns off the base energy
 * helper and draws one progress label per input slot through the shared static drawPercentages.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.avaritia;

import net.minecraft.util.ResourceLocation;

import su.ixneren.kislorod4ik.advanced.client.gui.GuiBase;
import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.avaritia.ContainerNeutronCombiner;
import su.ixneren.kislorod4ik.advanced.common.tiles.avaritia.TileNeutronCombiner;

public class GuiNeutronCombiner extends GuiBase<TileNeutronCombiner, ContainerNeutronCombiner> {

    private static final ResourceLocation BG =
        new ResourceLocation("metaadvanced", "textures/gui/avaritia/neutronCombiner.png");

    public GuiNeutronCombiner(ContainerNeutronCombiner containerNeutronCombiner) {
        super(containerNeutronCombiner, BG);
        // Set in the constructor, so the flag is already in place before GuiBase draws anything
        // for this screen.
        disabledRenderEnergyHelper = true;
    }

    @Override
    protected void initSettings() {
        setBackground(Cords.NEUTRON_COMBINER_BG);
    }

    @Override
    protected void drawAdditionalForegroundElements(int mx, int my) {
        super.drawAdditionalForegroundElements(mx, my);

        GuiElectricNeutronCombiner.drawPercentages(tile.getInputSlots(), tile.progresses);
    }
}
