/*
 * Binds the shared RF assembler base to the alloy smelter recipe helper and the
 * alloySmelterBlockAssembler block, and adds only a client GUI and an energy rule. The client
 * screen wraps the container from the inherited getServerGuiElement, so the server and client use
 * the same slot layout.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.applied.enderio;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import crazypants.enderio.machine.IMachineRecipe;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;

import su.ixneren.kislorod4ik.advanced.client.gui.applied.ic2.GuiAE2BaseMechanismAssembler;
import su.ixneren.kislorod4ik.advanced.common.applied.base.FuckingRecipe;
import su.ixneren.kislorod4ik.advanced.common.applied.enderio.RecipeHelperAE2AlloySmelter;
import su.ixneren.kislorod4ik.advanced.common.containers.applied.ContainerAE2BaseAssembler;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.TileAE2BaseMechanismRFAssembler;
import su.ixneren.kislorod4ik.advanced.common.utils.MiscUtils;
import su.ixneren.kislorod4ik.advanced.modules.ModuleApplied;

public class TileAE2AlloySmelterAssembler extends TileAE2BaseMechanismRFAssembler<IMachineRecipe, RecipeHelperAE2AlloySmelter> {

    public TileAE2AlloySmelterAssembler() {
        super(
            RecipeHelperAE2AlloySmelter.getInstance(), ModuleApplied.alloySmelterBlockAssembler
        );
    }

    @SideOnly(Side.CLIENT)
    @Override
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        // Builds the server container first and casts it to the typed assembler container, because
        // the GUI constructor needs the recipe, helper and tile type parameters to match.
        return new GuiAE2BaseMechanismAssembler<>(
            (ContainerAE2BaseAssembler<IMachineRecipe, RecipeHelperAE2AlloySmelter, TileAE2AlloySmelterAssembler>) MiscUtils.cast(this.getServerGuiElement(player))
        );
    }

    @Override
    protected int getRecipeRFEnergy(FuckingRecipe<IMachineRecipe, RecipeHelperAE2AlloySmelter> recipeHelperAE2AlloySmelterFuckingRecipe) {
        // Reports zero RF for every recipe and does not read the argument.
        return 0;
    }
}
