/*
 * Wraps a small slot inventory as an endless AE2 item source. Every read or write sets the stack
 * size to Integer.MAX_VALUE and tags the stack, and every change wakes the grid tick. That tick
 * builds the monitor and handler lazily through resetCache and then lets the monitor diff the
 * slots. The monitor calls postChange with each diff, which forwards it to the grid's storage
 * under this tile's MachineSource. getCellArray offers the same handler to the grid once the proxy
 * is ready and active.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.chest.creative;

import appeng.api.config.AccessRestriction;
import appeng.api.config.Settings;
import appeng.api.networking.GridFlags;
import appeng.api.networking.IGridNode;
import appeng.api.networking.security.BaseActionSource;
import appeng.api.networking.security.IActionHost;
import appeng.api.networking.security.MachineSource;
import appeng.api.networking.storage.IBaseMonitor;
import appeng.api.networking.ticking.IGridTickable;
import appeng.api.networking.ticking.TickRateModulation;
import appeng.api.networking.ticking.TickingRequest;
import appeng.api.storage.ICellContainer;
import appeng.api.storage.IMEInventory;
import appeng.api.storage.IMEInventoryHandler;
import appeng.api.storage.IMEMonitorHandlerReceiver;
import appeng.api.storage.StorageChannel;
import appeng.api.storage.data.IAEItemStack;
import appeng.api.util.AECableType;
import appeng.api.util.DimensionalCoord;
import appeng.api.util.IConfigManager;
import appeng.core.settings.TickRates;
import appeng.me.GridAccessException;
import appeng.me.helpers.AENetworkProxy;
import appeng.me.helpers.IGridProxyable;
import appeng.me.storage.MEInventoryHandler;
import appeng.me.storage.MEMonitorIInventory;
import appeng.util.ConfigManager;
import appeng.util.IConfigManagerHost;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ic2.core.util.StackUtil;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import lombok.Getter;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.util.ForgeDirection;

import su.ixneren.kislorod4ik.advanced.client.gui.chest.creative.GuiChestCreative;
import su.ixneren.kislorod4ik.advanced.common.blocks.MetaBlockRegister;
import su.ixneren.kislorod4ik.advanced.common.containers.chest.creative.ContainerChestCreative;
import su.ixneren.kislorod4ik.advanced.common.containers.chest.slot.SlotFakeChestCreative;
import su.ixneren.kislorod4ik.advanced.common.tiles.chest.TileEntityBaseChest;
import su.ixneren.kislorod4ik.advanced.common.utils.MiscUtils;

/**
 * Creative chest tile that joins an AE2 grid as a cell container and reports each stored stack as
 * an endless supply, tagging every stack it hands out. The grid sees its slots through a monitor
 * offered as a read-only cell of priority -10; the monitor's ticks pass slot changes on to the grid.
 */
@Getter
public class TileChestCreative extends TileEntityBaseChest implements IActionHost, IGridProxyable, ICellContainer,
        IGridTickable, IConfigManagerHost, IMEMonitorHandlerReceiver<IAEItemStack> {

    /**
     * Boolean NBT key that signItemStack sets to true on every stack this chest stores or hands
     * out.
     */
    public static final String NBT_TAG_CREATE_IN_INFINITY_CHEST = "signed_in_infinity_chest";
    /**
     * Used both as the handler's priority in resetCache and by getPriority, so the two values
     * always agree.
     */
    private static final int PRIORITY = -10;
    protected final AENetworkProxy gridProxy = new AENetworkProxy(this, "proxy",
            new ItemStack(MetaBlockRegister.blockChestCreative), true);
    /**
     * Action source for changes posted to the grid in postChange.
     */
    protected final MachineSource source = new MachineSource(this);
    /**
     * Holds only the ACCESS setting, which becomes the handler's base access; changing it goes
     * through updateSetting.
     */
    private final IConfigManager manager;
    /**
     * Stays null until the first resetCache; getTickingRequest uses that null to start the tick
     * asleep.
     */
    private MEMonitorIInventory monitor;
    private MEInventoryHandler<?> handler;
    /**
     * False until the first resetCache and again after any setting change; the tick and
     * getCellArray rebuild the handler while it is false.
     */
    private boolean cached;
    private byte resetCacheLogic;

    public TileChestCreative() {
        super(Integer.MAX_VALUE, 4);
        // With REQUIRE_CHANNEL the node is only active on a channel, and isInvalidValidProxy hides
        // the cell while it is inactive.
        this.getProxy().setFlags(GridFlags.REQUIRE_CHANNEL);

        this.manager = new ConfigManager(this);
        // READ is the default access until a player changes the setting.
        this.manager.registerSetting(Settings.ACCESS, AccessRestriction.READ);
    }

    @Override
    public TickingRequest getTickingRequest(IGridNode gridNode) {
        // Uses the storage bus tick range, sleeps while no monitor exists yet, and can be woken by
        // wakeDevice.
        return new TickingRequest(TickRates.StorageBus.getMin(), TickRates.StorageBus.getMax(), this.monitor == null, true);
    }

    /**
     * Each tick the monitor compares the slots with its last look and tells the grid the changes.
     */
    @Override
    public TickRateModulation tickingRequest(IGridNode gridNode, int ticksSinceLastCall) {
        // A missing or stale cache is rebuilt here before the monitor is used, so monitor is never
        // null on the next line.
        if (!this.cached) resetCache();
        // The monitor's own answer sets how fast the grid ticks this tile next.
        return this.monitor.onTick();
    }

    /**
     * The slots are watched by a new monitor, offered through a handler with the ACCESS setting and
     * the chest's priority.
     */
    private void resetCache() {
        // Detaching the old monitor keeps it from posting changes after it is replaced.
        if (this.monitor != null) this.monitor.removeListener(this);
        this.monitor = new MEMonitorIInventory(this);
        MEInventoryHandler<IAEItemStack> itemHandler = new MEInventoryHandler<>(this.monitor);
        itemHandler.setBaseAccess((AccessRestriction) this.manager.getSetting(Settings.ACCESS));
        itemHandler.setPriority(PRIORITY);
        this.handler = itemHandler;
        // The handler doubles as the listener's verification token; isValid accepts only the
        // current handler, so listeners tied to an older one are dropped.
        this.monitor.addListener(this, this.handler);
        this.cached = true;
    }

    @Override
    public void func_145845_h() {
        super.func_145845_h();
    }

    @Override
    public void func_145843_s() {
        super.func_145843_s();
        // Takes the node out of the grid when the tile is removed.
        this.getProxy().invalidate();
    }

    @Override
    public void func_145829_t() {
        super.func_145829_t();
        this.getProxy().validate();
        // The node must be validated and ready before the tick is woken, because
        // resetCacheOnValidProxy returns early on a proxy that is not ready.
        this.getProxy().onReady();
        resetCacheOnValidProxy();
    }

    @Override
    public void onChunkUnload() {
        super.onChunkUnload();
        this.getProxy().onChunkUnload();
    }

    /**
     * On a grid, the chest's grid tick is woken so the change in its slots reaches the grid.
     */
    public void resetCacheOnValidProxy() {
        // Without a ready, active proxy there is no tick to wake, so the call is skipped.
        if (isInvalidValidProxy()) return;
        try {
            // A GridAccessException means there is no grid yet, so the wake is skipped.
            this.getProxy().getTick().wakeDevice(this.getProxy().getNode());
        } catch (GridAccessException ignore) {
        }
    }

    protected boolean isInvalidValidProxy() {
        return !this.getProxy().isReady() || !this.getProxy().isActive();
    }

    @Override
    public Container getServerGuiElement(EntityPlayer player) {
        return new ContainerChestCreative(player, this);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        return new GuiChestCreative(MiscUtils.cast(this.getServerGuiElement(player)));
    }

    @Override
    public IGridNode getActionableNode() {
        return this.getProxy().getNode();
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
    public void securityBreak() {
    }

    @Override
    public boolean func_94041_b(int slot, ItemStack itemStack) {
        // Only non-empty stacks on the SlotFakeChestCreative whitelist may go in.
        if (itemStack != null && itemStack.field_77994_a > 0) {
            return SlotFakeChestCreative.isWhitelistItem(itemStack);
        }
        return false;
    }

    @Override
    public ItemStack func_70298_a(int index, int amount) {
        // Taking items never shrinks the stored stack; the caller gets a signed stack of the
        // requested size, e.g. amount 16 yields 16 items while the slot still reports its endless
        // stack.
        ItemStack itemStack = this.internalInventory.func_70301_a(index);
        if (itemStack == null) {
            return null;
        }

        this.resetCacheOnValidProxy();

        ItemStack outputStack = StackUtil.copyWithSize(itemStack, amount);
        this.signItemStack(outputStack);
        return outputStack;
    }

    @Override
    public ItemStack func_70301_a(int index) {
        ItemStack itemStack = this.internalInventory.func_70301_a(index);
        if (itemStack != null) {
            // The stored stack is always reported as an endless supply
            itemStack.field_77994_a = Integer.MAX_VALUE;
            // The stored stack itself gets the size and the tag, while callers receive a copy, so
            // changing what they get does not touch the slot.
            this.signItemStack(itemStack);

            return itemStack.func_77946_l();
        }

        return null;
    }

    @Override
    public void func_70299_a(int index, @Nullable ItemStack itemStack) {
        // Null writes are ignored, so this method never clears a slot.
        if (itemStack != null) {
            itemStack.field_77994_a = Integer.MAX_VALUE;
            this.signItemStack(itemStack);

            // The size and the tag are set before storing, so the stored stack is already endless.
            super.func_70299_a(index, itemStack);
            this.resetCacheOnValidProxy();
        }
    }

    @Override
    public void func_70296_d() {
        super.func_70296_d();
        // Any other marked change also reaches the grid through a woken tick.
        this.resetCacheOnValidProxy();
    }

    @Override
    public void blinkCell(int index) {
    }

    @Override
    public List<IMEInventoryHandler> getCellArray(StorageChannel channel) {
        // Items are the only channel served, and an inactive or unready proxy gets an empty list,
        // so the grid sees no storage.
        if (channel != StorageChannel.ITEMS || isInvalidValidProxy()) return Collections.emptyList();
        if (!this.cached) resetCache();
        return Collections.singletonList(this.handler);
    }

    @Override
    public int getPriority() {
        return PRIORITY;
    }

    @Override
    public void saveChanges(IMEInventory inventory) {
        // Marks the chunk at the tile's position as modified so the world saves it.
        this.field_145850_b.func_147476_b(this.field_145851_c, this.field_145848_d, this.field_145849_e, this);
    }

    /**
     * A changed setting (access) needs a new handler.
     */
    @Override
    public void updateSetting(IConfigManager manager, Enum setting, Enum value) {
        // The next tick or getCellArray builds a handler with the new access value.
        this.cached = false;
        resetCacheOnValidProxy();
    }

    @Override
    public boolean isValid(Object verificationToken) {
        return this.handler == verificationToken;
    }

    @Override
    public void postChange(IBaseMonitor<IAEItemStack> monitor, Iterable<IAEItemStack> change, BaseActionSource actionSource) {
        try {
            // Changes are only posted while the node is active; a missing grid drops them
            // silently.
            if (this.getProxy().isActive()) {
                this.getProxy().getStorage().postAlterationOfStoredItems(StorageChannel.ITEMS, change, this.source);
            }
        } catch (GridAccessException ignore) {
        }
    }

    @Override
    public void onListUpdate() {
    }

    public void signItemStack(ItemStack itemStack) {
        if (itemStack != null) {
            // A stack without a tag compound gets an empty one first, so the next line always has
            // a compound to write to.
            if (!itemStack.func_77942_o() && itemStack.field_77990_d == null) {
                itemStack.func_77982_d(new NBTTagCompound());
            }
            itemStack.field_77990_d.func_74757_a(NBT_TAG_CREATE_IN_INFINITY_CHEST, true);
        }
    }

    @Override
    public void writeCustomNBT(NBTTagCompound nbt) {
        super.writeCustomNBT(nbt);
        // The proxy's node data is saved with the chest's own data, and readCustomNBT restores it
        // the same way.
        this.getProxy().writeToNBT(nbt);
    }

    @Override
    public void readCustomNBT(NBTTagCompound nbt) {
        super.readCustomNBT(nbt);
        this.getProxy().readFromNBT(nbt);
    }

    @Override
    public int func_70302_i_() {
        // Always reports four slots to callers of the inventory.
        return 4;
    }
}
