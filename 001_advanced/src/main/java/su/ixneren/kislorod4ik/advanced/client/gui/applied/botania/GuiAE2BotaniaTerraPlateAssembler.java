/*
 * Client screen for the terra-plate assembler. It fits the shared assembler GUI to
 * BotaniaTerraPlateRecipe, a recipe type from this mod's tweaker package rather than a Botania API
 * class, along with its helper, tile and container. The background texture and the full layout
 * come from AppliedAddonConfig.BotaniaTerraPlate.Assembler, and the base class does all rendering.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.applied.botania;

import net.minecraft.util.ResourceLocation;

import su.ixneren.kislorod4ik.advanced.client.gui.applied.GuiAE2BaseAssembler;
import su.ixneren.kislorod4ik.advanced.client.utils.TypeBarRender;
import su.ixneren.kislorod4ik.advanced.common.applied.botania.RecipeHelperAE2BotaniaTerraPlate;
import su.ixneren.kislorod4ik.advanced.common.containers.applied.ContainerAE2BaseAssembler;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.botania.TileAE2BotaniaTerraPlateAssembler;
import su.ixneren.kislorod4ik.advanced.tweaker.botania.terraPlate.BotaniaTerraPlateRecipe;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.AppliedAddonConfig;

public class GuiAE2BotaniaTerraPlateAssembler extends GuiAE2BaseAssembler<
    BotaniaTerraPlateRecipe,
    RecipeHelperAE2BotaniaTerraPlate,
    TileAE2BotaniaTerraPlateAssembler,
    ContainerAE2BaseAssembler<BotaniaTerraPlateRecipe, RecipeHelperAE2BotaniaTerraPlate, TileAE2BotaniaTerraPlateAssembler>> {

    /**
     * A static field, so BotaniaTerraPlate.Assembler.textureGui is read only once when the class
     * is loaded, under the fixed metaadvanced namespace.
     */
    private static final ResourceLocation BG = new ResourceLocation(
        "metaadvanced",
        AppliedAddonConfig.BotaniaTerraPlate.Assembler.textureGui);

    public GuiAE2BotaniaTerraPlateAssembler(ContainerAE2BaseAssembler<BotaniaTerraPlateRecipe, RecipeHelperAE2BotaniaTerraPlate, TileAE2BotaniaTerraPlateAssembler> container) {
        super(container, BG);
    }

    @Override
    protected void initSettings() {
        // Same chained setup as the other Botania assemblers: size, filler slot, duplicate
        // horizontal bar style, bar area, then the duplicate filler, all read from the terra-plate
        // config section.
        setBackground(AppliedAddonConfig.BotaniaTerraPlate.Assembler.guiSize)
            .setSlot(AppliedAddonConfig.BotaniaTerraPlate.Assembler.slotFiller)
            .setTypeProgressBar(TypeBarRender.HORIZONTAL_DUPLICATE)
            .setProgressBar(AppliedAddonConfig.BotaniaTerraPlate.Assembler.progressBar)
            .setProgressFillerDuplicate(AppliedAddonConfig.BotaniaTerraPlate.Assembler.progressBarFiller);
    }

}
