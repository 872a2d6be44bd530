/*
 * Sets up the compressor variant of the mechanism assembler tile. The constructor hands the base
 * class the compressor recipe helper and the compressor assembler block from ModuleApplied, and
 * the base class does the rest. On the client, the GUI is built around the same container the
 * server side creates, so both sides share one slot layout.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.applied.ic2.mechanism.assembler;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;

import su.ixneren.kislorod4ik.advanced.client.gui.applied.ic2.GuiAE2BaseMechanismAssembler;
import su.ixneren.kislorod4ik.advanced.common.applied.ic2.RecipeHelperAE2BaseMechanism;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.TileAE2BaseMechanismAssembler;
import su.ixneren.kislorod4ik.advanced.common.utils.MiscUtils;
import su.ixneren.kislorod4ik.advanced.modules.ModuleApplied;
import su.ixneren.kislorod4ik.advanced.tweaker.api.IRecipe;

public class TileAE2CompressorAssembler extends TileAE2BaseMechanismAssembler<IRecipe, RecipeHelperAE2BaseMechanism> {

    public TileAE2CompressorAssembler() {
        super(RecipeHelperAE2BaseMechanism.getCompressor(), ModuleApplied.compressorBlockAssembler);
    }

    /**
     * This method exists only in the client build, because a server never needs the GUI class.
     */
    @SideOnly(Side.CLIENT)
    @Override
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        return new GuiAE2BaseMechanismAssembler<>(MiscUtils.cast(getServerGuiElement(player)));
    }
}
