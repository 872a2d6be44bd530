/*
 * Binds the RF mechanism assembler base to the transposer recipe helper singleton and the
 * transposer assembler block from ModuleApplied. It limits its pattern slots to a stack size of
 * one, which the crucible, pulverizer and smelter assemblers do not do. The client gets the
 * generic assembler GUI over a container from the inherited getServerGuiElement.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.applied.thermal;

import cofh.thermalexpansion.util.crafting.TransposerManager;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;

import su.ixneren.kislorod4ik.advanced.client.gui.applied.ic2.GuiAE2BaseMechanismAssembler;
import su.ixneren.kislorod4ik.advanced.common.applied.base.FuckingRecipe;
import su.ixneren.kislorod4ik.advanced.common.applied.thermal.RecipeAE2HelperTransposer;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.TileAE2BaseMechanismRFAssembler;
import su.ixneren.kislorod4ik.advanced.common.utils.MiscUtils;
import su.ixneren.kislorod4ik.advanced.modules.ModuleApplied;

public class TileAE2TransposerAssembler extends TileAE2BaseMechanismRFAssembler<TransposerManager.RecipeTransposer, RecipeAE2HelperTransposer> {

    public TileAE2TransposerAssembler() {
        super(RecipeAE2HelperTransposer.getInstance(), ModuleApplied.transposerBlockAssembler);
        // Runs in the constructor body, after super has set up the inherited pattern slot
        // collection, and sets its stack size limit to 1.
        patternSlots.setStackSizeLimit(1);
    }

    /**
     * Gives zero RF for every transposer recipe, ignoring the recipe passed in.
     */
    @Override
    protected int getRecipeRFEnergy(FuckingRecipe<TransposerManager.RecipeTransposer, RecipeAE2HelperTransposer> recipe) {
        return 0;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        // Wraps a freshly built container, after MiscUtils.cast, in the generic assembler GUI.
        return new GuiAE2BaseMechanismAssembler<>(
                MiscUtils.cast(getServerGuiElement(player))
        );
    }
}
