/*
 * Lets a multiblock nozzle stand in for its steam turbine. IC2 energy calls, fluid checks and tank
 * lookups are passed to primaryTile while checkCondition holds; otherwise they answer with zero,
 * false or a new empty tank. The nozzle has its own AE proxy and joins the IC2 energy net by
 * itself. On each server tick it calls onLoaded once checkCondition passes, trying only while
 * addedToEnergyNet is false, and invalidation or chunk unload calls onUnloaded.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.generator.energy.liquid.turbine.nozzle;

import appeng.api.networking.security.BaseActionSource;
import appeng.api.networking.security.IActionHost;
import appeng.api.networking.security.MachineSource;
import appeng.me.helpers.AENetworkProxy;

import ic2.api.energy.tile.IEnergySource;

import javax.annotation.Nonnull;

import lombok.Getter;
import lombok.Setter;

import me.iwareq.ic2.SharedEnergySource;

import net.minecraft.block.Block;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidTank;

import su.ixneren.ar1ls.tcaddon.api.applied.AEProxyInit;
import su.ixneren.ar1ls.tcaddon.api.ic.LoadToEnergyNet;
import su.ixneren.kislorod4ik.advanced.common.tiles.generator.energy.liquid.turbine.BaseTileSteamTurbine;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.IAEHelper;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.IFluid2TankTile;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileEnergyInfo;
import su.ixneren.kislorod4ik.advanced.common.tiles.metathaumcraft.AbstractMetaMultipartTileEntityNozzle;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.fluid.BaseFluidMechanismConfig;

public abstract class BaseTileSteamTurbineNozzle<T extends BaseTileSteamTurbine> extends
    AbstractMetaMultipartTileEntityNozzle<T> implements
    IAEHelper,
    AEProxyInit,
    IFluid2TankTile,
    IEnergySource,
    ITileEnergyInfo,
    SharedEnergySource,
    LoadToEnergyNet {

    /**
     * Built in a field initializer, so getBlockForGridProxy runs before subclass constructors and
     * must not use subclass fields.
     */
    @Getter
    public final AENetworkProxy proxy = new AENetworkProxy(this, "proxy", new ItemStack(getBlockForGridProxy()), true);
    @Getter
    private final MachineSource machineSource = new MachineSource(this);
    // for energy net
    @Getter
    @Setter
    private boolean addedToEnergyNet;
    /**
     * Backing flag for isAEProxyInit and setAEProxyInit.
     */
    @Setter
    private boolean AEFuckInit;

    public BaseTileSteamTurbineNozzle(Class<T> cast) {
        super(cast);
    }

    public abstract Block getBlockForGridProxy();

    @Override
    public BaseActionSource getSource() {
        return this.machineSource;
    }

    @Override
    public boolean isAEProxyInit() {
        return AEFuckInit;
    }

    @Override
    public void setAEProxyInit(boolean init) {
        this.AEFuckInit = init;
    }

    @Override
    public IActionHost getHost() {
        return this;
    }

    /**
     * The AE proxy is invalidated and the nozzle leaves the energy net, in that order, after the
     * parent's teardown; onChunkUnload does the same.
     */
    @Override
    public void func_145843_s() {
        super.func_145843_s();
        getProxy().invalidate();
        this.onUnloaded();
    }

    @Override
    public void func_145829_t() {
        super.func_145829_t();
        getProxy().validate();
        // Hands loadToEnergyNet to validateTileEntity, so joining at validation goes through the
        // same server-side and condition checks as the per-tick join.
        this.validateTileEntity(this, BaseTileSteamTurbineNozzle::loadToEnergyNet);
    }

    @Override
    public void onChunkUnload() {
        super.onChunkUnload();
        getProxy().onChunkUnload();
        this.onUnloaded();
    }

    /**
     * Retries the energy-net join every tick, so a nozzle whose condition passes only later still
     * joins.
     */
    @Override
    public void func_145845_h() {
        super.func_145845_h();
        this.loadToEnergyNet();
    }

    private void loadToEnergyNet() {
        // Acts only in a server-side world; a tile with no world, or on the client, never joins.
        if (this.field_145850_b != null && !this.field_145850_b.field_72995_K) {
            if (!addedToEnergyNet && this.checkCondition()) {
                this.onLoaded();
            }
        }
    }

    /**
     * Each energy method forwards only while checkCondition holds; otherwise the nozzle offers 0,
     * takes nothing, reports tier 0 and emits to no neighbour.
     */
    @Override
    public double getOfferedEnergy() {
        return checkCondition() ? ((BaseTileSteamTurbine) this.primaryTile).getOfferedEnergy() : 0;
    }

    @Override
    public void drawEnergy(double amount) {
        if (checkCondition()) {
            ((BaseTileSteamTurbine) this.primaryTile).drawEnergy(amount);
        }
    }

    @Override
    public int getSourceTier() {
        return checkCondition() ? ((BaseTileSteamTurbine) this.primaryTile).getSourceTier() : 0;
    }

    @Override
    public boolean emitsEnergyTo(TileEntity tileEntity, ForgeDirection forgeDirection) {
        return checkCondition() && ((BaseTileSteamTurbine) this.primaryTile).emitsEnergyTo(tileEntity, forgeDirection);
    }

    /**
     * Fluid checks forward to the turbine under the same condition and refuse everything when it
     * fails.
     */
    @Override
    public boolean canFill(final ForgeDirection side, final Fluid fluid) {
        return checkCondition() && ((BaseTileSteamTurbine) this.primaryTile).canFill(side, fluid);
    }

    @Override
    public boolean canDrain(final ForgeDirection side, final Fluid fluid) {
        return checkCondition() && ((BaseTileSteamTurbine) this.primaryTile).canDrain(side, fluid);
    }

    @Override
    @Nonnull
    public FluidTank getInputTank() {
        // Without a valid turbine, every call returns a new empty tank sized from the
        // supercritical turbine config, which keeps the Nonnull contract; anything put into it is
        // gone after the call.
        return checkCondition() ? ((BaseTileSteamTurbine) this.primaryTile).getInputTank() :
            new FluidTank(BaseFluidMechanismConfig.SupercriticalSteamTurbine.resourceTankCapacity);
    }

    @Override
    @Nonnull
    public FluidTank getOutputTank() {
        return checkCondition() ? ((BaseTileSteamTurbine) this.primaryTile).getOutputTank() :
            new FluidTank(BaseFluidMechanismConfig.SupercriticalSteamTurbine.productTankCapacity);
    }

    /**
     * Returns the same object the turbine gives from its own getSharedSourceId, which ties the
     * nozzle's energy to its turbine.
     */
    @Override
    public Object getSharedSourceId() {
        return this.primaryTile;
    }
}
