/*
 * Binds the shared RF assembler base to the slice-and-splice recipe helper and the
 * sliceAndSpliceBlockAssembler block. Apart from the helper and the block, it matches the alloy
 * smelter assembler: a client GUI built on the inherited server container, and an energy rule.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.applied.enderio;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import crazypants.enderio.machine.IMachineRecipe;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;

import su.ixneren.kislorod4ik.advanced.client.gui.applied.ic2.GuiAE2BaseMechanismAssembler;
import su.ixneren.kislorod4ik.advanced.common.applied.base.FuckingRecipe;
import su.ixneren.kislorod4ik.advanced.common.applied.enderio.RecipeHelperAE2SliceAndSplice;
import su.ixneren.kislorod4ik.advanced.common.containers.applied.ContainerAE2BaseAssembler;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.TileAE2BaseMechanismRFAssembler;
import su.ixneren.kislorod4ik.advanced.common.utils.MiscUtils;
import su.ixneren.kislorod4ik.advanced.modules.ModuleApplied;

public class TileAE2SliceAndSpliceAssembler extends TileAE2BaseMechanismRFAssembler<IMachineRecipe, RecipeHelperAE2SliceAndSplice> {

    public TileAE2SliceAndSpliceAssembler() {
        super(RecipeHelperAE2SliceAndSplice.getInstance(), ModuleApplied.sliceAndSpliceBlockAssembler);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        // Builds the server container and casts it to its typed form, so that the generic
        // assembler screen can be created with matching type parameters.
        return new GuiAE2BaseMechanismAssembler<>((ContainerAE2BaseAssembler<IMachineRecipe, RecipeHelperAE2SliceAndSplice, TileAE2SliceAndSpliceAssembler>) MiscUtils.cast(this.getServerGuiElement(player)));
    }

    @Override
    protected int getRecipeRFEnergy(FuckingRecipe<IMachineRecipe, RecipeHelperAE2SliceAndSplice> recipe) {
        // Every recipe costs zero RF here, and the recipe argument is ignored.
        return 0;
    }
}
