package su.ixneren.kislorod4ik.advanced.common.tiles.applied.misc;

import appeng.api.networking.GridFlags;
import appeng.api.networking.IGridNode;
import appeng.api.networking.security.BaseActionSource;
import appeng.api.networking.security.IActionHost;
import appeng.api.networking.security.MachineSource;
import appeng.api.util.AECableType;
import appeng.api.util.DimensionalCoord;
import appeng.me.helpers.AENetworkProxy;
import appeng.tile.TileEvent;
import appeng.tile.events.TileEventType;
import appeng.util.item.AEFluidStack;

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
import net.minecraftforge.common.util.ForgeDirection;

import su.ixneren.kislorod4ik.advanced.client.gui.applied.GuiFluidResonator;
import su.ixneren.kislorod4ik.advanced.common.containers.applied.ContainerFluidResonator;
import su.ixneren.kislorod4ik.advanced.common.tiles.TileBaseInventory;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.IAEHelper;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileHasGui;
import su.ixneren.kislorod4ik.advanced.common.utils.sync.Sync2Client;
import su.ixneren.kislorod4ik.advanced.common.utils.tiles.NBT;
import su.ixneren.kislorod4ik.advanced.modules.ModuleApplied;

/**
 * AE grid tile. Its node lives in gridProxy, and the validate, invalidate, chunk-unload and
 * initialize hooks below forward to it.
 */
public class TileFluidResonator extends TileBaseInventory implements IAEHelper, ITileHasGui,
    INetworkClientTileEntityEventListener {

    private final AENetworkProxy gridProxy;
    @Getter
    private final MachineSource machineSource;

    @Getter
    private AEFluidStack currentFluidStack;

    @Sync2Client
    public String currentFluidName;
    private final List<ForgeDirection> connects = new ArrayList<>();
    /**
     * Saved under "fluidImportMode" and mirrored to the client.
     */
    @NBT("fluidImportMode")
    @Sync2Client
    @Setter
    @Getter
    private boolean fluidImportMode;

    public TileFluidResonator() {
        // The item stack gives the node its visual representation in the grid.
        this.gridProxy = new AENetworkProxy(this, "proxy",
            new ItemStack(ModuleApplied.blockFluidResonator), true);
        this.machineSource = new MachineSource(this);
        // Set in the constructor, before the proxy is validated and readied, so the node is
        // created already needing a channel.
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

    /**
     * Every side reports the same smart cable type, and dir is ignored.
     */
    @Override
    public AECableType getCableConnectionType(ForgeDirection dir) {
        return AECableType.SMART;
    }

    @Override
    public DimensionalCoord getLocation() {
        // Builds a fresh coordinate from this tile's world and position on every call.
        return new DimensionalCoord(this);
    }

    /**
     * Grid proxy state is saved through these tile-event handlers, not through the base class's
     * NBT hooks. Read and write must go through the same proxy so the node data round-trips.
     */
    @TileEvent(TileEventType.WORLD_NBT_READ)
    public void readFromNBT_AENetwork(final NBTTagCompound data) {
        this.getProxy()
            .readFromNBT(data);

    }

    @TileEvent(TileEventType.WORLD_NBT_WRITE)
    public void writeToNBT_AENetwork(final NBTTagCompound data) {
        this.getProxy()
            .writeToNBT(data);
    }

    @Override
    public Container getServerGuiElement(EntityPlayer player) {
        return new ContainerFluidResonator(player, this);
    }

    @SideOnly(value = Side.CLIENT)
    @Override
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        // The cast holds because getServerGuiElement always builds a ContainerFluidResonator.
        // Client and server each get their own container instance.
        return new GuiFluidResonator(
            (ContainerFluidResonator) getServerGuiElement(player));
    }

    public void onNetworkEvent(EntityPlayer player, int id) {
    }
}
