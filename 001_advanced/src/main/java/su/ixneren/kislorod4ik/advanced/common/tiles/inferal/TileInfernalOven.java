/*
 * Runs a tiered machine whose operations burn input items into their aspects and store the result
 * as essentia in the ME network the block is connected to. The tile carries its own AE network
 * proxy, which needs a channel. The world lifecycle hooks, chunk unload, initialization and NBT
 * save and load each call the superclass first and then forward to that proxy. Slots are built
 * from the base tier: one input slot per operation, six upgrade slots and no discharge slot. Each
 * operation first simulates injecting every aspect, and only then builds a callback that injects
 * them for real.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.inferal;

import appeng.api.config.Actionable;
import appeng.api.networking.GridFlags;
import appeng.api.networking.security.BaseActionSource;
import appeng.api.networking.security.IActionHost;
import appeng.api.networking.security.MachineSource;
import appeng.api.util.AECableType;
import appeng.me.helpers.AENetworkProxy;
import appeng.util.item.AEEssentiaStack;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import it.unimi.dsi.fastutil.objects.Object2IntMap;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

import lombok.Getter;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.util.ForgeDirection;

import su.ixneren.kislorod4ik.advanced.client.gui.inferal.GuiInfernalOven;
import su.ixneren.kislorod4ik.advanced.common.blocks.inferal.BlockInfernalOven;
import su.ixneren.kislorod4ik.advanced.common.containers.inferal.ContainerInfernalOven;
import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotUpgrade;
import su.ixneren.kislorod4ik.advanced.common.invslot.thaum.InvSlotProcessableInfernalOven;
import su.ixneren.kislorod4ik.advanced.common.misc.MetaUpgradableProperty;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.IAEHelper;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileBaseMachine;
import su.ixneren.kislorod4ik.advanced.common.tiles.machines.TileMachine;
import su.ixneren.kislorod4ik.advanced.common.utils.AdvancedAspectList;
import su.ixneren.kislorod4ik.advanced.common.utils.AspectUtils;
import su.ixneren.kislorod4ik.advanced.common.utils.MiscUtils;
import su.ixneren.kislorod4ik.advanced.modules.ModuleThaumcraft;

import thaumcraft.api.aspects.Aspect;

import thaumicenergistics.api.grid.IMEEssentiaMonitor;

@Getter
public class TileInfernalOven extends TileMachine<InvSlotProcessableInfernalOven> implements IAEHelper,
    ITileBaseMachine {

    /**
     * Network node of the oven on the ME grid, described by a stack of the oven block item;
     * getProxy, the channel flag set in tileInit and every lifecycle hook go through this single
     * instance.
     */
    protected final AENetworkProxy gridProxy = new AENetworkProxy(
        this,
        "proxy",
        new ItemStack(ModuleThaumcraft.inferalOven),
        true);
    @Getter
    protected final MachineSource machineSource = new MachineSource(this);

    public TileInfernalOven(int baseTier) {
        super(10_000, 100, baseTier, BlockInfernalOven.AMOUNT_TIERS - 1);
        // Both constructors call tileInit, so a tile built by either path needs a channel before
        // it can reach the grid.
        this.tileInit();
    }

    public TileInfernalOven() {
        this.tileInit();
    }

    private void tileInit() {
        this.getProxy()
            .setFlags(GridFlags.REQUIRE_CHANNEL);
    }

    @Override
    protected boolean createDischargeSlot() {
        return false;
    }

    @Override
    protected void initSlots(int baseTier) {
        // The slot count for the tier sets both the current and the default number of operations,
        // so one operation runs per input slot.
        int amountSlots = this.getAmountSlots(baseTier);
        this.amountOperations = amountSlots;
        this.defaultAmountOperations = amountSlots;
        this.amountSlots = amountSlots;
        this.upgradeSlots = new InvSlotUpgrade(this, "upgrade", 6);
        this.inputSlots = this.createInputSlots(this.amountSlots);
    }

    @Override
    public InvSlotProcessableInfernalOven createInputSlots(int amountSlots) {
        return new InvSlotProcessableInfernalOven(this, amountSlots);
    }

    /**
     * The oven runs its own operations: it burns items with aspects, not recipes.
     */
    @Override
    protected boolean runsOperations() {
        return true;
    }

    /**
     * Burns one item into its aspects, which go into the essentia storage of the ME grid the oven
     * is on; none for an item without aspects, or while there is no grid or it cannot take them.
     */
    @Override
    protected Operation getOperation(ItemStack input) {
        AdvancedAspectList aspects = AspectUtils.getAspectsWithStack(input);
        IMEEssentiaMonitor monitor = AspectUtils.getEssentiaMonitor(this);
        if (aspects == null || aspects.isEmpty() || monitor == null) return null;
        // Each aspect is simulated on its own, and a non-null return is the part the grid would
        // not accept. Any leftover rejects the whole item before anything is stored.
        for (Object2IntMap.Entry<Aspect> entry : aspects.object2IntEntrySet())
            if (monitor.injectItems(AEEssentiaStack.create(entry.getKey(), entry.getIntValue()), Actionable.SIMULATE, machineSource) != null)
                return null;
        // The callback repeats the injection with MODULATE, using the monitor and aspect list
        // captured here; an item with 5 of one aspect and 3 of another makes two injections, of 5
        // and of 3.
        return new Operation(1, Collections.emptyList(), 0, 0, () -> aspects.forEach((aspect, amount) ->
            monitor.injectItems(AEEssentiaStack.create(aspect, amount), Actionable.MODULATE, machineSource)));
    }

    @Override
    public Container getServerGuiElement(EntityPlayer player) {
        return new ContainerInfernalOven(player, this);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        // The client GUI wraps a freshly built container for the same player, so both sides use
        // one container layout.
        return new GuiInfernalOven(MiscUtils.cast(this.getServerGuiElement(player)));
    }

    @Override
    public Set<MetaUpgradableProperty> getMetaUpgradableProperties() {
        // Only these two properties are reported as upgradable for this machine.
        return EnumSet.of(
            MetaUpgradableProperty.operationsBoost,
            MetaUpgradableProperty.autoCobblestone);
    }

    @Override
    public IActionHost getHost() {
        // The tile is its own action host; AE operations use machineSource, which also wraps this
        // tile.
        return this;
    }

    @Override
    public AENetworkProxy getProxy() {
        return this.gridProxy;
    }

    @Override
    public BaseActionSource getSource() {
        return this.machineSource;
    }

    @Override
    public void func_145843_s() {
        // The superclass runs first, then the proxy is invalidated together with the tile.
        super.func_145843_s();
        this.getProxy()
            .invalidate();
    }

    @Override
    public void func_145829_t() {
        // The proxy is validated after the superclass, so the node comes back when the tile does.
        super.func_145829_t();
        this.getProxy()
            .validate();
    }

    @Override
    public void onChunkUnload() {
        super.onChunkUnload();
        this.getProxy()
            .onChunkUnload();
    }

    @Override
    public void intialize() {
        // The proxy is marked ready only after the superclass initialization has run.
        super.intialize();
        this.getProxy()
            .onReady();
    }

    @Override
    public AECableType getCableConnectionType(ForgeDirection forgeDirection) {
        // Smart cable connection on every side, whatever the direction.
        return AECableType.SMART;
    }

    @Override
    public void writeToNBTAdditional(NBTTagCompound nbt) {
        // Proxy state goes into the same compound as the machine data, so its keys share that
        // compound; readFromNBTAdditional reads it back in the same order.
        super.writeToNBTAdditional(nbt);
        this.getProxy()
            .writeToNBT(nbt);
    }

    @Override
    public void readFromNBTAdditional(NBTTagCompound nbt) {
        super.readFromNBTAdditional(nbt);
        this.getProxy()
            .readFromNBT(nbt);
    }
}
