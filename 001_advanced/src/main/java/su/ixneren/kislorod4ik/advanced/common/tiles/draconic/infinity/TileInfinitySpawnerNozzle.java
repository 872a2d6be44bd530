/*
 * Acts as the nozzle part of the infinity spawner multiblock. It passes TileInfinitySpawner as its
 * core tile class to the energy nozzle base. It has its own AE network proxy, whose item is the
 * spawner block, and runs that proxy through the same validate, invalidate and chunk-unload steps
 * as the core. A flag records whether the proxy has been initialized.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.draconic.infinity;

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
import su.ixneren.kislorod4ik.advanced.modules.ModuleDraconic;

@Getter
public class TileInfinitySpawnerNozzle extends TileBaseMultipartNozzleEnergy<TileInfinitySpawner> implements IAEHelper, AEProxyInit {


    /**
     * This is built in a field initializer that calls getBlockForGridProxy. That works here
     * because the override only returns a static block.
     */
    public final  AENetworkProxy proxy         = new AENetworkProxy(this, "proxy", new ItemStack(this.getBlockForGridProxy()), true);
    private final MachineSource  machineSource = new MachineSource(this);

    @Setter
    private boolean AEFuckInit;

    public TileInfinitySpawnerNozzle() {
        // Gives the base the core tile class this nozzle belongs to.
        super(TileInfinitySpawner.class);
    }

    @Override
    public BaseActionSource getSource() {
        return this.machineSource;
    }

    @Override
    public Block getBlockForGridProxy() {
        return ModuleDraconic.blockInfinitySpawner;
    }

    @Override
    public void func_145843_s() {
        super.func_145843_s();

        // Each lifecycle override calls super first and then forwards the event to the proxy.
        this.getProxy().invalidate();
    }

    @Override
    public void func_145829_t() {
        super.func_145829_t();

        this.getProxy().validate();
    }

    @Override
    public void onChunkUnload() {
        super.onChunkUnload();

        this.getProxy().onChunkUnload();
    }

    public boolean isAEProxyInit() {
        return AEFuckInit;
    }

    public void setAEProxyInit(boolean b) {
        AEFuckInit = b;
    }

    @Override
    public IActionHost getHost() {
        return this;
    }
}
