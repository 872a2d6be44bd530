/*
 * Links the RF mechanism assembler base to the pulverizer recipe helper singleton and the
 * pulverizer assembler block registered in ModuleApplied. Its client side reuses the generic
 * assembler GUI over a container from the inherited getServerGuiElement, so both sides share one
 * container builder.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.applied.thermal;

import cofh.thermalexpansion.util.crafting.PulverizerManager;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;

import su.ixneren.kislorod4ik.advanced.client.gui.applied.ic2.GuiAE2BaseMechanismAssembler;
import su.ixneren.kislorod4ik.advanced.common.applied.base.FuckingRecipe;
import su.ixneren.kislorod4ik.advanced.common.applied.thermal.RecipeHelperAE2Pulverizer;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.TileAE2BaseMechanismRFAssembler;
import su.ixneren.kislorod4ik.advanced.common.utils.MiscUtils;
import su.ixneren.kislorod4ik.advanced.modules.ModuleApplied;

public class TileAE2PulverizerAssembler extends TileAE2BaseMechanismRFAssembler<PulverizerManager.RecipePulverizer, RecipeHelperAE2Pulverizer> {

    public TileAE2PulverizerAssembler() {
        super(RecipeHelperAE2Pulverizer.getInstance(), ModuleApplied.pulverizerBlockAssembler);
    }

    /**
     * Returns zero RF for any pulverizer recipe, without looking at the recipe wrapper it is
     * given.
     */
    @Override
    protected int getRecipeRFEnergy(FuckingRecipe<PulverizerManager.RecipePulverizer, RecipeHelperAE2Pulverizer> recipe) {
        return 0;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        // Builds a new server-style container for this player and wraps it, after MiscUtils.cast,
        // in the generic assembler GUI.
        return new GuiAE2BaseMechanismAssembler<>(
                MiscUtils.cast(getServerGuiElement(player))
        );
    }
}
