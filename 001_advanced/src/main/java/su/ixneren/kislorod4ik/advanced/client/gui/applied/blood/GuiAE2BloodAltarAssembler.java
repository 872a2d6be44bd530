/*
 * Client screen for the Blood Magic altar assembler. It gives the generic assembler GUI a
 * config-driven texture and layout (size, slot filler, progress bar and duplicate filler) with a
 * horizontal duplicate bar style. After the base foreground it draws a tank whose placement comes
 * from the altar assembler config.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.applied.blood;

import WayofTime.alchemicalWizardry.api.altarRecipeRegistry.AltarRecipe;

import net.minecraft.util.ResourceLocation;

import su.ixneren.kislorod4ik.advanced.client.gui.applied.GuiAE2BaseAssembler;
import su.ixneren.kislorod4ik.advanced.client.utils.TypeBarRender;
import su.ixneren.kislorod4ik.advanced.common.applied.blood.RecipeHelperAE2BloodAltar;
import su.ixneren.kislorod4ik.advanced.common.containers.applied.ContainerAE2BaseAssembler;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.blood.TileAE2BloodAltarAssembler;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.AppliedAddonConfig;

public class GuiAE2BloodAltarAssembler extends GuiAE2BaseAssembler<AltarRecipe, RecipeHelperAE2BloodAltar, TileAE2BloodAltarAssembler, ContainerAE2BaseAssembler<AltarRecipe, RecipeHelperAE2BloodAltar, TileAE2BloodAltarAssembler>> {

    /**
     * The path is resolved once when the class loads, so editing the config field afterwards has
     * no effect on it.
     */
    private static final ResourceLocation BG = new ResourceLocation("metaadvanced",
            AppliedAddonConfig.BloodAltar.Assembler.textureGui);

    public GuiAE2BloodAltarAssembler(
            ContainerAE2BaseAssembler<AltarRecipe, RecipeHelperAE2BloodAltar, TileAE2BloodAltarAssembler> container) {
        super(container, BG);
    }

    @Override
    protected void initSettings() {
        // Every value except the bar type comes from the altar section of the config.
        this.setBackground(AppliedAddonConfig.BloodAltar.Assembler.guiSize)
                .setSlot(AppliedAddonConfig.BloodAltar.Assembler.slotFiller)
                .setTypeProgressBar(TypeBarRender.HORIZONTAL_DUPLICATE)
                .setProgressBar(AppliedAddonConfig.BloodAltar.Assembler.progressBar)
                .setProgressFillerDuplicate(AppliedAddonConfig.BloodAltar.Assembler.progressBarFiller);
    }

    @Override
    protected void drawAdditionalForegroundElements(int mouseX, int mouseY) {
        // Calling super first keeps the base foreground, and the tank is added last on top of that
        // work.
        super.drawAdditionalForegroundElements(mouseX, mouseY);
        drawTank(AppliedAddonConfig.BloodAltar.Assembler.tank);
    }
}
