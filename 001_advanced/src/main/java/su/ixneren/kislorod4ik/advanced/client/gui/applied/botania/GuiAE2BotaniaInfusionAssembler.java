/*
 * Client screen for the mana-infusion assembler. It binds Botania's RecipeManaInfusion and its
 * helper, tile and container types to the shared assembler GUI. Texture, size, filler slot and
 * progress-bar layout all come from AppliedAddonConfig.BotaniaInfusion.Assembler, and this
 * subclass adds no behaviour of its own.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.applied.botania;

import net.minecraft.util.ResourceLocation;

import su.ixneren.kislorod4ik.advanced.client.gui.applied.GuiAE2BaseAssembler;
import su.ixneren.kislorod4ik.advanced.client.utils.TypeBarRender;
import su.ixneren.kislorod4ik.advanced.common.applied.botania.RecipeHelperAE2BotaniaInfusion;
import su.ixneren.kislorod4ik.advanced.common.containers.applied.ContainerAE2BaseAssembler;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.botania.TileAE2BotaniaInfusionAssembler;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.AppliedAddonConfig;

import vazkii.botania.api.recipe.RecipeManaInfusion;

public class GuiAE2BotaniaInfusionAssembler extends GuiAE2BaseAssembler<
    RecipeManaInfusion,
    RecipeHelperAE2BotaniaInfusion,
    TileAE2BotaniaInfusionAssembler,
    ContainerAE2BaseAssembler<RecipeManaInfusion, RecipeHelperAE2BotaniaInfusion, TileAE2BotaniaInfusionAssembler>> {

    /**
     * Static, so the path in BotaniaInfusion.Assembler.textureGui is read once at class
     * initialisation and combined with the fixed metaadvanced namespace.
     */
    private static final ResourceLocation BG = new ResourceLocation(
        "metaadvanced",
        AppliedAddonConfig.BotaniaInfusion.Assembler.textureGui);

    public GuiAE2BotaniaInfusionAssembler(ContainerAE2BaseAssembler<RecipeManaInfusion, RecipeHelperAE2BotaniaInfusion, TileAE2BotaniaInfusionAssembler> container) {
        super(container, BG);
    }

    @Override
    protected void initSettings() {
        // Called through the base class as an override, and the values it passes are config
        // fields, so the layout follows config; the progress bar uses the duplicate horizontal
        // style with its own filler sprite.
        setBackground(AppliedAddonConfig.BotaniaInfusion.Assembler.guiSize)
            .setSlot(AppliedAddonConfig.BotaniaInfusion.Assembler.slotFiller)
            .setTypeProgressBar(TypeBarRender.HORIZONTAL_DUPLICATE)
            .setProgressBar(AppliedAddonConfig.BotaniaInfusion.Assembler.progressBar)
            .setProgressFillerDuplicate(AppliedAddonConfig.BotaniaInfusion.Assembler.progressBarFiller);
    }
}
