/*
 * Extractor variant of the mechanism assembler. The base class receives the extractor recipe
 * helper and the extractor assembler block and does all the work with them. Its client GUI wraps
 * the container from getServerGuiElement, so the screen is laid out exactly like the server-side
 * container.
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

public class TileAE2ExtractorAssembler extends TileAE2BaseMechanismAssembler<IRecipe, RecipeHelperAE2BaseMechanism> {

    public TileAE2ExtractorAssembler() {
        super(RecipeHelperAE2BaseMechanism.getExtractor(), ModuleApplied.extractorBlockAssembler);
    }

    /**
     * The client-only marker strips this method from server builds, so common code must not call
     * it.
     */
    @SideOnly(Side.CLIENT)
    @Override
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        return new GuiAE2BaseMechanismAssembler<>(MiscUtils.cast(getServerGuiElement(player)));
    }
}
