/*
 * Shared engine of the luck changer machines: items with a block form are taken from the input
 * slots, broken into that block's drops at the luck module's fortune level, and the drops go to
 * the output. updateEntityServer reads the module and the upgrade flags that applyUpgrades sets,
 * then hands a drop-changing function to the static breakBlocks, which TileLuckyBoxBreaker also
 * uses together with multiplied. The constructor must run init before initSlots, because the input
 * slot count comes from amountSlots. The AE network proxy follows the tile's lifecycle and is
 * saved with its NBT.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.luckchanger;

import appeng.api.networking.security.BaseActionSource;
import appeng.api.networking.security.IActionHost;
import appeng.api.networking.security.MachineSource;
import appeng.me.helpers.AENetworkProxy;

import ic2.core.block.invslot.InvSlot;
import ic2.core.block.invslot.InvSlotOutput;
import ic2.core.upgrade.UpgradableProperty;
import ic2.core.util.StackUtil;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.function.UnaryOperator;

import lombok.Getter;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotMetaOutput;
import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotModuleLuck;
import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotProcessableLuckChanger;
import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotUpgrade;
import su.ixneren.kislorod4ik.advanced.common.items.luckmodule.ItemLuckModule;
import su.ixneren.kislorod4ik.advanced.common.items.upgrade.ItemUpgradeModule;
import su.ixneren.kislorod4ik.advanced.common.items.upgrade.UpgradeType;
import su.ixneren.kislorod4ik.advanced.common.misc.MetaUpgradableProperty;
import su.ixneren.kislorod4ik.advanced.common.tiles.TileBaseEnergy;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileBaseMachine;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileMEInvConnectPull;
import su.ixneren.kislorod4ik.advanced.common.utils.sync.Sync2Client;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.UpgradeConfig;

public abstract class TileBaseLuckChanger extends TileBaseEnergy implements ITileBaseMachine, ITileMEInvConnectPull {
    /**
     * Read once when the class loads; used as a 0..1 roll chance together with SPECIAL_AMOUNT as
     * the stack multiplier for the advanced upgrade.
     */
    private static final float SPECIAL_PERCENT = UpgradeConfig.getInstance().getPercent("advancedLuckChanger");
    private static final int SPECIAL_AMOUNT = UpgradeConfig.getInstance().getAmount("advancedLuckChanger");
    /**
     * Built during field initialization, before any subclass constructor body, so
     * getBlockProxyStack overrides must not rely on their own instance fields.
     */
    private final AENetworkProxy gridProxy = new AENetworkProxy(this, "proxy", new ItemStack(getBlockProxyStack()), true);
    @Getter
    private final MachineSource machineSource = new MachineSource(this);
    @Getter
    @Sync2Client
    public double energyConsume;
    public double defaultEnergyConsume;
    @Sync2Client
    public short progress;
    @Sync2Client
    public int fortuneLevel;
    public int defaultAmountOperations;
    @Sync2Client
    public int amountOperations;
    public int amountSlots;
    public int defaultOperationLength;
    @Sync2Client
    public int operationLength;
    public int operationsPerTick;
    public boolean hasLuckChangerUpgradeX2;
    public boolean hasLuckChangerUpgradeMelt;
    public boolean hasAdvancedLuckChangerUpgrade;
    public InvSlotModuleLuck luckModule;
    @Getter
    public InvSlotUpgrade upgradeSlots;
    @Getter
    public InvSlotProcessableLuckChanger inputSlots;
    @Getter
    public InvSlotMetaOutput outputSlots;
    public int ticks;

    public TileBaseLuckChanger() {
        // 10,000 is the energy capacity passed to TileBaseEnergy.
        super(10_000.0);
        init();
        initSlots();
    }

    public void init() {
        this.energyConsume = 100.0;
        this.defaultEnergyConsume = 100.0;
        this.operationLength = 1000;
        this.defaultOperationLength = 1000;
        this.progress = 0;

        // With the default of 30 input slots, up to 30 blocks are broken per finished cycle;
        // subclasses change both numbers by overriding getAmountInputSlots.
        int amountInputSlots = getAmountInputSlots();

        this.amountOperations = amountInputSlots;
        this.defaultAmountOperations = amountInputSlots;
        this.amountSlots = amountInputSlots;
    }

    public void initSlots() {
        // Each slot group is created only when still null, so a second call keeps the existing
        // inventories.
        if (luckModule == null) luckModule = new InvSlotModuleLuck(this);

        if (upgradeSlots == null) upgradeSlots = new InvSlotUpgrade(this, "upgrade", getAmountUpgradeSlots());

        if (inputSlots == null)
            inputSlots = new InvSlotProcessableLuckChanger(this, "input", this.amountSlots);

        if (outputSlots == null) outputSlots = new InvSlotMetaOutput(this, "output", getAmountOutputSlots());
    }

    protected abstract Block getBlockProxyStack();

    /**
     * Each tick the module's fortune level is read and the block breaker's work runs; the drops of
     * each broken block are smelted with the melt upgrade, doubled by its chance with the x2
     * upgrade and multiplied by SPECIAL_AMOUNT at the SPECIAL_PERCENT chance with the advanced
     * luck changer upgrade.
     */
    @Override
    protected void updateEntityServer() {
        super.updateEntityServer();
        ItemStack module = luckModule.get();
        // A negative fortune from the module is clamped to 0, and an empty slot or any other item
        // gives 0.
        fortuneLevel = module != null && module.func_77973_b() instanceof ItemLuckModule ? Math.max(0, ItemLuckModule.getFortuneLevel(module)) : 0;
        Random rand = field_145850_b.field_73012_v;
        // The function runs once per broken block, so every block gets its own random rolls.
        // Smelting happens first and both multipliers act on the smelted stacks. For example, a
        // smelted drop of 1 becomes 2 after a won x2 roll, and 2 × SPECIAL_AMOUNT if the advanced
        // roll also wins.
        progress = breakBlocks(this, inputSlots, outputSlots, amountOperations, progress, operationLength, energyConsume, fortuneLevel, drops -> {
            if (hasLuckChangerUpgradeMelt) drops = smelted(drops);
            // The upgrade's chance constant is divided by 100 to turn it into the 0..1 chance that
            // multiplied compares against.
            if (hasLuckChangerUpgradeX2) drops = multiplied(drops, rand, ItemUpgradeModule.LUCK_CHANGER_UPGRADE_X2_CHANCE / 100F, 2);
            if (hasAdvancedLuckChangerUpgrade) drops = multiplied(drops, rand, SPECIAL_PERCENT, SPECIAL_AMOUNT);
            return drops;
        });
    }

    /**
     * The working tick of a block breaker: each tick with energyConsume EU, progress grows; at
     * operationLength one item from each of up to amountOperations accepted input slots is broken
     * as its block at the fortune level, and its drops, changed by the function, go to the output.
     * Returns the new progress.
     */
    public static short breakBlocks(TileBaseEnergy tile, InvSlot inputSlots, InvSlotOutput outputSlots, int amountOperations, short progress,
                                    int operationLength, double energyConsume, int fortune, UnaryOperator<List<ItemStack>> change) {
        // Slots are chosen in index order, stopping at amountOperations. A slot qualifies only
        // when its accepts check passes and the item's block is not Blocks.field_150350_a.
        List<Integer> slots = new ArrayList<>();
        for (int i = 0; i < inputSlots.size() && slots.size() < amountOperations; i++) {
            ItemStack stack = inputSlots.get(i);
            if (stack != null && inputSlots.accepts(stack) && Block.func_149634_a(stack.func_77973_b()) != Blocks.field_150350_a) slots.add(i);
        }
        // Without any usable slot, or with a non-positive operationLength, no energy is drawn.
        boolean canWork = !slots.isEmpty() && operationLength > 0;
        if (canWork && tile.useEnergy(energyConsume)) {
            tile.energyRealConsume = energyConsume;
            // Energy is paid every tick of the cycle, so a cycle of length 1000 at 100 EU costs
            // 100,000 EU. Progress returns to 0 before the drops are handed out.
            if (++progress >= operationLength) {
                progress = 0;
                World world = tile.func_145831_w();
                for (int i : slots) {
                    ItemStack stack = inputSlots.get(i);
                    Block block = Block.func_149634_a(stack.func_77973_b());
                    // The item's damage value is passed as the block metadata.
                    List<ItemStack> drops = change.apply(block.getDrops(world, tile.field_145851_c, tile.field_145848_d, tile.field_145849_e, stack.func_77960_j(), fortune));
                    // The loop stops at the first slot whose drops do not fit; that slot and all
                    // later ones keep their items for this cycle.
                    if (!outputSlots.canAdd(drops)) break;
                    outputSlots.add(drops);
                    // One item is consumed per broken block, and an emptied slot is cleared.
                    if (--stack.field_77994_a <= 0) inputSlots.put(i, null);
                }
            }
            tile.setActive(true);
        } else {
            tile.energyRealConsume = 0;
            // Progress is kept when only energy is missing, so the cycle resumes where it stopped.
            // It resets only when there is nothing to work on.
            if (!canWork) progress = 0;
            tile.setActive(false);
        }
        return progress;
    }

    /**
     * The drops, each taken times multiplier when the chance (0..1) comes up.
     */
    public static List<ItemStack> multiplied(List<ItemStack> drops, Random rand, float chance, int multiplier) {
        // One roll decides for the whole list, and when it fails the same list is returned.
        // Because nextFloat is below 1, a chance of 1 or more always multiplies and a chance of 0
        // never does.
        if (rand.nextFloat() >= chance) return drops;
        List<ItemStack> out = new ArrayList<>();
        // Example: a chance of 0.25 with multiplier 2 turns a drop of 3 into 6 when the roll falls
        // below 0.25.
        for (ItemStack drop : drops) out.add(StackUtil.copyWithSize(drop, drop.field_77994_a * multiplier));
        return out;
    }

    /**
     * The drops smelted in a furnace; a drop that does not smelt stays as it is.
     */
    private static List<ItemStack> smelted(List<ItemStack> drops) {
        List<ItemStack> out = new ArrayList<>();
        for (ItemStack drop : drops) {
            // The furnace result is given for one item, so its size is scaled by the drop's count:
            // 2 ore with a result of 1 ingot become 2 ingots.
            ItemStack result = FurnaceRecipes.func_77602_a().func_151395_a(drop);
            out.add(result == null ? drop : StackUtil.copyWithSize(result, result.field_77994_a * drop.field_77994_a));
        }
        return out;
    }

    /**
     * Sets the luck changer upgrade flags from the modules in upgradeSlots.
     */
    @Override
    public void applyUpgrades() {
        // These flags steer the drop function in updateEntityServer, so a change in the upgrade
        // slots takes effect once this method has run.
        hasLuckChangerUpgradeX2 = upgradeSlots.hasMetaUpgrade(UpgradeType.LuckChangerX2);
        hasLuckChangerUpgradeMelt = upgradeSlots.hasMetaUpgrade(UpgradeType.LuckChangerMelt);
        hasAdvancedLuckChangerUpgrade = upgradeSlots.hasMetaUpgrade(UpgradeType.AdvancedLuckChanger);
    }

    @Override
    public Set<UpgradableProperty> getUpgradableProperties() {
        return EnumSet.of(
                UpgradableProperty.Processing, UpgradableProperty.Transformer,
                UpgradableProperty.EnergyStorage, UpgradableProperty.ItemConsuming, UpgradableProperty.ItemProducing
        );
    }

    @Override
    public Set<MetaUpgradableProperty> getMetaUpgradableProperties() {
        return EnumSet.of(
                MetaUpgradableProperty.operationsBoost, MetaUpgradableProperty.luckChanger,
                MetaUpgradableProperty.autoCobblestone
        );
    }

    public int getAmountInputSlots() {
        return 30;
    }

    public int getAmountOutputSlots() {
        return 30;
    }

    public int getAmountUpgradeSlots() {
        return 6;
    }

    @Override
    public boolean needRenderProgressBar() {
        return progress > 0;
    }

    @Override
    public int gaugeProgressScaled(int i) {
        // Example: progress 250 of operationLength 1000 with i = 24 gives 6; the min keeps the bar
        // within i.
        return Math.min(i, progress * i / operationLength);
    }

    @Override
    public void func_145843_s() {
        super.func_145843_s();
        // The AE proxy follows the tile lifecycle: it is invalidated here, validated in
        // func_145829_t, and told of chunk unload and of readiness in intialize.
        getProxy().invalidate();
    }

    @Override
    public void func_145829_t() {
        super.func_145829_t();
        getProxy().validate();
    }

    @Override
    public void onChunkUnload() {
        super.onChunkUnload();
        getProxy().onChunkUnload();
    }

    @Override
    public void intialize() {
        super.intialize();
        getProxy().onReady();
    }

    @Override
    public AENetworkProxy getProxy() {
        return this.gridProxy;
    }

    @Override
    public IActionHost getHost() {
        return this;
    }

    @Override
    public BaseActionSource getSource() {
        return this.machineSource;
    }

    @Override
    protected void writeToNBTAdditional(NBTTagCompound nbt) {
        super.writeToNBTAdditional(nbt);
        // The proxy's state is stored in the same compound after the parent's data, and is read
        // back in the same order.
        getProxy().writeToNBT(nbt);
    }

    @Override
    protected void readFromNBTAdditional(NBTTagCompound nbt) {
        super.readFromNBTAdditional(nbt);
        getProxy().readFromNBT(nbt);
    }
}
