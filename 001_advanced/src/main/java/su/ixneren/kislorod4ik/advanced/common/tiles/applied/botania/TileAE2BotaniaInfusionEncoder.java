/*
 * Tile entity for the encoder that goes with the mana infusion assembler. It passes the shared
 * infusion recipe helper to TileAE2BaseEncoder and builds a one-to-one encoder container, setting
 * only the input slot positions from config. The client GUI reuses that container and adds the
 * configured number of patterns per line.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.applied.botania;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;

import su.ixneren.kislorod4ik.advanced.client.gui.applied.botania.GuiAE2BotaniaInfusionEncoder;
import su.ixneren.kislorod4ik.advanced.common.applied.botania.RecipeHelperAE2BotaniaInfusion;
import su.ixneren.kislorod4ik.advanced.common.containers.applied.ContainerAE2One2OneEncoder;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.TileAE2BaseEncoder;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.AppliedAddonConfig;

import vazkii.botania.api.recipe.RecipeManaInfusion;

public class TileAE2BotaniaInfusionEncoder extends TileAE2BaseEncoder<RecipeManaInfusion, RecipeHelperAE2BotaniaInfusion> {
    public TileAE2BotaniaInfusionEncoder() {
        super( RecipeHelperAE2BotaniaInfusion.getInstance());
    }

    @Override
    public String func_145825_b() {
        return "ae2.botania.infusion.encoder";
    }

    @Override
    public Container getServerGuiElement(EntityPlayer player) {
        // Only the input slot positions are set, so this container is laid out like the elven and
        // terra plate encoders.
        return new ContainerAE2One2OneEncoder<>(player, this)
                .setInputSlotsPos(AppliedAddonConfig.BotaniaInfusion.Encoder.inputSlotsPos)
                .buildContainer(player);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        // The infusion encoder config supplies the patterns-per-line value that the GUI uses for
        // its layout.
        return new GuiAE2BotaniaInfusionEncoder(
                ((ContainerAE2One2OneEncoder) getServerGuiElement(player)),
                AppliedAddonConfig.BotaniaInfusion.Encoder.amountPatternsInLine
        );
    }
}
