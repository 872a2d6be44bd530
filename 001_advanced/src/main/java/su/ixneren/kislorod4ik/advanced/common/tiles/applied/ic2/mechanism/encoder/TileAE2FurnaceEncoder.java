/*
 * Encoder tile for furnace patterns. Unlike the IRecipe-based encoders, it takes the
 * RecipeHelperAE2Furnace singleton, whose recipes are input/output ItemStack pairs, and no item
 * core or recipe list is passed in here. Its server container is a ContainerAE2One2OneEncoder with
 * the configured input slot position. GuiFurnaceEncoder displays that container on the client with
 * the configured number of patterns per line.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.applied.ic2.mechanism.encoder;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Map;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.client.gui.applied.ic2.GuiFurnaceEncoder;
import su.ixneren.kislorod4ik.advanced.common.applied.ic2.RecipeHelperAE2Furnace;
import su.ixneren.kislorod4ik.advanced.common.containers.applied.ContainerAE2One2OneEncoder;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.TileAE2BaseEncoder;
import su.ixneren.kislorod4ik.advanced.common.utils.MiscUtils;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.AppliedAddonConfig;

public class TileAE2FurnaceEncoder extends TileAE2BaseEncoder<Map.Entry<ItemStack, ItemStack>, RecipeHelperAE2Furnace> {

    public TileAE2FurnaceEncoder() {
        super(RecipeHelperAE2Furnace.getInstance());
    }

    @Override
    public String func_145825_b() {
        return "ae2.encoder.furnace_encoder";
    }

    @Override
    public Container getServerGuiElement(EntityPlayer player) {
        // The slot position comes from the BaseMechanism encoder section of the config, the same
        // value the other mechanism encoders use.
        return new ContainerAE2One2OneEncoder<>(
                player,
                this
        ).setInputSlotPos(AppliedAddonConfig.BaseMechanism.Encoder.inputSlotPos)
                .buildContainer(player);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        return new GuiFurnaceEncoder(
                MiscUtils.cast(getServerGuiElement(player)),
                AppliedAddonConfig.BaseMechanism.Encoder.amountPatternsInLine
        );
    }
}
