/*
 * Acts as an outer block of the fusion reactor multiblock, handing tank and fluid requests to the
 * core in primaryTile whenever checkCondition passes. It also owns an AE network proxy built from
 * the reactor block. That proxy follows the tile's lifecycle: it validates in func_145829_t,
 * invalidates in func_145843_s and unloads with the chunk, each time after the superclass step.
 * The aeProxyInit flag is only stored and returned through AEProxyInit. The tile is its own action
 * host, and getSource hands out a MachineSource built around this tile.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.machines.fusionreactor;

import appeng.api.networking.security.BaseActionSource;
import appeng.api.networking.security.IActionHost;
import appeng.api.networking.security.MachineSource;
import appeng.me.helpers.AENetworkProxy;

import javax.annotation.Nonnull;

import lombok.Getter;

import net.minecraft.block.Block;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidTank;

import su.ixneren.ar1ls.tcaddon.api.applied.AEProxyInit;
import su.ixneren.kislorod4ik.advanced.common.blocks.MetaBlockRegister;
import su.ixneren.kislorod4ik.advanced.common.tiles.TileBaseMultipartNozzleEnergy;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.IAEHelper;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.IFluid2TankTile;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.fluid.BaseFluidMechanismConfig;

/**
 * Outer block of the fusion reactor: forwards inventory, screen, energy and both tanks to the core
 * while linked to it, and has its own ME connection.
 */
public class TileFusionReactorNozzle extends TileBaseMultipartNozzleEnergy<TileFusionReactor> implements IAEHelper, AEProxyInit, IFluid2TankTile {

    /**
     * Built in a field initializer, so getBlockForGridProxy is called during construction; it
     * returns a static block and needs no other state of this tile.
     */
    @Getter
    public final AENetworkProxy proxy = new AENetworkProxy(this, "proxy", new ItemStack(this.getBlockForGridProxy()), true);

    /**
     * Starts false and changes only through setAEProxyInit.
     */
    private boolean aeProxyInit = false;

    /**
     * One instance per tile; getSource returns this same object on every call.
     */
    @Getter
    private final MachineSource machineSource = new MachineSource(this);

    public TileFusionReactorNozzle() {
        super(TileFusionReactor.class);
    }

    @Override
    public BaseActionSource getSource() {
        return this.machineSource;
    }

    @Override
    public Block getBlockForGridProxy() {
        return MetaBlockRegister.blockFusionReactor;
    }

    /**
     * The core's resource tank while linked; an empty stand-in tank otherwise.
     */
    @Override
    @Nonnull
    public FluidTank getInputTank() {
        // When unlinked, each call builds a new tank with the configured resource capacity, so two
        // calls return different tanks and nothing put into one is kept.
        return checkCondition() ? this.primaryTile.getInputTank()
            : new FluidTank(BaseFluidMechanismConfig.FusionReactor.resourceTankCapacity);
    }

    @Override
    @Nonnull
    public FluidTank getOutputTank() {
        // Works like getInputTank, but the unlinked tank uses the product tank capacity.
        return checkCondition() ? this.primaryTile.getOutputTank()
            : new FluidTank(BaseFluidMechanismConfig.FusionReactor.productTankCapacity);
    }

    @Override
    public boolean canFill(ForgeDirection from, Fluid fluid) {
        // The && keeps primaryTile from being asked unless checkCondition passes; when unlinked
        // the answer is false.
        return checkCondition() && this.primaryTile.canFill(from, fluid);
    }

    @Override
    public boolean canDrain(ForgeDirection from, Fluid fluid) {
        // When unlinked nothing can be drained, through the same short-circuit as canFill.
        return checkCondition() && this.primaryTile.canDrain(from, fluid);
    }

    @Override
    public void func_145843_s() {
        super.func_145843_s();
        // The proxy leaves the grid only after the superclass has handled the same call.
        this.getProxy().invalidate();
    }

    @Override
    public void func_145829_t() {
        super.func_145829_t();
        // The proxy joins the grid after the superclass step.
        this.getProxy().validate();
    }

    @Override
    public void onChunkUnload() {
        super.onChunkUnload();
        // The proxy gets the same chunk-unload notice after the superclass step.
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
