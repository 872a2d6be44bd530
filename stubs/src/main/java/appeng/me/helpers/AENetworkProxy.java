// Stand-in for AE2's AENetworkProxy: a host's grid node, made on onReady (joining the grid of touching hosts on the server) and dropped on invalidate/unload; grid access throws GridAccessException while there is no grid.
package appeng.me.helpers;

import appeng.api.networking.GridFlags;
import appeng.api.networking.IGrid;
import appeng.api.networking.IGridNode;
import appeng.api.networking.crafting.ICraftingGrid;
import appeng.api.networking.storage.IStorageGrid;
import appeng.api.networking.ticking.ITickManager;
import appeng.me.GridAccessException;
import appeng.me.GridNode;

import java.util.EnumSet;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class AENetworkProxy {
    private final IGridProxyable gp;
    private final String nbtName;
    private final ItemStack myRepInstance;
    private final boolean worldNode;
    private final EnumSet<GridFlags> flags = EnumSet.noneOf(GridFlags.class);
    private NBTTagCompound data;
    private GridNode node;
    private boolean isReady;

    public AENetworkProxy(IGridProxyable gp, String nbtName, ItemStack visual, boolean inWorld) {
        this.gp = gp;
        this.nbtName = nbtName;
        this.myRepInstance = visual;
        this.worldNode = inWorld;
    }

    public void setFlags(GridFlags... requireChannel) {
        flags.clear();
        for (GridFlags f : requireChannel) flags.add(f);
    }

    /**
     * Empty in this stub; AE2 queues the tile here so that onReady runs on a later tick, while
     * AENetworkTile here calls it on its first update.
     */
    public void validate() {}

    public void invalidate() {
        isReady = false;
        if (node != null) node.destroy();
        node = null;
    }

    public void onChunkUnload() {
        invalidate();
    }

    public void onReady() {
        isReady = true;
        getNode();
    }

    /** The node once the proxy is ready; made then, and joined to a grid when its world is the server's. */
    public IGridNode getNode() {
        if (node == null && isReady) {
            node = new GridNode(gp, gp.getLocation());
            node.connect();
        }
        return node;
    }

    public boolean isReady() {
        return isReady;
    }

    public boolean isActive() {
        return node != null && node.isActive();
    }

    public IGrid getGrid() throws GridAccessException {
        IGrid grid = node == null ? null : node.getGrid();
        if (grid == null) throw new GridAccessException();
        return grid;
    }

    public IStorageGrid getStorage() throws GridAccessException {
        return getGrid().getCache(IStorageGrid.class);
    }

    public ITickManager getTick() throws GridAccessException {
        return getGrid().getCache(ITickManager.class);
    }

    public ICraftingGrid getCrafting() throws GridAccessException {
        return getGrid().getCache(ICraftingGrid.class);
    }

    public void readFromNBT(NBTTagCompound tag) {
        data = tag.func_74764_b(nbtName) ? tag.func_74775_l(nbtName) : null;
    }

    public void writeToNBT(NBTTagCompound tag) {
        tag.func_74782_a(nbtName, data == null ? new NBTTagCompound() : data);
    }
}
