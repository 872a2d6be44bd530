/*
 * Crucible assembler screen that adds nothing to the base assembler except its texture and layout,
 * both taken from the crucible section of AppliedAddonConfig.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.applied.thaum;

import net.minecraft.util.ResourceLocation;

import su.ixneren.kislorod4ik.advanced.client.gui.applied.GuiAE2BaseAssembler;
import su.ixneren.kislorod4ik.advanced.client.utils.TypeBarRender;
import su.ixneren.kislorod4ik.advanced.common.applied.thaum.RecipeHelperAE2ThaumCrucible;
import su.ixneren.kislorod4ik.advanced.common.containers.applied.ContainerAE2BaseAssembler;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.thaum.TileAE2ThaumCrucibleAssembler;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.AppliedAddonConfig;

import thaumcraft.api.crafting.CrucibleRecipe;

public class GuiAE2ThaumCrucibleAssembler extends GuiAE2BaseAssembler<CrucibleRecipe, RecipeHelperAE2ThaumCrucible, TileAE2ThaumCrucibleAssembler,ContainerAE2BaseAssembler<CrucibleRecipe, RecipeHelperAE2ThaumCrucible, TileAE2ThaumCrucibleAssembler>>{

    private static final ResourceLocation BG = new ResourceLocation("metaadvanced", AppliedAddonConfig.ThaumCrucible.Assembler.textureGui);

    public GuiAE2ThaumCrucibleAssembler(ContainerAE2BaseAssembler<CrucibleRecipe, RecipeHelperAE2ThaumCrucible, TileAE2ThaumCrucibleAssembler> container) {
        super(container,BG);
    }

    @Override
    protected void initSettings(){
        // Builder-style setup that chains the background size, slot filler, progress bar type, bar
        // position and its duplicate filler; it uses the same horizontal duplicate bar type as the
        // arcane assembler, but with crucible values.
        this.setBackground(AppliedAddonConfig.ThaumCrucible.Assembler.guiSize)
                .setSlot(AppliedAddonConfig.ThaumCrucible.Assembler.slotFiller)
                .setTypeProgressBar(TypeBarRender.HORIZONTAL_DUPLICATE)
                .setProgressBar(AppliedAddonConfig.ThaumCrucible.Assembler.progressBar)
                .setProgressFillerDuplicate(AppliedAddonConfig.ThaumCrucible.Assembler.progressBarFiller);
    }
}
