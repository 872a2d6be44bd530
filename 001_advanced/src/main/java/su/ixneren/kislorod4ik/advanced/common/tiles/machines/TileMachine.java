package su.ixneren.kislorod4ik.advanced.common.tiles.machines;

import ic2.core.block.invslot.InvSlot;
import ic2.core.block.invslot.InvSlotDischarge;
import ic2.core.upgrade.IUpgradeItem;
import ic2.core.upgrade.UpgradableProperty;
import ic2.core.util.StackUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;

import lombok.Getter;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.IFluidTank;
import net.minecraftforge.fluids.FluidTank;

import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotMetaOutput;
import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotUpgrade;
import su.ixneren.kislorod4ik.advanced.common.invslot.machines.InvSlotProcessableMetaMachine;
import su.ixneren.kislorod4ik.advanced.common.invslot.machines.InvSlotProcessableSmelting;
import su.ixneren.kislorod4ik.advanced.common.items.upgrade.IMetaUpgradeItem;
import su.ixneren.kislorod4ik.advanced.common.items.upgrade.UpgradeType;
import su.ixneren.kislorod4ik.advanced.common.tiles.TileBaseEnergy;
import su.ixneren.kislorod4ik.advanced.common.tiles.component.fluid.FluidTankTileHelper;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileBaseMachine;
import su.ixneren.kislorod4ik.advanced.common.utils.StackUtils;
import su.ixneren.kislorod4ik.advanced.common.utils.sync.Sync2Client;
import su.ixneren.kislorod4ik.advanced.common.utils.tiles.AutoToNBTWriteUtils;
import su.ixneren.kislorod4ik.advanced.common.utils.tiles.NBT;
import su.ixneren.kislorod4ik.advanced.tweaker.api.IRecipe;
import su.ixneren.kislorod4ik.advanced.tweaker.base.BaseRecipes;

/**
 * Base of the tiered machines: input, output, upgrade and discharge slot groups sized by the tier,
 * energy use per tick, and progress towards an operation length.
 * <p>
 * The sized constructor builds the slots for its tier; the no-argument one (used when the tile is
 * loaded) builds none until the saved tier is read, then builds them before IC2 loads the inventory.
 * Subclasses that override initSlots guard each group with a null check where it may run twice.
 * <p>
 * Each server tick, while up to amountOperations input slots hold something getOperation can
 * process (or getGroupOperation finds a recipe across them) and the output slots take the results,
 * energyConsume EU is used and progress grows; at operationLength the inputs are used up and the
 * results put out. A group operation may take its inputs from tanks and other slot groups and put
 * its product into a tank (withFluids). Machines whose work is of another kind (runsOperations
 * false) do not run here.
 * <p>
 * The upgrade items in upgradeSlots are ticked each server tick, and on every inventory change the
 * live values (operationLength, energyConsume, amountOperations, maxEnergy, infEnergy and the
 * capacity of each saved tank) are worked out again from the default ones, as IC2's standard
 * machine does.
 */
public abstract class TileMachine<I extends InvSlot> extends TileBaseEnergy implements ITileBaseMachine {

    /**
     * Saved and synced. It is capped to maxTier only in the sized constructor.
     */
    @NBT("tier")
    @Sync2Client
    public int tier;
    /**
     * Highest tier the machine has; larger tiers are capped to it. It and the defaults are saved,
     * as the tile is loaded through the no-argument constructor.
     */
    @NBT("maxTier")
    public int maxTier;

    /**
     * energyConsume is the live value. It is not saved, since applyUpgrades works it out again
     * from defaultEnergyConsume.
     */
    @Sync2Client
    public double energyConsume;
    @NBT("defaultEnergyConsume")
    public double defaultEnergyConsume;

    /**
     * Progress is saved, so work resumes after a reload.
     */
    @NBT("progress")
    @Sync2Client
    public int progress;
    /**
     * Not saved. applyUpgrades or the running recipe sets it.
     */
    @Sync2Client
    public int operationLength;
    @NBT("defaultOperationLength")
    public int defaultOperationLength;
    public int operationsPerTick = 1;

    @Sync2Client
    public int amountOperations;
    /**
     * Not saved. initSlots sets it again from the tier.
     */
    public int defaultAmountOperations;
    public int amountSlots;

    @Getter
    public I inputSlots;
    @Getter
    public InvSlotMetaOutput outputSlots;
    @Getter
    public InvSlotUpgrade upgradeSlots;
    @Getter
    public InvSlotDischarge dischargeSlot;

    /**
     * These are reset and summed again by every applyUpgrades, then used by
     * upgradedOperationLength and upgradedEnergyConsume.
     */
    private int extraProcessTime;
    private double processTimeMultiplier = 1, extraEnergyDemand, energyDemandMultiplier = 1;
    /**
     * The capacity each tank had when the upgrades were first applied to it, before any upgrade.
     */
    private final Map<FluidTank, Integer> defaultTankCapacities = new IdentityHashMap<>();

    /**
     * For loading from NBT: no slots until the tier is read.
     */
    public TileMachine() {
    }

    /**
     * The energy store holds enough for one operation.
     */
    public TileMachine(double energyConsume, int operationLength, int tier, int maxTier) {
        // The store holds one operation's worth, for example 3 × 100 = 300.
        super(energyConsume * operationLength);
        this.energyConsume = this.defaultEnergyConsume = energyConsume;
        this.operationLength = this.defaultOperationLength = operationLength;
        // A negative max tier becomes 0, and the tier is clamped to 0..maxTier; tier 5 with
        // maxTier 3 gives 3.
        this.maxTier = Math.max(0, maxTier);
        this.tier = Math.max(0, Math.min(tier, this.maxTier));
        // This runs inside the constructor, before subclass field initializers, so an initSlots
        // override must not rely on its own instance fields.
        initSlots(this.tier);
    }

    /**
     * Builds every slot group missing for the tier; amountOperations starts equal to the input slot
     * count.
     */
    protected void initSlots(int tier) {
        int amountSlots = getAmountSlots(tier);
        this.amountOperations = this.defaultAmountOperations = this.amountSlots = amountSlots;

        // A slot group already built is kept as it is, even if the tier read from NBT differs.
        if (this.inputSlots == null)
            this.inputSlots = createInputSlots(amountSlots);
        if (this.outputSlots == null)
            this.outputSlots = createOutputSlots(amountSlots);
        if (this.upgradeSlots == null)
            this.upgradeSlots = createUpgradeSlots(tier);
        if (this.dischargeSlot == null && createDischargeSlot())
            this.dischargeSlot = new InvSlotDischarge(this, -1, InvSlot.Access.NONE, 1, true, InvSlot.InvSide.ANY);
    }

    /**
     * Tier 0 has one input slot, every higher tier three per tier (rows of three in the screen).
     */
    public int getAmountSlots(int tier) {
        // Tier 0 gives 1, tier 1 gives 3, tier 2 gives 6 and tier 3 gives 9.
        return tier == 0 ? 1 : tier * 3;
    }

    public int getUpgradeAmountSlots(int tier) {
        // Six upgrade slots at every tier.
        return 6;
    }

    public abstract I createInputSlots(int amountSlots);

    public InvSlotMetaOutput createOutputSlots(int amountSlots) {
        return new InvSlotMetaOutput(this, "output", amountSlots);
    }

    public InvSlotUpgrade createUpgradeSlots(int tier) {
        return new InvSlotUpgrade(this, "upgrade", getUpgradeAmountSlots(tier));
    }

    protected boolean createDischargeSlot() {
        return true;
    }

    @Override
    public int getTier() {
        return tier;
    }

    @Override
    public double getEnergyConsume() {
        return energyConsume;
    }

    @Override
    public Set<UpgradableProperty> getUpgradableProperties() {
        return EnumSet.of(
            UpgradableProperty.Processing, UpgradableProperty.Transformer, UpgradableProperty.EnergyStorage,
            UpgradableProperty.ItemConsuming, UpgradableProperty.ItemProducing
        );
    }

    /**
     * Works out the live values from the defaults and the items in upgradeSlots: IC2's process
     * time, energy demand and energy storage effects (times the stack size, multipliers raised to
     * it), this mod's operations multiplier (the largest one counts) and extra tank capacity, and
     * infEnergy while an infinite-energy module is in.
     */
    @Override
    public void applyUpgrades() {
        extraProcessTime = 0;
        processTimeMultiplier = energyDemandMultiplier = 1;
        extraEnergyDemand = 0;
        double extraEnergyStorage = 0, energyStorageMultiplier = 1;
        int operationsMultiplier = 1, extraTankCapacity = 0;
        boolean inf = false;
        // Without upgrade slots every value falls back to its default.
        for (int i = 0; upgradeSlots != null && i < upgradeSlots.size(); i++) {
            ItemStack stack = upgradeSlots.get(i);
            if (stack == null) continue;
            int size = stack.field_77994_a;
            if (stack.func_77973_b() instanceof IUpgradeItem item) {
                extraProcessTime += item.getExtraProcessTime(stack, this) * size;
                // Multipliers compound per item; two items at 0.7 give 0.7² = 0.49.
                processTimeMultiplier *= Math.pow(item.getProcessTimeMultiplier(stack, this), size);
                extraEnergyDemand += (double) item.getExtraEnergyDemand(stack, this) * size;
                energyDemandMultiplier *= Math.pow(item.getEnergyDemandMultiplier(stack, this), size);
                extraEnergyStorage += (double) item.getExtraEnergyStorage(stack, this) * size;
                energyStorageMultiplier *= Math.pow(item.getEnergyStorageMultiplier(stack, this), size);
            }
            if (stack.func_77973_b() instanceof IMetaUpgradeItem item) {
                // Operations multipliers do not multiply: a ×2 and a ×4 give 4.
                operationsMultiplier = Math.max(operationsMultiplier, item.getOperationsMultiplier(stack, this));
                extraTankCapacity += item.getExtraTankCapacity(stack, this) * size;
                // One infinite-energy module anywhere is enough.
                inf |= item.getType(stack) == UpgradeType.InfEnergyUpgrade;
            }
        }
        operationLength = upgradedOperationLength(defaultOperationLength);
        energyConsume = upgradedEnergyConsume(defaultEnergyConsume);
        // For example, a default of 9 with ×4 gives 36.
        amountOperations = defaultAmountOperations * operationsMultiplier;
        maxEnergy = applyModifier(defaultMaxEnergy, extraEnergyStorage, energyStorageMultiplier);
        infEnergy = inf;
        // An effectively final copy, as the lambda requires.
        final int extraTank = extraTankCapacity;
        AutoToNBTWriteUtils.getData(this).fieldsForEach(field -> {
            // Only fields whose declared type is exactly FluidTank get the extra capacity.
            if (field.type == FluidTank.class && field.getValue(this) instanceof FluidTank tank)
                tank.setCapacity(defaultTankCapacities.computeIfAbsent(tank, FluidTank::getCapacity) + extraTank);
        });
    }

    /**
     * An operation length with the upgrades' process time effects; at least 1 unless it is 0.
     */
    protected int upgradedOperationLength(int length) {
        // Min(length, 1) is the floor: 1 for any positive length. For example, length 1 with
        // multiplier 0.3 rounds to 0 and is raised to 1.
        return Math.max(Math.min(length, 1), (int) Math.round(applyModifier(length, extraProcessTime, processTimeMultiplier)));
    }

    /**
     * An energy use per tick with the upgrades' energy demand effects.
     */
    protected double upgradedEnergyConsume(double energyPerTick) {
        return applyModifier(energyPerTick, extraEnergyDemand, energyDemandMultiplier);
    }

    @Override
    public boolean needRenderProgressBar() {
        return progress > 0 && operationLength > 0;
    }

    /**
     * Progress scaled into 0..i, capped at i.
     */
    @Override
    public int gaugeProgressScaled(int i) {
        // For example, progress 50 of 200 with i 24 gives 50 × 24 / 200 = 6.
        return operationLength <= 0 ? 0 : Math.min(i, progress * i / operationLength);
    }

    /**
     * One piece of work: how many items of its input stack it takes (or, for a whole-group
     * operation, what it takes from the input slots), what it gives, and its own length and energy
     * per tick (0 for the machine's operationLength and energyConsume). consume runs when the work
     * is done: a group operation's use of its inputs, or what else a single one takes or gives
     * (fluids, aspects), once for each time it is done.
     */
    protected static final class Operation {
        public final int amount;
        public final List<ItemStack> outputs;
        public final int length;
        public final double energyPerTick;
        public final Runnable consume;

        public Operation(int amount, ItemStack output) {
            // A null output gives an empty output list.
            this(amount, output == null ? Collections.emptyList() : Collections.singletonList(output), 0, 0);
        }

        public Operation(int amount, List<ItemStack> outputs, int length, double energyPerTick) {
            this(amount, outputs, length, energyPerTick, null);
        }

        public Operation(int amount, List<ItemStack> outputs, int length, double energyPerTick, Runnable consume) {
            this.amount = amount;
            this.outputs = outputs;
            this.length = length;
            this.energyPerTick = energyPerTick;
            this.consume = consume;
        }
    }

    /**
     * The operation for one input stack: a BaseRecipes recipe of the input slots (the stack must
     * hold the recipe's amount), or the furnace result for smelting slots; null when it cannot be
     * processed here.
     */
    protected Operation getOperation(ItemStack input) {
        if (input == null || input.field_77994_a <= 0) return null;
        if (inputSlots instanceof InvSlotProcessableMetaMachine machine && machine.getRecipes() instanceof BaseRecipes recipes) {
            IRecipe recipe = recipes.getOutputFor(input);
            // The amount is at least 1, so a recipe input of size 0 still takes one item.
            return recipe == null ? null : new Operation(Math.max(1, recipe.getInputStack().field_77994_a), recipe.getOutputStack());
        }
        if (inputSlots instanceof InvSlotProcessableSmelting) {
            ItemStack result = FurnaceRecipes.func_77602_a().func_151395_a(input);
            // Smelting takes one item per operation.
            return result == null ? null : new Operation(1, result);
        }
        return null;
    }

    /**
     * An operation that works on the input slots as a whole (several inputs, one result); null
     * by default, so the slots are worked one by one through getOperation.
     */
    protected Operation getGroupOperation() {
        return null;
    }

    /**
     * The first operation that one of the recipes gives here, or null.
     */
    protected static <R> Operation firstOperation(Iterable<R> recipes, Function<R, Operation> operation) {
        for (R recipe : recipes) {
            Operation found = operation.apply(recipe);
            // List order decides which recipe wins.
            if (found != null) return found;
        }
        return null;
    }

    /**
     * The operation that also takes the stacks out of a slot group; null when they are not all
     * there.
     */
    protected static Operation withInputs(Operation operation, InvSlot slots, ItemStack... needs) {
        // The check now only counts the items; they are taken when the operation completes.
        if (operation == null || !takeInputs(slots, needs, false)) return null;
        return andThen(operation, () -> takeInputs(slots, needs, true));
    }

    /**
     * The operation that also drains its input fluid from one tank and fills its product into
     * another (a null fluid is neither taken nor given); null when the input tank lacks the fluid
     * or the product does not fit.
     */
    protected static Operation withFluids(Operation operation, IFluidTank input, FluidStack inputFluid, IFluidTank output, FluidStack outputFluid) {
        // A null operation returns before either tank is tested.
        if (operation == null || !FluidTankTileHelper.tryTankDrain(input, inputFluid) || !FluidTankTileHelper.tryTankFill(output, outputFluid))
            return null;
        return andThen(operation, () -> {
            FluidTankTileHelper.tankDrain(input, inputFluid, true);
            // Drains the input before filling the product.
            if (outputFluid != null) output.fill(outputFluid, true);
        });
    }

    /**
     * The operation that also runs another consume when it is done.
     */
    protected static Operation andThen(Operation operation, Runnable consume) {
        return new Operation(operation.amount, operation.outputs, operation.length, operation.energyPerTick, () -> {
            // The earlier consume runs first, so for withFluids(withInputs(...)) the items go
            // before the fluids.
            if (operation.consume != null) operation.consume.run();
            consume.run();
        });
    }

    /**
     * Whether the slots hold every required stack with its amount (in any slots, crafting
     * equivalent; items counted for one stack are not counted again for the next); with take,
     * those amounts are taken out.
     */
    public static boolean takeInputs(InvSlot slots, ItemStack[] required, boolean take) {
        // Counting works on a copy of the sizes, so a dry run leaves the stacks alone. For
        // example, needs of 3 A and 2 A with one slot of 4 A: the first need leaves 1, and the
        // second fails.
        int[] held = new int[slots.size()];
        for (int i = 0; i < held.length; i++) held[i] = slots.get(i) == null ? 0 : slots.get(i).field_77994_a;
        for (ItemStack need : required) {
            if (need == null) continue;
            int left = need.field_77994_a;
            for (int i = 0; i < held.length && left > 0; i++) {
                ItemStack stack = slots.get(i);
                if (held[i] <= 0 || !StackUtils.isCraftingEquivalent(need, stack)) continue;
                int used = Math.min(left, held[i]);
                held[i] -= used;
                left -= used;
                if (take && (stack.field_77994_a -= used) <= 0) slots.put(i, null);
            }
            if (left > 0) return false;
        }
        return true;
    }

    /**
     * The indexes of up to amountOperations input slots whose stack the test takes: the inputs of
     * a group operation that uses one item of each.
     */
    protected List<Integer> findInputSlots(Predicate<ItemStack> test) {
        List<Integer> indexes = new ArrayList<>();
        // At least one index even when amountOperations is 0.
        for (int i = 0; i < inputSlots.size() && indexes.size() < Math.max(1, amountOperations); i++) {
            ItemStack stack = inputSlots.get(i);
            if (stack != null && stack.field_77994_a > 0 && test.test(stack)) indexes.add(i);
        }
        return indexes;
    }

    /**
     * Takes one item from the input slot at each of the indexes.
     */
    protected void useOneOfEach(List<Integer> indexes) {
        for (int index : indexes) {
            ItemStack used = inputSlots.get(index);
            if (--used.field_77994_a <= 0) inputSlots.put(index, null);
        }
    }

    /**
     * The work of this tick: the group operation, or one operation for each of up to
     * amountOperations input slots. With amountOperations raised above its default by an
     * operations upgrade, each slot's operation is done that many times over at once, as far as
     * its stack allows and the output slots take the results (else once).
     */
    protected List<Operation> findOperations() {
        List<Operation> operations = new ArrayList<>();
        // A group operation replaces the per-slot work entirely for this tick.
        Operation group = getGroupOperation();
        if (group != null) {
            operations.add(group);
            return operations;
        }
        // For example, a default of 3 raised to 12 by an upgrade gives 4 repeats per slot.
        int parallel = Math.max(1, amountOperations / Math.max(1, defaultAmountOperations));
        for (int i = 0; inputSlots != null && i < inputSlots.size() && operations.size() < Math.max(1, amountOperations); i++) {
            ItemStack stack = inputSlots.get(i);
            Operation operation = getOperation(stack);
            // A slot is worked only when its stack holds the operation's amount.
            if (operation == null || stack.field_77994_a < operation.amount) continue;
            // For example, 4 repeats, a stack of 10 and an amount of 3 give 3. An amount of 0
            // gives 1.
            int times = operation.amount > 0 ? Math.min(parallel, stack.field_77994_a / operation.amount) : 1;
            List<ItemStack> outputs = new ArrayList<>();
            for (ItemStack output : operation.outputs)
                if (output != null) outputs.add(StackUtil.copyWithSize(output, output.field_77994_a * times));
            // When the multiplied outputs do not fit, the slot falls back to a single operation.
            if (times > 1 && !outputSlots.canAdd(outputs)) {
                times = 1;
                outputs = operation.outputs;
            }
            // Effectively final copies for the lambda.
            final int index = i, amount = operation.amount * times, repeat = times;
            operations.add(new Operation(amount, outputs, operation.length, operation.energyPerTick, () -> {
                // The operation's own consume runs once per repeat.
                for (int t = 0; operation.consume != null && t < repeat; t++) operation.consume.run();
                ItemStack used = inputSlots.get(index);
                // The slot is read again at completion and loses the whole amount then.
                used.field_77994_a -= amount;
                if (used.field_77994_a <= 0) inputSlots.put(index, null);
            }));
        }
        return operations;
    }

    /**
     * Whether this tick loop runs the machine: true for recipe-list and smelting inputs; machines
     * with their own operations override it, machines with other work leave it false so their
     * state is not touched.
     */
    protected boolean runsOperations() {
        return inputSlots instanceof InvSlotProcessableSmelting
            || inputSlots instanceof InvSlotProcessableMetaMachine machine && machine.getRecipes() instanceof BaseRecipes;
    }

    @Override
    protected void updateEntityServer() {
        super.updateEntityServer();
        for (int i = 0; upgradeSlots != null && i < upgradeSlots.size(); i++) {
            ItemStack stack = upgradeSlots.get(i);
            // Upgrades tick even in machines that do not run operations here.
            if (stack != null && stack.func_77973_b() instanceof IUpgradeItem item) item.onTick(stack, this);
        }
        if (!runsOperations()) return;

        // Operations are found again every tick, so progress is not tied to one recipe. Swapping
        // the input for another one that can be worked keeps the progress.
        List<Operation> operations = findOperations();
        List<ItemStack> outputs = new ArrayList<>();
        for (Operation operation : operations) {
            for (ItemStack output : operation.outputs) {
                // Copies, so adding to the output slots never shares the recipe's stacks.
                if (output != null) outputs.add(output.func_77946_l());
            }
        }
        if (!operations.isEmpty()) {
            // A recipe with its own time and energy sets them for as long as it runs.
            Operation first = operations.get(0);
            // Only the first operation's length and energy count. They stay in place until
            // applyUpgrades or another recipe sets them.
            if (first.length > 0) operationLength = upgradedOperationLength(first.length);
            if (first.energyPerTick > 0) energyConsume = upgradedEnergyConsume(first.energyPerTick);
        }

        // Operations that give no items can run without output slots.
        boolean canWork = !operations.isEmpty() && operationLength > 0 && (outputs.isEmpty() || outputSlots != null && outputSlots.canAdd(outputs));
        if (canWork && useEnergy(energyConsume)) {
            energyRealConsume = energyConsume;
            // Consumes run before the outputs are added.
            if (++progress >= operationLength) {
                for (Operation operation : operations) {
                    if (operation.consume != null) operation.consume.run();
                }
                if (!outputs.isEmpty()) outputSlots.add(outputs);
                progress = 0;
            }
            setActive(true);
        } else {
            energyRealConsume = 0;
            // When energy runs short, progress is kept; when there is no work to do, it is reset.
            if (!canWork) progress = 0;
            setActive(false);
        }
    }

    /**
     * The tier (read with the annotated fields) decides the slots, which must exist before IC2
     * reads the inventory.
     */
    @Override
    protected void readFromNBTAdditional(NBTTagCompound compound) {
        super.readFromNBTAdditional(compound);
        // Runs after super, so the tier read from NBT decides the slots.
        initSlots(tier);
    }
}
