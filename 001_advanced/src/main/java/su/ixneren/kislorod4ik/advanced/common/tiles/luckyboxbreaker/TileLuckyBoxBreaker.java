/*
 * Runs a machine that breaks lucky-box items from its input into drops, reusing
 * TileBaseLuckChanger.breakBlocks with fortune 0. In place of fortune, one filtered slot holds an
 * ItemLuckyBreakerUpgrade whose settings give a chance and a multiplier, applied through
 * TileBaseLuckChanger.multiplied. Energy capacity, cost per tick and cycle length come from
 * LuckyBoxBreakerConfig, and up to 72 blocks are broken per cycle into 60 output slots. As in the
 * luck changer, init must run before initSlots, and an AE network proxy follows the tile's
 * lifecycle and NBT.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.luckyboxbreaker;

import appeng.api.networking.security.BaseActionSource;
import appeng.api.networking.security.IActionHost;
import appeng.api.networking.security.MachineSource;
import appeng.me.helpers.AENetworkProxy;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ic2.core.block.invslot.InvSlot;
import ic2.core.upgrade.UpgradableProperty;

import java.util.EnumSet;
import java.util.Set;

import lombok.Getter;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import su.ixneren.kislorod4ik.advanced.client.gui.luckybreaker.GuiLuckyBoxBreaker;
import su.ixneren.kislorod4ik.advanced.common.containers.luckybreaker.ContainerLuckyBoxBreaker;
import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotInputFilter;
import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotMetaOutput;
import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotUpgrade;
import su.ixneren.kislorod4ik.advanced.common.invslot.luckyboxbreaker.InvSlotProcessableLuckyBoxBreaker;
import su.ixneren.kislorod4ik.advanced.common.items.luckmodule.ItemLuckyBreakerUpgrade;
import su.ixneren.kislorod4ik.advanced.common.misc.MetaUpgradableProperty;
import su.ixneren.kislorod4ik.advanced.common.tiles.TileBaseEnergy;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileBaseMachine;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileMEInvConnectPull;
import su.ixneren.kislorod4ik.advanced.common.tiles.luckchanger.TileBaseLuckChanger;
import su.ixneren.kislorod4ik.advanced.common.utils.MiscUtils;
import su.ixneren.kislorod4ik.advanced.common.utils.sync.Sync2Client;
import su.ixneren.kislorod4ik.advanced.modules.ModuleMetaTweaker;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.luckyboxbreaker.ItemLuckyBreakerUpgradeConfig;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.luckyboxbreaker.LuckyBoxBreakerConfig;

public class TileLuckyBoxBreaker extends TileBaseEnergy implements ITileBaseMachine, ITileMEInvConnectPull {
    /**
     * Built during field initialization; its identifying stack is the luckyBoxBreaker block from
     * ModuleMetaTweaker.
     */
    private final AENetworkProxy gridProxy = new AENetworkProxy(this, "proxy", new ItemStack(ModuleMetaTweaker.luckyBoxBreaker), true);
    @Getter
    private final MachineSource machineSource = new MachineSource(this);
    @Getter
    @Sync2Client
    public double energyConsume;
    public double defaultEnergyConsume;
    @Sync2Client
    public short progress;
    public int defaultAmountOperations;
    @Sync2Client
    public int amountOperations;
    public int amountSlots;
    public int defaultOperationLength;
    @Sync2Client
    public int operationLength;
    public int operationsPerTick;
    public InvSlotInputFilter<TileLuckyBoxBreaker> luckModule;
    @Getter
    public InvSlotUpgrade upgradeSlots;
    @Getter
    public InvSlotProcessableLuckyBoxBreaker inputSlots;
    @Getter
    public InvSlotMetaOutput outputSlots;
    public int ticks;

    public TileLuckyBoxBreaker() {
        // The energy capacity is taken from the config when the tile is constructed.
        super(LuckyBoxBreakerConfig.Breaker.energyCapacity);
        init();
        initSlots();
    }

    public void init() {
        this.energyConsume = LuckyBoxBreakerConfig.Breaker.energyCost;
        // The default fields keep the configured starting values alongside the working copies.
        this.defaultEnergyConsume = energyConsume;
        this.operationLength = LuckyBoxBreakerConfig.Breaker.defaultOperationLength;
        this.defaultOperationLength = operationLength;
        this.progress = 0;

        // 72 is both the input slot count and the cap on blocks broken per finished cycle.
        this.amountOperations = 72;
        this.defaultAmountOperations = amountOperations;
        this.amountSlots = amountOperations;
    }

    public void initSlots() {
        // A single input slot, reachable from any side, that accepts only ItemLuckyBreakerUpgrade
        // stacks.
        if (luckModule == null) luckModule = new InvSlotInputFilter<>(this, "lucky", 1, InvSlot.Access.I, InvSlot.InvSide.ANY, stack -> stack.field_151002_e instanceof ItemLuckyBreakerUpgrade);

        if (upgradeSlots == null) upgradeSlots = new InvSlotUpgrade(this, "upgrade", 6);

        // The input slot group sets its own size and filter, and like every group here it is
        // created only when still null.
        if (inputSlots == null) inputSlots = new InvSlotProcessableLuckyBoxBreaker(this);

        if (outputSlots == null) outputSlots = new InvSlotMetaOutput(this, "output", 60);
    }

    /**
     * The luck changer's block breaking without fortune: the drops of each broken block are
     * multiplied by the lucky upgrade's dropMultiplier at its chanceDoubleDrop.
     */
    @Override
    protected void updateEntityServer() {
        super.updateEntityServer();
        ItemStack lucky = luckModule.get();
        // Settings are read once per tick and captured by the drop function below. With an empty
        // slot or another item, data is null and the drops pass through unchanged.
        ItemLuckyBreakerUpgradeConfig.Settings data = lucky != null && lucky.func_77973_b() instanceof ItemLuckyBreakerUpgrade upgrade ? upgrade.getData() : null;
        // Fortune 0 yields the block's plain drops, and each broken block still gets its own roll.
        // For example, chanceDoubleDrop 0.5 with dropMultiplier 3 triples a block's drops whenever
        // its roll falls below 0.5.
        progress = TileBaseLuckChanger.breakBlocks(this, inputSlots, outputSlots, amountOperations, progress, operationLength, energyConsume, 0,
            drops -> data == null ? drops : TileBaseLuckChanger.multiplied(drops, field_145850_b.field_73012_v, data.getChanceDoubleDrop(), data.getDropMultiplier()));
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
        // Only the operations boost is offered, not the luck changer or auto cobblestone
        // properties.
        return EnumSet.of(MetaUpgradableProperty.operationsBoost);
    }

    @Override
    public boolean needRenderProgressBar() {
        return progress > 0;
    }

    @Override
    public int gaugeProgressScaled(int i) {
        // Example: progress 500 of operationLength 1000 with i = 24 gives 12, capped at i.
        return Math.min(i, progress * i / operationLength);
    }

    @Override
    public void func_145843_s() {
        super.func_145843_s();
        // The proxy calls mirror the tile lifecycle: invalidate here, validate in func_145829_t,
        // and notify on chunk unload and on readiness in intialize.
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
        // The proxy's state is written after the parent's data in the same compound, and read back
        // after it.
        getProxy().writeToNBT(nbt);
    }

    @Override
    protected void readFromNBTAdditional(NBTTagCompound nbt) {
        super.readFromNBTAdditional(nbt);
        getProxy().readFromNBT(nbt);
    }

    @Override
    public Container getServerGuiElement(EntityPlayer player) {
        return new ContainerLuckyBoxBreaker(player, this);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        // The GUI receives a fresh server container for the same player, cast to the type it
        // expects.
        return new GuiLuckyBoxBreaker(MiscUtils.cast(getServerGuiElement(player)));
    }
}
