/*
 * Lets one part of a chip fabric multiblock join an AE network, and passes fluid, mana, mana-grid
 * and aspect queries through to the core tile. Each forwarding method asks checkCondition() first.
 * Only when that holds does the call reach primaryTile; otherwise reads return null or 0 and the
 * mana write is ignored. The AE proxy is built in the constructor and then follows the tile's
 * lifecycle: each lifecycle override runs super first and then notifies the proxy. Fluid may come
 * in through canFill, but canDrain refuses every fluid.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.chipfabric.infinity;

import appeng.api.networking.security.BaseActionSource;
import appeng.api.networking.security.IActionHost;
import appeng.api.networking.security.MachineSource;
import appeng.api.networking.storage.IManaStorageGrid;
import appeng.me.helpers.AENetworkProxy;

import lombok.Getter;
import lombok.Setter;

import net.minecraft.block.Block;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidTank;

import su.ixneren.ar1ls.tcaddon.api.applied.AEProxyInit;
import su.ixneren.kislorod4ik.advanced.common.blocks.MetaBlockRegister;
import su.ixneren.kislorod4ik.advanced.common.thaum.AspectListFast;
import su.ixneren.kislorod4ik.advanced.common.tiles.TileBaseMultipartNozzleEnergy;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.IAEHelper;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.IManaProvider;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileAspectHelper;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileFieldTank;

public class TileChipFabricInfinityNozzle extends TileBaseMultipartNozzleEnergy<TileChipFabricInfinity> implements
    IAEHelper,
    AEProxyInit,
    ITileFieldTank,
    IManaProvider<TileChipFabricInfinity>,
    ITileAspectHelper {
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
        // getBlockForGridProxy reads only a static field, so calling it here before the
        // constructor has finished relies on no instance state.
        proxy = new AENetworkProxy(this, "proxy", new ItemStack(getBlockForGridProxy()), true);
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
        // The proxy is invalidated only after the superclass has handled this step, and the
        // override below validates it in the same order, so its state follows the tile's.
        getProxy().invalidate();
    }

    @Override
    public void func_145829_t() {
        super.func_145829_t();
        getProxy().validate();
    }

    @Override
    public void func_145845_h() {
        super.func_145845_h();
    }

    @Override
    public void onChunkUnload() {
        super.onChunkUnload();
        // Passes the chunk unload on to the proxy, so its grid connection is told that the tile
        // has left memory.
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
        return this;
    }

    @Override
    public boolean canFill(ForgeDirection from, Fluid fluid) {
        // Both checks must pass, so a nozzle whose condition fails accepts no fluid, whatever the
        // core would allow.
        return checkCondition() && primaryTile.canFill(from, fluid);
    }

    @Override
    public boolean canDrain(ForgeDirection from, Fluid fluid) {
        // Nothing can be drained through this part, whatever the side or fluid.
        return false;
    }

    @Override
    public TileChipFabricInfinity getManaTileEntity() {
        // While the condition is unmet, callers get null here and in the other object getters, so
        // they must null-check, while the mana counters below report 0.
        return checkCondition()
            ? primaryTile.getManaTileEntity()
            : null;
    }

    @Override
    public int getCurrentMana() {
        return checkCondition()
            ? primaryTile.getCurrentMana()
            : 0;
    }

    @Override
    public int getManaCapacity() {
        return checkCondition()
            ? primaryTile.getManaCapacity()
            : 0;
    }

    @Override
    public void setCurrentMana(int mana) {
        // A write made while the condition fails is ignored, and no value is stored anywhere.
        if (checkCondition()) {
            primaryTile.setCurrentMana(
                mana
            );
        }
    }

    @Override
    public IManaStorageGrid getManaGrid() {
        return checkCondition()
            ? primaryTile.getManaGrid()
            : null;
    }

    @Override
    public AspectListFast getAspects() {
        return checkCondition()
            ? primaryTile.getAspects()
            : null;
    }

    @Override
    public FluidTank getFluidTank() {
        return checkCondition()
            ? primaryTile.getFluidTank()
            : null;
    }
}
