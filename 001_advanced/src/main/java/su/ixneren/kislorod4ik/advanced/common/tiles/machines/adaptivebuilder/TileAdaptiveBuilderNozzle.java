/*
 * Handles a nozzle block of the adaptive builder multiblock, which the base class ties to a
 * TileAdaptiveBuilder core. It owns a separate AE grid proxy, shown as the builder block, and
 * passes the invalidate, validate and chunk-unload hooks to that proxy after the superclass has
 * run. A boolean flag, exposed through AEProxyInit, records whether that proxy has been
 * initialised.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.machines.adaptivebuilder;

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

@Getter
public class TileAdaptiveBuilderNozzle extends TileBaseMultipartNozzleEnergy<TileAdaptiveBuilder> implements IAEHelper, AEProxyInit {

    @Getter
    public final AENetworkProxy proxy = new AENetworkProxy(this, "proxy", new ItemStack(this.getBlockForGridProxy()), true);

    @Getter
    @Setter
    private boolean AEFuckInit = false;

    @Getter
    private final MachineSource machineSource = new MachineSource(this);

    public TileAdaptiveBuilderNozzle () {
        // Passing the core class lets the base class find and type its TileAdaptiveBuilder core.
        super(TileAdaptiveBuilder.class);
    }

    @Override
    public BaseActionSource getSource() {
        return this.machineSource;
    }

    @Override
    public Block getBlockForGridProxy() {
        return MetaBlockRegister.blockAdaptiveBuilder;
    }

    @Override
    public void func_145843_s() {
        super.func_145843_s();
        // The superclass handles the tile first, then the nozzle's own grid node leaves the
        // network.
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

    @Override
    public boolean isAEProxyInit() {
        return AEFuckInit;
    }

    @Override
    public void setAEProxyInit(boolean b) {
        this.AEFuckInit = b;
    }

    @Override
    public IActionHost getHost() {
        return this;
    }
}
