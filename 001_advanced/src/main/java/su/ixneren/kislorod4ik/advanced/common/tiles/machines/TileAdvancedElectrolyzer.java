/*
 * Single-slot electrolyzer on TileMachine: the constructor passes zero energy and zero length
 * because getOperation takes both from each recipe, and the energy store is set from the JSON
 * config. initSlots replaces the tiered layout with one input slot, one output slot and four
 * upgrade slots, with no discharge slot, so the tier does not change the slot count. Work is
 * chosen by scanning the static recipe list of InvSlotProcessableAdvancedElectrolyzer in order.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.machines;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ic2.core.upgrade.UpgradableProperty;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.client.gui.machines.GuiAdvancedElectrolyzer;
import su.ixneren.kislorod4ik.advanced.common.blocks.machines.BlockAdvancedElectrolyzer;
import su.ixneren.kislorod4ik.advanced.common.containers.machines.ContainerAdvancedElectrolyzer;
import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotUpgrade;
import su.ixneren.kislorod4ik.advanced.common.invslot.machines.InvSlotProcessableAdvancedElectrolyzer;
import su.ixneren.kislorod4ik.advanced.common.misc.MetaUpgradableProperty;
import su.ixneren.kislorod4ik.advanced.common.utils.MiscUtils;
import su.ixneren.kislorod4ik.advanced.common.utils.StackUtils;
import su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.advancedelectrolyzer.AdvancedElectrolyzerRecipe;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.AdvancedElectrolyzerConfig;

/**
 * Advanced electrolyzer: one input and one output; each AdvancedElectrolyzerRecipe brings its own
 * time and energy per tick, the energy store comes from AdvancedElectrolyzerConfig.
 */
public class TileAdvancedElectrolyzer extends TileMachine<InvSlotProcessableAdvancedElectrolyzer> {

    public TileAdvancedElectrolyzer() {
        // Builds a tier 0 machine.
        this(0);
    }

    public TileAdvancedElectrolyzer(int tier) {
        // Zero energy per operation and zero operation length, since each recipe supplies its own
        // time and energy per tick.
        super(0, 0, tier, BlockAdvancedElectrolyzer.AMOUNT_TIERS - 1);
        // Both fields receive the configured capacity, so the current and default maxima start out
        // equal.
        this.defaultMaxEnergy = this.maxEnergy = AdvancedElectrolyzerConfig.getInstance().getBody().getDefaultEnergyCapacity();
    }

    @Override
    protected void initSlots(int tier) {
        // getAmountSlots is always 1 here, so there is one slot and one operation at every tier.
        this.amountOperations = this.defaultAmountOperations = this.amountSlots = getAmountSlots(tier);
        // The null checks keep existing slot groups if initSlots runs again.
        if (this.inputSlots == null)
            this.inputSlots = createInputSlots(this.amountSlots);
        if (this.outputSlots == null)
            this.outputSlots = createOutputSlots(this.amountSlots);
        // Four upgrade slots whatever the tier.
        if (this.upgradeSlots == null)
            this.upgradeSlots = new InvSlotUpgrade(this, "upgrade", 4);
    }

    @Override
    public int getAmountSlots(int tier) {
        return 1;
    }

    @Override
    protected boolean createDischargeSlot() {
        return false;
    }

    @Override
    protected boolean runsOperations() {
        return true;
    }

    /**
     * The first electrolyzer recipe for the stack (enough of it), with its own time and energy.
     */
    @Override
    protected Operation getOperation(ItemStack input) {
        // With no stack or no recipe list loaded there is nothing to run.
        if (input == null || InvSlotProcessableAdvancedElectrolyzer.recipes == null) return null;
        for (AdvancedElectrolyzerRecipe recipe : InvSlotProcessableAdvancedElectrolyzer.recipes.recipes) {
            // The first match wins, so list order decides between overlapping recipes; a stack
            // must also hold at least the recipe's amount, e.g. 2 items against a recipe of 3 fail
            // and 3 or more pass.
            if (StackUtils.isCraftingEquivalent(recipe.getInputStack(), input)
                && input.field_77994_a >= recipe.getInputStack().field_77994_a) {
                // The recipe's input size, raised to at least 1 by Math.max, is passed as the
                // input amount together with the recipe's output, time and energy per tick.
                return new Operation(Math.max(1, recipe.getInputStack().field_77994_a),
                    Collections.singletonList(recipe.getOutputStack()), recipe.getOperationTime(), recipe.getEnergyPerTick());
            }
        }
        return null;
    }

    @Override
    public InvSlotProcessableAdvancedElectrolyzer createInputSlots(int amountSlots) {
        return new InvSlotProcessableAdvancedElectrolyzer(this, "input", amountSlots);
    }

    @Override
    public Set<UpgradableProperty> getUpgradableProperties() {
        // Processing, transformer, energy storage and item consuming/producing upgrades apply; no
        // fluid upgrades are listed.
        return EnumSet.of(
            UpgradableProperty.Processing, UpgradableProperty.Transformer, UpgradableProperty.EnergyStorage,
            UpgradableProperty.ItemConsuming, UpgradableProperty.ItemProducing
        );
    }

    @Override
    public Set<MetaUpgradableProperty> getMetaUpgradableProperties() {
        // Infinite energy is the only meta upgrade; the operations boost of the LazyAE2 machines
        // is not offered.
        return EnumSet.of(MetaUpgradableProperty.infEnergy);
    }

    @Override
    public String func_145825_b() {
        return "advancedElectrolyzer";
    }

    @Override
    public Container getServerGuiElement(EntityPlayer player) {
        return new ContainerAdvancedElectrolyzer(player, this);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        return new GuiAdvancedElectrolyzer(MiscUtils.cast(getServerGuiElement(player)));
    }
}
