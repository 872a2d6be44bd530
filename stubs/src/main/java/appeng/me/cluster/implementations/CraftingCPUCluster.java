// Stand-in for AE2's CraftingCPUCluster: a crafting CPU formed of crafting tiles: storage, co-processors, core, inventory; no jobs run here.
package appeng.me.cluster.implementations;

import appeng.api.implementations.tiles.ITileCrafting;
import appeng.api.implementations.tiles.ITileCraftingStorage;
import appeng.api.networking.IGridHost;
import appeng.api.networking.crafting.ICraftingLink;
import appeng.api.networking.security.BaseActionSource;
import appeng.api.networking.security.IActionHost;
import appeng.api.networking.security.MachineSource;
import appeng.api.util.WorldCoord;
import appeng.crafting.MECraftingInventory;
import appeng.me.cluster.IAECluster;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CraftingCPUCluster implements IAECluster {
    public final WorldCoord min;
    public final WorldCoord max;
    protected final List<ITileCrafting> tiles = new ArrayList<>();
    protected MECraftingInventory inventory = new MECraftingInventory();
    protected MachineSource machineSrc;
    protected long availableStorage;
    protected int accelerator;
    protected boolean isDestroyed;
    protected ICraftingLink myLastLink;
    private ITileCrafting core;

    public CraftingCPUCluster(WorldCoord min, WorldCoord max) {
        this.min = min;
        this.max = max;
    }

    public void addTile(ITileCrafting te) {
        if (core == null || te.isCoreBlock()) {
            core = te;
            if (te instanceof IActionHost host) machineSrc = new MachineSource(host);
        }
        te.setCoreBlock(false);
        tiles.add(0, te);
        if (te instanceof ITileCraftingStorage storage && te.isStorage()) availableStorage += storage.getStorageBytes();
        if (te.isAccelerator()) accelerator += te.acceleratorValue();
    }

    /** Called once every tile was added: the core tile is marked. */
    public void done() {
        ITileCrafting core = getCore();
        if (core != null) core.setCoreBlock(true);
    }

    protected ITileCrafting getCore() {
        return core;
    }

    public int getCoProcessors() {
        return accelerator;
    }

    public long getAvailableStorage() {
        return availableStorage;
    }

    public boolean isBusy() {
        // Always false in this stub, whereas AE2 answers whether the CPU has a crafting job
        // running.
        return false;
    }

    public void cancel() {
        // Only clears the last link here, while AE2's cancel also stops the running job and
        // returns its held items to the grid.
        myLastLink = null;
    }

    public void breakCluster() {
        ITileCrafting core = getCore();
        if (core != null) core.breakCluster();
    }

    public MECraftingInventory getInventory() {
        return inventory;
    }

    public BaseActionSource getActionSource() {
        return machineSrc;
    }

    public ICraftingLink getLastCraftingLink() {
        return myLastLink;
    }

    public boolean isDestroyed() {
        return isDestroyed;
    }

    @Override
    public void updateStatus(boolean updateGrid) {
        for (ITileCrafting t : tiles) t.updateMeta(true);
    }

    @Override
    public void destroy() {
        if (isDestroyed) return;
        isDestroyed = true;
        for (ITileCrafting t : new ArrayList<>(tiles)) t.updateStatus(null);
    }

    @Override
    public Iterator<IGridHost> getTiles() {
        return new ArrayList<IGridHost>(tiles).iterator();
    }
}
