/*
 * Keeps a list of the ae2stuff wireless connectors on this tile's AE grid, each with its position,
 * block stack and a display name. The server periodically asks the grid for its wireless machines
 * and appends any that the list does not hold yet. The grid proxy follows the tile's lifecycle
 * through the four hooks below. The proxy state and the list are saved together in the base
 * class's NBT hooks.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.applied.misc;

import appeng.api.networking.IGridNode;
import appeng.api.networking.security.BaseActionSource;
import appeng.api.networking.security.IActionHost;
import appeng.api.networking.security.MachineSource;
import appeng.me.GridAccessException;
import appeng.me.helpers.AENetworkProxy;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import lombok.Getter;

import net.bdew.ae2stuff.machines.wireless.TileWireless;
import net.bdew.ae2stuff.misc.ICustomChannelsNode;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import su.ixneren.kislorod4ik.advanced.client.gui.applied.misc.GuiWirelessHub;
import su.ixneren.kislorod4ik.advanced.common.containers.applied.misc.ContainerWirelessHub;
import su.ixneren.kislorod4ik.advanced.common.tiles.TileBaseInventory;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.misc.component.wireless_hub.WirelessEntity;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.IAEHelper;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileHasGui;
import su.ixneren.kislorod4ik.advanced.common.utils.MiscUtils;
import su.ixneren.kislorod4ik.advanced.common.utils.sync.Sync2Client;
import su.ixneren.kislorod4ik.advanced.common.utils.tiles.nbt.ListNBTWritable;
import su.ixneren.kislorod4ik.advanced.modules.ModuleApplied;

/**
 * AE grid tile holding a list of wireless entities: the ae2stuff wireless connectors on its grid,
 * added as they are found. The list is saved alongside the proxy and synced to the client.
 */
public class TileWirelessHub extends TileBaseInventory implements IAEHelper, ITileHasGui, ICustomChannelsNode {

    /**
     * Owns the grid node; every grid query goes through it.
     */
    @Getter protected final AENetworkProxy proxy;
    /**
     * Action source that names this tile to the grid.
     */
    @Getter protected final MachineSource machineSource;

    /**
     * Saved under the key "wireless" and synced to the client so the screen can show it.
     */
    @Sync2Client
    @Getter private final ListNBTWritable<WirelessEntity> wirelessEntities;

    @Getter private boolean aeProxyInit = false;

    public TileWirelessHub() {
        this.proxy = new AENetworkProxy(this,
            "proxy",
            new ItemStack(ModuleApplied.blockAdvancedIOPort),
            true);

        this.machineSource = new MachineSource(this);

        // Entries are read back as WirelessEntity objects.
        this.wirelessEntities = new ListNBTWritable<>("wireless",
            WirelessEntity.class);
    }

    // tile invalidated: invalidate the grid proxy too
    @Override
    public void func_145843_s() {
        super.func_145843_s();
        this.proxy.invalidate();
    }

    // tile validated: validate the grid proxy too
    @Override
    public void func_145829_t() {
        super.func_145829_t();
        this.proxy.validate();
    }

    // chunk unloaded: notify the grid proxy
    @Override
    public void onChunkUnload() {
        super.onChunkUnload();
        this.proxy.onChunkUnload();
    }

    // tile initialized: the grid proxy is ready
    @Override
    public void intialize() {
        super.intialize();
        this.proxy.onReady();
    }

    @Override
    protected void updateEntityServer() {
        super.updateEntityServer();
        // Scans through the base class's interval helper with a period of 20 rather than every
        // tick.
        updateOnInterval(20, this::addWirelessConnectors);
    }

    /**
     * Lists each wireless connector on the grid that is not listed yet, shown by its block and
     * named after it. Entries stay until the player deletes them.
     */
    private void addWirelessConnectors() {
        final Iterable<IGridNode> connectors;
        try {
            // Only wireless machines are returned, so the cast below holds. With no grid
            // reachable, the scan waits for the next interval.
            connectors = this.proxy.getGrid().getMachines(TileWireless.class);
        } catch (GridAccessException e) {
            return;
        }
        for (IGridNode node : connectors) {
            TileWireless wireless = (TileWireless) node.getMachine();
            // An entry is the connector's position plus a stack of its block and metadata.
            WirelessEntity entity = new WirelessEntity(wireless.field_145851_c, wireless.field_145848_d, wireless.field_145849_e,
                new ItemStack(wireless.func_145838_q(), 1, wireless.func_145832_p()));
            // Entries already listed are skipped, so a name stored earlier is not overwritten.
            if (this.wirelessEntities.contains(entity)) continue;
            // A new entry is named after its stack's display name.
            entity.setName(entity.getItemStack().func_82833_r());
            this.wirelessEntities.add(entity);
            // Marks the tile changed so the new entry is saved.
            func_70296_d();
        }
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
    protected void writeToNBTAdditional(NBTTagCompound data) {
        super.writeToNBTAdditional(data);

        // Proxy first, then the list; reading uses the same order.
        this.proxy.writeToNBT(data);
        this.wirelessEntities.writeToNBT(data);
    }

    @Override
    protected void readFromNBTAdditional(NBTTagCompound data) {
        super.readFromNBTAdditional(data);

        this.proxy.readFromNBT(data);
        this.wirelessEntities.readFromNBT(data);
    }

    @Override
    public Container getServerGuiElement(EntityPlayer player) {
        return new ContainerWirelessHub(player, this);
    }

    @SideOnly(value = Side.CLIENT)
    @Override
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        return new GuiWirelessHub(
            MiscUtils.cast(getServerGuiElement(player))
        );
    }

    @Override
    public int __getMaxChannels__() {
        // Reports an unlimited channel count to ae2stuff's custom-channel handling.
        return Integer.MAX_VALUE;
    }
}
