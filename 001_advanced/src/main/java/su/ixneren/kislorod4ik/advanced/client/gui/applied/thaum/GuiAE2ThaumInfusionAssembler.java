/*
 * Client screen for the Thaumcraft infusion assembler, built on the shared assembler screen. It
 * supplies only the background texture and the layout values from the infusion assembler config.
 * These are the background size, the slot filler, a duplicated horizontal progress bar and its
 * filler.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.applied.thaum;

import net.minecraft.util.ResourceLocation;

import su.ixneren.kislorod4ik.advanced.client.gui.applied.GuiAE2BaseAssembler;
import su.ixneren.kislorod4ik.advanced.client.utils.TypeBarRender;
import su.ixneren.kislorod4ik.advanced.common.applied.thaum.RecipeHelperAE2ThaumInfusion;
import su.ixneren.kislorod4ik.advanced.common.containers.applied.ContainerAE2BaseAssembler;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.thaum.TileAE2ThaumInfusionAssembler;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.AppliedAddonConfig;

import thaumcraft.api.crafting.InfusionRecipe;

public class GuiAE2ThaumInfusionAssembler extends GuiAE2BaseAssembler<InfusionRecipe, RecipeHelperAE2ThaumInfusion, TileAE2ThaumInfusionAssembler,
        ContainerAE2BaseAssembler<InfusionRecipe, RecipeHelperAE2ThaumInfusion, TileAE2ThaumInfusionAssembler>>
{

    /**
     * The texture path is read from config once, when the class is initialised, so later config
     * changes do not affect it until restart.
     */
    private static final ResourceLocation BG = new ResourceLocation(
            "metaadvanced",
            AppliedAddonConfig.ThaumInfusion.Assembler.textureGui
    );

    public GuiAE2ThaumInfusionAssembler(ContainerAE2BaseAssembler<InfusionRecipe, RecipeHelperAE2ThaumInfusion, TileAE2ThaumInfusionAssembler> container) {
        super(container, BG);
    }

    /**
     * The chained setters each return the object the next call is made on. The duplicate progress
     * bar type is set before its filler, which setProgressFillerDuplicate supplies.
     */
    @Override
    protected void initSettings() {
        setBackground(AppliedAddonConfig.ThaumInfusion.Assembler.guiSize)
                .setSlot(AppliedAddonConfig.ThaumInfusion.Assembler.slotFiller)
                .setTypeProgressBar(TypeBarRender.HORIZONTAL_DUPLICATE)
                .setProgressBar(AppliedAddonConfig.ThaumInfusion.Assembler.progressBar)
                .setProgressFillerDuplicate(AppliedAddonConfig.ThaumInfusion.Assembler.progressBarFiller);
    }
}
