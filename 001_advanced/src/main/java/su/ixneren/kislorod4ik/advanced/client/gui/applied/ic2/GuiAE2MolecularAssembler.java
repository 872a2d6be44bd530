/*
 * Draws the assembler screen for molecular transformer patterns, tying the base assembler GUI to
 * MTRecipe, its recipe helper and tile. The texture and all layout values come from the
 * MolecularTransformer.Assembler config section. The texture is read once at class load. The size,
 * slot and progress bar values are read when initSettings runs.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.applied.ic2;

import net.minecraft.util.ResourceLocation;

import su.ixneren.kislorod4ik.advanced.client.gui.applied.GuiAE2BaseAssembler;
import su.ixneren.kislorod4ik.advanced.client.utils.TypeBarRender;
import su.ixneren.kislorod4ik.advanced.common.applied.ic2.RecipeHelperAE2MolecularTransformer;
import su.ixneren.kislorod4ik.advanced.common.containers.applied.ContainerAE2BaseAssembler;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.ic2.TileAE2MolecularTransformerAssembler;
import su.ixneren.kislorod4ik.advanced.tweaker.mt.MTRecipe;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.AppliedAddonConfig;

public class GuiAE2MolecularAssembler  extends GuiAE2BaseAssembler<MTRecipe, RecipeHelperAE2MolecularTransformer, TileAE2MolecularTransformerAssembler, ContainerAE2BaseAssembler<MTRecipe, RecipeHelperAE2MolecularTransformer, TileAE2MolecularTransformerAssembler>> {

    /**
     * Built when the class initializes, so the config must be loaded before this screen class is
     * first used.
     */
    private static final ResourceLocation BG = new ResourceLocation("metaadvanced", AppliedAddonConfig.MolecularTransformer.Assembler.textureGui);

    public GuiAE2MolecularAssembler(ContainerAE2BaseAssembler<MTRecipe, RecipeHelperAE2MolecularTransformer, TileAE2MolecularTransformerAssembler> inventorySlotsIn) {
        super(inventorySlotsIn, BG);
    }
    @Override
    protected void initSettings() {
        // Chained builder calls; the duplicated horizontal bar type and its duplicate filler are
        // set together, as in the other assembler screens.
        setBackground(AppliedAddonConfig.MolecularTransformer.Assembler.guiSize)
                .setSlot(AppliedAddonConfig.MolecularTransformer.Assembler.slotFiller)
                .setTypeProgressBar(TypeBarRender.HORIZONTAL_DUPLICATE)
                .setProgressBar(AppliedAddonConfig.MolecularTransformer.Assembler.progressBar)
                .setProgressFillerDuplicate(AppliedAddonConfig.MolecularTransformer.Assembler.progressBarFiller);
    }
}
