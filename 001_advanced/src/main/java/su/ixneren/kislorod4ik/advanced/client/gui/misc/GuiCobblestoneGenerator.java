/*
 * Sets up the screen for a cobblestone-generating tile. It gives only a background and an info
 * area, with no bar or slot coordinates, and adds the tile's buffer, its real consumption and a
 * fixed per-cobblestone cost to the base info lines.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.misc;

import java.util.List;

import net.minecraft.client.resources.I18n;
import net.minecraft.util.ResourceLocation;

import su.ixneren.kislorod4ik.advanced.client.gui.GuiBaseOld;
import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.misc.ContainerCobblestoneGenerator;
import su.ixneren.kislorod4ik.advanced.common.tiles.misc.TileCobblestoneGenerator;
import su.ixneren.kislorod4ik.advanced.utils.Utils;

public class GuiCobblestoneGenerator extends GuiBaseOld<TileCobblestoneGenerator, ContainerCobblestoneGenerator> {
    private static final ResourceLocation BG = new ResourceLocation("metaadvanced", "textures/gui/cobblestoneGenerator.png");

    public GuiCobblestoneGenerator(ContainerCobblestoneGenerator containerCobblestoneGenerator) {
        super(containerCobblestoneGenerator, BG);
    }

    @Override
    protected void initSettings() {
        this
            .setBackground(Cords.COBBLESTONE_GENERATOR_BG)
            .setInfoCord(Cords.COBBLESTONE_GENERATOR_INFO)
        ;
    }

    @Override
    protected List<String> getInfo() {
        // Appends to the list from super.getInfo(), so the base lines come first.
        List<String> list = super.getInfo();
        // Shows the infinite label instead of the stored energy while infEnergy is set.
        list.add(I18n.func_135052_a("gui.MetaAdvanced.buffer", tile.infEnergy ? I18n.func_135052_a("gui.MetaAdvanced.infEnergy") : Utils.compressNumber(tile.energy)));
        list.add(I18n.func_135052_a("gui.MetaAdvanced.realEnergyConsume", Utils.compressNumber(tile.energyRealConsume)));
        // The per-cobblestone figure is the constant 10.0 passed through compressNumber, not a
        // value read from the tile.
        list.add(I18n.func_135052_a("gui.MetaAdvanced.energyPerCobblestone", Utils.compressNumber(10.0)));
        return list;
    }
}
