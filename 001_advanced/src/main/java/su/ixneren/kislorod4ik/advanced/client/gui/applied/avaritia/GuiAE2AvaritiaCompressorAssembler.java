/*
 * Client screen for the Avaritia compressor assembler. It gives the generic assembler GUI a
 * background texture. Through initSettings it also gives a layout read from the compressor
 * assembler section of the addon config: background size, slot filler, progress bar and its
 * duplicate filler. The bar style is fixed in code as horizontal duplicate. Drawing, slots and
 * progress logic all stay in the base class.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.applied.avaritia;

import fox.spiteful.avaritia.crafting.CompressorRecipe;

import net.minecraft.util.ResourceLocation;

import su.ixneren.kislorod4ik.advanced.client.gui.applied.GuiAE2BaseAssembler;
import su.ixneren.kislorod4ik.advanced.client.utils.TypeBarRender;
import su.ixneren.kislorod4ik.advanced.common.applied.avarita.RecipeHelperAE2AvaritiaCompressor;
import su.ixneren.kislorod4ik.advanced.common.containers.applied.ContainerAE2BaseAssembler;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.avaritia.TileAE2AvaritiaCompressorAssembler;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.AppliedAddonConfig;

public class GuiAE2AvaritiaCompressorAssembler extends GuiAE2BaseAssembler<CompressorRecipe, RecipeHelperAE2AvaritiaCompressor, TileAE2AvaritiaCompressorAssembler, ContainerAE2BaseAssembler<CompressorRecipe, RecipeHelperAE2AvaritiaCompressor, TileAE2AvaritiaCompressorAssembler>> {

    /**
     * The texture is built once when the class loads, so the path is read from config a single
     * time. The namespace is always metaadvanced.
     */
    private static final ResourceLocation BG = new ResourceLocation("metaadvanced",
            AppliedAddonConfig.AvaritiaCompressor.Assembler.textureGui);

    public GuiAE2AvaritiaCompressorAssembler(
            ContainerAE2BaseAssembler<CompressorRecipe, RecipeHelperAE2AvaritiaCompressor, TileAE2AvaritiaCompressorAssembler> container) {
        super(container, BG);
    }

    @Override
    protected void initSettings() {
        // The setters are chained, each call working on what the previous one returned. Every
        // value except the bar type comes from config, so this screen's layout can change without
        // a code edit.
        this.setBackground(AppliedAddonConfig.AvaritiaCompressor.Assembler.guiSize)
                .setSlot(AppliedAddonConfig.AvaritiaCompressor.Assembler.slotFiller)
                .setTypeProgressBar(TypeBarRender.HORIZONTAL_DUPLICATE)
                .setProgressBar(AppliedAddonConfig.AvaritiaCompressor.Assembler.progressBar)
                .setProgressFillerDuplicate(AppliedAddonConfig.AvaritiaCompressor.Assembler.progressBarFiller);
    }

}
