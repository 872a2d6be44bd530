/*
 * Client screen for the rune-altar assembler. It ties Botania's RecipeRuneAltar with its helper,
 * tile and container to the generic assembler GUI. The background texture and every layout value
 * are read from AppliedAddonConfig.BotaniaRunic.Assembler, following the same pattern as the other
 * Botania assemblers.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.applied.botania;

import net.minecraft.util.ResourceLocation;

import su.ixneren.kislorod4ik.advanced.client.gui.applied.GuiAE2BaseAssembler;
import su.ixneren.kislorod4ik.advanced.client.utils.TypeBarRender;
import su.ixneren.kislorod4ik.advanced.common.applied.botania.RecipeHelperAE2BotaniaRunic;
import su.ixneren.kislorod4ik.advanced.common.containers.applied.ContainerAE2BaseAssembler;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.botania.TileAE2BotaniaRunicAssembler;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.AppliedAddonConfig;

import vazkii.botania.api.recipe.RecipeRuneAltar;

public class GuiAE2BotaniaRunicAssembler extends GuiAE2BaseAssembler<RecipeRuneAltar,
    RecipeHelperAE2BotaniaRunic,
    TileAE2BotaniaRunicAssembler,
    ContainerAE2BaseAssembler<RecipeRuneAltar,
        RecipeHelperAE2BotaniaRunic,
        TileAE2BotaniaRunicAssembler>> {

    /**
     * Built from config when the class is first loaded, so a different textureGui takes effect
     * only after a restart; the namespace is fixed to metaadvanced.
     */
    private static final ResourceLocation BG = new ResourceLocation(
        "metaadvanced",
        AppliedAddonConfig.BotaniaRunic.Assembler.textureGui);

    public GuiAE2BotaniaRunicAssembler(ContainerAE2BaseAssembler<RecipeRuneAltar,
        RecipeHelperAE2BotaniaRunic,
        TileAE2BotaniaRunicAssembler> container) {
        super(container, BG);
    }

    @Override
    protected void initSettings() {
        // The chain sets size, filler slot, bar style, bar area and duplicate filler in turn, each
        // value coming from the runic assembler config section.
        setBackground(AppliedAddonConfig.BotaniaRunic.Assembler.guiSize)
            .setSlot(AppliedAddonConfig.BotaniaRunic.Assembler.slotFiller)
            .setTypeProgressBar(TypeBarRender.HORIZONTAL_DUPLICATE)
            .setProgressBar(AppliedAddonConfig.BotaniaRunic.Assembler.progressBar)
            .setProgressFillerDuplicate(AppliedAddonConfig.BotaniaRunic.Assembler.progressBarFiller);
    }
}
