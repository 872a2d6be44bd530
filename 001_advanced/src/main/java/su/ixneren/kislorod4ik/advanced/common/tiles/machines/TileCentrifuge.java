/*
 * Runs through TileMachine's server tick loop with one input slot, a nine-slot output grid and
 * four upgrade slots, and chooses each operation itself from the centrifuge recipe list kept
 * statically on the input slot class. The base loop calls getOperation for the input stack every
 * tick, checks that the rolled products fit in the outputs, and spends the recipe's energy per
 * tick. When the recipe's time is reached, it takes the input amount and puts out the products.
 * Capacity comes from the mechanism config and is kept as defaultMaxEnergy, so applyUpgrades
 * rebuilds maxEnergy from it.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.machines;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ic2.core.upgrade.UpgradableProperty;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.client.gui.machines.GuiCentrifuge;
import su.ixneren.kislorod4ik.advanced.common.containers.machines.ContainerCentrifuge;
import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotUpgrade;
import su.ixneren.kislorod4ik.advanced.common.invslot.machines.InvSlotProcessableCentrifuge;
import su.ixneren.kislorod4ik.advanced.common.misc.MetaUpgradableProperty;
import su.ixneren.kislorod4ik.advanced.common.utils.MiscUtils;
import su.ixneren.kislorod4ik.advanced.common.utils.StackUtils;
import su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.centrifuge.CentrifugeRecipe;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.mechanism.BaseMechanismConfig;

/**
 * Single-tier centrifuge ("mixed"): one input, a 3 by 3 output grid for the chance-weighted
 * products of CentrifugeRecipes; each recipe brings its own time and energy per tick.
 */
public class TileCentrifuge extends TileMachine<InvSlotProcessableCentrifuge> {

    public static final int AMOUNT_OUTPUT_SLOTS = 9;

    public TileCentrifuge() {
        // Zero energy use and zero length, so all timing comes from the recipe: updateEntityServer
        // only sets operationLength from a positive recipe time, and with 0 the machine never
        // works.
        super(0, 0, 0, 0);
        this.defaultMaxEnergy = this.maxEnergy = BaseMechanismConfig.Centrifuge.energyCapacity;
    }

    @Override
    protected void initSlots(int tier) {
        // getAmountSlots always gives 1, so there is one input and one operation. The null checks
        // matter because readFromNBTAdditional runs initSlots again, and existing slot groups must
        // be kept, not replaced.
        this.amountOperations = this.defaultAmountOperations = this.amountSlots = getAmountSlots(tier);
        if (this.inputSlots == null)
            this.inputSlots = createInputSlots(this.amountSlots);
        if (this.outputSlots == null)
            this.outputSlots = createOutputSlots(AMOUNT_OUTPUT_SLOTS);
        if (this.upgradeSlots == null)
            this.upgradeSlots = new InvSlotUpgrade(this, "upgrade", 4);
    }

    @Override
    public int getAmountSlots(int tier) {
        return 1;
    }

    @Override
    protected boolean createDischargeSlot() {
        // No discharge slot is built.
        return false;
    }

    @Override
    protected boolean runsOperations() {
        // Forces the base loop to run, whatever the default test makes of this input slot type;
        // without it updateEntityServer returns after ticking upgrades.
        return true;
    }

    /**
     * The first centrifuge recipe for the stack (enough of it); each product comes out with its
     * chance, rolled for this operation.
     */
    @Override
    protected Operation getOperation(ItemStack input) {
        if (input == null || InvSlotProcessableCentrifuge.recipes == null) return null;
        for (CentrifugeRecipe recipe : InvSlotProcessableCentrifuge.recipes.recipes) {
            // The first recipe whose input is crafting-equivalent and not larger than the held
            // stack wins, even if a later one would also match.
            if (!StackUtils.isCraftingEquivalent(recipe.getInputStack(), input)
                || input.field_77994_a < recipe.getInputStack().field_77994_a) continue;
            List<ItemStack> outputs = new ArrayList<>();
            for (Map.Entry<ItemStack, Float> product : recipe.getAllProducts().entrySet()) {
                // Each product is kept when a random float in [0, 1) is below its chance: 0.25
                // keeps it about one time in four, 1 always, 0 never. With no world every product
                // is kept. The roll repeats on every tick, and the finishing tick's roll is what
                // comes out.
                if (field_145850_b == null || field_145850_b.field_73012_v.nextFloat() < product.getValue()) {
                    outputs.add(product.getKey());
                }
            }
            // At least one item is taken, even for a recipe input of size 0. The recipe's time and
            // energy become the live values, through the upgrade modifiers.
            return new Operation(Math.max(1, recipe.getInputStack().field_77994_a), outputs, recipe.getOperationTime(), recipe.getEnergyPerTick());
        }
        return null;
    }

    @Override
    public InvSlotProcessableCentrifuge createInputSlots(int amountSlots) {
        return new InvSlotProcessableCentrifuge(this, "input", amountSlots);
    }

    @Override
    public Set<UpgradableProperty> getUpgradableProperties() {
        return EnumSet.of(
            UpgradableProperty.Processing, UpgradableProperty.Transformer, UpgradableProperty.EnergyStorage,
            UpgradableProperty.ItemConsuming, UpgradableProperty.ItemProducing
        );
    }

    @Override
    public Set<MetaUpgradableProperty> getMetaUpgradableProperties() {
        // Only the infinite-energy module applies here.
        return EnumSet.of(MetaUpgradableProperty.infEnergy);
    }

    @Override
    public String func_145825_b() {
        return "centrifugeMixed";
    }

    @Override
    public Container getServerGuiElement(EntityPlayer player) {
        return new ContainerCentrifuge(player, this);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        // The client screen wraps the same container the server builds.
        return new GuiCentrifuge(MiscUtils.cast(getServerGuiElement(player)));
    }
}
