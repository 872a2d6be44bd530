/*
 * Shows the combiner UU-matter generator screen with no energy or progress bar. The background
 * pass adds a fluid tank, and the foreground pass adds the tank tooltip and an area tooltip giving
 * the fluid used per operation. getInfo builds a new list from the tile's progress, scrap boost
 * and real energy use.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.matter;

import ic2.core.util.GuiTooltipHelper;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.resources.I18n;
import net.minecraft.util.ResourceLocation;

import su.ixneren.kislorod4ik.advanced.client.gui.GuiBaseOld;
import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.matter.ContainerCombinerUUMatterGen;
import su.ixneren.kislorod4ik.advanced.common.tiles.matter.TileCombinerUUMatterGen;
import su.ixneren.kislorod4ik.advanced.utils.Utils;

public class GuiCombinerUUMaterGen extends GuiBaseOld<TileCombinerUUMatterGen, ContainerCombinerUUMatterGen> {

    public static final ResourceLocation BG_COMBINER_UU_MATTER_GEN = new ResourceLocation("metaadvanced",
            "textures/gui/combinerUUMatterGens.png");

    public GuiCombinerUUMaterGen(ContainerCombinerUUMatterGen container) {
        super(container, BG_COMBINER_UU_MATTER_GEN);
    }


    @Override
    protected void initSettings() {
        this.setTypeEnergyBar(null)
                .setTypeProgressBar(null)
                .setBackground(Cords.UU_COMBINER_MATTER_GEN_BG)
                .setInfoCord(Cords.UU_COMBINER_MATTER_GEN_INFO);
    }

    @Override
    protected List<String> getInfo() {
        List<String> list = new ArrayList<>();
        list.add(I18n.func_135052_a("gui.MetaAdvanced.progress", tile.getProgressAsString()));
        // The displayed scrap is capped at the tile's maxScrap; for example, 50000 scrap with a
        // 45000 cap shows 45000.
        list.add(I18n.func_135052_a("gui.MetaAdvanced.scarpBoost", Math.min(tile.scrap, tile.maxScrap)));
        list.add(I18n.func_135052_a("gui.MetaAdvanced.realEnergyConsume", Utils.compressNumber(tile.energyRealConsume)));

        return list;
    }

    @Override
    protected void drawAdditionalForegroundElements(int mouseX, int mouseY) {
        // The base elements are drawn first so that both tooltips are layered on top of them.
        super.drawAdditionalForegroundElements(mouseX, mouseY);
        fluidTooltip(mouseX, mouseY, Cords.UU_COMBINER_MATER_FLUID_STRIPES);
        // The mouse is offset by field_147003_i and field_147009_r before the hit test, and the
        // area is passed as its corners (x, y) and (x + w, y + h).
        GuiTooltipHelper.drawAreaTooltip(mouseX - field_147003_i, mouseY - field_147009_r,
                I18n.func_135052_a("gui.MetaAdvanced.fluidPerOperation", tile.fluidPerOperation),
                Cords.UU_COMBINER_MATTER_TOOLTIP_AFPO.x,
                Cords.UU_COMBINER_MATTER_TOOLTIP_AFPO.y,
                Cords.UU_COMBINER_MATTER_TOOLTIP_AFPO.x + Cords.UU_COMBINER_MATTER_TOOLTIP_AFPO.w,
                Cords.UU_COMBINER_MATTER_TOOLTIP_AFPO.y + Cords.UU_COMBINER_MATTER_TOOLTIP_AFPO.h);
    }


    @Override
    protected void drawAdditionalBackgroundElements(int mouseX, int mouseY) {
        super.drawAdditionalBackgroundElements(mouseX, mouseY);
        // Drawn after the base background so the tank fill sits over it.
        drawTank(Cords.UU_COMBINER_MATER_FLUID_STRIPES, Cords.UU_COMBINER_MATER_FLUID_STRIPES_FILLER);

    }
}
