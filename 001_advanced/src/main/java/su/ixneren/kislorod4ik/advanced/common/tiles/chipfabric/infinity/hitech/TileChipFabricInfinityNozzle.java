/*
 * Connects one part of the chip fabric multiblock to an AE network through its own proxy, which
 * uses an item stack of the infinity chip fabric block. The constructor creates the proxy and the
 * machine source used for grid actions. Each lifecycle override calls super and then passes the
 * same event to the proxy. The AEFuckInit flag is only stored and read back through setAEProxyInit
 * and isAEProxyInit.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.chipfabric.infinity.hitech;

import appeng.api.networking.security.BaseActionSource;
import appeng.api.networking.security.IActionHost;
import appeng.api.networking.security.MachineSource;
import appeng.me.helpers.AENetworkProxy;

import lombok.Getter;
import lombok.Setter;

import net.minecraft.block.Block;
import net.minecraft.item.ItemStack;

import su.ixneren.ar1ls.tcaddon.api.applied.AEProxyInit;
import su.ixneren.kislorod4ik.advanced.common.blocks.MetaBlockRegister;
import su.ixneren.kislorod4ik.advanced.common.tiles.TileBaseMultipartNozzleEnergy;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.IAEHelper;

public class TileChipFabricInfinityNozzle extends TileBaseMultipartNozzleEnergy<TileChipFabricInfinity>
    implements
    IAEHelper,
    AEProxyInit {
    @Getter
    public final AENetworkProxy proxy;
    @Getter
    private final MachineSource machineSource;
    @Setter
    private boolean AEFuckInit;

    public TileChipFabricInfinityNozzle() {
        super(
            TileChipFabricInfinity.class
        );

        proxy = new AENetworkProxy(this, "proxy", new ItemStack(getBlockForGridProxy()), true);
        // getSource returns this one MachineSource for every grid action from this tile.
        machineSource = new MachineSource(this);
    }

    @Override
    public BaseActionSource getSource() {
        return machineSource;
    }

    @Override
    public Block getBlockForGridProxy() {
        return MetaBlockRegister.blockChipFabricInfinity;
    }

    @Override
    public void func_145843_s() {
        super.func_145843_s();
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

    public boolean isAEProxyInit() {
        return AEFuckInit;
    }

    public void setAEProxyInit(boolean b) {
        this.AEFuckInit = b;
    }

    @Override
    public IActionHost getHost() {
        // The nozzle itself is the action host, so host lookups on its grid actions resolve to
        // this tile.
        return this;
    }
}
