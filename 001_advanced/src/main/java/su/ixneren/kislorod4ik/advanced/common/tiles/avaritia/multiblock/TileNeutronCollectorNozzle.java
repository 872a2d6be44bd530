/*
 * A nozzle part of the neutron collector multiblock. Its base is given the multiblock
 * TileNeutronCollector core type, and it joins an Applied Energistics grid through its own proxy,
 * which also shows as the collector block. The proxy follows the tile's invalidate, validate and
 * chunk-unload events. A boolean kept here records the proxy init state, read and written through
 * AEProxyInit.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.avaritia.multiblock;

import appeng.api.networking.security.BaseActionSource;
import appeng.api.networking.security.IActionHost;
import appeng.api.networking.security.MachineSource;
import appeng.me.helpers.AENetworkProxy;

import lombok.Getter;
import lombok.Setter;

import net.minecraft.block.Block;
import net.minecraft.item.ItemStack;

import su.ixneren.ar1ls.tcaddon.api.applied.AEProxyInit;
import su.ixneren.kislorod4ik.advanced.common.tiles.TileBaseMultipartNozzleEnergy;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.IAEHelper;
import su.ixneren.kislorod4ik.advanced.modules.ModuleAvaritia;

@Getter
@Setter
public class TileNeutronCollectorNozzle extends TileBaseMultipartNozzleEnergy<TileNeutronCollector> implements IAEHelper, AEProxyInit {
    /**
     * Built in a field initializer, so getBlockForGridProxy runs before the constructor body and
     * must not rely on instance fields.
     */
    public final AENetworkProxy proxy = new AENetworkProxy( this, "proxy", new ItemStack( getBlockForGridProxy() ), true );
    private final MachineSource machineSource = new MachineSource( this );

    public TileNeutronCollectorNozzle() {
        // The generic parameter and this class argument both name the multiblock
        // TileNeutronCollector as the core.
        super(TileNeutronCollector.class);
    }

    @Override
    public BaseActionSource getSource() {
        return machineSource;
    }

    @Override
    public Block getBlockForGridProxy() {
        // The same block the core's proxy uses, so the nozzle and the core appear to the grid as
        // the same item.
        return ModuleAvaritia.blockNeutronCollector;
    }

    @Override
    public void func_145843_s() {
        super.func_145843_s();
        // The proxy leaves the grid after the parent's invalidate.
        getProxy().invalidate();
    }

    @Override
    public void func_145829_t() {
        super.func_145829_t();
        // The proxy is revalidated so the nozzle can rejoin the grid after an invalidate.
        getProxy().validate();
    }

    @Override
    public void onChunkUnload() {
        super.onChunkUnload();
        getProxy().onChunkUnload();
    }

    /**
     * Starts false and changes only through setAEProxyInit; this class does not save it to NBT.
     */
    private boolean AEFuckInit;

    @Override
    public boolean isAEProxyInit() {
        return AEFuckInit;
    }

    @Override
    public void setAEProxyInit(boolean b) {
        AEFuckInit = b;
    }

    @Override
    public IActionHost getHost() {
        return this;
    }
}
