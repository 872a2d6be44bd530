/*
 * Runs a tiered oven tile that stores energy, holds thaum cell, upgrade and input slots, and joins
 * an Applied Energistics grid through one proxy that requires a channel. Slot counts and the
 * default energy, length and operation values come from initSlots. initSlots runs from the tiered
 * constructor and again when NBT is read, and the tier is saved so the slots can be rebuilt at the
 * right size. Progress is synced to the client and drives the progress bar, and the grid's
 * essentia cache is fetched on demand. Proxy validate, invalidate and ready calls follow the
 * tile's own, and the proxy's state goes through AE's world NBT events.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.inferal;

import appeng.api.networking.GridFlags;
import appeng.api.networking.IGridNode;
import appeng.api.networking.security.BaseActionSource;
import appeng.api.networking.security.MachineSource;
import appeng.api.util.AECableType;
import appeng.api.util.DimensionalCoord;
import appeng.me.helpers.AENetworkProxy;
import appeng.tile.TileEvent;
import appeng.tile.events.TileEventType;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ic2.core.block.invslot.InvSlot;
import ic2.core.upgrade.UpgradableProperty;

import java.util.EnumSet;
import java.util.Set;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.util.ForgeDirection;

import ru.justagod.cutter.invoke.Invoke;

import su.ixneren.kislorod4ik.advanced.client.gui.inferal.GuiInferalOven;
import su.ixneren.kislorod4ik.advanced.common.containers.inferal.ContainerInferalOven;
import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotProcessableInferalOven;
import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotThaumCell;
import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotUpgrade;
import su.ixneren.kislorod4ik.advanced.common.misc.MetaUpgradableProperty;
import su.ixneren.kislorod4ik.advanced.common.tiles.TileBaseEnergy;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileBaseMachine;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileHasGui;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileMEConnect;
import su.ixneren.kislorod4ik.advanced.common.utils.sync.Sync2Client;
import su.ixneren.kislorod4ik.advanced.modules.ModuleThaumcraft;

import thaumicenergistics.api.grid.IEssentiaGrid;
import thaumicenergistics.api.grid.IMEEssentiaMonitor;

public class TileInferalOven extends TileBaseEnergy implements ITileBaseMachine, ITileHasGui, ITileMEConnect {
    /**
     * Current values sit beside their defaults; initSlots sets each pair equal, and only the
     * current ones are synced to the client.
     */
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


    public InvSlotThaumCell thaumCellSlots;
    public InvSlotUpgrade upgradeSlots;
    public InvSlotProcessableInferalOven inputSlots;

    private int tier;
    private final AENetworkProxy gridProxy = new AENetworkProxy(this, "proxy", new ItemStack(ModuleThaumcraft.inferalOven, 1, tier), true);
    private final BaseActionSource source =  new MachineSource(this);



    /**
     * Sets the tier before initSlots, since the input slot count derives from it, then applies the
     * channel flag.
     */
    public TileInferalOven(int tier) {
        super(10000);

        this.tier = tier;

        initSlots(tier);
        init();

    }

    //for loading from nbt
    public TileInferalOven() {
        // This path creates no slots; readFromNBTAdditional builds them from the saved tier.
        init();
    }

    private void init() {
        getProxy().setFlags(GridFlags.REQUIRE_CHANNEL);


        Invoke.server(() -> {
        });
    }

    private void initSlots(int tier) {

        // Each call replaces any earlier slot objects with fresh ones and returns energy, length
        // and operation counts to their defaults.
        energyConsume = 100;
        defaultEnergyConsume = 100;


        operationLength = 1000;
        defaultOperationLength = 1000;

        progress = 0;


        // amountOperations starts at one per input slot.
        int amountSlots = getAmountSlots(tier);
        amountOperations = amountSlots;
        defaultAmountOperations = amountSlots;
        this.amountSlots = amountSlots;

        //thaumCellSlots
        thaumCellSlots = new InvSlotThaumCell(this);
        //upgradeSlots
        upgradeSlots = new InvSlotUpgrade(this, "upgrade", 5);
        //inputSlots
        inputSlots = new InvSlotProcessableInferalOven(this, "input", this.amountSlots);
    }

    /**
     * Tier 0 gets one slot and each later tier gets three per level: tier 1 gives 3 and tier 2
     * gives 6.
     */
    private static int getAmountSlots(int tier) {
        return tier == 0 ? 1
                : tier * 3;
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
        return EnumSet.of(
                MetaUpgradableProperty.operationsBoost, MetaUpgradableProperty.autoCobblestone
        );
    }

    @Override
    public void readFromNBTAdditional(NBTTagCompound compound) {
        // The fields below are read before the base class runs.
        // Tier must be known before initSlots, because the number of input slots depends on it.
        this.tier = compound.func_74762_e("Tier");

        // The slots are rebuilt before the base class reads the rest of the compound, and before
        // the progress, which initSlots resets.
        initSlots(tier);
        this.progress = compound.func_74765_d("Progress");

        super.readFromNBTAdditional(compound);

        Invoke.server(() -> {
        });
    }

    @Override
    public void writeToNBTAdditional(NBTTagCompound compound) {
        super.writeToNBTAdditional(compound);

        // Progress is written as a short and Tier as an int, matching how readFromNBTAdditional
        // reads them back.
        compound.func_74777_a("Progress", this.progress);

        compound.func_74768_a("Tier", tier);

        Invoke.server(() -> {
        });
    }


    /**
     * Asks the grid for its essentia cache; any throwable on the way yields null, so callers have
     * to handle a null monitor.
     */
    public IMEEssentiaMonitor getEssentiaMonitor() {
        try {
            return getProxy().getGrid().getCache(IEssentiaGrid.class);
        } catch (Throwable e) {
            return null;
        }
    }

    @Override
    public String func_145825_b() {
        return "inferalOven.tier" + tier;
    }

    @Override
    public boolean needRenderProgressBar() {
        // The bar shows only while progress is above zero.
        return this.progress > 0;
    }

    @Override
    public int gaugeProgressScaled(int scale) {
        // Scales progress into 0..scale with integer division and caps overflow: progress 250 of
        // length 1000 at scale 24 gives 6, and progress past the length still gives 24.
        return Math.min(scale, this.progress * scale / operationLength);
    }

    @Override
    public Container getServerGuiElement(EntityPlayer player) {
        return new ContainerInferalOven(player, this);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        // The client wraps the same container type the server builds.
        return new GuiInferalOven((ContainerInferalOven) getServerGuiElement(player));
    }

    @Override
    public InvSlot getOutputSlots() {
        return null;
    }



    @TileEvent(TileEventType.WORLD_NBT_READ)
    public void readFromNBT_AENetwork(NBTTagCompound data) {
        // Proxy state is saved and loaded through AE's tile events, separately from the slot data
        // handled in the Additional methods.
        getProxy().readFromNBT(data);
    }

    @TileEvent(TileEventType.WORLD_NBT_WRITE)
    public void writeToNBT_AENetwork(NBTTagCompound data) {
        getProxy().writeToNBT(data);
    }

    @Override
    public AENetworkProxy getProxy() {
        return gridProxy;
    }

    @Override
    public void gridChanged() {
    }

    @Override
    public IGridNode getGridNode(ForgeDirection dir) {
        return getProxy().getNode();
    }

    @Override
    public void intialize() {
        super.intialize();
        // The node is readied only after the base initialise, and it is invalidated or validated
        // right after the tile itself.
        getProxy().onReady();
    }

    @Override
    public void func_145843_s() {
        super.func_145843_s();
        getProxy().invalidate();
    }

    @Override
    public void func_145829_t() {
        super.func_145829_t();
        getProxy().validate();
    }

    @Override
    public IGridNode getActionableNode() {
        return getProxy().getNode();
    }

    @Override
    public AECableType getCableConnectionType(ForgeDirection dir) {
        return AECableType.SMART;
    }

    @Override
    public DimensionalCoord getLocation() {
        return new DimensionalCoord(this);
    }

    @Override
    public void securityBreak() {
        // Breaking the grid's security removes this block from its world at its own coordinates,
        // with drops.
        this.field_145850_b.func_147480_a(this.field_145851_c, this.field_145848_d, this.field_145849_e, true);
    }


    @Override
    public double getEnergyConsume() {
        return energyConsume;
    }

    @Override
    public InvSlotUpgrade getUpgradeSlots() {
        return upgradeSlots;
    }

    @Override
    public InvSlotProcessableInferalOven getInputSlots() {
        return inputSlots;
    }

    @Override
    public int getTier() {
        // Returns the tier restored from NBT, so loaded ovens report the tier they were built
        // with.
        return tier;
    }

    @Override
    public BaseActionSource getSource() {
        return source;
    }
}
