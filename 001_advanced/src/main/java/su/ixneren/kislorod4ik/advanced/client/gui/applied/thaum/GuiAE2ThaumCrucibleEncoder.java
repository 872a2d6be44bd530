/*
 * Client screen for the Thaumcraft crucible pattern encoder, built on the shared one-to-one
 * encoder screen. It adds a research gate to the save button: the research key of the current
 * recipe is looked up, and saving is allowed only when that research is completed or no research
 * was found. The research found by that check is kept in a field, so the disabled-button tooltip
 * reuses it instead of looking it up again. It also draws next and previous recipe buttons whose
 * clicks are sent to the tile over the network.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.applied.thaum;

import su.ixneren.kislorod4ik.advanced.client.gui.applied.GuiAE2One2OneEncoder;
import su.ixneren.kislorod4ik.advanced.client.utils.MetaButtons;
import su.ixneren.kislorod4ik.advanced.common.applied.thaum.RecipeHelperAE2ThaumCrucible;
import su.ixneren.kislorod4ik.advanced.common.containers.applied.ContainerAE2One2OneEncoder;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.thaum.TileAE2ThaumCrucibleEncoder;
import su.ixneren.kislorod4ik.advanced.common.utils.Langs;
import su.ixneren.kislorod4ik.advanced.manager.ThaumcraftResearchManager;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.AppliedAddonConfig;

import thaumcraft.api.crafting.CrucibleRecipe;
import thaumcraft.api.research.ResearchCategories;
import thaumcraft.api.research.ResearchItem;

public class GuiAE2ThaumCrucibleEncoder extends GuiAE2One2OneEncoder<CrucibleRecipe, RecipeHelperAE2ThaumCrucible, TileAE2ThaumCrucibleEncoder> {

    /**
     * Research looked up by the last call to isEnableSaveButton in which the base check passed; it
     * is null when the key matched no research, and generateDisabledSaveButtonTooltip reads it.
     */
    private ResearchItem currentResearchItem;

    public GuiAE2ThaumCrucibleEncoder(ContainerAE2One2OneEncoder<CrucibleRecipe, RecipeHelperAE2ThaumCrucible, TileAE2ThaumCrucibleEncoder> container) {
        // The number of pattern slots per row comes from the crucible encoder config rather than
        // from a constructor argument.
        super(container, AppliedAddonConfig.ThaumCrucible.Encoder.amountPatternsInLine);
    }

    /**
     * Включена ли кнопка сохранения паттернов
     *
     * @return true=эта кнопка активна
     */
    @Override
    protected boolean isEnableSaveButton() {
        if (super.isEnableSaveButton()) {
            // The lookup runs only after the base conditions pass, so the field is refreshed only
            // while the button could otherwise be enabled.
            currentResearchItem = ResearchCategories.getResearch(tile.currentRecipeResearchKey);

            // A null research item counts as no requirement, so a recipe whose key matches no
            // research can still be saved.
            return currentResearchItem == null || ThaumcraftResearchManager.getInstance().isResearchCompleted(currentResearchItem);
        }
        return false;
    }

    /**
     * Генерация тултипов при выключенной кнопке
     */
    @Override
    protected Langs generateDisabledSaveButtonTooltip() {
        // This tooltip depends on the field set by isEnableSaveButton, so that method must run
        // before this one for the research message to be chosen; otherwise the base tooltip is
        // used.
        if (currentResearchItem != null && !ThaumcraftResearchManager.getInstance().isResearchCompleted(currentResearchItem)) {
            return Langs.AE2_THAUM_RESEARCH_NO_COMPLETE;
        }
        return super.generateDisabledSaveButtonTooltip();
    }

    /**
     * Рендер всех подсказок и интерфейса на экране
     *
     * @param mx координата мыши по X
     * @param my координата мыши по Y
     */
    @Override
    protected void drawAdditionalForegroundElements(int mx, int my) {
        super.drawAdditionalForegroundElements(mx, my);

        // Both recipe buttons are active only with a core present and a recipe selected, since an
        // index of -1 means no recipe. When render returns true, the button's network message is
        // sent for this tile.
        if (MetaButtons.RIGHT.render(
                this,
                AppliedAddonConfig.ThaumCrucible.Encoder.posBtnNext,
                hasCore && tile.currentRecipeIndex > -1,
                Langs.AE2_ENCODER_NEXT_RECIPE::get,
                Langs.AE2_ENCODER_NEXT_RECIPE::get
        )) MetaButtons.RIGHT.net.send(tile);

        // This mirrors the next button, with the back position and label; both tooltip suppliers
        // give the same text.
        if (MetaButtons.LEFT.render(
                this,
                AppliedAddonConfig.ThaumCrucible.Encoder.posBtnBack,
                hasCore && tile.currentRecipeIndex > -1,
                Langs.AE2_ENCODER_BACK_RECIPE::get,
                Langs.AE2_ENCODER_BACK_RECIPE::get
        )) MetaButtons.LEFT.net.send(tile);
    }
}
