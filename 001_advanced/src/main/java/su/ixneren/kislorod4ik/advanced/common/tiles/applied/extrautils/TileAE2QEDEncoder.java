/*
 * Encoder tile for QED patterns, built on the shared encoder base with the QED helper. Its server
 * container differs from the Ender IO encoders: auto inputs are switched on, inputs are laid out
 * three to a row, and neither input nor output slots are rendered. Its slot positions come from
 * the ThaumArcane encoder section of the config. The client screen wraps the same container.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.applied.extrautils;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.crafting.IRecipe;

import su.ixneren.kislorod4ik.advanced.client.gui.applied.extrautils.GuiAE2QEDEncoder;
import su.ixneren.kislorod4ik.advanced.common.applied.extrautils.RecipeHelperAE2QED;
import su.ixneren.kislorod4ik.advanced.common.containers.applied.ContainerAE2One2OneEncoder;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.TileAE2BaseEncoder;
import su.ixneren.kislorod4ik.advanced.common.utils.MiscUtils;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.AppliedAddonConfig;

public class TileAE2QEDEncoder extends TileAE2BaseEncoder<IRecipe, RecipeHelperAE2QED> {

    public TileAE2QEDEncoder() {
        super(RecipeHelperAE2QED.getInstance());
    }

    @Override
    public Container getServerGuiElement(EntityPlayer player) {
        return new ContainerAE2One2OneEncoder<>(player, this)
            .setAutoInputs(true).setAmountInputSlotsInLine(3)
            .setNeedRenderInputSlots(false).setInputSlotPos(AppliedAddonConfig.ThaumArcane.Encoder.posIns)
            .setNeedRenderOutputSlots(false).setOutputSlotPos(AppliedAddonConfig.ThaumArcane.Encoder.posOut)
            .setCoreSlotPos(AppliedAddonConfig.ThaumArcane.Encoder.posCore).buildContainer(player);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        // Unlike the Ender IO encoder screens, this screen is given no patterns-per-row count.
        return new GuiAE2QEDEncoder((ContainerAE2One2OneEncoder<IRecipe, RecipeHelperAE2QED, TileAE2QEDEncoder>) MiscUtils.cast(this.getServerGuiElement(player)));
    }
}
