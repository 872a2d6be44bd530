/*
 * Draws the assembler screen for complex molecular transformer patterns, binding the base
 * assembler GUI to ComplexMTRecipe, its recipe helper and tile. Every visual value is read from
 * the ComplexMolecularTransformer.Assembler config section. The texture is read once at class load
 * and handed to the base constructor. The size, slot and progress bar values are read each time
 * initSettings runs.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.applied.ic2;

import net.minecraft.util.ResourceLocation;

import su.ixneren.kislorod4ik.advanced.client.gui.applied.GuiAE2BaseAssembler;
import su.ixneren.kislorod4ik.advanced.client.utils.TypeBarRender;
import su.ixneren.kislorod4ik.advanced.common.applied.ic2.RecipeHelperAE2ComplexMolecularTransformer;
import su.ixneren.kislorod4ik.advanced.common.containers.applied.ContainerAE2BaseAssembler;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.ic2.TileAE2ComplexMolecularTransformerAssembler;
import su.ixneren.kislorod4ik.advanced.tweaker.mt.ComplexMTRecipe;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.AppliedAddonConfig;

public class GuiAE2ComplexMolecularAssembler extends GuiAE2BaseAssembler<ComplexMTRecipe, RecipeHelperAE2ComplexMolecularTransformer, TileAE2ComplexMolecularTransformerAssembler, ContainerAE2BaseAssembler<ComplexMTRecipe, RecipeHelperAE2ComplexMolecularTransformer, TileAE2ComplexMolecularTransformerAssembler>> {
    /**
     * Static and final, so the texture path is fixed at class initialization and the config must
     * be loaded before this class is first touched.
     */
    private static final ResourceLocation BG = new ResourceLocation("metaadvanced", AppliedAddonConfig.ComplexMolecularTransformer.Assembler.textureGui);

    public GuiAE2ComplexMolecularAssembler(ContainerAE2BaseAssembler<ComplexMTRecipe, RecipeHelperAE2ComplexMolecularTransformer, TileAE2ComplexMolecularTransformerAssembler>  inventorySlotsIn) {
        super(inventorySlotsIn, BG);
    }

    @Override
    protected void initSettings() {
        // Each setter returns the same builder so the calls chain; the HORIZONTAL_DUPLICATE bar
        // type is set together with a duplicate filler, matching the other assembler screens in
        // this package.
        setBackground(AppliedAddonConfig.ComplexMolecularTransformer.Assembler.guiSize)
                .setSlot(AppliedAddonConfig.ComplexMolecularTransformer.Assembler.slotFiller)
                .setTypeProgressBar(TypeBarRender.HORIZONTAL_DUPLICATE)
                .setProgressBar(AppliedAddonConfig.ComplexMolecularTransformer.Assembler.progressBar)
                .setProgressFillerDuplicate(AppliedAddonConfig.ComplexMolecularTransformer.Assembler.progressBarFiller);
    }
}
