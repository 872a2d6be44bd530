package su.ixneren.kislorod4ik.advanced.common.tiles.fluildgens;

import ic2.core.block.invslot.InvSlotConsumableLiquid;

import net.minecraft.item.ItemStack;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidStack;

import org.apache.commons.lang3.tuple.ImmutablePair;

import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotMetaOutput;
import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotUpgrade;
import su.ixneren.kislorod4ik.advanced.common.tiles.TileBaseLiquidTank;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileHasGui;
import su.ixneren.kislorod4ik.advanced.common.utils.fluid.FluidUtil;
import su.ixneren.kislorod4ik.advanced.common.utils.sync.Sync2Client;

/**
 * Generator that turns energy into a fluid: every operation uses energyConsume EU and puts
 * amountFluidPerOperation mB of genFluid in the tank. Empty containers in the input slots are
 * filled from the tank into the output slots; pipes may drain the tank.
 */
public abstract class TileBaseFluidGen extends TileBaseLiquidTank implements ITileHasGui {

    public InvSlotConsumableLiquid inputSlots;
    public InvSlotMetaOutput outputSlots;
    public InvSlotUpgrade upgradeSlots;

    public Fluid genFluid;
    @Sync2Client
    public int amountFluidPerOperation;

    @Sync2Client
    public double energyConsume;
    public double defaultEnergyConsume;

    @Sync2Client
    public int operationLength;
    public int defaultOperationLength;

    public TileBaseFluidGen() {
        super(0, 0);
    }

    /**
     * Builds the slot groups and sets the fluid, costs and capacities.
     */
    protected abstract void initSlots();

    /**
     * Resizes the tank; fluid above the new capacity is lost.
     */
    public void updateCapacity(int capacity) {
        this.tankCapacity = capacity;
        if (fluidTank.getFluidAmount() > capacity) {
            // Drain the excess before lowering the limit, because setCapacity only changes the
            // limit and would leave the amount above it.
            fluidTank.drain(fluidTank.getFluidAmount() - capacity, true);
        }
        fluidTank.setCapacity(capacity);
    }

    @Override
    protected void updateEntityServer() {
        super.updateEntityServer();
        generate();
        fillContainers();
    }

    /**
     * One operation per tick while there is energy for it and room in the tank.
     */
    protected void generate() {
        if (genFluid == null || amountFluidPerOperation <= 0) {
            energyRealConsume = 0;
            return;
        }
        FluidStack produced = new FluidStack(genFluid, amountFluidPerOperation);
        // The simulated fill must take the whole amount, so no energy is spent when the tank has
        // room for only part of an operation.
        if (fluidTank.fill(produced, false) == amountFluidPerOperation && tryUseEnergy(energyConsume)) {
            useEnergy(energyConsume);
            // Fill only after energy is paid, so fluid never appears without its cost.
            fluidTank.fill(produced, true);
            energyRealConsume = energyConsume;
        } else {
            energyRealConsume = 0;
        }
    }

    /**
     * Fills one empty container from the input slots when the tank holds enough and the output
     * slots take the filled container.
     */
    protected void fillContainers() {
        if (inputSlots == null || outputSlots == null || fluidTank.getFluid() == null) return;
        for (int i = 0; i < inputSlots.size(); i++) {
            ItemStack container = inputSlots.get(i);
            if (container == null || container.field_77994_a <= 0) continue;
            ImmutablePair<Integer, ItemStack> filled = FluidUtil.fillStack(container, fluidTank.getFluid());
            // Nothing is drained unless the container fills and the output has room.
            if (filled.right == null || filled.left <= 0 || !outputSlots.canAdd(filled.right)) continue;
            fluidTank.drain(filled.left, true);
            outputSlots.add(filled.right);
            container.field_77994_a--;
            if (container.field_77994_a <= 0) inputSlots.put(i, null);
            // At most one container per tick.
            return;
        }
    }

    @Override
    public boolean canFill(ForgeDirection from, Fluid fluid) {
        // Pipes cannot insert, so only generate() adds fluid.
        return false;
    }

    @Override
    public boolean canDrain(ForgeDirection from, Fluid fluid) {
        // The amount check comes first because getFluid() is null on an empty tank; a null fluid
        // asks for whatever is stored.
        return fluidTank.getFluidAmount() > 0 && (fluid == null || fluid == fluidTank.getFluid().getFluid());
    }

    @Override
    public double getEnergyConsume() {
        return energyConsume;
    }

    @Override
    public boolean needRenderProgressBar() {
        return energyConsume > 0 && getEnergy() > 0;
    }

    /**
     * Stored energy towards the next operation, scaled into 0..i.
     */
    @Override
    public int gaugeProgressScaled(int i) {
        // Guards the division. Example: energyConsume 100, stored 50, i 24 gives 12; stored 300 is
        // capped at 24.
        return energyConsume <= 0 ? 0 : (int) Math.min(i, getEnergy() * i / energyConsume);
    }
}
