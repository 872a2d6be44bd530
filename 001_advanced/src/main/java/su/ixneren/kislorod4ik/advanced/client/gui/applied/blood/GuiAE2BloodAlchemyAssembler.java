/*
 * Client screen for the Blood Magic alchemy assembler. It supplies the generic assembler GUI with
 * a texture and a layout from the blood alchemy assembler config: size, slot filler, progress bar
 * and duplicate filler. The bar style is horizontal duplicate. It also extends foreground drawing
 * so that a configured tank is rendered after the base elements.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.applied.blood;

import WayofTime.alchemicalWizardry.api.alchemy.AlchemyRecipe;

import net.minecraft.util.ResourceLocation;

import su.ixneren.kislorod4ik.advanced.client.gui.applied.GuiAE2BaseAssembler;
import su.ixneren.kislorod4ik.advanced.client.utils.TypeBarRender;
import su.ixneren.kislorod4ik.advanced.common.applied.blood.RecipeHelperAE2BloodAlchemy;
import su.ixneren.kislorod4ik.advanced.common.containers.applied.ContainerAE2BaseAssembler;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.blood.TileAE2BloodAlchemyAssembler;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.AppliedAddonConfig;

public class GuiAE2BloodAlchemyAssembler extends GuiAE2BaseAssembler<AlchemyRecipe, RecipeHelperAE2BloodAlchemy, TileAE2BloodAlchemyAssembler, ContainerAE2BaseAssembler<AlchemyRecipe, RecipeHelperAE2BloodAlchemy, TileAE2BloodAlchemyAssembler>> {

    /**
     * The value is created once at class load from the config path, under the metaadvanced
     * namespace.
     */
    private static final ResourceLocation BG = new ResourceLocation("metaadvanced",
            AppliedAddonConfig.BloodAlchemy.Assembler.textureGui);

    public GuiAE2BloodAlchemyAssembler(
            ContainerAE2BaseAssembler<AlchemyRecipe, RecipeHelperAE2BloodAlchemy, TileAE2BloodAlchemyAssembler> container) {
        super(container, BG);
    }

    @Override
    protected void initSettings() {
        // The chained setters take their values from config, except the bar type, which is a code
        // constant.
        this.setBackground(AppliedAddonConfig.BloodAlchemy.Assembler.guiSize)
                .setSlot(AppliedAddonConfig.BloodAlchemy.Assembler.slotFiller)
                .setTypeProgressBar(TypeBarRender.HORIZONTAL_DUPLICATE)
                .setProgressBar(AppliedAddonConfig.BloodAlchemy.Assembler.progressBar)
                .setProgressFillerDuplicate(AppliedAddonConfig.BloodAlchemy.Assembler.progressBarFiller);
    }

    @Override
    protected void drawAdditionalForegroundElements(int mouseX, int mouseY) {
        // The base foreground runs first so that its elements are kept. The tank is drawn
        // afterwards, with its placement taken from the alchemy tank config entry.
        super.drawAdditionalForegroundElements(mouseX, mouseY);
        drawTank(AppliedAddonConfig.BloodAlchemy.Assembler.tank);
    }
}
