/*
 * Moves one chosen fluid between an AE2 network's fluid storage and every fluid handler on the
 * tile's six faces. The player picks the fluid and the direction of flow through network button
 * events. The pick is kept as a one-unit AE stack plus its registry name, and only the name is
 * saved. On each server tick the tile gets the grid's fluid monitor, walks its neighbours and, for
 * each handler, either pulls the fluid into the network or pushes it out. Each transfer is
 * simulated on both ends first, so the real move is sized to what the other side would take.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.applied.misc;

import appeng.api.config.Actionable;
import appeng.api.networking.GridFlags;
import appeng.api.networking.IGridNode;
import appeng.api.networking.security.BaseActionSource;
import appeng.api.networking.security.IActionHost;
import appeng.api.networking.security.MachineSource;
import appeng.api.storage.IMEInventory;
import appeng.api.storage.data.IAEFluidStack;
import appeng.api.util.AECableType;
import appeng.api.util.DimensionalCoord;
import appeng.me.GridAccessException;
import appeng.me.helpers.AENetworkProxy;
import appeng.tile.TileEvent;
import appeng.tile.events.TileEventType;
import appeng.util.item.AEFluidStack;
import appeng.util.item.AEFluidStackType;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ic2.api.network.INetworkClientTileEntityEventListener;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.IFluidHandler;

import su.ixneren.kislorod4ik.advanced.client.gui.applied.GuiFluidResonator;
import su.ixneren.kislorod4ik.advanced.common.containers.applied.ContainerFluidResonator;
import su.ixneren.kislorod4ik.advanced.common.tiles.TileBaseInventory;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.IAEHelper;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileHasGui;
import su.ixneren.kislorod4ik.advanced.common.utils.NetworkButton;
import su.ixneren.kislorod4ik.advanced.common.utils.sync.Sync2Client;
import su.ixneren.kislorod4ik.advanced.common.utils.tiles.NBT;
import su.ixneren.kislorod4ik.advanced.modules.ModuleApplied;

/**
 * AE grid tile. Its node lives in gridProxy, and the validate, invalidate, chunk-unload and
 * initialize hooks below forward to it. Each tick it fills the fluid handlers beside it with the
 * picked fluid from the network (filling mode) or, in import mode, drains that fluid from them into
 * the network.
 */
public class TileFluidResonator extends TileBaseInventory implements IAEHelper, ITileHasGui,
    INetworkClientTileEntityEventListener {

    /**
     * Owns this tile's grid node; every grid call and each lifecycle hook goes through it.
     */
    private final AENetworkProxy gridProxy;
    /**
     * Passed on each inject and extract so the grid knows which machine acts.
     */
    @Getter
    private final MachineSource machineSource;

    /**
     * One-unit stack of the picked fluid. It is null until a fluid is picked or loaded, and while
     * it is null the tick does nothing. Callers copy it before setting an amount, so its own size
     * stays 1.
     */
    @Getter
    private AEFluidStack currentFluidStack;

    /**
     * Registry name of the picked fluid. This is what gets saved and synced; the stack is rebuilt
     * from it on load.
     */
    @Sync2Client
    public String currentFluidName;
    /**
     * Rebuilt each server tick from the directions that hold a fluid handler.
     */
    private final List<ForgeDirection> connects = new ArrayList<>();
    /**
     * When true, fluid flows from the neighbours into the network; otherwise it flows from the
     * network into them.
     */
    @NBT("fluidImportMode")
    @Sync2Client
    @Setter
    @Getter
    private boolean fluidImportMode;

    public TileFluidResonator() {
        this.gridProxy = new AENetworkProxy(this, "proxy",
            new ItemStack(ModuleApplied.blockFluidResonator), true);
        this.machineSource = new MachineSource(this);
        // The node only works when its grid gives it a channel.
        getProxy().setFlags(GridFlags.REQUIRE_CHANNEL);
    }

    @Override
    public String func_145825_b() {
        return "field.resonator";
    }

    // tile invalidated: invalidate the grid proxy too
    @Override
    public void func_145843_s() {
        super.func_145843_s();
        this.getProxy().invalidate();

    }

    // tile validated: validate the grid proxy too
    @Override
    public void func_145829_t() {
        super.func_145829_t();
        this.getProxy().validate();
    }

    // chunk unloaded: notify the grid proxy
    @Override
    public void onChunkUnload() {
        super.onChunkUnload();
        this.getProxy().onChunkUnload();
    }

    // tile initialized: the grid proxy is ready
    @Override
    public void intialize() {
        super.intialize();
        this.getProxy().onReady();
    }

    @Override
    public IGridNode getActionableNode() {
        // The node AE uses when this tile acts on the grid, taken straight from the proxy.
        return this.getProxy()
            .getNode();
    }

    @Override
    public AENetworkProxy getProxy() {
        return gridProxy;
    }

    @Override
    public BaseActionSource getSource() {
        return machineSource;
    }

    @Override
    public IActionHost getHost() {
        return this;
    }

    @Override
    public AECableType getCableConnectionType(ForgeDirection dir) {
        // Smart cable connection on every face, whatever the direction.
        return AECableType.SMART;
    }

    @Override
    public DimensionalCoord getLocation() {
        // Built fresh on each call from the tile's world and position.
        return new DimensionalCoord(this);
    }

    @Override
    protected void readFromNBTAdditional(NBTTagCompound nbt) {
        // Base data is read first, then the grid node and the picked fluid.
        super.readFromNBTAdditional(nbt);
        readFromNBT_AENetwork(nbt);
    }

    @Override
    protected void writeToNBTAdditional(NBTTagCompound nbt) {
        // Written in the same order as it is read.
        super.writeToNBTAdditional(nbt);
        writeToNBT_AENetwork(nbt);
    }

    /**
     * Grid proxy state and the picked fluid are saved through these tile-event handlers, which the
     * base class's NBT hooks above call. Read and write must go through the same proxy so the node
     * data round-trips.
     */
    @TileEvent(TileEventType.WORLD_NBT_READ)
    public void readFromNBT_AENetwork(final NBTTagCompound data) {
        this.getProxy()
            .readFromNBT(data);
        // Looks the fluid up by its saved name. A name the registry does not know leaves the pick
        // as it was.
        Fluid fluid = FluidRegistry.getFluid(data.func_74779_i("currentFluidName"));
        if (fluid != null) {
            this.currentFluidStack = AEFluidStack.create(new FluidStack(fluid, 1));
            this.currentFluidName = fluid.getName();
        }

    }

    @TileEvent(TileEventType.WORLD_NBT_WRITE)
    public void writeToNBT_AENetwork(final NBTTagCompound data) {
        this.getProxy()
            .writeToNBT(data);
        // The key is written only once a fluid has been picked, which matches the null check on
        // read.
        if (this.currentFluidName != null) data.func_74778_a("currentFluidName", this.currentFluidName);
    }

    @Override
    public Container getServerGuiElement(EntityPlayer player) {
        return new ContainerFluidResonator(player, this);
    }

    @SideOnly(value = Side.CLIENT)
    @Override
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        // The cast holds because getServerGuiElement always returns a ContainerFluidResonator.
        return new GuiFluidResonator(
            (ContainerFluidResonator) getServerGuiElement(player));
    }

    /**
     * SET picks the fluid whose registry id comes with the button (an unknown id changes nothing);
     * SWITCH_FLUID_MODE toggles import and filling.
     */
    public void onNetworkEvent(EntityPlayer player, int id) {
        switch (NetworkButton.of(id)) {
            case SET -> {
                // The low 16 bits of the event id carry the fluid's registry id, and higher bits
                // are dropped. For example, if those bits hold 5, fluid 5 is looked up.
                Fluid fluid = FluidRegistry.getFluid(id & 0xFFFF);
                if (fluid == null) return;
                // Amount 1 because the stack only names the fluid; each transfer sets its own size
                // on a copy.
                this.currentFluidStack = AEFluidStack.create(new FluidStack(fluid, 1));
                this.currentFluidName = fluid.getName();
            }
            // Flips the direction for all neighbours from the next tick on.
            case SWITCH_FLUID_MODE -> this.fluidImportMode = !this.fluidImportMode;
            // Other buttons are ignored.
            default -> {}
        }
    }

    @Override
    protected void updateEntityServer() {
        super.updateEntityServer();
        // Nothing to move until a fluid is picked.
        if (this.currentFluidStack == null) return;
        final IMEInventory<IAEFluidStack> network;
        try {
            network = getProxy().getStorage().getMEMonitor(AEFluidStackType.FLUID_STACK_TYPE);
        } catch (GridAccessException e) {
            // With no grid or storage reachable, this tick is skipped and the next one tries
            // again.
            return;
        }
        this.connects.clear();
        for (ForgeDirection dir : ForgeDirection.VALID_DIRECTIONS) {
            // Neighbour one block along the direction from this tile.
            TileEntity te = this.field_145850_b.func_147438_o(this.field_145851_c + dir.offsetX, this.field_145848_d + dir.offsetY,
                this.field_145849_e + dir.offsetZ);
            if (!(te instanceof IFluidHandler handler)) continue;
            this.connects.add(dir);
            // The neighbour is addressed through its own face toward this tile, so the opposite
            // direction is passed. A handler above is reached through its down face.
            if (this.fluidImportMode) importFrom(handler, dir.getOpposite(), network);
            else fill(handler, dir.getOpposite(), network);
        }
    }

    /**
     * Drains the picked fluid from the handler as far as the network takes it.
     */
    private void importFrom(IFluidHandler handler, ForgeDirection side, IMEInventory<IAEFluidStack> network) {
        // Asks, without draining, how much of the picked fluid the handler could give, with no
        // upper bound.
        FluidStack offered = handler.drain(side, this.currentFluidStack.copy().setStackSize(Integer.MAX_VALUE).getFluidStack(), false);
        if (offered == null || offered.amount <= 0) return;
        // Simulated insert; the result is the share the network would refuse, and null means it
        // takes everything.
        IAEFluidStack refused = network.injectItems(AEFluidStack.create(offered), Actionable.SIMULATE, this.machineSource);
        // Example: the handler offers 4000 and the network refuses 1000, so 3000 is drained for
        // real.
        int amount = offered.amount - (refused == null ? 0 : (int) refused.getStackSize());
        if (amount <= 0) return;
        FluidStack drained = handler.drain(side, new FluidStack(offered.getFluid(), amount), true);
        // Injects what actually left the handler, not the planned amount.
        if (drained != null) network.injectItems(AEFluidStack.create(drained), Actionable.MODULATE, this.machineSource);
    }

    /**
     * Fills the handler with the picked fluid as far as the network holds it.
     */
    private void fill(IFluidHandler handler, ForgeDirection side, IMEInventory<IAEFluidStack> network) {
        // Simulated extraction of as much of the picked fluid as the network holds.
        IAEFluidStack stored = network.extractItems(this.currentFluidStack.copy().setStackSize(Integer.MAX_VALUE), Actionable.SIMULATE,
            this.machineSource);
        // A simulated fill with the whole stored amount tells how much the handler would accept.
        // With nothing stored the amount is 0.
        int amount = stored == null ? 0 : handler.fill(side, stored.getFluidStack(), false);
        if (amount <= 0) return;
        // Example: the network holds 10000 and the handler accepts 2000, so exactly 2000 is
        // extracted.
        IAEFluidStack taken = network.extractItems(this.currentFluidStack.copy().setStackSize(amount), Actionable.MODULATE, this.machineSource);
        // Fills with what was actually extracted, which can be less than planned if storage
        // changed in between.
        if (taken != null) handler.fill(side, taken.getFluidStack(), true);
    }
}
