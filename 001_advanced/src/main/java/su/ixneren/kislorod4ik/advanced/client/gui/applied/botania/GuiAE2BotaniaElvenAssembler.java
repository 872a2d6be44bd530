/*
 * Client screen for the elven-trade assembler. It plugs Botania's RecipeElvenTrade recipes, their
 * helper, tile and container types into the generic assembler GUI. It supplies only a background
 * texture and layout values read from AppliedAddonConfig.BotaniaElven.Assembler, and the drawing
 * itself stays in the base class.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.applied.botania;

import net.minecraft.util.ResourceLocation;

import su.ixneren.kislorod4ik.advanced.client.gui.applied.GuiAE2BaseAssembler;
import su.ixneren.kislorod4ik.advanced.client.utils.TypeBarRender;
import su.ixneren.kislorod4ik.advanced.common.applied.botania.RecipeHelperAE2BotaniaElven;
import su.ixneren.kislorod4ik.advanced.common.containers.applied.ContainerAE2BaseAssembler;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.botania.TileAE2BotaniaElvenAssembler;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.AppliedAddonConfig;

import vazkii.botania.api.recipe.RecipeElvenTrade;

public class GuiAE2BotaniaElvenAssembler extends GuiAE2BaseAssembler<
    RecipeElvenTrade,
    RecipeHelperAE2BotaniaElven,
    TileAE2BotaniaElvenAssembler,
    ContainerAE2BaseAssembler<RecipeElvenTrade, RecipeHelperAE2BotaniaElven, TileAE2BotaniaElvenAssembler>> {

    /**
     * Built once when the class loads, so textureGui is read from config only at that moment and
     * later changes to it do not reach this screen; the resource namespace is always metaadvanced.
     */
    private static final ResourceLocation BG = new ResourceLocation(
        "metaadvanced",
        AppliedAddonConfig.BotaniaElven.Assembler.textureGui);

    public GuiAE2BotaniaElvenAssembler(ContainerAE2BaseAssembler<RecipeElvenTrade, RecipeHelperAE2BotaniaElven, TileAE2BotaniaElvenAssembler> container) {
        super(container, BG);
    }

    @Override
    protected void initSettings() {
        // Each setter returns the object the next call chains on, and the duplicate horizontal bar
        // style is paired here with setProgressFillerDuplicate for its filler.
        setBackground(AppliedAddonConfig.BotaniaElven.Assembler.guiSize)
            .setSlot(AppliedAddonConfig.BotaniaElven.Assembler.slotFiller)
            .setTypeProgressBar(TypeBarRender.HORIZONTAL_DUPLICATE)
            .setProgressBar(AppliedAddonConfig.BotaniaElven.Assembler.progressBar)
            .setProgressFillerDuplicate(AppliedAddonConfig.BotaniaElven.Assembler.progressBarFiller);
    }

}
