/*
 * Assembles infusion recipes on TileAE2ThaumAssembler with the infusion recipe helper. Each craft
 * pays the recipe's aspects through payAspects, passing the infusion_discount key. The output
 * share adds a fixed percent when the matrix multiplier meta upgrade is installed, plus the
 * infusion fortune auction amount. The proxy stack is the infusion block, and the GUI uses the
 * config layout with no extra slots. Its one meta-upgradable property is
 * matrixAssemblerMultiplier.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.applied.thaum;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.EnumSet;
import java.util.Set;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.client.gui.applied.thaum.GuiAE2ThaumInfusionAssembler;
import su.ixneren.kislorod4ik.advanced.common.applied.base.FuckingRecipe;
import su.ixneren.kislorod4ik.advanced.common.applied.thaum.RecipeHelperAE2ThaumInfusion;
import su.ixneren.kislorod4ik.advanced.common.containers.applied.ContainerAE2BaseAssembler;
import su.ixneren.kislorod4ik.advanced.common.items.upgrade.UpgradeType;
import su.ixneren.kislorod4ik.advanced.common.misc.MetaUpgradableProperty;
import su.ixneren.kislorod4ik.advanced.modules.ModuleApplied;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.AppliedAddonConfig;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.UpgradeConfig;

import thaumcraft.api.crafting.InfusionRecipe;

public class TileAE2ThaumInfusionAssembler extends TileAE2ThaumAssembler<InfusionRecipe, RecipeHelperAE2ThaumInfusion> {

    /**
     * Read once from UpgradeConfig when the class is first initialised; later config changes do
     * not reach it.
     */
    private static final float SPECIAL_PERCENT = UpgradeConfig.getInstance().getPercent("matrixAssemblerMultiplier");



    public TileAE2ThaumInfusionAssembler() {
        super(RecipeHelperAE2ThaumInfusion.getInstance());
    }

    @Override
    protected ItemStack getStackForProxy() {
        // Always the single infusion block; this assembler has no tiers.
        return new ItemStack(ModuleApplied.thaumInfusionBlockAssembler);
    }

    @Override
    public String func_145825_b() {
        return "ae2.thaum.infusion.assembler";
    }

    @Override
    public Container getServerGuiElement(EntityPlayer player) {
        // All positions come from the infusion assembler config.
        return new ContainerAE2BaseAssembler<>(player, this)
                .setAmountPatternsSlotsInLine(AppliedAddonConfig.ThaumInfusion.Assembler.amountPatternsInLine)
                .setPatternsSlotPos(AppliedAddonConfig.ThaumInfusion.Assembler.posPatterns)
                .setCoreSlotPos(AppliedAddonConfig.ThaumInfusion.Assembler.posCore)
                .setOutputSlotPos(AppliedAddonConfig.ThaumInfusion.Assembler.posOut)
                .setInvSlotPos(AppliedAddonConfig.ThaumInfusion.Assembler.posInv)
                .buildContainer(player);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        // The cast matches the container type that getServerGuiElement always builds.
        return new GuiAE2ThaumInfusionAssembler(
                (ContainerAE2BaseAssembler<InfusionRecipe, RecipeHelperAE2ThaumInfusion, TileAE2ThaumInfusionAssembler>) getServerGuiElement(
                        player));
    }

    @Override
    public Set<MetaUpgradableProperty> getMetaUpgradableProperties() {
        // Lets the matrix output multiplier be installed as a meta upgrade, and getOutputCrafts
        // checks for it.
        return EnumSet.of(MetaUpgradableProperty.matrixAssemblerMultiplier);
    }

    /**
     * A craft takes the recipe's essentia from the grid, less the infusion_discount module.
     */
    @Override
    protected boolean payFor(FuckingRecipe<InfusionRecipe, RecipeHelperAE2ThaumInfusion> recipe) {
        // Uses getAspects for the cost; false from payAspects means the craft is not paid.
        return payAspects(recipe.recipe.getAspects(), "infusion_discount");
    }

    /**
     * The matrix multiplier module adds SPECIAL_PERCENT more output, the fortune module its amount.
     */
    @Override
    protected long getOutputCrafts(long crafts) {
        // Both parts are added into one share before withExtraShare. Without the matrix upgrade
        // only the fortune amount counts, and with neither the share is 0.
        return withExtraShare(crafts, (upgradeSlots.hasMetaUpgrade(UpgradeType.MatrixAssemblerOutputMultiplier) ? SPECIAL_PERCENT : 0)
            + upgradeSlots.getAuctionAmount("infusion_fortune_multiplier"));
    }
}
