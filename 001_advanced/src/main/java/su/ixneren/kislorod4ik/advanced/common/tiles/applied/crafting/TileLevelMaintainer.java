/*
 * Tile that joins an AE2 grid through its own network proxy. On grid ticks it walks its slots from
 * highest to lowest priority, reads each enabled slot's item from a fake inventory slot and
 * compares the network stock with a target. Any shortfall goes to a crafting tracker, which owns
 * the job links and the per-slot open state. Targets and batch sizes share one long array and the
 * enabled flags share one int bitmask; these, with the per-slot priorities, are saved to NBT and
 * synced to the client. Tile lifecycle events and NBT reads and writes are also forwarded to the
 * proxy and the tracker.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.applied.crafting;

import appeng.api.config.Actionable;
import appeng.api.networking.IGrid;
import appeng.api.networking.IGridNode;
import appeng.api.networking.crafting.ICraftingGrid;
import appeng.api.networking.crafting.ICraftingLink;
import appeng.api.networking.crafting.ICraftingRequester;
import appeng.api.networking.security.BaseActionSource;
import appeng.api.networking.security.IActionHost;
import appeng.api.networking.security.MachineSource;
import appeng.api.networking.storage.IStorageGrid;
import appeng.api.networking.ticking.IGridTickable;
import appeng.api.networking.ticking.TickRateModulation;
import appeng.api.networking.ticking.TickingRequest;
import appeng.api.storage.data.AEStackInteractionRegistry;
import appeng.api.storage.data.IAEStack;
import appeng.helpers.IPriorityHost;
import appeng.me.GridAccessException;
import appeng.me.helpers.AENetworkProxy;

import com.google.common.collect.ImmutableSet;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Arrays;
import java.util.Comparator;
import java.util.stream.IntStream;

import lombok.Getter;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import su.ixneren.kislorod4ik.advanced.client.gui.applied.crafting.GuiLevelMaintainer;
import su.ixneren.kislorod4ik.advanced.common.containers.applied.crafting.ContainerLevelMaintainer;
import su.ixneren.kislorod4ik.advanced.common.invslot.fake.InvSlotFake;
import su.ixneren.kislorod4ik.advanced.common.tiles.TileBaseInventory;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.crafting.tracker.LevelMaintainerCraftingTracker;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.IAEHelper;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileHasGui;
import su.ixneren.kislorod4ik.advanced.common.utils.MiscUtils;
import su.ixneren.kislorod4ik.advanced.common.utils.sync.Sync2Client;
import su.ixneren.kislorod4ik.advanced.common.utils.tiles.NBT;
import su.ixneren.kislorod4ik.advanced.common.utils.tiles.NBTEvent;
import su.ixneren.kislorod4ik.advanced.modules.ModuleApplied;
import su.ixneren.kislorod4ik.advanced.utils.me.MEInventoryUtils;

/**
 * AE2 crafting requester that keeps per-slot settings for SLOTS entries: an amount pair, an
 * enabled bit and a priority for each slot. On its grid ticks it keeps the stock of each enabled
 * slot's item at the requested amount, asking the crafting grid for a batch (or the shortfall when
 * no batch is set) while the stock is under it, higher priorities first.
 */
public class TileLevelMaintainer extends TileBaseInventory
    implements IAEHelper, IGridTickable, ICraftingRequester, IPriorityHost, ITileHasGui {

    /**
     * Each slot takes one bit of the int enabledMask, so this count cannot grow past 32 without
     * changing that field.
     */
    public static final int SLOTS = 32;

    /**
     * Ghost item slots: the item in fake slot i is the item that settings slot i maintains.
     */
    @Getter
    private final InvSlotFake fakeSlots = new InvSlotFake(this, "fake", SLOTS);

    protected final AENetworkProxy gridProxy = new AENetworkProxy(this, "proxy",
        new ItemStack(ModuleApplied.blockLevelMaintainer), true);

    @Getter
    protected final MachineSource machineSource = new MachineSource(this);

    /**
     * Holds the crafting links per slot: tickingRequest asks it whether a slot is free and to
     * start jobs, and setEnabled asks it to stop one.
     */
    private final LevelMaintainerCraftingTracker tracker = new LevelMaintainerCraftingTracker(this, SLOTS);

    /**
     * Two halves: count[i] is slot i's target stock and count[i + SLOTS] is its batch size, where
     * 0 means request only the shortfall.
     */
    @Sync2Client
    @NBT("count")
    private long[] count = new long[SLOTS * 2];

    /**
     * Bit i set means slot i is maintained; bit 31 is the int's sign bit, which the shift-and-mask
     * code still handles.
     */
    @Sync2Client
    @NBT("enabledArr")
    private int enabledMask;

    /**
     * The single priority exposed through IPriorityHost, kept apart from the per-slot priorities.
     */
    private int localPriority = 0;

    /**
     * Per-slot ordering key; higher values are checked first on each tick.
     */
    @Sync2Client
    @NBT("priority")
    private int[] priority = new int[SLOTS];

    /**
     * Lifecycle events are forwarded so the proxy's grid node leaves or rejoins the grid together
     * with the tile.
     */
    @Override
    public void func_145843_s() {
        super.func_145843_s();
        this.gridProxy.invalidate();
    }

    @Override
    public void func_145829_t() {
        super.func_145829_t();
        this.gridProxy.validate();
    }

    @Override
    public void onChunkUnload() {
        super.onChunkUnload();
        this.gridProxy.onChunkUnload();
    }

    /**
     * onReady is called only after the base tile has initialised, which lets the node join the
     * grid.
     */
    @Override
    public void intialize() {
        super.intialize();
        this.gridProxy.onReady();
    }

    @Override
    public ImmutableSet<ICraftingLink> getRequestedJobs() {
        return this.tracker.getRequestedJobs();
    }

    @Override
    public IAEStack<?> injectCraftedItems(ICraftingLink link, IAEStack<?> aeStacks, Actionable mode) {
        return aeStacks;
    }

    @Override
    public void jobStateChange(ICraftingLink link) {
        this.tracker.onJobStateChange(link);
    }

    @Override
    public TickingRequest getTickingRequest(IGridNode node) {
        // Asks to be ticked every 60 to 120 ticks and starts awake.
        return new TickingRequest(60, 120, false, false);
    }

    @Override
    public TickRateModulation tickingRequest(IGridNode iGridNode, int TicksSinceLastCall) {
        final IGrid grid;
        final IStorageGrid storage;
        final ICraftingGrid crafting;
        try {
            grid = this.gridProxy.getGrid();
            storage = this.gridProxy.getStorage();
            crafting = this.gridProxy.getCrafting();
        } catch (GridAccessException e) {
            return TickRateModulation.IDLE;
        }
        boolean requested = false;
        // Slot indexes are sorted by descending priority, and the stream sort is stable, so ties
        // keep index order; for example, priorities 1, 5, 5 for slots 0 to 2 give the order 1, 2,
        // 0.
        for (int i : IntStream.range(0, SLOTS).boxed().sorted(Comparator.comparingInt(i -> -this.priority[i])).toList()) {
            IAEStack<?> what = AEStackInteractionRegistry.getStackFromItem(this.fakeSlots.get(i));
            // Skips disabled slots, fake slots that give no stack, and slots whose index the
            // tracker reports as not open.
            if (!getEnabled(i) || what == null || !this.tracker.isIndexOpen(i)) continue;
            long stock = MEInventoryUtils.stored(storage.getMEMonitor(what.getStackType()), what);
            // Nothing is requested while stock meets the target, so a target of 0 is met by any
            // non-negative stock.
            if (stock >= this.count[i]) continue;
            // Batch choice: with target 100 and stock 40, a batch of 0 requests 60, while a batch
            // of 16 requests 16 whatever the gap.
            long batch = this.count[i + SLOTS] > 0 ? this.count[i + SLOTS] : this.count[i] - stock;
            // The size is set on a copy, so the converted stack is not changed; requested stays
            // true once any slot gets a job.
            requested |= this.tracker.requestCrafting(i, what.copy().setStackSize(batch), this.field_145850_b, grid, crafting, this.machineSource);
        }
        // Ticks speed up after any request and slow down when every slot was satisfied or skipped.
        return requested ? TickRateModulation.FASTER : TickRateModulation.SLOWER;
    }

    /**
     * Out-of-range indexes are ignored. Switching an enabled slot off first stops its crafting
     * through the tracker; any other change only touches the bit.
     */
    public void setEnabled(int i, boolean enabled) {
        if (i < 0 || i >= SLOTS) return;
        if (getEnabled(i) && !enabled) {
            this.tracker.stopCrafting(i);
        }
        if (enabled) {
            this.enabledMask = this.enabledMask | (1 << i);
        } else {
            this.enabledMask = this.enabledMask & (~(1 << i));
        }
    }

    /**
     * The index spans both halves of count, so 0 to 31 set targets and 32 to 63 set batch sizes
     * (35 sets slot 3's batch); negative values are stored as 0.
     */
    public void setCount(int i, long count) {
        if (i < 0 || i >= this.count.length) return;
        this.count[i] = Math.max(0, count);
    }

    /**
     * Reads either half with the same indexing; out-of-range indexes give 0.
     */
    public long getCount(int slot) {
        if (slot < 0 || slot >= this.count.length) return 0;
        return this.count[slot];
    }

    /**
     * Copies one slot's priority into the host priority; an invalid index gives 0.
     */
    private void setLocalPriority(int index) {
        this.localPriority = this.getPriority(index);
    }

    /**
     * Stores the value as given, with no clamping; out-of-range slots are ignored.
     */
    public void setPriority(int i, int count) {
        if (i < 0 || i >= SLOTS) return;
        this.priority[i] = count;
    }

    public int getPriority(int index) {
        if (index < 0 || index >= SLOTS) {
            return 0;
        }
        return this.priority[index];
    }

    /**
     * Indexes outside the slot range read as disabled, which also keeps the shift below 32.
     */
    public boolean getEnabled(int index) {
        if (index < 0 || index >= SLOTS) return false;
        return (this.enabledMask & (1 << index)) != 0;
    }

    /**
     * Runs after NBT is read, because saved arrays of another length replace the fields; copyOf
     * pads missing entries with zeros or drops extra ones, so tick indexing stays in bounds.
     */
    @NBT.Handler(NBTEvent.POST_READ)
    private void normalizeArrays() {
        // Arrays read from NBT are resized to the expected lengths.
        if (this.count.length != SLOTS * 2) {
            this.count = Arrays.copyOf(this.count, SLOTS * 2);
        }
        if (this.priority.length != SLOTS) {
            this.priority = Arrays.copyOf(this.priority, SLOTS);
        }
    }

    @Override
    public int getPriority() {
        return this.localPriority;
    }

    @Override
    public void setPriority(int newPriority) {
        this.localPriority = newPriority;
    }

    @Override
    public IActionHost getHost() {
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
    protected void writeToNBTAdditional(NBTTagCompound nbt) {
        super.writeToNBTAdditional(nbt);
        this.gridProxy.writeToNBT(nbt);
        this.tracker.writeToNBT(nbt);
    }

    @Override
    public void readFromNBTAdditional(NBTTagCompound nbt) {
        super.readFromNBTAdditional(nbt);
        this.gridProxy.readFromNBT(nbt);
        this.tracker.readFromNBT(nbt);
    }

    @Override
    public Container getServerGuiElement(EntityPlayer player) {
        return new ContainerLevelMaintainer(player, this);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        // The client GUI wraps a newly built server container of the same kind.
        return new GuiLevelMaintainer(MiscUtils.cast(getServerGuiElement(player)));
    }
}
