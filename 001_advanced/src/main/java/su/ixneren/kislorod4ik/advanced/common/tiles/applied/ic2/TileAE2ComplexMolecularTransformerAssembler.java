/*
 * Assembler block entity that runs complex molecular transformer recipes on the base mechanism
 * assembler, sharing its recipe helper with the complex encoder. It fills in the recipe-specific
 * pieces the base asks for: a recipe's energy cost, how many outputs a craft count yields after
 * upgrades, the key string and the GUI. Both GUIs come from one container whose whole slot layout
 * is read from the complex transformer assembler config.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.applied.ic2;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;

import su.ixneren.kislorod4ik.advanced.client.gui.applied.ic2.GuiAE2ComplexMolecularAssembler;
import su.ixneren.kislorod4ik.advanced.common.applied.ic2.RecipeHelperAE2ComplexMolecularTransformer;
import su.ixneren.kislorod4ik.advanced.common.applied.base.FuckingRecipe;
import su.ixneren.kislorod4ik.advanced.common.containers.applied.ContainerAE2BaseAssembler;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.TileAE2BaseMechanismAssembler;
import su.ixneren.kislorod4ik.advanced.common.tiles.mts.TileBaseMT;
import su.ixneren.kislorod4ik.advanced.common.utils.MiscUtils;
import su.ixneren.kislorod4ik.advanced.modules.ModuleApplied;
import su.ixneren.kislorod4ik.advanced.tweaker.mt.ComplexMTRecipe;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.AppliedAddonConfig;

public class TileAE2ComplexMolecularTransformerAssembler
        extends TileAE2BaseMechanismAssembler<ComplexMTRecipe, RecipeHelperAE2ComplexMolecularTransformer> {

    public TileAE2ComplexMolecularTransformerAssembler() {
        // Besides the shared helper, the base receives the complex assembler block defined in
        // ModuleApplied.
        super(
                RecipeHelperAE2ComplexMolecularTransformer.getInstance(),
                ModuleApplied.complexMolecularBlockAssembler);
    }

    @Override
    public String func_145825_b() {
        return "ae2.assembler.complex_molecular";
    }

    @Override
    public Container getServerGuiElement(EntityPlayer player) {
        // Each setter copies one slot position from config, and all of them must run before
        // buildContainer places the slots for the player.
        return new ContainerAE2BaseAssembler<>(player, this)
                .setAmountPatternsSlotsInLine(
                        AppliedAddonConfig.ComplexMolecularTransformer.Assembler.amountPatternsInLine)
                .setPatternsSlotPos(AppliedAddonConfig.ComplexMolecularTransformer.Assembler.posPatterns)
                .setCoreSlotPos(AppliedAddonConfig.ComplexMolecularTransformer.Assembler.posCore)
                .setOutputSlotPos(AppliedAddonConfig.ComplexMolecularTransformer.Assembler.posOut)
                .setInvSlotPos(AppliedAddonConfig.ComplexMolecularTransformer.Assembler.posInv)
                .buildContainer(player);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        // Client-only; the freshly built server container is cast to the type the screen takes.
        return new GuiAE2ComplexMolecularAssembler(
                MiscUtils.cast(getServerGuiElement(player)));
    }

    /**
     * The cost is read straight from the recipe's energyPerOperation field, with no upgrade
     * scaling applied here.
     */
    @Override
    protected double getRecipeEnergy(FuckingRecipe<ComplexMTRecipe, RecipeHelperAE2ComplexMolecularTransformer> recipe) {
        return recipe.recipe.energyPerOperation;
    }

    /**
     * Multiplies the craft count by the multiplier derived from the upgrade slots and drops the
     * fraction, so 3 crafts at a multiplier of 1.5 give 4.
     */
    @Override
    protected long getOutputCrafts(long crafts) {
        return (long) (crafts * TileBaseMT.getOutputMultiplier(upgradeSlots));
    }
}
