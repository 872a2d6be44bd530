/*
 * Encoder tile for Avaritia compressor recipes, sharing the recipe helper type with the compressor
 * assembler. It overrides func_145825_b with its own constant string. Its server container sets a
 * single input slot position from config, and its GUI wraps that container together with the
 * configured patterns per line.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.applied.avaritia;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import fox.spiteful.avaritia.crafting.CompressorRecipe;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;

import su.ixneren.kislorod4ik.advanced.client.gui.applied.avaritia.GuiAE2AvaritiaCompressorEncoder;
import su.ixneren.kislorod4ik.advanced.common.applied.avarita.RecipeHelperAE2AvaritiaCompressor;
import su.ixneren.kislorod4ik.advanced.common.containers.applied.ContainerAE2One2OneEncoder;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.TileAE2BaseEncoder;
import su.ixneren.kislorod4ik.advanced.common.utils.MiscUtils;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.AppliedAddonConfig;

public class TileAE2AvaritiaCompressorEncoder extends TileAE2BaseEncoder<CompressorRecipe, RecipeHelperAE2AvaritiaCompressor> {


    public TileAE2AvaritiaCompressorEncoder() {
        // The helper comes from RecipeHelperAE2AvaritiaCompressor.getInstance, matching the
        // CompressorRecipe type parameter.
        super(RecipeHelperAE2AvaritiaCompressor.getInstance());
    }

    @Override
    public String func_145825_b() {
        // Returns the constant string "ae2.avaritia.compressor.encoder".
        return "ae2.avaritia.compressor.encoder";
    }

    @Override
    public Container getServerGuiElement(EntityPlayer playerEntity) {
        // Unlike the fluid-filler encoder, this calls setInputSlotPos with
        // AvaritiaCompressor.Encoder.inputSlotPos before building the container.
        return new ContainerAE2One2OneEncoder<>(playerEntity, this)
                .setInputSlotPos(AppliedAddonConfig.AvaritiaCompressor.Encoder.inputSlotPos)
                .buildContainer(playerEntity);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public GuiContainer getClientGuiElement(EntityPlayer playerEntity) {
        // Passes the pattern row width from AvaritiaCompressor.Encoder to the GUI, next to the
        // cast server container.
        return new GuiAE2AvaritiaCompressorEncoder(MiscUtils.cast(getServerGuiElement(playerEntity)), AppliedAddonConfig.AvaritiaCompressor.Encoder.amountPatternsInLine);
    }

}
