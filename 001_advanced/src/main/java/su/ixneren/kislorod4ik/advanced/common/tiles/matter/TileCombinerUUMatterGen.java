/*
 * Each server tick rebuilds the machine's figures from the generator and upgrade slots, turns
 * amplifier items into stored scrap, and once the energy buffer holds one operation's cost, spends
 * it to add UU matter to the tank; it then fills one container. updateGenerators writes the shared
 * values (fluidPerOperation, maxScrap, maxEnergy, tank capacity) that the rest of the tick,
 * injectEnergy and getDemandedEnergy read, so it runs first in updateEntityServer. injectEnergy
 * caps the buffer at one operation and turns stored scrap into bonus energy. The tank's capacity
 * follows the generators and tank capacity upgrades, and fluid above a shrunken capacity is
 * drained away.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.matter;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ic2.api.recipe.RecipeOutput;
import ic2.api.recipe.Recipes;
import ic2.core.block.invslot.InvSlot;
import ic2.core.block.invslot.InvSlotConsumableLiquid;
import ic2.core.block.invslot.InvSlotConsumableLiquidByList;
import ic2.core.block.invslot.InvSlotProcessableGeneric;
import ic2.core.init.BlocksItems;
import ic2.core.init.InternalName;
import ic2.core.upgrade.UpgradableProperty;

import java.util.EnumSet;
import java.util.Set;

import lombok.Getter;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTank;

import org.apache.commons.lang3.tuple.ImmutablePair;

import su.ixneren.kislorod4ik.advanced.client.gui.matter.GuiCombinerUUMaterGen;
import su.ixneren.kislorod4ik.advanced.common.containers.matter.ContainerCombinerUUMatterGen;
import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotMetaOutput;
import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotUUMatterGens;
import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotUpgrade;
import su.ixneren.kislorod4ik.advanced.common.items.upgrade.IMetaUpgradeItem;
import su.ixneren.kislorod4ik.advanced.common.misc.MetaUpgradableProperty;
import su.ixneren.kislorod4ik.advanced.common.tiles.TileBaseLiquidTank;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileHasBuffer;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileHasGui;
import su.ixneren.kislorod4ik.advanced.common.utils.fluid.FluidUtil;
import su.ixneren.kislorod4ik.advanced.common.utils.sync.Sync2Client;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.UpgradeConfig;

/**
 * Works like several UU matter generators at once: the UU generator blocks put in its three
 * generator slots decide how much UU matter one operation makes (a generator of meta m adds m + 1
 * mB per block) and how much energy it needs (one generator's worth per block, less the
 * matterUUUpgrade percent per extra block). Scrap from the amplifier slot adds bonus energy.
 */
public class TileCombinerUUMatterGen extends TileBaseLiquidTank implements ITileHasGui, ITileHasBuffer {

    /**
     * Cost of one operation for a single generator block; each extra block adds this much again,
     * reduced by the upgrade discount.
     */
    public static final double ENERGY_PER_GENERATOR = 1_000_000D;
    /**
     * Tank millibuckets per mB made per operation; the tank is sized fluid * 1000, and never less
     * than 1000.
     */
    public static final int TANK_PER_FLUID = 1_000;

    @Getter
    public InvSlotUpgrade upgradeSlots;
    @Getter
    public InvSlotConsumableLiquid inputSlots;
    @Getter
    public InvSlotMetaOutput outputSlots;
    @Getter
    public InvSlotProcessableGeneric amplifierSlot;
    @Getter
    public InvSlotUUMatterGens matterGens;

    /**
     * Stored scrap amplification, raised by takeScrap and spent in injectEnergy.
     */
    @Sync2Client
    public int scrap;
    /**
     * Limit for takeScrap: the generator block count times TileUUMatterGen.MAX_SCRAP_BOOST,
     * recomputed every tick.
     */
    @Sync2Client
    public int maxScrap;
    /**
     * mB made per operation after the upgrade multiplier; 0 with no generators, which stops
     * production.
     */
    @Sync2Client
    public int fluidPerOperation;
    /**
     * Set only by the int constructor; the no-arg constructor leaves it 0.
     */
    @Getter
    private int tier;

    public TileCombinerUUMatterGen() {
        // Starts both base values at zero; updateGenerators sets the real energy and tank figures
        // each server tick.
        super(0, 0);
        initSlots();
    }

    public TileCombinerUUMatterGen(int tier) {
        // this() runs first so the slots exist before the tier is stored.
        this();
        this.tier = tier;
    }

    private void initSlots() {
        // Processes through IC2's matter amplifier recipes; takeScrap reads the "amplification"
        // value from the result's metadata.
        this.amplifierSlot = new InvSlotProcessableGeneric(this, "scrap", -1, 1, Recipes.matterAmplifier);
        this.outputSlots = new InvSlotMetaOutput(this, "output", 1);
        // Takes containers to fill with UU matter from the top side; fillContainers puts them,
        // filled, in outputSlots.
        this.inputSlots = new InvSlotConsumableLiquidByList(this, "input", -1, InvSlot.Access.I, 1, InvSlot.InvSide.TOP,
            InvSlotConsumableLiquid.OpType.Fill, BlocksItems.getFluid(InternalName.fluidUuMatter));
        this.matterGens = new InvSlotUUMatterGens(this);
        this.upgradeSlots = new InvSlotUpgrade(this, "upgrade", 6);
    }

    /**
     * Works out fluid per operation, energy per operation (maxEnergy), scrap limit and tank size
     * from the generator blocks in the slots.
     */
    protected void updateGenerators() {
        // amount counts generator blocks; fluid sums each stack's size times its per-block output,
        // looked up by item damage, so a stack of 3 whose meta gives 2 adds 6.
        int amount = 0;
        int fluid = 0;
        for (int i = 0; i < matterGens.size(); i++) {
            ItemStack stack = matterGens.get(i);
            // Empty or zero-size stacks add neither cost nor fluid.
            if (stack == null || stack.field_77994_a <= 0) continue;
            amount += stack.field_77994_a;
            fluid += stack.field_77994_a * TileUUMatterGen.getAmountFluidPerOperation(stack.func_77960_j());
        }
        // The config percent as a fraction: 25 becomes 0.25.
        float discount = UpgradeConfig.getInstance().getPercent("matterUUUpgrade") / 100F;
        // Example: 3 blocks with discount 0.25 give 1,000,000 * (1 + 2 * 0.75) = 2,500,000 EU; a
        // discount of 100% or more leaves only the first block's cost, and no blocks cost 0.
        double energyPerOperation = amount == 0 ? 0
            : ENERGY_PER_GENERATOR * (1 + (amount - 1) * Math.max(0F, 1F - discount));

        matterGens.amount = amount;
        matterGens.outputFluid = fluid;
        matterGens.maxScrapBoost = amount * TileUUMatterGen.MAX_SCRAP_BOOST;
        matterGens.energyPerOperations = energyPerOperation;
        // Example: fluid 5 gives a 5000 mB tank; with no generators it stays 1000.
        matterGens.totalCapacity = Math.max(TANK_PER_FLUID, fluid * TANK_PER_FLUID);

        this.fluidPerOperation = fluid;
        this.maxScrap = matterGens.maxScrapBoost;
        // The buffer's limit equals one operation's cost, so it holds exactly one operation.
        this.defaultMaxEnergy = this.maxEnergy = energyPerOperation;
        // The tank holds what the generators make, plus what tank capacity upgrades add.
        int extraTankCapacity = 0;
        // Sums each upgrade item's extra capacity times its stack size; items that are not
        // IMetaUpgradeItem add nothing.
        for (int i = 0; i < upgradeSlots.size(); i++) {
            ItemStack stack = upgradeSlots.get(i);
            if (stack != null && stack.func_77973_b() instanceof IMetaUpgradeItem item)
                extraTankCapacity += item.getExtraTankCapacity(stack, this) * stack.field_77994_a;
        }
        this.defaultTankCapacity = matterGens.totalCapacity;
        this.tankCapacity = defaultTankCapacity + extraTankCapacity;
        // Drains the excess before lowering the capacity, so removing generators or upgrades
        // leaves the tank no fuller than its new size; that fluid is lost.
        if (fluidTank.getFluidAmount() > tankCapacity) fluidTank.drain(fluidTank.getFluidAmount() - tankCapacity, true);
        fluidTank.setCapacity(tankCapacity);
    }

    @Override
    protected void updateEntityServer() {
        super.updateEntityServer();
        // Recomputed every tick so slot changes take effect at once; everything below reads these
        // values.
        updateGenerators();
        // updateGenerators has just reset fluidPerOperation, so the upgrade multiplier applies
        // once per tick instead of compounding.
        fluidPerOperation = TileUUMatterGen.multiplied(upgradeSlots, fluidPerOperation);
        scrap = takeScrap(amplifierSlot, scrap, maxScrap);
        // An operation needs a full buffer; with no generators fluidPerOperation is 0 and nothing
        // happens.
        if (fluidPerOperation > 0 && energy >= maxEnergy) {
            FluidStack made = new FluidStack(BlocksItems.getFluid(InternalName.fluidUuMatter), fluidPerOperation);
            // Simulated fill first: energy is spent only when the whole batch fits, so a nearly
            // full tank stalls until drained.
            if (fluidTank.fill(made, false) == fluidPerOperation) {
                energy -= maxEnergy;
                fluidTank.fill(made, true);
            }
        }
        // Runs every tick, whether or not an operation happened.
        fillContainers(fluidTank, inputSlots, outputSlots);
    }

    /**
     * Turns the amplifier slot's item into scrap while below the limit.
     */
    static int takeScrap(InvSlotProcessableGeneric amplifierSlot, int scrap, int maxScrap) {
        // The limit is checked before adding, so one item can push scrap past it: 4,900 with limit
        // 5,000 plus amplification 5,000 gives 9,900.
        if (scrap >= maxScrap || amplifierSlot.isEmpty()) return scrap;
        RecipeOutput output = amplifierSlot.process();
        // Items with no amplifier recipe or no metadata stay in the slot.
        if (output == null || output.metadata == null) return scrap;
        int amplification = output.metadata.func_74762_e("amplification");
        if (amplification <= 0) return scrap;
        // Consumes at most one item per call, so at most one per tick.
        amplifierSlot.consume();
        return scrap + amplification;
    }

    /**
     * Fills one container from the input slot with the tank's fluid into the output slots.
     */
    public static void fillContainers(FluidTank fluidTank, InvSlotConsumableLiquid inputSlots, InvSlotMetaOutput outputSlots) {
        if (fluidTank.getFluid() == null) return;
        ItemStack container = inputSlots.get();
        if (container == null || container.field_77994_a <= 0) return;
        // fillStack works on a one-item copy; left is the mB taken, right the filled container.
        ImmutablePair<Integer, ItemStack> filled = FluidUtil.fillStack(container, fluidTank.getFluid());
        // Room in the output is checked before draining, so no fluid is lost when the output is
        // full.
        if (filled.right == null || filled.left <= 0 || !outputSlots.canAdd(filled.right)) return;
        fluidTank.drain(filled.left, true);
        outputSlots.add(filled.right);
        // Uses one container from the input stack and clears the slot when the last is used.
        if (--container.field_77994_a <= 0) inputSlots.put(null);
    }

    /**
     * Takes energy up to one operation; stored scrap adds as much again (up to the offered amount),
     * using up scrap^0.8 of it.
     */
    @Override
    public double injectEnergy(ForgeDirection directionFrom, double amount, double voltage) {
        // With no generators or a full buffer, all energy is refused and returned as unused.
        if (maxEnergy <= 0 || energy >= maxEnergy) {
            energyRealConsume = 0;
            return amount;
        }
        // Bonus is limited by the offered amount, the stored scrap and maxScrap.
        double bonus = Math.min(amount, Math.min(scrap, maxScrap));
        // Scrap cost is bonus^0.8 truncated: a bonus of 1000 uses 251 scrap.
        scrap -= (int) Math.pow(bonus, 0.8);
        double room = maxEnergy - energy;
        double taken = Math.min(amount, room);
        // Example: maxEnergy 1,000,000, energy 990,000, amount 8,000 and bonus 8,000 give room
        // 10,000, taken 8,000, and energy rises by min(10,000, 16,000) = 10,000; the scrap for the
        // full bonus is spent even though part of it is capped.
        energy += Math.min(room, taken + bonus);
        // Records only EU taken from the network, not the scrap bonus.
        energyRealConsume = taken;
        return amount - taken;
    }

    @Override
    public double getDemandedEnergy() {
        // Never negative, even when energy is above maxEnergy.
        return Math.max(0, maxEnergy - energy);
    }

    public String getProgressAsString() {
        // Progress toward one operation, capped at 100; 0 when there are no generators.
        int p = maxEnergy <= 0 ? 0 : (int) Math.min((energy * 100) / maxEnergy, 100);
        return p + "%";
    }

    @Override
    public boolean canFill(ForgeDirection from, Fluid fluid) {
        // Only UU matter may be piped in.
        return fluid == BlocksItems.getFluid(InternalName.fluidUuMatter);
    }

    @Override
    public boolean canDrain(ForgeDirection from, Fluid fluid) {
        return true;
    }

    @Override
    public String func_145825_b() {
        return "meta.combinerMatterGenerator";
    }

    @Override
    public Set<UpgradableProperty> getUpgradableProperties() {
        return EnumSet.of(
            UpgradableProperty.RedstoneSensitive,
            UpgradableProperty.Transformer,
            UpgradableProperty.ItemConsuming,
            UpgradableProperty.ItemProducing,
            UpgradableProperty.FluidProducing);
    }

    @Override
    public Set<MetaUpgradableProperty> getMetaUpgradableProperties() {
        return EnumSet.of(MetaUpgradableProperty.tankCapacityBoost);
    }

    @Override
    public Container getServerGuiElement(EntityPlayer player) {
        return new ContainerCombinerUUMatterGen(player, this);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        // The client GUI wraps the same container type the server uses.
        return new GuiCombinerUUMaterGen((ContainerCombinerUUMatterGen) getServerGuiElement(player));
    }
}
