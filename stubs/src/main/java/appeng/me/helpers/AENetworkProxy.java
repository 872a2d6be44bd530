// Stand-in for AE2's AENetworkProxy: a host's grid node, made ready on onReady and dropped on invalidate/unload; no grid forms here, so grid access throws GridAccessException.
package appeng.me.helpers;

import appeng.api.networking.GridFlags;
import appeng.api.networking.IGrid;
import appeng.api.networking.IGridHost;
import appeng.api.networking.IGridNode;
import appeng.api.networking.storage.IStorageGrid;
import appeng.api.networking.ticking.ITickManager;
import appeng.me.GridAccessException;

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
    private IGridNode node;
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

    public void validate() {}

    public void invalidate() {
        isReady = false;
        node = null;
    }

    public void onChunkUnload() {
        isReady = false;
        node = null;
    }

    public void onReady() {
        isReady = true;
        getNode();
    }

    public IGridNode getNode() {
        if (node == null && isReady) {
            node = new IGridNode() {
                @Override
                public IGrid getGrid() {
                    return null;
                }

                @Override
                public IGridHost getMachine() {
                    return gp;
                }

                @Override
                public boolean isActive() {
                    return false;
                }
            };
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

    public void readFromNBT(NBTTagCompound tag) {
        data = tag.func_74764_b(nbtName) ? tag.func_74775_l(nbtName) : null;
    }

    public void writeToNBT(NBTTagCompound tag) {
        tag.func_74782_a(nbtName, data == null ? new NBTTagCompound() : data);
    }
}
