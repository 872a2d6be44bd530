/*
 * Binds the RF mechanism assembler base to the crucible recipe helper singleton and the crucible
 * assembler block from ModuleApplied, and gives the client the generic assembler GUI. The client
 * GUI wraps a container from the inherited getServerGuiElement, so the client and server
 * containers come from the same method.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.applied.thermal;

import cofh.thermalexpansion.util.crafting.CrucibleManager;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;

import su.ixneren.kislorod4ik.advanced.client.gui.applied.ic2.GuiAE2BaseMechanismAssembler;
import su.ixneren.kislorod4ik.advanced.common.applied.base.FuckingRecipe;
import su.ixneren.kislorod4ik.advanced.common.applied.thermal.RecipeHelperAE2Crucible;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.TileAE2BaseMechanismRFAssembler;
import su.ixneren.kislorod4ik.advanced.common.utils.MiscUtils;
import su.ixneren.kislorod4ik.advanced.modules.ModuleApplied;

public class TileAE2CrucibleAssembler extends TileAE2BaseMechanismRFAssembler<CrucibleManager.RecipeCrucible, RecipeHelperAE2Crucible> {

    public TileAE2CrucibleAssembler() {
        super(RecipeHelperAE2Crucible.getInstance(), ModuleApplied.crucibleBlockAssembler);
    }

    /**
     * Reports an RF cost of zero for every crucible recipe passed in, whatever the wrapped recipe
     * holds, so this method contributes no per-recipe energy figure.
     */
    @Override
    protected int getRecipeRFEnergy(FuckingRecipe<CrucibleManager.RecipeCrucible, RecipeHelperAE2Crucible> recipe) {
        return 0;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        // Creates a fresh container on each call and hands it, through MiscUtils.cast, to the
        // generic assembler GUI.
        return new GuiAE2BaseMechanismAssembler<>(
                MiscUtils.cast(getServerGuiElement(player))
        );
    }
}
