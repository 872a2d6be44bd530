/*
 * Arcane pattern encoder screen that places its buttons from AppliedAddonConfig and adds a
 * research check to saving. The save button is enabled only if the base rules allow it and the
 * tile's current recipe research is either unknown to ResearchCategories or completed. The
 * research looked up there is cached and reused to pick the tooltip for the disabled button.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.applied.thaum;

import net.minecraft.util.ResourceLocation;

import su.ixneren.kislorod4ik.advanced.client.gui.applied.GuiAE2One2OneEncoder;
import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.applied.thaum.RecipeHelperAE2ThaumArcane;
import su.ixneren.kislorod4ik.advanced.common.containers.applied.ContainerAE2One2OneEncoder;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.thaum.TileAE2ThaumArcaneEncoder;
import su.ixneren.kislorod4ik.advanced.common.utils.Langs;
import su.ixneren.kislorod4ik.advanced.manager.ThaumcraftResearchManager;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.AppliedAddonConfig;

import thaumcraft.api.crafting.IArcaneRecipe;
import thaumcraft.api.research.ResearchCategories;
import thaumcraft.api.research.ResearchItem;

public class GuiAE2ThaumArcaneEncoder extends GuiAE2One2OneEncoder<IArcaneRecipe, RecipeHelperAE2ThaumArcane, TileAE2ThaumArcaneEncoder> {

    /**
     * Set only while the base class enables saving, so it keeps the lookup from the last such
     * call; the tooltip method reads it.
     */
    private ResearchItem currentResearchItem;

    private static final ResourceLocation BG = new ResourceLocation("metaadvanced", AppliedAddonConfig.ThaumArcane.Encoder.textureGui);


    public GuiAE2ThaumArcaneEncoder(ContainerAE2One2OneEncoder<IArcaneRecipe, RecipeHelperAE2ThaumArcane, TileAE2ThaumArcaneEncoder> container) {
        super(container,AppliedAddonConfig.ThaumArcane.Encoder.amountPatternsInLine,BG);
    }

    @Override
    protected boolean isEnableSaveButton() {
        if (super.isEnableSaveButton()){
            currentResearchItem = ResearchCategories.getResearch(tile.currentRecipeResearchKey);
            // A null lookup means there is no research gate, so saving stays enabled.
            return currentResearchItem == null || ThaumcraftResearchManager.getInstance().isResearchCompleted(currentResearchItem);
        }
        return false;
    }

    @Override
    protected Cords.Cord getPosBtnCross() {
        return AppliedAddonConfig.ThaumArcane.Encoder.posBtnCross;
    }

    @Override
    protected Cords.Cord getPosBtnDelete() {
        return AppliedAddonConfig.ThaumArcane.Encoder.posBtnDelete;
    }

    @Override
    protected Cords.Cord getPosBtnSave() {
        return AppliedAddonConfig.ThaumArcane.Encoder.posBtnSave;
    }

    @Override
    protected Langs generateDisabledSaveButtonTooltip() {
        // An uncompleted research yields the research tooltip; otherwise, including when there is
        // no research, the base tooltip is used.
        if (currentResearchItem != null){
            if (!ThaumcraftResearchManager.getInstance().isResearchCompleted(currentResearchItem)) {
                return Langs.AE2_THAUM_RESEARCH_NO_COMPLETE;
            }
        }
        return super.generateDisabledSaveButtonTooltip();
    }
}
