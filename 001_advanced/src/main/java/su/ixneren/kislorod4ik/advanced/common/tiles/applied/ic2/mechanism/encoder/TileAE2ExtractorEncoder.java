/*
 * Encoder tile for extractor patterns. A RecipeHelperAE2BaseMechanism is built from the extractor
 * item core and the extractor recipe list from RecipesManager, and handed to TileAE2BaseEncoder.
 * Opening the tile yields a ContainerAE2One2OneEncoder with the configured input slot position. On
 * the client, GuiExtractorEncoder wraps that container and shows as many patterns per line as
 * AppliedAddonConfig allows.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.applied.ic2.mechanism.encoder;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;

import su.ixneren.kislorod4ik.advanced.client.gui.applied.ic2.GuiExtractorEncoder;
import su.ixneren.kislorod4ik.advanced.common.applied.ic2.RecipeHelperAE2BaseMechanism;
import su.ixneren.kislorod4ik.advanced.common.containers.applied.ContainerAE2One2OneEncoder;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.TileAE2BaseEncoder;
import su.ixneren.kislorod4ik.advanced.common.utils.MiscUtils;
import su.ixneren.kislorod4ik.advanced.modules.ModuleApplied;
import su.ixneren.kislorod4ik.advanced.tweaker.RecipesManager;
import su.ixneren.kislorod4ik.advanced.tweaker.api.IRecipe;
import su.ixneren.kislorod4ik.advanced.tweaker.base.BaseRecipes;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.AppliedAddonConfig;

public class TileAE2ExtractorEncoder extends TileAE2BaseEncoder<IRecipe, RecipeHelperAE2BaseMechanism> {

    public TileAE2ExtractorEncoder() {
        // The extractor list is read from the global RecipesManager when the tile is constructed.
        // The cast requires that entry to be a BaseRecipes, or construction fails with
        // ClassCastException.
        super(new RecipeHelperAE2BaseMechanism(ModuleApplied.extractorItemCore, ((BaseRecipes) RecipesManager.getInstance().extractor).recipes));
    }

    @Override
    public String func_145825_b() {
        return "ae2.encoder.extractor_encoder";
    }

    @Override
    public Container getServerGuiElement(EntityPlayer player) {
        return new ContainerAE2One2OneEncoder<>(
                player,
                this
        ).setInputSlotPos(AppliedAddonConfig.BaseMechanism.Encoder.inputSlotPos)
                .buildContainer(player);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        // The client builds the same container as the server, so slot indices agree on both sides
        // while the screen is open.
        return new GuiExtractorEncoder(
                MiscUtils.cast(getServerGuiElement(player)),
                AppliedAddonConfig.BaseMechanism.Encoder.amountPatternsInLine
        );
    }
}
