/*
 * Metal former variant of the mechanism assembler. It uses the dedicated RecipeHelperAE2MetalForm
 * singleton instead of RecipeHelperAE2BaseMechanism, paired with the metal former assembler block.
 * As with the other assemblers, the client GUI is the shared assembler screen wrapped around the
 * container from getServerGuiElement.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.applied.ic2.mechanism.assembler;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;

import su.ixneren.kislorod4ik.advanced.client.gui.applied.ic2.GuiAE2BaseMechanismAssembler;
import su.ixneren.kislorod4ik.advanced.common.applied.ic2.RecipeHelperAE2MetalForm;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.TileAE2BaseMechanismAssembler;
import su.ixneren.kislorod4ik.advanced.common.utils.MiscUtils;
import su.ixneren.kislorod4ik.advanced.modules.ModuleApplied;
import su.ixneren.kislorod4ik.advanced.tweaker.api.IRecipe;

/**
 * The second type argument fixes which helper type the base class works with, here the metal-form
 * one rather than the generic mechanism helper.
 */
public class TileAE2MetalFormAssembler extends TileAE2BaseMechanismAssembler<IRecipe, RecipeHelperAE2MetalForm> {

    public TileAE2MetalFormAssembler() {
        super(RecipeHelperAE2MetalForm.getInstance(), ModuleApplied.metalFormerBlockAssembler);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        return new GuiAE2BaseMechanismAssembler<>(MiscUtils.cast(getServerGuiElement(player)));
    }
}
