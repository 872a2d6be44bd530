/*
 * Sets up the smelter encoder on the AE2 base encoder. It binds the smelter recipe helper
 * singleton and returns a fixed key. Unlike the crucible and pulverizer encoders, it configures
 * its container through setInputSlotsPos with a set of input positions. The client GUI is built
 * over a fresh container and gets the configured patterns-per-line count.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.applied.thermal;

import cofh.thermalexpansion.util.crafting.SmelterManager;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;

import su.ixneren.kislorod4ik.advanced.client.gui.applied.thermal.GuiSmelterEncoder;
import su.ixneren.kislorod4ik.advanced.common.applied.thermal.RecipeHelperAE2Smelter;
import su.ixneren.kislorod4ik.advanced.common.containers.applied.ContainerAE2One2OneEncoder;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.TileAE2BaseEncoder;
import su.ixneren.kislorod4ik.advanced.common.utils.MiscUtils;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.AppliedAddonConfig;

public class TileAE2SmelterEncoder extends TileAE2BaseEncoder<SmelterManager.RecipeSmelter, RecipeHelperAE2Smelter> {

    public TileAE2SmelterEncoder() {
        super(RecipeHelperAE2Smelter.getInstance());
    }

    /**
     * Fixed key, distinct from the crucible, pulverizer and transposer encoder keys.
     */
    @Override
    public String func_145825_b() {
        return "ae2.encoder.smelter_encoder";
    }

    @Override
    public Container getServerGuiElement(EntityPlayer player) {
        // Calls setInputSlotsPos with the plural inputSlotsPos setting rather than
        // setInputSlotPos. The positions are set before buildContainer closes the chain.
        return new ContainerAE2One2OneEncoder<>(player, this)
                .setInputSlotsPos(AppliedAddonConfig.BaseMechanism.Encoder.inputSlotsPos)
                .buildContainer(player);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        // Passes a newly built container and the BaseMechanism patterns-per-line count to the
        // smelter GUI.
        return new GuiSmelterEncoder(MiscUtils.cast(getServerGuiElement(player)),
                AppliedAddonConfig.BaseMechanism.Encoder.amountPatternsInLine
        );
    }
}
