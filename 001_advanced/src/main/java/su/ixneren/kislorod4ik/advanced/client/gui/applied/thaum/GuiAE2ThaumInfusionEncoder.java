/*
 * Client screen for the Thaumcraft infusion pattern encoder, built on the base encoder screen. It
 * supplies a fixed background texture, the pattern row width, button positions and the background
 * size from the infusion encoder config. Like the crucible encoder, it gates the save button on
 * research: the research found for the current recipe is kept in a field, and the disabled-button
 * tooltip reads that field to report unfinished research.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.applied.thaum;

import lombok.AccessLevel;
import lombok.Getter;

import net.minecraft.util.ResourceLocation;

import su.ixneren.kislorod4ik.advanced.client.gui.applied.GuiAE2BaseEncoder;
import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.applied.thaum.RecipeHelperAE2ThaumInfusion;
import su.ixneren.kislorod4ik.advanced.common.containers.applied.ContainerAE2One2OneEncoder;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.thaum.TileAE2ThaumInfusionEncoder;
import su.ixneren.kislorod4ik.advanced.common.utils.Langs;
import su.ixneren.kislorod4ik.advanced.manager.ThaumcraftResearchManager;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.AppliedAddonConfig;

import thaumcraft.api.crafting.InfusionRecipe;
import thaumcraft.api.research.ResearchCategories;
import thaumcraft.api.research.ResearchItem;

public class GuiAE2ThaumInfusionEncoder extends GuiAE2BaseEncoder<InfusionRecipe, RecipeHelperAE2ThaumInfusion, TileAE2ThaumInfusionEncoder,
        ContainerAE2One2OneEncoder<InfusionRecipe, RecipeHelperAE2ThaumInfusion, TileAE2ThaumInfusionEncoder>>
{

    /**
     * Unlike the assembler, the texture path here is a fixed string and not read from config.
     */
    public static final ResourceLocation BG = new ResourceLocation(
            "metaadvanced",
            "textures/gui/applied/thaumInfusionEncoder.png"
    );
    /**
     * Lombok generates a protected getAmountPatternsSlotsInLine for this field; the value is
     * copied from config when each screen is created.
     */
    @Getter(AccessLevel.PROTECTED)
    private final int amountPatternsSlotsInLine = AppliedAddonConfig.ThaumInfusion.Encoder.amountPatternsInLine;

    /**
     * Set by isEnableSaveButton and read by generateDisabledSaveButtonTooltip; it stays null when
     * the research key matches nothing.
     */
    private ResearchItem currentResearchItem;

    public GuiAE2ThaumInfusionEncoder(ContainerAE2One2OneEncoder<InfusionRecipe,
            RecipeHelperAE2ThaumInfusion,
            TileAE2ThaumInfusionEncoder> container)
    {
        super(container, BG);
    }

    /**
     * The save, delete and cross button positions all come from the infusion encoder config, so
     * moving a button needs only a config change.
     */
    @Override
    protected Cords.Cord getPosBtnSave() {
        return AppliedAddonConfig.ThaumInfusion.Encoder.posBtnSave;
    }

    @Override
    protected Cords.Cord getPosBtnDelete() {
        return AppliedAddonConfig.ThaumInfusion.Encoder.posBtnDelete;
    }

    @Override
    protected Cords.Cord getPosBtnCross() {
        return AppliedAddonConfig.ThaumInfusion.Encoder.posBtnCross;
    }

    @Override
    protected void initSettings() {
        // Only the background size is set here, with no slot or progress bar settings, unlike the
        // assembler screen.
        setBackground(AppliedAddonConfig.ThaumInfusion.Encoder.guiSize);
    }

    /**
     * Включена ли кнопка сохранения паттернов
     *
     * @return true=эта кнопка активна
     */
    @Override
    protected boolean isEnableSaveButton() {
        if (super.isEnableSaveButton()) {
            // The lookup happens only once the base conditions pass, so the cached item reflects
            // the last such call.
            currentResearchItem = ResearchCategories.getResearch(tile.currentRecipeResearchKey);

            // No research found means no requirement, so saving stays allowed.
            return currentResearchItem == null || ThaumcraftResearchManager.getInstance().isResearchCompleted(currentResearchItem);
        }
        return false;
    }

    /**
     * Генерация тултипов при выключенной кнопке
     */
    @Override
    protected Langs generateDisabledSaveButtonTooltip() {
        // Relies on isEnableSaveButton having filled the field first; if there is no unfinished
        // research, the base tooltip is used.
        if (currentResearchItem != null && !ThaumcraftResearchManager.getInstance().isResearchCompleted(currentResearchItem)) {
            return Langs.AE2_THAUM_RESEARCH_NO_COMPLETE;
        }
        return super.generateDisabledSaveButtonTooltip();
    }
}
