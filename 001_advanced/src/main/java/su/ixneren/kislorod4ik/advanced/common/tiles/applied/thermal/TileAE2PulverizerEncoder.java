/*
 * Sets up the pulverizer encoder on the AE2 base encoder. It binds the pulverizer recipe helper
 * singleton and returns a fixed key. Like the crucible encoder, it builds a one-to-one encoder
 * container with a single configured input slot position. Its client GUI is built over a newly
 * made container and takes the configured patterns-per-line count from the BaseMechanism encoder
 * config.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.applied.thermal;

import cofh.thermalexpansion.util.crafting.PulverizerManager;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;

import su.ixneren.kislorod4ik.advanced.client.gui.applied.thermal.GuiPulverizerEncoder;
import su.ixneren.kislorod4ik.advanced.common.applied.thermal.RecipeHelperAE2Pulverizer;
import su.ixneren.kislorod4ik.advanced.common.containers.applied.ContainerAE2One2OneEncoder;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.TileAE2BaseEncoder;
import su.ixneren.kislorod4ik.advanced.common.utils.MiscUtils;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.AppliedAddonConfig;

public class TileAE2PulverizerEncoder extends TileAE2BaseEncoder<PulverizerManager.RecipePulverizer, RecipeHelperAE2Pulverizer> {

    public TileAE2PulverizerEncoder() {
        super(RecipeHelperAE2Pulverizer.getInstance());
    }

    /**
     * Constant key, unique among the four encoders in this package.
     */
    @Override
    public String func_145825_b() {
        return "ae2.encoder.pulverizer_encoder";
    }

    @Override
    public Container getServerGuiElement(EntityPlayer player) {
        // Applies the single input position before buildContainer, which is called last and
        // returns the finished container.
        return new ContainerAE2One2OneEncoder<>(player, this)
                .setInputSlotPos(AppliedAddonConfig.BaseMechanism.Encoder.inputSlotPos)
                .buildContainer(player);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        // Builds the client GUI over a new container from getServerGuiElement, so its slots follow
        // the same setup as the server side.
        return new GuiPulverizerEncoder(MiscUtils.cast(getServerGuiElement(player)),
                AppliedAddonConfig.BaseMechanism.Encoder.amountPatternsInLine);
    }
}
