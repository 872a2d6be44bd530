/*
 * Tile entity for the encoder that goes with the elven trade assembler. It passes the shared elven
 * recipe helper to TileAE2BaseEncoder and builds a one-to-one encoder container. The client GUI
 * wraps that same container, together with the configured number of patterns per line.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.applied.botania;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;

import su.ixneren.kislorod4ik.advanced.client.gui.applied.botania.GuiAE2BotaniaElvenEncoder;
import su.ixneren.kislorod4ik.advanced.common.applied.botania.RecipeHelperAE2BotaniaElven;
import su.ixneren.kislorod4ik.advanced.common.containers.applied.ContainerAE2One2OneEncoder;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.TileAE2BaseEncoder;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.AppliedAddonConfig;

import vazkii.botania.api.recipe.RecipeElvenTrade;

public class TileAE2BotaniaElvenEncoder extends TileAE2BaseEncoder<RecipeElvenTrade, RecipeHelperAE2BotaniaElven> {
    public TileAE2BotaniaElvenEncoder() {
        super(RecipeHelperAE2BotaniaElven.getInstance());
    }

    @Override
    public String func_145825_b() {
        return "ae2.botania.elven.encoder";
    }

    @Override
    public Container getServerGuiElement(EntityPlayer player) {
        // Only the input slot positions are set here. The runic encoder, by contrast, also places
        // the core, output and inventory slots and hides some of them.
        return new ContainerAE2One2OneEncoder<>(player, this)
                .setInputSlotsPos(AppliedAddonConfig.BotaniaElven.Encoder.inputSlotsPos)
                .buildContainer(player);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        // The patterns-per-line count goes to the GUI, not to the container, so changing it
        // affects only how the client lays out the patterns.
        return new GuiAE2BotaniaElvenEncoder(
                ((ContainerAE2One2OneEncoder) getServerGuiElement(player)),
                AppliedAddonConfig.BotaniaElven.Encoder.amountPatternsInLine
        );
    }
}
