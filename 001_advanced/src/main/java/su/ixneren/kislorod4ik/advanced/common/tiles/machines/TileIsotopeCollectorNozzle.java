/*
 * Upper block of the isotope collector. Each tick it tries to link to a TileIsotopeCollector core
 * directly below, and once linked opens inventory access through to it. It keeps its own ME proxy,
 * whose validate, invalidate and chunk-unload calls follow the tile's own, plus a flag recording
 * whether that proxy has been set up.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.machines;

import appeng.api.networking.security.BaseActionSource;
import appeng.api.networking.security.IActionHost;
import appeng.api.networking.security.MachineSource;
import appeng.me.helpers.AENetworkProxy;

import lombok.Getter;

import net.minecraft.block.Block;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;

import su.ixneren.ar1ls.tcaddon.api.applied.AEProxyInit;
import su.ixneren.kislorod4ik.advanced.common.blocks.MetaBlockRegister;
import su.ixneren.kislorod4ik.advanced.common.tiles.TileBaseMultipartNozzleEnergy;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.IAEHelper;

/**
 * Upper block of the isotope collector: forwards inventory, screen and energy to the core below
 * and has its own ME connection.
 */
public class TileIsotopeCollectorNozzle extends TileBaseMultipartNozzleEnergy<TileIsotopeCollector> implements IAEHelper, AEProxyInit {

    /**
     * getBlockForGridProxy returns a fixed block, so it can be called during field initialisation.
     */
    @Getter
    public final AENetworkProxy proxy = new AENetworkProxy(this, "proxy", new ItemStack(this.getBlockForGridProxy()), true);

    /**
     * Starts false; set through setAEProxyInit.
     */
    private boolean aeProxyInit = false;

    @Getter
    private final MachineSource machineSource = new MachineSource(this);

    public TileIsotopeCollectorNozzle() {
        // The class token tells the base which core type it links to.
        super(TileIsotopeCollector.class);
    }

    /**
     * Links to the core below when not linked yet, and lets automation reach its slots.
     */
    public void linkPrimary() {
        // Nothing to do when checkCondition() holds or the tile has no world.
        if (checkCondition() || field_145850_b == null) return;
        TileEntity below = field_145850_b.func_147438_o(field_145851_c, field_145848_d - 1, field_145849_e);
        // Only a core directly below is accepted; anything else leaves the nozzle unlinked.
        if (below instanceof TileIsotopeCollector core) {
            setPrimaryTile(core);
            setCanAccessInventory(true);
        }
    }

    @Override
    public void func_145845_h() {
        // Linking runs before the base update, so a core loaded after the nozzle is still picked
        // up.
        linkPrimary();
        super.func_145845_h();
    }

    @Override
    public BaseActionSource getSource() {
        return this.machineSource;
    }

    @Override
    public Block getBlockForGridProxy() {
        return MetaBlockRegister.blockIsotopeCollector;
    }

    @Override
    public void func_145843_s() {
        super.func_145843_s();
        // The grid node goes with the tile.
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
        return aeProxyInit;
    }

    @Override
    public void setAEProxyInit(boolean b) {
        this.aeProxyInit = b;
    }

    @Override
    public IActionHost getHost() {
        return this;
    }
}
