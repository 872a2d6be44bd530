/*
 * Pattern encoder for Blood Magic altar recipes, built on the base encoder with the altar recipe
 * helper singleton. The server builds a one-to-one encoder container with a single input slot
 * position from config. The client GUI receives that container together with the configured number
 * of patterns per line.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.applied.blood;

import WayofTime.alchemicalWizardry.api.altarRecipeRegistry.AltarRecipe;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;

import su.ixneren.kislorod4ik.advanced.client.gui.applied.blood.GuiAE2BloodAltarEncoder;
import su.ixneren.kislorod4ik.advanced.common.applied.blood.RecipeHelperAE2BloodAltar;
import su.ixneren.kislorod4ik.advanced.common.containers.applied.ContainerAE2One2OneEncoder;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.TileAE2BaseEncoder;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.AppliedAddonConfig;

public class TileAE2BloodAltarEncoder extends TileAE2BaseEncoder<AltarRecipe, RecipeHelperAE2BloodAltar> {

    public TileAE2BloodAltarEncoder() {
        super(RecipeHelperAE2BloodAltar.getInstance());
    }

    @Override
    public String func_145825_b() {
        // Inventory name key reported through Minecraft's inventory name lookup.
        return "encoder.blood.altar";
    }

    @Override
    public Container getServerGuiElement(EntityPlayer player) {
        // Sets a single input slot position, unlike the plural setter used by the alchemy encoder,
        // and then builds the container for this player.
        return new ContainerAE2One2OneEncoder<>(player, this)
                .setInputSlotPos(AppliedAddonConfig.BloodAltar.Encoder.inputSlotPos).buildContainer(player);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        // The raw cast depends on getServerGuiElement returning a ContainerAE2One2OneEncoder.
        return new GuiAE2BloodAltarEncoder(
                (ContainerAE2One2OneEncoder) getServerGuiElement(player),
                AppliedAddonConfig.BloodAltar.Encoder.amountPatternsInLine);
    }

}
