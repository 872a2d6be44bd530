/*
 * Assembler tile for Avaritia compressor recipes, typed on CompressorRecipe and
 * RecipeHelperAE2AvaritiaCompressor. It returns its own block stack, a fixed identifier string and
 * a server container laid out from the AvaritiaCompressor.Assembler section of AppliedAddonConfig.
 * The client GUI is built around that same container, so both sides share one layout.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.applied.avaritia;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import fox.spiteful.avaritia.crafting.CompressorRecipe;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.client.gui.applied.avaritia.GuiAE2AvaritiaCompressorAssembler;
import su.ixneren.kislorod4ik.advanced.common.applied.avarita.RecipeHelperAE2AvaritiaCompressor;
import su.ixneren.kislorod4ik.advanced.common.containers.applied.ContainerAE2BaseAssembler;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.TileAE2BaseAssembler;
import su.ixneren.kislorod4ik.advanced.modules.ModuleApplied;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.AppliedAddonConfig;

public class TileAE2AvaritiaCompressorAssembler extends TileAE2BaseAssembler<CompressorRecipe, RecipeHelperAE2AvaritiaCompressor> {


    public TileAE2AvaritiaCompressorAssembler() {
        // Uses the helper from RecipeHelperAE2AvaritiaCompressor.getInstance as the base class's
        // recipe source.
        super(RecipeHelperAE2AvaritiaCompressor.getInstance());
    }

    @Override
    protected ItemStack getStackForProxy() {
        // Builds a new stack of the compressor assembler block on each call.
        return new ItemStack(ModuleApplied.avaritiaCompressorBlockAssembler);
    }

    @Override
    public String func_145825_b() {
        return "ae2.avaritia.compressor.assembler";
    }

    @Override
    public Container getServerGuiElement(EntityPlayer playerEntity) {
        // The same five layout values as the other assemblers, here read from
        // AvaritiaCompressor.Assembler, are set on the builder before buildContainer attaches the
        // player.
        return new ContainerAE2BaseAssembler<>(playerEntity, this)
                .setAmountPatternsSlotsInLine(AppliedAddonConfig.AvaritiaCompressor.Assembler.amountPatternsInLine)
                .setPatternsSlotPos(AppliedAddonConfig.AvaritiaCompressor.Assembler.posPatterns)
                .setCoreSlotPos(AppliedAddonConfig.AvaritiaCompressor.Assembler.posCore)
                .setOutputSlotPos(AppliedAddonConfig.AvaritiaCompressor.Assembler.posOut)
                .setInvSlotPos(AppliedAddonConfig.AvaritiaCompressor.Assembler.posInv)
                .buildContainer(playerEntity);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public GuiContainer getClientGuiElement(EntityPlayer playerEntity) {
        // Casts the server container directly to the raw ContainerAE2BaseAssembler type rather
        // than going through MiscUtils.cast.
        return new GuiAE2AvaritiaCompressorAssembler((ContainerAE2BaseAssembler)getServerGuiElement(playerEntity));
    }

}
