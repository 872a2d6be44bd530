/*
 * Assembler block entity that runs plain molecular transformer recipes on the base mechanism
 * assembler, sharing its recipe helper with the molecular encoder. It supplies the energy cost of
 * a recipe, how many outputs a craft count yields after upgrades, the key string, the GUI, and the
 * upgradable property it accepts. Both GUIs use one container whose slot layout is read entirely
 * from the molecular transformer assembler config.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.applied.ic2;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.EnumSet;
import java.util.Set;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;

import su.ixneren.kislorod4ik.advanced.client.gui.applied.ic2.GuiAE2MolecularAssembler;
import su.ixneren.kislorod4ik.advanced.common.applied.ic2.RecipeHelperAE2MolecularTransformer;
import su.ixneren.kislorod4ik.advanced.common.applied.base.FuckingRecipe;
import su.ixneren.kislorod4ik.advanced.common.containers.applied.ContainerAE2BaseAssembler;
import su.ixneren.kislorod4ik.advanced.common.misc.MetaUpgradableProperty;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.TileAE2BaseMechanismAssembler;
import su.ixneren.kislorod4ik.advanced.common.tiles.mts.TileBaseMT;
import su.ixneren.kislorod4ik.advanced.common.utils.MiscUtils;
import su.ixneren.kislorod4ik.advanced.modules.ModuleApplied;
import su.ixneren.kislorod4ik.advanced.tweaker.mt.MTRecipe;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.AppliedAddonConfig;

public class TileAE2MolecularTransformerAssembler
        extends TileAE2BaseMechanismAssembler<MTRecipe, RecipeHelperAE2MolecularTransformer> {

    public TileAE2MolecularTransformerAssembler() {
        // The base receives the shared helper and the molecular assembler block defined in
        // ModuleApplied.
        super(
                RecipeHelperAE2MolecularTransformer.getInstance(),
                ModuleApplied.molecularBlockAssembler);
    }

    @Override
    public String func_145825_b() {
        return "ae2.assembler.molecular";
    }

    @Override
    public Container getServerGuiElement(EntityPlayer player) {
        // The slot setters must all run before buildContainer places the slots for this player.
        return new ContainerAE2BaseAssembler<>(player, this)
                .setAmountPatternsSlotsInLine(AppliedAddonConfig.MolecularTransformer.Assembler.amountPatternsInLine)
                .setPatternsSlotPos(AppliedAddonConfig.MolecularTransformer.Assembler.posPatterns)
                .setCoreSlotPos(AppliedAddonConfig.MolecularTransformer.Assembler.posCore)
                .setOutputSlotPos(AppliedAddonConfig.MolecularTransformer.Assembler.posOut)
                .setInvSlotPos(AppliedAddonConfig.MolecularTransformer.Assembler.posInv)
                .buildContainer(player);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        return new GuiAE2MolecularAssembler(
                MiscUtils.cast(getServerGuiElement(player)));
    }

    /**
     * Returns a one-element EnumSet holding only the molecular transformer multiplier; the complex
     * assembler has no such override.
     */
    @Override
    public Set<MetaUpgradableProperty> getMetaUpgradableProperties() {
        return EnumSet.of(MetaUpgradableProperty.molecularTransformerMultiplier);
    }

    /**
     * The cost is the recipe's energyPerOperation field as it stands, without upgrade scaling.
     */
    @Override
    protected double getRecipeEnergy(FuckingRecipe<MTRecipe, RecipeHelperAE2MolecularTransformer> recipe) {
        return recipe.recipe.energyPerOperation;
    }

    /**
     * The upgrade multiplier scales the craft count and the cast to long drops the fraction, so 5
     * crafts at 1.3 give 6.
     */
    @Override
    protected long getOutputCrafts(long crafts) {
        return (long) (crafts * TileBaseMT.getOutputMultiplier(upgradeSlots));
    }
}
