/*
 * Macerator variant of the mechanism assembler. It supplies the macerator recipe helper and the
 * macerator assembler block to the base constructor. On the client it opens the shared assembler
 * GUI around the server container, just like the other IRecipe-based assemblers.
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

public class TileAE2MaceratorAssembler extends TileAE2BaseMechanismAssembler<IRecipe, RecipeHelperAE2BaseMechanism> {

    public TileAE2MaceratorAssembler() {
        super(RecipeHelperAE2BaseMechanism.getMacerator(), ModuleApplied.maceratorBlockAssembler);
    }

    /**
     * Client-only; the server side works with the machine through getServerGuiElement alone.
     */
    @SideOnly(Side.CLIENT)
    @Override
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        return new GuiAE2BaseMechanismAssembler<>(MiscUtils.cast(getServerGuiElement(player)));
    }
}
