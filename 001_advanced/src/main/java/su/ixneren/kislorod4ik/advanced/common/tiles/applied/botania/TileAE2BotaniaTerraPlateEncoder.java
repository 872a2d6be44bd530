/*
 * Tile entity for the encoder that goes with the terra plate assembler, built on
 * TileAE2BaseEncoder with the shared terra plate recipe helper. Its container sets only the input
 * slot positions from config. On the client it uses the generic GuiAE2One2OneEncoder instead of a
 * GUI class of its own, passing in the container and the configured number of patterns per line.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.applied.botania;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;

import su.ixneren.kislorod4ik.advanced.client.gui.applied.GuiAE2One2OneEncoder;
import su.ixneren.kislorod4ik.advanced.common.applied.botania.RecipeHelperAE2BotaniaTerraPlate;
import su.ixneren.kislorod4ik.advanced.common.containers.applied.ContainerAE2One2OneEncoder;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.TileAE2BaseEncoder;
import su.ixneren.kislorod4ik.advanced.tweaker.botania.terraPlate.BotaniaTerraPlateRecipe;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.AppliedAddonConfig;

public class TileAE2BotaniaTerraPlateEncoder extends TileAE2BaseEncoder<BotaniaTerraPlateRecipe, RecipeHelperAE2BotaniaTerraPlate> {


    public TileAE2BotaniaTerraPlateEncoder() {
        super(RecipeHelperAE2BotaniaTerraPlate.getInstance());
    }

    @Override
    public String func_145825_b() {
        return "ae2.botania.terraPlate.encoder";
    }

    @Override
    public Container getServerGuiElement(EntityPlayer player) {
        // Only the input slot positions come from config, the same as in the elven and infusion
        // encoders.
        return new ContainerAE2One2OneEncoder<>(player, this)
                .setInputSlotsPos(AppliedAddonConfig.BotaniaTerraPlate.Encoder.inputSlotsPos)
                .buildContainer(player);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        // The generic one-to-one encoder GUI is used here directly. Every other Botania encoder in
        // this document has its own GUI class.
        return new GuiAE2One2OneEncoder<>(
                ((ContainerAE2One2OneEncoder) getServerGuiElement(player)),
                AppliedAddonConfig.BotaniaTerraPlate.Encoder.amountPatternsInLine
        );
    }
}
