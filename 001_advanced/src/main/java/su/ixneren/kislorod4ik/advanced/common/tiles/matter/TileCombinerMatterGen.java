/*
 * Rebuilds the generator chain on every server tick and runs it once when enough is stored.
 * updateEntityServer first calls updateChain, which resets and recomputes inputStack,
 * inputStackSize, craftMatters, noEmptyMatters, unCorrectSlot and energyPerOperation from the
 * slots, and sizes the energy buffer to one operation. A run then needs a valid chain, enough
 * energy, enough matching input and room for every output. Only then does it take the input, add
 * the outputs and subtract the energy. injectEnergy and getDemandedEnergy accept energy only while
 * energyPerOperation is above zero.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.matter;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ic2.core.upgrade.UpgradableProperty;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import lombok.Getter;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.util.ForgeDirection;

import su.ixneren.kislorod4ik.advanced.client.gui.matter.GuiCombinerMaterGen;
import su.ixneren.kislorod4ik.advanced.common.blocks.matter.EnumBlockMatterGen;
import su.ixneren.kislorod4ik.advanced.common.containers.matter.ContainerCombinerMatterGen;
import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotMatterGens;
import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotMetaOutput;
import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotProcessableInputCombinerMatter;
import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotUpgrade;
import su.ixneren.kislorod4ik.advanced.common.tiles.TileBaseEnergy;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileHasBuffer;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileHasGui;
import su.ixneren.kislorod4ik.advanced.common.utils.sync.Sync2Client;
import su.ixneren.kislorod4ik.advanced.tweaker.matter.MatterRecipe;

/**
 * Chains matter generators: the generator blocks in its ten slots must follow each other by type
 * (slot 0 any type, each next slot the next type). One operation runs every generator once: the
 * first ones take inputStack from the input slots, each later one takes the products of the one
 * before it, and whatever is not passed on goes to the output slots (craftMatters, by type index).
 */
public class TileCombinerMatterGen extends TileBaseEnergy implements ITileHasGui, ITileHasBuffer {

    /**
     * Sets the length of matterGensSlots, craftMatters, noEmptyMatters and the output slot count.
     */
    public static final int AMOUNT_GENS = EnumBlockMatterGen.AMOUNT_GENS;

    @Getter
    public InvSlotUpgrade upgradeSlots;
    public InvSlotMatterGens[] matterGensSlots;
    @Getter
    public InvSlotProcessableInputCombinerMatter inputSlots;
    @Getter
    public InvSlotMetaOutput outputSlots;

    /**
     * What the first generators take per operation, and how many of it.
     */
    @Sync2Client
    public ItemStack inputStack;
    @Sync2Client
    public int inputStackSize;
    /**
     * -2 no generators, -1 a valid chain, otherwise the first slot that breaks the chain.
     */
    @Sync2Client
    public int unCorrectSlot = -2;
    /**
     * Net count per generator type index for one operation: what a stage made, minus what the next
     * stage used.
     */
    @Sync2Client
    public int[] craftMatters = new int[AMOUNT_GENS];
    /**
     * True where generator slot k holds a stack; updateChain refreshes it on every tick, including
     * invalid chains.
     */
    @Sync2Client
    public boolean[] noEmptyMatters = new boolean[AMOUNT_GENS];
    /**
     * Energy one full operation costs; it stays 0 while the chain is empty or invalid.
     */
    @Sync2Client
    public double energyPerOperation;

    public TileCombinerMatterGen() {
        // Starts with zero capacity and zero energy, and updateChain later sets maxEnergy to one
        // operation's cost.
        super(0.0);
        this.energy = 0;
        this.upgradeSlots = new InvSlotUpgrade(this, "upgrade", 2);
        this.matterGensSlots = new InvSlotMatterGens[AMOUNT_GENS];
        for (int i = 0; i < AMOUNT_GENS; i++) {
            this.matterGensSlots[i] = new InvSlotMatterGens(this, i);
        }
        this.inputSlots = new InvSlotProcessableInputCombinerMatter(this);
        this.outputSlots = new InvSlotMetaOutput(this, "output", AMOUNT_GENS);
    }

    /**
     * Reads the chain from the generator slots and works out input, products and energy of one
     * operation (less the solid matter module's share).
     */
    protected void updateChain() {
        // Resetting first means the early returns below for an empty or broken chain leave zero
        // cost and no input rather than stale values.
        Arrays.fill(craftMatters, 0);
        inputStack = null;
        inputStackSize = 0;
        energyPerOperation = 0;

        // ended becomes true at the first empty slot after a generator, and any generator after
        // that breaks the chain.
        boolean ended = false;
        boolean any = false;
        EnumBlockMatterGen previous = null;
        int bad = -1;
        for (int k = 0; k < AMOUNT_GENS; k++) {
            ItemStack stack = matterGensSlots[k].get();
            noEmptyMatters[k] = stack != null;
            if (stack == null) {
                ended = any;
                continue;
            }
            EnumBlockMatterGen type = matterGensSlots[k].getBlockMatterGen();
            // Example: types 2, 3, 4 in slots 0 to 2 fit, but a type 5 in slot 4 after an empty
            // slot 3 fails on ended, so bad becomes 4. If slot 0 is empty, a generator in slot 1
            // fails because any is still false.
            boolean fits = !ended && type != null && type.getRecipe() != null
                && (previous == null || previous.getIndex() + 1 == type.getIndex())
                && (any || k == 0);
            // Keeps only the first slot that breaks the chain.
            if (!fits && bad == -1) bad = k;
            any = true;
            previous = type;
        }
        if (!any) {
            unCorrectSlot = -2;
            return;
        }
        if (bad != -1) {
            unCorrectSlot = bad;
            return;
        }
        unCorrectSlot = -1;

        // This second pass runs only after the first found no gap or bad type, so breaking at the
        // first empty slot ends the chain and each type and recipe here is not null.
        int produced = 0;
        EnumBlockMatterGen prevType = null;
        for (int k = 0; k < AMOUNT_GENS; k++) {
            ItemStack stack = matterGensSlots[k].get();
            if (stack == null) break;
            EnumBlockMatterGen type = matterGensSlots[k].getBlockMatterGen();
            MatterRecipe recipe = type.getRecipe();
            int need = Math.max(1, recipe.inputStack.field_77994_a);
            int count = stack.field_77994_a;
            int made;
            if (prevType == null) {
                made = count;
                inputStack = recipe.inputStack.func_77946_l();
                // All generators in the first slot run at once, each taking need items: 4
                // generators whose recipe input has a field_77994_a of 2 need 8 items.
                inputStackSize = count * need;
            } else {
                // Example: the stage before made 8, this recipe needs 3, and this slot holds 5, so
                // made = min(5, 8 / 3) = 2, and that type's count drops by 6, leaving 2.
                made = Math.min(count, produced / need);
                craftMatters[prevType.getIndex()] -= made * need;
            }
            craftMatters[type.getIndex()] += made;
            // Each run costs the recipe's energy, reduced by the discount for the generator
            // stack's func_77960_j value.
            energyPerOperation += made * recipe.energyPerOperation * (1F - EnumBlockMatterGen.getDiscount(stack.func_77960_j()));
            produced = made;
            prevType = type;
        }
        // For example, a 0.25 share cuts a cost of 100 to 75.
        energyPerOperation *= 1 - upgradeSlots.getAuctionAmount(TileMatterGen.AUCTION_MODULE);
        matterGensSlots[0].amount = inputStackSize;
        // The capacity equals one operation's cost, so the buffer can hold at most one run.
        this.maxEnergy = this.defaultMaxEnergy = energyPerOperation;
    }

    @Override
    protected void updateEntityServer() {
        super.updateEntityServer();
        updateChain();
        // Stops when the chain is invalid or empty, when the cost is zero, or when stored energy
        // is below one operation's cost.
        if (unCorrectSlot != -1 || energyPerOperation <= 0 || energy < energyPerOperation) return;

        List<ItemStack> outputs = new ArrayList<>();
        for (EnumBlockMatterGen type : EnumBlockMatterGen.values()) {
            int amount = craftMatters[type.getIndex()];
            MatterRecipe recipe = type.getRecipe();
            if (amount <= 0 || recipe == null) continue;
            ItemStack out = recipe.outputStack.func_77946_l();
            // The net count times the recipe output's field_77994_a, raised to at least 1: a count
            // of 2 with an output of 3 gives 6.
            out.field_77994_a = amount * Math.max(1, recipe.outputStack.field_77994_a);
            outputs.add(out);
        }
        // Every check comes before any change, so a shortfall of input or room leaves input,
        // output and energy untouched.
        if (outputs.isEmpty() || countInput() < inputStackSize || !outputSlots.canAdd(outputs)) return;

        takeInput(inputStackSize);
        outputSlots.add(outputs);
        energy -= energyPerOperation;
    }

    /**
     * Sums every input stack that matches inputStack by func_77969_a; when inputStack is null the
     * result is 0.
     */
    private int countInput() {
        int count = 0;
        for (int i = 0; i < inputSlots.size(); i++) {
            ItemStack stack = inputSlots.get(i);
            if (stack != null && inputStack != null && stack.func_77969_a(inputStack)) count += stack.field_77994_a;
        }
        return count;
    }

    /**
     * Takes items from the slots in order until amount is used up and clears each emptied slot to
     * null; it runs only after countInput has confirmed enough.
     */
    private void takeInput(int amount) {
        for (int i = 0; i < inputSlots.size() && amount > 0; i++) {
            ItemStack stack = inputSlots.get(i);
            if (stack == null || !stack.func_77969_a(inputStack)) continue;
            int taken = Math.min(amount, stack.field_77994_a);
            stack.field_77994_a -= taken;
            amount -= taken;
            if (stack.field_77994_a <= 0) inputSlots.put(i, null);
        }
    }

    /**
     * Takes any offer while an operation is set up; nothing otherwise.
     */
    @Override
    public double injectEnergy(ForgeDirection directionFrom, double amount, double voltage) {
        // With no operation set up, the whole offer goes back and inputEnergy is 0.
        if (amount == 0 || energyPerOperation <= 0) {
            this.inputEnergy = 0;
            return amount;
        }
        this.energy += amount;
        this.inputEnergy = amount;
        return 0;
    }

    @Override
    public double getDemandedEnergy() {
        // Kept at zero or more, so stored energy above one operation's cost does not give a
        // negative demand.
        return Math.max(0, energyPerOperation - energy);
    }

    @Override
    public double getEnergyPerOperation() {
        return energyPerOperation;
    }

    @Override
    public boolean needRenderEnergyBar() {
        return false;
    }

    @Override
    public boolean needRenderProgressBar() {
        return energyPerOperation > 0 && energy > 0;
    }

    @Override
    public int gaugeProgressScaled(int maxValue) {
        // Shows stored energy as a share of one operation's cost, capped at maxValue: 30 of 120
        // with maxValue 24 gives 6.
        return energyPerOperation <= 0 ? 0 : (int) Math.min(maxValue, energy * maxValue / energyPerOperation);
    }

    @Override
    public String func_145825_b() {
        return "tileCombinerMatterGen";
    }

    @Override
    public Set<UpgradableProperty> getUpgradableProperties() {
        return EnumSet.of(UpgradableProperty.ItemConsuming, UpgradableProperty.ItemProducing);
    }

    @Override
    public Container getServerGuiElement(EntityPlayer player) {
        return new ContainerCombinerMatterGen(player, this);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        return new GuiCombinerMaterGen((ContainerCombinerMatterGen) getServerGuiElement(player));
    }
}
