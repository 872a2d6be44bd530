/*
 * Shows the UU-matter generator screen with no energy or progress bar. The background pass draws a
 * fluid tank, and the foreground pass adds the tank tooltip and an area tooltip giving the fluid
 * used per operation. getInfo builds a new list of progress, scrap boost and real energy use, all
 * read from the tile.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.matter;

import ic2.core.util.GuiTooltipHelper;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.resources.I18n;
import net.minecraft.util.ResourceLocation;

import su.ixneren.kislorod4ik.advanced.client.gui.GuiBaseOld;
import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.matter.ContainerUUMatterGen;
import su.ixneren.kislorod4ik.advanced.common.tiles.matter.TileUUMatterGen;
import su.ixneren.kislorod4ik.advanced.utils.Utils;

public class GuiUUMaterGen extends GuiBaseOld<TileUUMatterGen, ContainerUUMatterGen> {

    public static final ResourceLocation BG_MATTER_GEN = new ResourceLocation("metaadvanced", "textures/gui/uuMatterGen.png");


    public GuiUUMaterGen(ContainerUUMatterGen container) {
        super(container, BG_MATTER_GEN);
    }


    @Override
    protected void initSettings() {
        this.setTypeEnergyBar(null)
                .setTypeProgressBar(null)
                .setBackground(Cords.UU_MATTER_GEN_BG)
                .setInfoCord(Cords.UU_MATTER_GEN_INFO);
    }

    @Override
    protected List<String> getInfo() {
        List<String> list = new ArrayList<>();
        list.add(I18n.func_135052_a("gui.MetaAdvanced.progress", tile.getProgressAsString()));
        // Scrap is capped at the fixed value 45000 rather than a tile field, so 60000 scrap still
        // shows 45000.
        list.add(I18n.func_135052_a("gui.MetaAdvanced.scarpBoost", Math.min(tile.scrap, 45000)));
        list.add(I18n.func_135052_a("gui.MetaAdvanced.realEnergyConsume", Utils.compressNumber(tile.energyRealConsume)));

        return list;
    }

    @Override
    protected void drawAdditionalForegroundElements(int mouseX, int mouseY) {
        // The base foreground is drawn before the tooltips so they appear on top.
        super.drawAdditionalForegroundElements(mouseX, mouseY);
        fluidTooltip(mouseX, mouseY, Cords.UU_MATER_FLUID_STRIPES);

        // The mouse is offset by field_147003_i and field_147009_r, and the area runs from (x, y)
        // to (x + w, y + h) of UU_MATTER_TOOLTIP_AFPO.
        GuiTooltipHelper.drawAreaTooltip(mouseX - field_147003_i, mouseY - field_147009_r,
                I18n.func_135052_a("gui.MetaAdvanced.fluidPerOperation", tile.fluidPerOperation),
                Cords.UU_MATTER_TOOLTIP_AFPO.x,
                Cords.UU_MATTER_TOOLTIP_AFPO.y,
                Cords.UU_MATTER_TOOLTIP_AFPO.x + Cords.UU_MATTER_TOOLTIP_AFPO.w,
                Cords.UU_MATTER_TOOLTIP_AFPO.y + Cords.UU_MATTER_TOOLTIP_AFPO.h);

    }


    @Override
    protected void drawAdditionalBackgroundElements(int mouseX, int mouseY) {
        super.drawAdditionalBackgroundElements(mouseX, mouseY);
        // The tank is drawn after the base background so its filler overlays it.
        drawTank(Cords.UU_MATER_FLUID_STRIPES, Cords.UU_MATER_FLUID_STRIPES_FILLER);

    }
}
