/*
 * Nozzle part of the quantum processor multipart, bound to TileQuantumProcessor as its core type,
 * that carries its own AE2 grid node shown as the processor block. Tile lifecycle events are
 * forwarded to that node. A boolean flag is read and written through isAEProxyInit and
 * setAEProxyInit.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.applied.crafting;

import appeng.api.networking.security.BaseActionSource;
import appeng.api.networking.security.IActionHost;
import appeng.api.networking.security.MachineSource;
import appeng.me.helpers.AENetworkProxy;

import lombok.Getter;
import lombok.Setter;

import net.minecraft.block.Block;
import net.minecraft.item.ItemStack;

import su.ixneren.ar1ls.tcaddon.api.applied.AEProxyInit;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.IAEHelper;
import su.ixneren.kislorod4ik.advanced.common.tiles.metathaumcraft.AbstractMetaMultipartTileEntityNozzle;
import su.ixneren.kislorod4ik.advanced.modules.ModuleApplied;

public class TileQuantumProcessorNozzle extends AbstractMetaMultipartTileEntityNozzle<TileQuantumProcessor>
    implements IAEHelper, AEProxyInit {

    @Getter
    final public AENetworkProxy proxy;

    @Getter
    final private MachineSource machineSource;
    /**
     * Backing flag for isAEProxyInit; Lombok also generates a setter for it.
     */
    @Setter
    private boolean AEFuckInit;

    /**
     * The proxy's item comes from getBlockForGridProxy, so changing that method changes the item
     * the proxy is created with.
     */
    public TileQuantumProcessorNozzle() {
        super(TileQuantumProcessor.class);
        this.proxy = new AENetworkProxy(this, "proxy", new ItemStack(getBlockForGridProxy()), true);
        this.machineSource = new MachineSource(this);
    }

    @Override
    public BaseActionSource getSource() {
        return this.machineSource;
    }

    @Override
    public Block getBlockForGridProxy() {
        return ModuleApplied.blockQuantumProcessor;
    }

    @Override
    public IActionHost getHost() {
        return this;
    }

    /**
     * Forwarded lifecycle events keep the nozzle's grid node in step with the tile's validity and
     * with chunk loading.
     */
    @Override
    public void func_145843_s() {
        super.func_145843_s();
        this.getProxy()
            .invalidate();
    }

    @Override
    public void func_145829_t() {
        super.func_145829_t();
        this.getProxy()
            .validate();
    }

    @Override
    public void onChunkUnload() {
        super.onChunkUnload();
        this.getProxy()
            .onChunkUnload();
    }

    public boolean isAEProxyInit() {
        return this.AEFuckInit;
    }

    public void setAEProxyInit(boolean b) {
        this.AEFuckInit = b;
    }

}
