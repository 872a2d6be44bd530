/*
 * Blood Magic altar variant of the blood assembler, which runs AltarRecipe patterns through the
 * altar recipe helper singleton. The constructor passes the configured tank capacity and the altar
 * discount and fortune multiplier keys to the base. Essence per craft is the recipe's
 * liquidRequired. This variant also offers one meta upgrade property, and when the matching
 * discount upgrade is installed the base cost factor is scaled down by a percentage read from
 * UpgradeConfig. The container layout and GUI come from AppliedAddonConfig, as in the other blood
 * assemblers.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.applied.blood;

import WayofTime.alchemicalWizardry.api.altarRecipeRegistry.AltarRecipe;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.EnumSet;
import java.util.Set;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.client.gui.applied.blood.GuiAE2BloodAltarAssembler;
import su.ixneren.kislorod4ik.advanced.common.applied.base.FuckingRecipe;
import su.ixneren.kislorod4ik.advanced.common.applied.blood.RecipeHelperAE2BloodAltar;
import su.ixneren.kislorod4ik.advanced.common.containers.applied.ContainerAE2BaseAssembler;
import su.ixneren.kislorod4ik.advanced.common.items.upgrade.UpgradeType;
import su.ixneren.kislorod4ik.advanced.common.misc.MetaUpgradableProperty;
import su.ixneren.kislorod4ik.advanced.common.utils.MiscUtils;
import su.ixneren.kislorod4ik.advanced.modules.ModuleApplied;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.AppliedAddonConfig;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.UpgradeConfig;

public class TileAE2BloodAltarAssembler extends TileAE2BloodAssembler<AltarRecipe, RecipeHelperAE2BloodAltar> {
    /**
     * Read once when the class loads, so later changes to UpgradeConfig are not picked up. A value
     * of 0.2, for example, leaves a factor of 0.8.
     */
    private static final float SPECIAL_PERCENT = UpgradeConfig.getInstance().getPercent("bloodAltarAssemblerDiscount");

    public TileAE2BloodAltarAssembler() {
        // The two string keys are passed to the base for its discount and fortune multiplier
        // handling.
        super(RecipeHelperAE2BloodAltar.getInstance(), AppliedAddonConfig.BloodAltar.Assembler.tankCapacityAssembler,
            "blood_altar_discount", "blood_altar_fortune_multiplier");
    }

    @Override
    protected ItemStack getStackForProxy() {
        return new ItemStack(ModuleApplied.bloodAltarBlockEncoder);
    }

    @Override
    public String func_145825_b() {
        return "ae2.blood.altar.assembler";
    }

    @Override
    public Container getServerGuiElement(EntityPlayer player) {
        // Pattern count per line and the pattern, core, output and inventory positions all come
        // from config before buildContainer(player) runs.
        return new ContainerAE2BaseAssembler<>(player, this)
                .setAmountPatternsSlotsInLine(AppliedAddonConfig.BloodAltar.Assembler.amountPatternsInLine)
                .setPatternsSlotPos(AppliedAddonConfig.BloodAltar.Assembler.posPatterns)
                .setCoreSlotPos(AppliedAddonConfig.BloodAltar.Assembler.posCore)
                .setOutputSlotPos(AppliedAddonConfig.BloodAltar.Assembler.posOut)
                .setInvSlotPos(AppliedAddonConfig.BloodAltar.Assembler.posInv).buildContainer(player);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        // Builds a new server container and casts it to the type the GUI expects.
        return new GuiAE2BloodAltarAssembler(MiscUtils.cast(getServerGuiElement(player)));
    }

    @Override
    public Set<MetaUpgradableProperty> getMetaUpgradableProperties() {
        // Only this one property is offered for meta upgrades on this tile.
        return EnumSet.of(MetaUpgradableProperty.bloodAltarAssemblerDiscount);
    }

    @Override
    protected int getRecipeEssence(FuckingRecipe<AltarRecipe, RecipeHelperAE2BloodAltar> recipe) {
        // The base charges the recipe's liquidRequired as its essence cost.
        return recipe.recipe.liquidRequired;
    }

    /**
     * The discount module takes SPECIAL_PERCENT off as well.
     */
    @Override
    protected double getCostFactor() {
        // The extra discount multiplies on top of the base factor. For example, a base factor of
        // 0.9 with SPECIAL_PERCENT 0.25 gives 0.9 × 0.75 = 0.675, and without the upgrade the
        // factor stays 0.9.
        return super.getCostFactor() * (upgradeSlots.hasMetaUpgrade(UpgradeType.BloodAltarAssemblerDiscount) ? 1 - SPECIAL_PERCENT : 1);
    }
}
