/*
 * Nozzle part of the extreme multi-assembler, bound to the core tile class passed to its base,
 * that joins an AE2 grid through its own network proxy. Invalidation, validation and chunk unload
 * each run the base behaviour first and then the matching proxy call, which ties the proxy's
 * lifecycle to the tile's. Grid actions are attributed to a MachineSource built on this tile,
 * which also acts as its own action host. A plain boolean records whether the AE proxy has been
 * initialised.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.applied.avaritia.extreme_multi;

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

@Getter
@Setter
public class TileAE2AvaritiaExtremeMultiAssemblerNozzle extends AbstractMetaMultipartTileEntityNozzle<TileAE2AvaritiaExtremeMultiAssembler>
    implements
    IAEHelper,
    AEProxyInit
{
    @Getter(onMethod_ = {@Override})
    public final AENetworkProxy proxy = new AENetworkProxy(this, "proxy", new ItemStack(this.getBlockForGridProxy()), true);
    @Getter(onMethod_ = {@Override})
    private final MachineSource machineSource = new MachineSource(this);
    /**
     * Backs isAEProxyInit and setAEProxyInit and starts out false.
     */
    private boolean AEFuckInit;

    public TileAE2AvaritiaExtremeMultiAssemblerNozzle() {
        super(TileAE2AvaritiaExtremeMultiAssembler.class);
    }

    @Override
    public BaseActionSource getSource() {
        return this.machineSource;
    }

    @Override
    public Block getBlockForGridProxy() {
        return ModuleApplied.avaritiaExtremeBlockMultiAssembler;
    }

    @Override
    public void func_145843_s() {
        super.func_145843_s();
        // The proxy is invalidated after the base tile invalidation has run.
        this.getProxy().invalidate();
    }

    @Override
    public void func_145829_t() {
        super.func_145829_t();
        // The proxy is validated only after the base validation has run.
        this.getProxy().validate();
    }

    @Override
    public void onChunkUnload() {
        super.onChunkUnload();
        // Forwards the chunk unload to the proxy after the base handling.
        this.getProxy().onChunkUnload();
    }

    public boolean isAEProxyInit() {
        return this.AEFuckInit;
    }

    public void setAEProxyInit(boolean b) {
        this.AEFuckInit = b;
    }

    @Override
    public IActionHost getHost() {
        // The nozzle is its own action host for grid requests.
        return this;
    }
}
