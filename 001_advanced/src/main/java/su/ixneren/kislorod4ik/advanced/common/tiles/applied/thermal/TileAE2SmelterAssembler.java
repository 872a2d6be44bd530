/*
 * Connects the RF mechanism assembler base to the smelter recipe helper singleton and the smelter
 * assembler block from ModuleApplied. It reuses the generic assembler GUI on the client, fed by a
 * container from the inherited getServerGuiElement, so client and server build containers the same
 * way.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.applied.thermal;

import cofh.thermalexpansion.util.crafting.SmelterManager;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;

import su.ixneren.kislorod4ik.advanced.client.gui.applied.ic2.GuiAE2BaseMechanismAssembler;
import su.ixneren.kislorod4ik.advanced.common.applied.base.FuckingRecipe;
import su.ixneren.kislorod4ik.advanced.common.applied.thermal.RecipeHelperAE2Smelter;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.TileAE2BaseMechanismRFAssembler;
import su.ixneren.kislorod4ik.advanced.common.utils.MiscUtils;
import su.ixneren.kislorod4ik.advanced.modules.ModuleApplied;

public class TileAE2SmelterAssembler extends TileAE2BaseMechanismRFAssembler<SmelterManager.RecipeSmelter, RecipeHelperAE2Smelter> {

    public TileAE2SmelterAssembler() {
        super(RecipeHelperAE2Smelter.getInstance(), ModuleApplied.smelterBlockAssembler);
    }

    /**
     * Every smelter recipe is charged zero RF here, regardless of what the recipe wrapper holds.
     */
    @Override
    protected int getRecipeRFEnergy(FuckingRecipe<SmelterManager.RecipeSmelter, RecipeHelperAE2Smelter> recipe) {
        return 0;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        // Each opening builds a new container and passes it, via MiscUtils.cast, to the generic
        // assembler GUI.
        return new GuiAE2BaseMechanismAssembler<>(
                MiscUtils.cast(getServerGuiElement(player))
        );
    }
}
