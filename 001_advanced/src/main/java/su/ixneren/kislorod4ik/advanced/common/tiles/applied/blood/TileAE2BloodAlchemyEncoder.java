/*
 * Pattern encoder for Blood Magic alchemy recipes, built on the base encoder with the alchemy
 * recipe helper singleton. The server builds a one-to-one encoder container whose input slot
 * positions come from config. The client GUI receives that container together with the configured
 * number of patterns per line.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.applied.blood;

import WayofTime.alchemicalWizardry.api.alchemy.AlchemyRecipe;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;

import su.ixneren.kislorod4ik.advanced.client.gui.applied.blood.GuiAE2BloodAlchemyEncoder;
import su.ixneren.kislorod4ik.advanced.common.applied.blood.RecipeHelperAE2BloodAlchemy;
import su.ixneren.kislorod4ik.advanced.common.containers.applied.ContainerAE2One2OneEncoder;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.TileAE2BaseEncoder;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.AppliedAddonConfig;

public class TileAE2BloodAlchemyEncoder extends TileAE2BaseEncoder<AlchemyRecipe, RecipeHelperAE2BloodAlchemy> {

    public TileAE2BloodAlchemyEncoder() {
        super(RecipeHelperAE2BloodAlchemy.getInstance());
    }

    @Override
    public String func_145825_b() {
        return "ae2.blood.alchemy.encoder";
    }

    @Override
    public Container getServerGuiElement(EntityPlayer player) {
        // The input slot positions are set on the builder before buildContainer(player) creates
        // the slots.
        return new ContainerAE2One2OneEncoder<>(player, this).setInputSlotsPos(
            AppliedAddonConfig.BloodAlchemy.Encoder.inputSlotsPos).buildContainer(player);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        // The raw cast depends on getServerGuiElement returning a ContainerAE2One2OneEncoder, so
        // the two methods must stay in step.
        return new GuiAE2BloodAlchemyEncoder(
            (ContainerAE2One2OneEncoder) this.getServerGuiElement(player),
            AppliedAddonConfig.BloodAlchemy.Encoder.amountPatternsInLine);
    }

}
