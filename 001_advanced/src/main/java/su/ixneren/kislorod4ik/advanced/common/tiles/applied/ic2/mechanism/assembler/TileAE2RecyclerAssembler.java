/*
 * Recycler variant of the mechanism assembler. It gives the base class the recycler recipe helper
 * and the recycler assembler block, and on the client it wraps the server-side container in the
 * shared assembler GUI. All other behaviour comes from TileAE2BaseMechanismAssembler.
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

public class TileAE2RecyclerAssembler extends TileAE2BaseMechanismAssembler<IRecipe, RecipeHelperAE2BaseMechanism> {

    public TileAE2RecyclerAssembler() {
        super(RecipeHelperAE2BaseMechanism.getRecycler(), ModuleApplied.recyclerBlockAssembler);
    }

    /**
     * The client-only marker removes this method from server builds, where the GUI classes it
     * constructs are not used.
     */
    @SideOnly(Side.CLIENT)
    @Override
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        return new GuiAE2BaseMechanismAssembler<>(MiscUtils.cast(getServerGuiElement(player)));
    }
}
