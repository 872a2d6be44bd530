/*
 * Furnace variant of the mechanism assembler. Its recipes are input/output ItemStack pairs
 * (Map.Entry) rather than IRecipe objects, and it passes RecipeHelperAE2Furnace.getInstance() and
 * the furnace assembler block to the base. The client reuses the generic assembler screen around
 * the container that getServerGuiElement builds.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.applied.ic2.mechanism.assembler;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Map;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.client.gui.applied.ic2.GuiAE2BaseMechanismAssembler;
import su.ixneren.kislorod4ik.advanced.common.applied.ic2.RecipeHelperAE2Furnace;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.TileAE2BaseMechanismAssembler;
import su.ixneren.kislorod4ik.advanced.common.utils.MiscUtils;
import su.ixneren.kislorod4ik.advanced.modules.ModuleApplied;

public class TileAE2FurnaceAssembler extends TileAE2BaseMechanismAssembler<Map.Entry<ItemStack, ItemStack>, RecipeHelperAE2Furnace> {

    public TileAE2FurnaceAssembler() {
        super(RecipeHelperAE2Furnace.getInstance(), ModuleApplied.furnaceBlockAssembler);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        // The diamond lets the GUI's type arguments follow from the cast container, so one GUI
        // class serves every assembler variant.
        return new GuiAE2BaseMechanismAssembler<>(MiscUtils.cast(getServerGuiElement(player)));
    }
}
