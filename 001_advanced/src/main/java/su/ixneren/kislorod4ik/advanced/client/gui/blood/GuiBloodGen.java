/*
 * Client screen for the blood generator tile, built on GuiBaseOld with the BG texture.
 * initSettings chains setters that choose the bar render types and the shared FLUID_GEN rectangles
 * for the energy bar, progress bar, background and info area. getInfo turns tile fields into
 * localized text lines. The two draw hooks first let the parent draw, then add a fluid tank in the
 * background pass and its tooltip in the foreground pass.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.blood;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.resources.I18n;
import net.minecraft.util.ResourceLocation;

import su.ixneren.kislorod4ik.advanced.client.gui.GuiBaseOld;
import su.ixneren.kislorod4ik.advanced.client.utils.TypeBarRender;
import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.blood.ContainerBloodGen;
import su.ixneren.kislorod4ik.advanced.common.tiles.blood.TileBloodGen;
import su.ixneren.kislorod4ik.advanced.utils.Utils;

public class GuiBloodGen extends GuiBaseOld<TileBloodGen, ContainerBloodGen> {
    private static final ResourceLocation BG = new ResourceLocation("metaadvanced", "textures/gui/blood/bloodGen.png");

    public GuiBloodGen(ContainerBloodGen container) {
        super(container, BG);
    }

    @Override
    protected void initSettings() {
        // The energy bar is drawn horizontally and the progress bar vertically, both with a
        // no-duplicate render type, so each is paired with a NoDuplicate filler setter rather than
        // a Duplicate one.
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
        // When the tile reports infinite energy, the localized infEnergy label replaces the
        // capacity number.
        list.add(I18n.func_135052_a("gui.MetaAdvanced.maxStorage", tile.infEnergy ? I18n.func_135052_a("gui.MetaAdvanced.infEnergy") : Utils.compressNumber(tile.maxEnergy)));
        // Base and real consumption appear as separate lines, both taken from tile fields and
        // formatted by Utils.compressNumber.
        list.add(I18n.func_135052_a("gui.MetaAdvanced.baseEnergyConsume", Utils.compressNumber(tile.energyConsume)));
        list.add(I18n.func_135052_a("gui.MetaAdvanced.realEnergyConsume", Utils.compressNumber(tile.energyRealConsume)));
        return list;
    }

    @Override
    protected void drawAdditionalForegroundElements(int mouseX, int mouseY) {
        super.drawAdditionalForegroundElements(mouseX, mouseY);
        fluidTooltip(mouseX, mouseY, Cords.FLUID_GEN_STRIPES);
    }

    @Override
    protected void drawAdditionalBackgroundElements(int mouseX, int mouseY) {
        super.drawAdditionalBackgroundElements(mouseX, mouseY);
        // The tank uses the same FLUID_GEN_STRIPES rectangle as the foreground tooltip, so the
        // hover area lines up with the drawn tank.
        drawTank(Cords.FLUID_GEN_STRIPES, Cords.FLUID_GEN_FLUID_STRIPES_FILLER);
    }
}
