/*
 * Sets up the transposer encoder on the AE2 base encoder with the transposer recipe helper
 * singleton and a fixed key. It is the only encoder here that sets stack size limits of one on
 * both its output and pattern slots. It reads its input slot positions from the BotaniaInfusion
 * encoder section of the config, while the patterns-per-line count comes from the BaseMechanism
 * encoder section.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.applied.thermal;

import cofh.thermalexpansion.util.crafting.TransposerManager;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;

import su.ixneren.kislorod4ik.advanced.client.gui.applied.thermal.GuiTransposerEncoder;
import su.ixneren.kislorod4ik.advanced.common.applied.thermal.RecipeAE2HelperTransposer;
import su.ixneren.kislorod4ik.advanced.common.containers.applied.ContainerAE2One2OneEncoder;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.TileAE2BaseEncoder;
import su.ixneren.kislorod4ik.advanced.common.utils.MiscUtils;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.AppliedAddonConfig;

public class TileAE2TransposerEncoder extends TileAE2BaseEncoder<TransposerManager.RecipeTransposer, RecipeAE2HelperTransposer> {

    public TileAE2TransposerEncoder() {
        super(RecipeAE2HelperTransposer.getInstance());

        // Runs after super, so the inherited output and pattern slot collections exist when each
        // gets a limit of 1.
        outputSlots.setStackSizeLimit(1);
        patternSlots.setStackSizeLimit(1);
    }

    @Override
    public String func_145825_b() {
        // Constant key, different from the other three encoders' keys.
        return "ae2.encoder.transposer_encoder";
    }

    @Override
    public Container getServerGuiElement(EntityPlayer player) {
        // Input positions come from the BotaniaInfusion encoder config and are set before
        // buildContainer produces the container.
        return new ContainerAE2One2OneEncoder<>(player, this)
                .setInputSlotsPos(AppliedAddonConfig.BotaniaInfusion.Encoder.inputSlotsPos)
                .buildContainer(player);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        // Wraps a new container from getServerGuiElement together with the BaseMechanism
        // patterns-per-line value.
        return new GuiTransposerEncoder(MiscUtils.cast(getServerGuiElement(player)),
                AppliedAddonConfig.BaseMechanism.Encoder.amountPatternsInLine);
    }
}
