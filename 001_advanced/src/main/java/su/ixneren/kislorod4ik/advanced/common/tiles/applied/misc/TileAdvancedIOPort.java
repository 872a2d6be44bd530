/*
 * Moves storage-cell contents between cells and the AE network on grid ticks. Three paths call
 * updateTask: a change in the input slots, a change of either config setting, and a grid change.
 * updateTask wakes the grid tick when an input slot holds a cell and sleeps it otherwise. On each
 * tick tickingRequest fetches the network's item and fluid monitors and splits one shared budget
 * over the cells; transfer does the moving, and isDone decides whether a cell goes to the outputs.
 * currentCell, cachedItem and cachedFluid are shared by tickingRequest and isDone, so isDone reads
 * the inventories of the cell just worked.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.applied.misc;

import appeng.api.AEApi;
import appeng.api.config.FullnessMode;
import appeng.api.config.OperationMode;
import appeng.api.config.Settings;
import appeng.api.networking.IGridNode;
import appeng.api.networking.security.IActionHost;
import appeng.api.networking.security.MachineSource;
import appeng.api.networking.ticking.IGridTickable;
import appeng.api.networking.ticking.TickRateModulation;
import appeng.api.networking.ticking.TickingRequest;
import appeng.api.storage.IMEInventory;
import appeng.api.storage.data.IAEFluidStack;
import appeng.api.storage.data.IAEItemStack;
import appeng.api.storage.data.IAEStack;
import appeng.api.storage.data.IAEStackType;
import appeng.api.util.AECableType;
import appeng.api.util.DimensionalCoord;
import appeng.api.util.IConfigManager;
import appeng.api.util.IConfigurableObject;
import appeng.core.settings.TickRates;
import appeng.me.GridAccessException;
import appeng.me.helpers.AENetworkProxy;
import appeng.me.helpers.IGridProxyable;
import appeng.util.ConfigManager;
import appeng.util.IConfigManagerHost;
import appeng.util.IterationCounter;
import appeng.util.item.AEFluidStackType;
import appeng.util.item.AEItemStackType;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ic2.core.block.invslot.InvSlot;

import lombok.Getter;
import lombok.Setter;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.util.ForgeDirection;

import su.ixneren.kislorod4ik.advanced.client.gui.applied.misc.GuiAdvancedIOPort;
import su.ixneren.kislorod4ik.advanced.common.containers.applied.misc.ContainerAdvancedIOPort;
import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotMeta;
import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotMetaOutput;
import su.ixneren.kislorod4ik.advanced.common.invslot.applied.InvSlotAE2Speed;
import su.ixneren.kislorod4ik.advanced.common.tiles.TileBaseInventory;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileHasBuffer;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileHasGui;
import su.ixneren.kislorod4ik.advanced.common.utils.MiscUtils;
import su.ixneren.kislorod4ik.advanced.common.utils.sync.Sync2Client;
import su.ixneren.kislorod4ik.advanced.common.utils.tiles.NBT;
import su.ixneren.kislorod4ik.advanced.modules.ModuleApplied;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.AppliedAddonConfig;
import su.ixneren.kislorod4ik.advanced.utils.me.MEInventoryUtils;

/**
 * ME IO port tile. It takes up to six storage cells and has six output slots and five speed
 * upgrade slots. It ticks on the grid only while a cell is waiting: each tick it empties its cells
 * into the network (or fills them from it), up to ITEMS_MOVE items (FLUID_MULTIPLIER times that in
 * fluid) per speed factor, and moves a cell out once it is as the fullness mode asks.
 */
public class TileAdvancedIOPort extends TileBaseInventory
    implements ITileHasGui, ITileHasBuffer, IConfigManagerHost,
    IConfigurableObject, IGridTickable, IGridProxyable, IActionHost {

    /**
     * The per-tick fluid budget is the item budget times this. When it is zero or less, the fluid
     * budget never counts toward starved, and no fluid moves.
     */
    private static final long FLUID_MULTIPLIER
        = AppliedAddonConfig.AdvancedIOPort.fluidMultiplier;
    /**
     * Items moved per tick with no speed upgrades; the upgrade slots multiply it in
     * tickingRequest.
     */
    private static final long ITEMS_MOVE
        = AppliedAddonConfig.AdvancedIOPort.amountItemsMove;
    /**
     * Each speed unit adds this much to the multiplier: items = ITEMS_MOVE * (1 + units *
     * UPGRADE_FACTOR).
     */
    private static final long UPGRADE_FACTOR
        = AppliedAddonConfig.AdvancedIOPort.upgradeFactor;
    /**
     * Grid node holder used by every tick, storage and action-host call below. Its state is saved
     * and loaded with the tile's NBT.
     */
    @Getter
    protected final AENetworkProxy gridProxy = new AENetworkProxy(
        this,
        "proxy",
        new ItemStack(ModuleApplied.blockAdvancedIOPort),
        true
    );

    /**
     * Passed to every network move so the grid sees this machine as the actor.
     */
    @Getter
    protected final MachineSource source = new MachineSource(this);
    /**
     * Holds FULLNESS_MODE and OPERATION_MODE; each change goes through updateSetting, which copies
     * it into the public fields and re-checks the tick.
     */
    @Getter
    private final ConfigManager configManager = new ConfigManager(this);
    @Getter
    private InvSlotMeta<TileAdvancedIOPort> inputSlots;
    @Getter
    private InvSlotMetaOutput outputSlots;
    @Getter
    private InvSlotAE2Speed upgradeSlots;
    /**
     * Cell whose inventories are cached. It is compared by reference, so any other stack object
     * reloads the caches, even when it is the same cell.
     */
    @Getter
    private ItemStack currentCell;
    /**
     * May be null for a cell without fluid storage; transfer then moves nothing and isEmpty counts
     * it as empty.
     */
    @Getter
    private IMEInventory<IAEFluidStack> cachedFluid;
    @Getter
    private IMEInventory<IAEItemStack> cachedItem;
    @NBT("fullnessMode")
    @Sync2Client
    @Getter @Setter
    public FullnessMode fullnessMode = FullnessMode.EMPTY;
    /**
     * Client-side record of the last fullnessMode seen, so the setter runs once per synced change.
     */
    @Getter
    private FullnessMode lastFullnessMode;

    @NBT("operationMode")
    @Sync2Client
    @Getter @Setter
    public OperationMode operationMode = OperationMode.EMPTY;
    @Getter
    private OperationMode lastClientOperationMode;

    /**
     * Registers both settings with defaults equal to the fields' initial values, so the manager
     * and the fields start in agreement.
     */
    public TileAdvancedIOPort() {
        this.initSlots();

        this.configManager.registerSetting(Settings.FULLNESS_MODE, FullnessMode.EMPTY);
        this.configManager.registerSetting(Settings.OPERATION_MODE, OperationMode.EMPTY);
    }

    private void initSlots() {
        this.inputSlots = new InvSlotMeta<TileAdvancedIOPort>(
            this,
            "input",
            6,
            InvSlot.Access.I,
            InvSlot.InvSide.ANY
        );
        // Only stacks AE's cell registry handles can enter the inputs.
        this.inputSlots.setAcceptPredicate((stack) -> AEApi
            .instance()
            .registries()
            .cell()
            .isCellHandled(stack)
        );
        // Any input change re-runs hasWork, waking the tick when a cell arrives and sleeping it
        // when the last one leaves.
        this.inputSlots.setOnChangedHandler(this::updateTask);
        this.outputSlots = new InvSlotMetaOutput(
            this,
            "output",
            6
        );
        this.upgradeSlots = new InvSlotAE2Speed(
            this,
            "upgrade",
            5
        );
    }

    @Override
    public boolean useEnergy(double amount) {
        return false;
    }

    @Override
    protected void updateEntityClient() {
        super.updateEntityClient();

        // Synced values arrive without the setters, so each change is passed through its setter
        // once, tracked by the last* fields.
        if (this.lastClientOperationMode != this.operationMode) {
            this.lastClientOperationMode = this.operationMode;
            this.setOperationMode(this.operationMode);
        }

        if (this.lastFullnessMode != this.fullnessMode) {
            this.lastFullnessMode = this.fullnessMode;
            this.setFullnessMode(this.fullnessMode);
        }
    }

    @Override
    public void func_145843_s() {
        super.func_145843_s();
        this.getProxy().invalidate();
    }

    @Override
    public void func_145829_t() {
        super.func_145829_t();
        this.getProxy().validate();
    }

    @Override
    public void onChunkUnload() {
        super.onChunkUnload();
        this.getProxy().onChunkUnload();
    }

    @Override
    public void intialize() {
        super.intialize();
        this.getProxy().onReady();
    }

    /**
     * Outside a grid the GridAccessException is dropped; getTickingRequest gives the starting
     * sleep state once the node joins.
     */
    private void updateTask() {
        try {
            if (this.hasWork())
                this.getProxy().getTick().wakeDevice(this.getProxy().getNode());
            else
                this.getProxy().getTick().sleepDevice(this.getProxy().getNode());
        } catch (GridAccessException ignored) {}
    }

    @Override
    public Container getServerGuiElement(EntityPlayer player) {
        return new ContainerAdvancedIOPort(player, this);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        return new GuiAdvancedIOPort(MiscUtils.cast(this.getServerGuiElement(player)));
    }

    @Override
    protected void writeToNBTAdditional(NBTTagCompound nbt) {
        super.writeToNBTAdditional(nbt);

        // Settings are written before the proxy, matching the read order in readFromNBTAdditional.
        this.configManager.writeToNBT(nbt);
        this.gridProxy.writeToNBT(nbt);
    }

    @Override
    protected void readFromNBTAdditional(NBTTagCompound nbt) {
        super.readFromNBTAdditional(nbt);

        this.configManager.readFromNBT(nbt);
        this.gridProxy.readFromNBT(nbt);
    }

    @Override
    public void updateSetting(IConfigManager manager, Enum setting, Enum newValue) {
        // Any other setting changes no field but still re-checks the tick.
        if (setting == Settings.FULLNESS_MODE) this.fullnessMode = (FullnessMode) newValue;
        if (setting == Settings.OPERATION_MODE) this.operationMode = (OperationMode) newValue;
        this.updateTask();
    }

    private boolean hasWork() {
        // Checks slots 0 to 5, the six input slots made in initSlots.
        for (int x = 0; x < 6; x++) {
            if (this.inputSlots.get(x) != null)
                return true;
        }
        return false;
    }

    @Override
    public TickingRequest getTickingRequest(IGridNode node) {
        // Tick interval bounds come from AE's IOPort rates; the node starts asleep (third
        // argument) when no cell waits.
        return new TickingRequest(
            TickRates.IOPort.getMin(),
            TickRates.IOPort.getMax(),
            !this.hasWork(),
            false
        );
    }

    /**
     * Works the cells in slot order while the amount for this tick lasts; sleeps once no cell is
     * left.
     */
    @Override
    @SuppressWarnings("unchecked")
    public TickRateModulation tickingRequest(IGridNode node, int ticksSinceLastCall) {
        // With no cells the tick sleeps until updateTask wakes it.
        if (!this.hasWork()) return TickRateModulation.SLEEP;
        final IMEInventory<IAEItemStack> itemNetwork;
        final IMEInventory<IAEFluidStack> fluidNetwork;
        try {
            itemNetwork = this.getProxy().getStorage().getMEMonitor(AEItemStackType.ITEM_STACK_TYPE);
            fluidNetwork = this.getProxy().getStorage().getMEMonitor(AEFluidStackType.FLUID_STACK_TYPE);
        } catch (GridAccessException e) {
            // With the grid unreachable this tick returns IDLE and touches no cell.
            return TickRateModulation.IDLE;
        }
        // Example: ITEMS_MOVE 256, UPGRADE_FACTOR 1 and 2 speed units give 256 * 3 = 768 items;
        // with FLUID_MULTIPLIER 1000 the fluid budget is 768000. Both budgets are shared by all
        // cells this tick.
        long items = ITEMS_MOVE * (1 + this.upgradeSlots.getSpeedUnits() * UPGRADE_FACTOR);
        long fluid = items * FLUID_MULTIPLIER;
        boolean moved = false;
        // The loop stops once both budgets are spent, so later cells wait for the next tick.
        for (int x = 0; x < 6 && (items > 0 || fluid > 0); x++) {
            ItemStack cell = this.inputSlots.get(x);
            if (cell == null) continue;
            if (cell != this.currentCell) {
                this.currentCell = cell;
                var cells = AEApi.instance().registries().cell();
                this.cachedItem = (IMEInventory<IAEItemStack>) cells.getCellInventory(cell, null, AEItemStackType.ITEM_STACK_TYPE);
                this.cachedFluid = (IMEInventory<IAEFluidStack>) cells.getCellInventory(cell, null, AEFluidStackType.FLUID_STACK_TYPE);
            }
            // Taken before moving: a cell reached with its budget already spent moves nothing.
            // HALF and EMPTY-mode FULL checks would then wrongly report it done, so such a cell is
            // never moved out.
            boolean starved = items <= 0 || (fluid <= 0 && FLUID_MULTIPLIER > 0);
            long movedItems = transfer(this.cachedItem, itemNetwork, AEItemStackType.ITEM_STACK_TYPE, items);
            long movedFluid = transfer(this.cachedFluid, fluidNetwork, AEFluidStackType.FLUID_STACK_TYPE, fluid);
            items -= movedItems;
            fluid -= movedFluid;
            moved |= movedItems > 0 || movedFluid > 0;
            // The cell leaves only if an output slot can take it; otherwise it stays and is
            // retried next tick.
            if (!starved && isDone(movedItems + movedFluid > 0) && this.outputSlots.canAdd(cell)) {
                this.inputSlots.put(x, null);
                this.outputSlots.add(cell);
            }
        }
        // Any transfer speeds the tick up; a tick that moved nothing slows it down.
        return moved ? TickRateModulation.FASTER : TickRateModulation.SLOWER;
    }

    /**
     * Moves up to limit between the cell and the network, the way the operation mode says.
     */
    private <T extends IAEStack<T>> long transfer(IMEInventory<T> cell, IMEInventory<T> network, IAEStackType<T> type, long limit) {
        // A null inventory or a spent budget moves nothing.
        if (cell == null || limit <= 0) return 0;
        // EMPTY drains the cell into the network; any other operation mode pulls network stacks
        // into the cell.
        IMEInventory<T> from = this.operationMode == OperationMode.EMPTY ? cell : network;
        IMEInventory<T> to = from == cell ? network : cell;
        long moved = 0;
        // Each move is capped by what is left of the limit. Example: with limit 100, a first stack
        // moving 60 leaves at most 40 for the next.
        for (T stack : from.getAvailableItems(type.createList(), IterationCounter.fetchNewId())) {
            if (moved >= limit) break;
            moved += MEInventoryUtils.move(from, to, stack, limit - moved, this.source);
        }
        return moved;
    }

    /**
     * EMPTY: the cell holds nothing; HALF: nothing more moved; FULL: nothing more went into the
     * cell while filling.
     */
    private boolean isDone(boolean moved) {
        // Reads the cached inventories, so it is only valid right after tickingRequest cached them
        // for the same cell.
        return switch (this.fullnessMode) {
            case EMPTY -> isEmpty(this.cachedItem) && isEmpty(this.cachedFluid);
            case HALF -> !moved;
            case FULL -> !moved && this.operationMode == OperationMode.FILL;
        };
    }

    private static <T extends IAEStack<T>> boolean isEmpty(IMEInventory<T> inventory) {
        // A null inventory counts as empty, so a cell lacking item or fluid storage does not block
        // EMPTY mode.
        return inventory == null || inventory.getAvailableItems(inventory.getStackType().createList(), IterationCounter.fetchNewId()).isEmpty();
    }

    @Override
    public AENetworkProxy getProxy() {
        return this.gridProxy;
    }

    @Override
    public DimensionalCoord getLocation() {
        return new DimensionalCoord(this);
    }

    @Override
    public void gridChanged() {
        // A grid change re-checks whether the tick should be awake.
        this.updateTask();
    }

    @Override
    public IGridNode getGridNode(ForgeDirection forgeDirection) {
        return this.getProxy().getNode();
    }

    @Override
    public AECableType getCableConnectionType(ForgeDirection forgeDirection) {
        return AECableType.COVERED;
    }

    @Override
    public void securityBreak() {}

    @Override
    public IGridNode getActionableNode() {
        return this.getProxy().getNode();
    }
}
