/*
 * Configures a fluid generator screen on top of GuiBaseOld. initSettings picks the render types
 * and Cords rectangles for the energy bar, progress bar, their fillers, the background and the
 * info area. getInfo supplies three text lines built from the tile's energy fields. The two draw
 * hooks first run the base class drawing, then draw the fluid tank and its hover tooltip over the
 * same FLUID_GEN_STRIPES area.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.fluidgens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.resources.I18n;
import net.minecraft.util.ResourceLocation;

import su.ixneren.kislorod4ik.advanced.client.gui.GuiBaseOld;
import su.ixneren.kislorod4ik.advanced.client.utils.TypeBarRender;
import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.fluidgens.ContainerBaseFluidGen;
import su.ixneren.kislorod4ik.advanced.common.tiles.fluildgens.TileBaseFluidGen;
import su.ixneren.kislorod4ik.advanced.utils.Utils;

public class GuiBaseFluidGen extends GuiBaseOld<TileBaseFluidGen, ContainerBaseFluidGen> {

    /**
     * Background texture in the metaadvanced resource domain; the constructor takes its texture as
     * an argument, so callers choose which one to pass.
     */
    public static final ResourceLocation BG_BASE_FLUID_GEN = new ResourceLocation(
        "metaadvanced",
        "textures/gui/fluid_gen.png");

    public GuiBaseFluidGen(ContainerBaseFluidGen container, ResourceLocation bg) {
        super(container, bg);
    }

    @Override
    protected void initSettings() {
        // The energy bar renders horizontally and the progress bar vertically, both in
        // NO_DUPLICATE mode, which is why the NoDuplicate filler setters are used for both.
        setTypeEnergyBar(TypeBarRender.HORIZONTAL_NO_DUPLICATE)
            .setTypeProgressBar(TypeBarRender.VERTICAL_NO_DUPLICATE)
            .setEnergyBar(Cords.FLUID_GEN_ENERGY_BAR)
            .setProgressBar(Cords.FLUID_GEN_PROGRESS_BAR)
            .setProgressFillerNoDuplicate(Cords.FLUID_GEN_PROGRESS_BAR_FILLER)
            .setEnergyFillerNoDuplicate(Cords.FLUID_GEN_ENERGY_BAR_FILLER)
            .setBackground(Cords.FLUID_GEN_BG)
            .setInfoCord(Cords.FLUID_GEN_INFO);
    }

    @Override
    protected List<String> getInfo() {
        List<String> list = new ArrayList<>();
        // When tile.infEnergy is set, the infEnergy text replaces the number; otherwise maxEnergy
        // is shortened with Utils.compressNumber.
        list.add(
            I18n.func_135052_a(
                "gui.MetaAdvanced.maxStorage",
                tile.infEnergy ? I18n.func_135052_a("gui.MetaAdvanced.infEnergy") : Utils.compressNumber(tile.maxEnergy)));
        list.add(
            I18n.func_135052_a(
                "gui.MetaAdvanced.baseEnergyConsume",
                Utils.compressNumber(tile.energyConsume)));
        // The real consumption line follows the base consumption line, so both values can be
        // compared.
        list.add(
            I18n.func_135052_a(
                "gui.MetaAdvanced.realEnergyConsume",
                Utils.compressNumber(tile.energyRealConsume)));
        return list;
    }

    @Override
    protected void drawAdditionalForegroundElements(int mx, int my) {
        super.drawAdditionalForegroundElements(mx, my);
        // Uses the same FLUID_GEN_STRIPES rectangle as the tank drawn in the background pass, so
        // the hover area matches the drawn tank.
        fluidTooltip(mx, my, Cords.FLUID_GEN_STRIPES);
    }

    @Override
    protected void drawAdditionalBackgroundElements(int mx, int my) {
        super.drawAdditionalBackgroundElements(mx, my);
        // The base elements are drawn first, so the tank lands on top of them.
        drawTank(Cords.FLUID_GEN_STRIPES, Cords.FLUID_GEN_FLUID_STRIPES_FILLER);
    }
}
