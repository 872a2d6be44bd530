/*
 * Encoder tile for compressor patterns. Its constructor builds a RecipeHelperAE2BaseMechanism from
 * the compressor item core and the compressor recipe list held by RecipesManager, then passes it
 * to TileAE2BaseEncoder. A player opening the tile gets a ContainerAE2One2OneEncoder whose input
 * slot is placed from AppliedAddonConfig. The client screen, GuiCompressorEncoder, wraps that same
 * container and lays out patterns using the per-line count from the same config.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.applied.ic2.mechanism.encoder;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;

import su.ixneren.kislorod4ik.advanced.client.gui.applied.ic2.GuiCompressorEncoder;
import su.ixneren.kislorod4ik.advanced.common.applied.ic2.RecipeHelperAE2BaseMechanism;
import su.ixneren.kislorod4ik.advanced.common.containers.applied.ContainerAE2One2OneEncoder;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.TileAE2BaseEncoder;
import su.ixneren.kislorod4ik.advanced.common.utils.MiscUtils;
import su.ixneren.kislorod4ik.advanced.modules.ModuleApplied;
import su.ixneren.kislorod4ik.advanced.tweaker.RecipesManager;
import su.ixneren.kislorod4ik.advanced.tweaker.api.IRecipe;
import su.ixneren.kislorod4ik.advanced.tweaker.base.BaseRecipes;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.AppliedAddonConfig;

public class TileAE2CompressorEncoder extends TileAE2BaseEncoder<IRecipe, RecipeHelperAE2BaseMechanism> {

    public TileAE2CompressorEncoder() {
        // The cast to BaseRecipes throws ClassCastException if the manager's compressor entry is
        // any other recipes type.
        super(new RecipeHelperAE2BaseMechanism(ModuleApplied.compressorItemCore,
            ((BaseRecipes) RecipesManager.getInstance().compressor).recipes));
    }

    @Override
    public String func_145825_b() {
        return "ae2.encoder.compressor_encoder";
    }

    @Override
    public Container getServerGuiElement(EntityPlayer player) {
        // The slot position is set on the builder first; buildContainer then produces the finished
        // container for this player.
        return new ContainerAE2One2OneEncoder<>(player, this)
            .setInputSlotPos(AppliedAddonConfig.BaseMechanism.Encoder.inputSlotPos)
            .buildContainer(player);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        // Calling getServerGuiElement here gives the client its own copy of the same container, so
        // its slots line up with the server's.
        return new GuiCompressorEncoder(
            MiscUtils.cast(getServerGuiElement(player)),
            AppliedAddonConfig.BaseMechanism.Encoder.amountPatternsInLine);
    }
}
