/*
 * Client screen for the Avaritia extreme crafting assembler, working with vanilla IRecipe entries.
 * It hands the generic assembler GUI a texture and a layout from the extreme assembler config
 * section: size, slot filler, progress bar and its duplicate filler. The bar style is set in code
 * to horizontal duplicate.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.applied.avaritia;

import net.minecraft.item.crafting.IRecipe;
import net.minecraft.util.ResourceLocation;

import su.ixneren.kislorod4ik.advanced.client.gui.applied.GuiAE2BaseAssembler;
import su.ixneren.kislorod4ik.advanced.client.utils.TypeBarRender;
import su.ixneren.kislorod4ik.advanced.common.applied.avarita.RecipeHelperAE2AvaritiaExtreme;
import su.ixneren.kislorod4ik.advanced.common.containers.applied.ContainerAE2BaseAssembler;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.avaritia.TileAE2AvaritiaExtremeAssembler;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.AppliedAddonConfig;

public class GuiAE2AvaritiaExtremeAssembler extends GuiAE2BaseAssembler<IRecipe, RecipeHelperAE2AvaritiaExtreme, TileAE2AvaritiaExtremeAssembler, ContainerAE2BaseAssembler<IRecipe, RecipeHelperAE2AvaritiaExtreme, TileAE2AvaritiaExtremeAssembler>> {

    /**
     * The path is a static value resolved once at class load, so later changes to the config field
     * do not reach it. The namespace is fixed.
     */
    private static final ResourceLocation BG = new ResourceLocation("metaadvanced",
            AppliedAddonConfig.AvaritiaExtreme.Assembler.textureGui);

    public GuiAE2AvaritiaExtremeAssembler(
            ContainerAE2BaseAssembler<IRecipe, RecipeHelperAE2AvaritiaExtreme, TileAE2AvaritiaExtremeAssembler> container) {
        super(container, BG);
    }

    @Override
    protected void initSettings() {
        // Each setter feeds the next in one chain. Only the bar type is a code constant, and the
        // rest mirrors the extreme assembler config entries.
        this.setBackground(AppliedAddonConfig.AvaritiaExtreme.Assembler.guiSize)
                .setSlot(AppliedAddonConfig.AvaritiaExtreme.Assembler.slotFiller)
                .setTypeProgressBar(TypeBarRender.HORIZONTAL_DUPLICATE)
                .setProgressBar(AppliedAddonConfig.AvaritiaExtreme.Assembler.progressBar)
                .setProgressFillerDuplicate(AppliedAddonConfig.AvaritiaExtreme.Assembler.progressBarFiller);
    }
}
