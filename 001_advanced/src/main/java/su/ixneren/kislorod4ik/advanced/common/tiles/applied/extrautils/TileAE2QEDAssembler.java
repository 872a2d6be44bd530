/*
 * Assembler tile for QED recipes, which are plain IRecipe crafting recipes rather than Ender IO
 * machine recipes. It binds the RF assembler base to the QED helper and the qedBlockAssembler
 * block. It also overrides the server container to lay out the pattern, core, output and inventory
 * slots from the assembler config, and it supplies a client screen built on that container. It
 * gives the proxy an item stack of its block and charges zero RF per recipe.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.applied.extrautils;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;

import su.ixneren.kislorod4ik.advanced.client.gui.applied.ic2.GuiAE2BaseMechanismAssembler;
import su.ixneren.kislorod4ik.advanced.common.applied.base.FuckingRecipe;
import su.ixneren.kislorod4ik.advanced.common.applied.extrautils.RecipeHelperAE2QED;
import su.ixneren.kislorod4ik.advanced.common.containers.applied.ContainerAE2BaseAssembler;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.TileAE2BaseMechanismRFAssembler;
import su.ixneren.kislorod4ik.advanced.common.utils.MiscUtils;
import su.ixneren.kislorod4ik.advanced.modules.ModuleApplied;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.AppliedAddonConfig;

public class TileAE2QEDAssembler extends TileAE2BaseMechanismRFAssembler<IRecipe, RecipeHelperAE2QED> {

    public TileAE2QEDAssembler() {
        super(RecipeHelperAE2QED.getInstance(), ModuleApplied.qedBlockAssembler);
    }

    @Override
    public Container getServerGuiElement(EntityPlayer player) {
        // The patterns-per-row count and every position are read from
        // AppliedAddonConfig.BaseMechanism.Assembler each time a GUI opens. buildContainer comes
        // last, so the builder holds all of these values first.
        return new ContainerAE2BaseAssembler<>(player, this)
            .setAmountPatternsSlotsInLine(AppliedAddonConfig.BaseMechanism.Assembler.amountPatternsInLine).setPatternsSlotPos(AppliedAddonConfig.BaseMechanism.Assembler.posPatterns)
            .setCoreSlotPos(AppliedAddonConfig.BaseMechanism.Assembler.posCore)
            .setOutputSlotPos(AppliedAddonConfig.BaseMechanism.Assembler.posOut)
            .setInvSlotPos(AppliedAddonConfig.BaseMechanism.Assembler.posInv).buildContainer(player);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        return new GuiAE2BaseMechanismAssembler<>((ContainerAE2BaseAssembler<IRecipe, RecipeHelperAE2QED, TileAE2QEDAssembler>) MiscUtils.cast(this.getServerGuiElement(player)));
    }

    @Override
    protected ItemStack getStackForProxy() {
        // Creates a new stack on each call, so no instance is shared between callers.
        return new ItemStack(ModuleApplied.qedBlockAssembler);
    }

    @Override
    protected int getRecipeRFEnergy(FuckingRecipe<IRecipe, RecipeHelperAE2QED> recipe) {
        // Zero RF for every recipe, whatever recipe is passed in.
        return 0;
    }
}
