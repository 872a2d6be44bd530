/*
 * Block entity that joins an Applied Energistics grid through an AENetworkProxy and opens a
 * container and GUI for a player. Its lifecycle callbacks (invalidation, validation, chunk unload
 * and initialization) each call super first and then forward to the proxy, so the grid node
 * follows the tile. The annotated NBT handlers save and load the proxy state with the world. The
 * same grid node serves every side and connects as a smart cable, and grid changes and security
 * breaks are ignored.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.applied;

import appeng.api.networking.GridFlags;
import appeng.api.networking.IGridNode;
import appeng.api.networking.security.BaseActionSource;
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

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.util.ForgeDirection;

import su.ixneren.kislorod4ik.advanced.client.gui.applied.GuiFluidResonator;
import su.ixneren.kislorod4ik.advanced.common.blocks.MetaBlockRegister;
import su.ixneren.kislorod4ik.advanced.common.containers.applied.ContainerFluidResonator;
import su.ixneren.kislorod4ik.advanced.common.tiles.TileBaseInventory;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileHasGui;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileMEConnect;
import su.ixneren.kislorod4ik.advanced.common.utils.sync.Sync2Client;

public class TileFluidResonator extends TileBaseInventory
        implements ITileMEConnect, ITileHasGui, INetworkClientTileEntityEventListener {
    /**
     * The proxy's state is kept under the "proxy" name in NBT, and the final flag marks it as a
     * node placed in the world.
     */
    private final AENetworkProxy gridProxy = new AENetworkProxy(
            this, "proxy", new ItemStack(MetaBlockRegister.luckChanger), true);
    private final BaseActionSource source;

    private AEFluidStack currentFluidStack;

    @Sync2Client
    public String currentFluidName;

    private final List<ForgeDirection> connects = new ArrayList<>();

    public TileFluidResonator() {
        // The node needs a grid channel to be active.
        getProxy().setFlags(GridFlags.REQUIRE_CHANNEL);
        // Network actions taken by this tile are attributed to it through this source, which
        // getSource returns.
        this.source = new MachineSource(this);
    }

    @Override
    public String func_145825_b() {
        return "field.resonator";
    }

    @Override
    public void func_145843_s() {
        super.func_145843_s();
        // Takes the node off its grid once the tile is invalidated.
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
        // The proxy is told the tile is ready only after the base initialization has run.
        getProxy().onReady();
    }

    @Override
    public IGridNode getActionableNode() {
        return getProxy().getNode();
    }

    @Override
    public AENetworkProxy getProxy() {
        return gridProxy;
    }

    @Override
    public void gridChanged() {}

    @Override
    public IGridNode getGridNode(ForgeDirection dir) {
        // The side is ignored, so every direction gets the same node.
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
    public void securityBreak() {}

    @TileEvent(TileEventType.WORLD_NBT_READ)
    public void readFromNBT_AENetwork(NBTTagCompound data) {
        // Loads the proxy state from the same compound the tile reads when the world loads.
        getProxy().readFromNBT(data);
    }

    @TileEvent(TileEventType.WORLD_NBT_WRITE)
    public void writeToNBT_AENetwork(NBTTagCompound data) {
        getProxy().writeToNBT(data);
    }

    @Override
    public Container getServerGuiElement(EntityPlayer player) {
        return new ContainerFluidResonator(player, this);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        // The client GUI wraps a freshly built container of the server type for the same player
        // and tile.
        return new GuiFluidResonator((ContainerFluidResonator) getServerGuiElement(player));
    }

    @Override
    public BaseActionSource getSource() {
        return source;
    }
}
