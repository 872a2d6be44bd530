/*
 * Loads storage cells from the AE network on server updates. Network button events set mode, and
 * updateEntityServer calls loadCells on every update while mode is not 0. loadCells turns the
 * resource slot's stack into an AE stack and takes the network monitor of that stack's type. For
 * each cell it gets the matching inventory through getCellInventory, which caches by cell
 * reference, and moves the shortfall. itemCount and mode are saved with the proxy's NBT state.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.applied.misc;

import appeng.api.AEApi;
import appeng.api.implementations.items.IStorageCell;
import appeng.api.networking.GridFlags;
import appeng.api.networking.security.BaseActionSource;
import appeng.api.networking.security.IActionHost;
import appeng.api.networking.security.MachineSource;
import appeng.api.storage.IMEInventory;
import appeng.api.storage.IMEInventoryHandler;
import appeng.api.storage.data.AEStackInteractionRegistry;
import appeng.api.storage.data.IAEFluidStack;
import appeng.api.storage.data.IAEItemStack;
import appeng.api.storage.data.IAEStack;
import appeng.me.GridAccessException;
import appeng.me.helpers.AENetworkProxy;
import appeng.util.item.AEFluidStackType;
import appeng.util.item.AEItemStackType;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ic2.api.network.INetworkClientTileEntityEventListener;
import ic2.core.block.invslot.InvSlot;

import lombok.Getter;
import lombok.Setter;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import su.ixneren.kislorod4ik.advanced.client.gui.applied.misc.GuiCellLoader;
import su.ixneren.kislorod4ik.advanced.common.containers.applied.misc.ContainerCellLoader;
import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotInputFilter;
import su.ixneren.kislorod4ik.advanced.common.invslot.applied.InvSlotAE2Pattern;
import su.ixneren.kislorod4ik.advanced.common.invslot.fake.InvSlotFake;
import su.ixneren.kislorod4ik.advanced.common.tiles.TileBaseInventory;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.IAEHelper;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileBaseMachine;
import su.ixneren.kislorod4ik.advanced.common.utils.MiscUtils;
import su.ixneren.kislorod4ik.advanced.common.utils.NetworkButton;
import su.ixneren.kislorod4ik.advanced.common.utils.sync.Sync2Client;
import su.ixneren.kislorod4ik.advanced.utils.me.MEInventoryUtils;

/**
 * Tile that loads storage cells and runs on an AE2 grid that needs a channel. It holds up to nine
 * cells and one resource slot, and syncs count, mode and low-resource state to the client. While
 * its mode is ONE (once) or LOOP (every tick) it brings the resource in each cell up to itemCount,
 * taken from the network.
 */
public class TileCellLoader extends TileBaseInventory implements
    ITileBaseMachine, IAEHelper, INetworkClientTileEntityEventListener {

    @Getter
    private final AENetworkProxy gridProxy = new AENetworkProxy(
        this,
        "proxy",
        new ItemStack(Items.field_151034_e),
        true
    );

    /**
     * Acting source for every network move in loadCells.
     */
    @Getter
    private final MachineSource machineSource = new MachineSource(this);

    @Getter
    public final InvSlotInputFilter<TileCellLoader> inputSlots =
        (InvSlotInputFilter<TileCellLoader>) new InvSlotInputFilter<TileCellLoader>(
            this,
            "cell",
            9,
            InvSlot.Access.I,
            InvSlot.InvSide.ANY,
            (itemStack) -> itemStack.field_151002_e instanceof IStorageCell
                && ((IStorageCell) itemStack.field_151002_e).isStorageCell(itemStack)
        )
        .setMaxStackSize(1);
    @Getter
    public final InvSlotFake resourceSlots
        = new InvSlotAE2Pattern(
        this,
        "resource",
        1
    );

    @Getter
    private ItemStack currentCell;
    @Getter
    private IMEInventoryHandler<IAEFluidStack> cachedFluid;
    @Getter
    private IMEInventoryHandler<IAEItemStack> cachedItem;

    @Sync2Client
    @Getter @Setter
    private int itemCount;
    @Sync2Client
    @Getter @Setter
    public int mode;

    @Sync2Client
    @Getter
    public boolean lowResource;

    public TileCellLoader() {
        // The tile only works while the grid gives it a channel.
        this.getProxy().setFlags(GridFlags.REQUIRE_CHANNEL);
    }

    @Override
    public Container getServerGuiElement(EntityPlayer player) {
        return new ContainerCellLoader(player, this);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        return new GuiCellLoader(MiscUtils.cast(this.getServerGuiElement(player)));
    }

    /**
     * The screen's STOP, ONE and LOOP buttons set mode 0, 1 and 2.
     */
    @Override
    public void onNetworkEvent(EntityPlayer player, int event) {
        switch (NetworkButton.of(event)) {
            case STOP -> mode = 0;
            case ONE -> mode = 1;
            case LOOP -> mode = 2;
            // Events for other buttons leave mode unchanged.
            default -> {}
        }
    }

    @Override
    protected void updateEntityServer() {
        super.updateEntityServer();
        if (mode != 0) loadCells();
    }

    /**
     * Tops each cell up to itemCount of the resource from the network; lowResource tells that the
     * network had too little. A single load (ONE) stops afterwards.
     */
    private void loadCells() {
        // An empty or unknown resource gives null, so the pass ends before the ONE reset; mode 1
        // then retries on every update.
        IAEStack<?> resource = AEStackInteractionRegistry.getStackFromItem(resourceSlots.get(0));
        final IMEInventory<?> network;
        try {
            network = resource == null ? null : getProxy().getStorage().getMEMonitor(resource.getStackType());
        } catch (GridAccessException e) {
            // Without grid access the pass is skipped, and lowResource and mode keep their values.
            return;
        }
        if (network == null) return;
        boolean missing = false;
        for (int i = 0; i < inputSlots.size(); i++) {
            ItemStack cell = inputSlots.get(i);
            IMEInventory<?> cellInventory = cell == null ? null : getCellInventory(cell, resource);
            // Example: itemCount 1000 with 250 stored gives need 750; if the network moves only
            // 500, missing is set.
            long need = itemCount - MEInventoryUtils.stored(cellInventory, resource);
            // A cell without storage for the resource's kind is skipped.
            if (cellInventory != null && need > 0
                && MEInventoryUtils.move(network, cellInventory, resource, need, machineSource) < need) missing = true;
        }
        lowResource = missing;
        // ONE reverts to stop only after a pass that reached the network.
        if (mode == 1) mode = 0;
    }

    /**
     * The cell's storage for the resource's kind; the handlers of the last cell looked at are kept.
     */
    @SuppressWarnings("unchecked")
    private IMEInventory<?> getCellInventory(ItemStack cell, IAEStack<?> resource) {
        // Both the item and the fluid handler are loaded on a switch, so a later resource of the
        // other kind can use the same cache.
        if (cell != currentCell) {
            currentCell = cell;
            var cells = AEApi.instance().registries().cell();
            cachedItem = (IMEInventoryHandler<IAEItemStack>) cells.getCellInventory(cell, null, AEItemStackType.ITEM_STACK_TYPE);
            cachedFluid = (IMEInventoryHandler<IAEFluidStack>) cells.getCellInventory(cell, null, AEFluidStackType.FLUID_STACK_TYPE);
        }
        // The resource's kind picks which cached handler is used.
        return resource.isItem() ? cachedItem : cachedFluid;
    }

    @Override
    public void func_145829_t() {
        super.func_145829_t();
        this.getProxy().validate();
    }

    @Override
    public void func_145843_s() {
        super.func_145843_s();
        this.getProxy().invalidate();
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
        // Only itemCount and mode are saved; lowResource is set again by the next pass.
        nbt.func_74768_a("itemCount", this.itemCount);
        nbt.func_74768_a("mode", this.mode);
        this.gridProxy.writeToNBT(nbt);
    }

    @Override
    protected void readFromNBTAdditional(NBTTagCompound nbt) {
        super.readFromNBTAdditional(nbt);
        this.itemCount = nbt.func_74762_e("itemCount");
        this.mode = nbt.func_74762_e("mode");
        this.gridProxy.readFromNBT(nbt);
    }
}
