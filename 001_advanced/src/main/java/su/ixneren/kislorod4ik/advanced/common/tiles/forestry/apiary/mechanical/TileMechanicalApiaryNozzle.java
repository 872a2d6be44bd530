/*
 * Exposes a multiblock apiary's fluid handling through a separate nozzle block and joins that
 * block to an Applied Energistics grid. Every IFluidHandler call is forwarded to the primary
 * apiary tile only while checkCondition() passes; otherwise the nozzle answers like an empty
 * handler: 0 filled, null drained, false for canFill/canDrain and no tanks. The AE proxy is built
 * in the constructor and follows the tile's lifecycle, each hook running the superclass version
 * first and then the matching proxy call.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.forestry.apiary.mechanical;

import appeng.api.networking.security.BaseActionSource;
import appeng.api.networking.security.IActionHost;
import appeng.api.networking.security.MachineSource;
import appeng.me.helpers.AENetworkProxy;

import lombok.Getter;
import lombok.Setter;

import net.minecraft.block.Block;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTankInfo;
import net.minecraftforge.fluids.IFluidHandler;

import su.ixneren.ar1ls.tcaddon.api.applied.AEProxyInit;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.IAEHelper;
import su.ixneren.kislorod4ik.advanced.common.tiles.metathaumcraft.AbstractMetaMultipartTileEntityNozzle;
import su.ixneren.kislorod4ik.advanced.modules.ModuleForestry;

public class TileMechanicalApiaryNozzle extends AbstractMetaMultipartTileEntityNozzle<TileMechanicalApiary> implements IFluidHandler, IAEHelper, AEProxyInit {

    @Getter public final AENetworkProxy proxy;
    /**
     * Backs isAEProxyInit and setAEProxyInit below; Lombok also generates a setter under the
     * field's own name.
     */
    @Setter private boolean AEFuckInit;
    @Getter private final MachineSource machineSource = new MachineSource(this);

    @Override
    public Block getBlockForGridProxy() {
        return ModuleForestry.mechanicalApiary;
    }

    public TileMechanicalApiaryNozzle() {
        super(TileMechanicalApiary.class);
        // The proxy's item stack comes from getBlockForGridProxy(), so the grid sees the
        // mechanical apiary block rather than a nozzle block.
        proxy = new AENetworkProxy(this, "proxy", new ItemStack(getBlockForGridProxy()), true);
    }

    @Override
    public int fill(ForgeDirection from, FluidStack resource, boolean doFill) {
        // Returning 0 tells the caller nothing was accepted, so pipes keep their fluid when the
        // condition fails.
        return checkCondition() ? getPrimaryTile().fill(from, resource, doFill) : 0;
    }

    @Override
    public FluidStack drain(ForgeDirection from, FluidStack resource, boolean doDrain) {
        return checkCondition() ? getPrimaryTile().drain(from, resource, doDrain) : null;
    }

    @Override
    public FluidStack drain(ForgeDirection from, int maxDrain, boolean doDrain) {
        return checkCondition() ? getPrimaryTile().drain(from, maxDrain, doDrain) : null;
    }

    @Override
    public boolean canFill(ForgeDirection from, Fluid fluid) {
        return checkCondition() && getPrimaryTile().canFill(from, fluid);
    }

    @Override
    public boolean canDrain(ForgeDirection from, Fluid fluid) {
        return checkCondition() && getPrimaryTile().canDrain(from, fluid);
    }

    @Override
    public FluidTankInfo[] getTankInfo(ForgeDirection from) {
        // A zero-length array, not null, is returned when the condition fails, so callers can loop
        // over the result without a null check.
        return checkCondition() ? getPrimaryTile().getTankInfo(from) : new FluidTankInfo[0];
    }

    @Override
    public void func_145843_s() {
        // The superclass teardown runs first, then the proxy is taken off the grid.
        super.func_145843_s();
        getProxy().invalidate();
    }

    @Override
    public void func_145829_t() {
        super.func_145829_t();
        // The proxy is validated only after the superclass has finished its own validation.
        getProxy().validate();
    }

    @Override
    public void onChunkUnload() {
        super.onChunkUnload();
        getProxy().onChunkUnload();
    }

    @Override
    public IActionHost getHost() {
        return this;
    }

    @Override
    public BaseActionSource getSource() {
        return machineSource;
    }

    public boolean isAEProxyInit() {
        return AEFuckInit;
    }

    public void setAEProxyInit(boolean b) {
        AEFuckInit = b;
    }
}
