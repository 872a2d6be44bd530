/*
 * Holds an ordered array of StandardTanks for a tile and routes fluid access through each tank's
 * TankMode. External fill only sees tanks whose mode accepts filling and uses
 * FluidTankTileHelper's one-matching-or-first-empty routing. External drain takes the first
 * drainable tank with matching or any fluid. Recipe checks and consumption run over all tanks
 * regardless of mode. State persists to NBT per tank index and syncs over a data stream carrying
 * capacity, mode and fluid, which decode rebuilds into a new group.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.component.fluid.tank;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.NoArgsConstructor;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTank;
import net.minecraftforge.fluids.FluidTankInfo;

import su.ixneren.kislorod4ik.advanced.common.tiles.component.fluid.FluidTankTileHelper;
import su.ixneren.kislorod4ik.advanced.common.utils.sync.IIC2Serializable;

public class FluidTankGroup implements IIC2Serializable {

    /**
     * Each tank is stored under this prefix plus its array index, e.g. fluidTank_0, so tank order
     * must stay stable between save and load.
     */
    private static final String NBT_KEY = "fluidTank_";

    @Getter
    private final StandardTank[] tanks;

    /**
     * Keeps the given array itself, so later changes to the caller's array show up in the group.
     */
    private FluidTankGroup(final StandardTank[] tanks) {
        this.tanks = tanks;
    }

    public static FluidTankGroup of(final StandardTank... tanks) {
        return new FluidTankGroup(tanks);
    }

    public static FluidTankGroup of(final int... capacities) {
        return of(TankMode.DEFAULT, capacities);
    }

    public static FluidTankGroup of(final TankMode mode, final int... capacities) {
        final StandardTank[] tanks = new StandardTank[capacities.length];
        for (int i = 0; i < capacities.length; i++) {
            tanks[i] = new StandardTank(capacities[i], mode);
        }
        return new FluidTankGroup(tanks);
    }

    /**
     * The last outputCount tanks become OUTPUT and the rest INPUT. Example: outputCount 1 with
     * capacities 8000, 8000, 4000 gives INPUT, INPUT, OUTPUT. An outputCount above the number of
     * tanks makes firstOutput negative, so every tank becomes OUTPUT.
     */
    public static FluidTankGroup ofInputsOutputs(final int outputCount, final int... capacities) {
        final StandardTank[] tanks = new StandardTank[capacities.length];
        final int firstOutput = capacities.length - outputCount;

        for (int i = 0; i < capacities.length; i++) {
            final TankMode mode;
            if (i >= firstOutput) {
                mode = TankMode.OUTPUT;
            } else {
                mode = TankMode.INPUT;
            }
            tanks[i] = new StandardTank(capacities[i], mode);
        }
        return new FluidTankGroup(tanks);
    }

    public static Builder builder() {
        return new Builder();
    }

    public int size() {
        return tanks.length;
    }

    public StandardTank get(final int index) {
        return tanks[index];
    }

    public StandardTank[] getInputTanks(final Fluid fluid) {
        return filterTanks(true, fluid);
    }

    public StandardTank[] getOutputTanks() {
        return filterTanks(false, null);
    }

    /**
     * forFill selects tanks that accept the given fluid from outside; otherwise it selects
     * externally drainable tanks and ignores fluid.
     */
    private StandardTank[] filterTanks(final boolean forFill, final Fluid fluid) {
        final List<StandardTank> result = new ArrayList<>();
        for (final StandardTank tank : tanks) {
            final boolean canUse = forFill ? tank.canBeFilledExternally(fluid) : tank.canBeDrainedExternally();
            if (canUse) {
                result.add(tank);
            }
        }
        return result.toArray(new StandardTank[0]);
    }

    public void consumeFluids(final FluidStack[] inputFluids) {
        FluidTankTileHelper.consumeFluids(tanks, inputFluids);
    }

    public boolean checkAndValidateFluids(final FluidStack[] inputFluids) {
        return FluidTankTileHelper.checkAndValidateFluids(tanks, inputFluids);
    }

    public FluidStack[] getFluidsInTank() {
        return FluidTankTileHelper.getFluidsInTank(tanks);
    }

    public boolean isEmptyFluid() {
        return !hasAnyFluid();
    }

    public boolean hasAnyFluid() {
        for (final FluidTank tank : tanks) {
            final FluidStack fluid = tank.getFluid();
            if (fluid != null && fluid.amount > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Resource must not be null, since getFluid is called on it before customFill's null check.
     * Two input tanks already holding the same fluid make this return 0.
     */
    public int fillExternal(final FluidStack resource, final boolean doFill) {
        return FluidTankTileHelper.customFill(getInputTanks(resource.getFluid()), resource, doFill);
    }

    public boolean canFillExternal(final Fluid fluid) {
        return FluidTankTileHelper.customCanFill(getInputTanks(fluid), fluid);
    }

    /**
     * Drains from the first drainable tank holding the same fluid; the returned stack can be
     * smaller than requested if the tank holds less. Later tanks with the same fluid are not tried
     * in the same call.
     */
    public FluidStack drainExternal(final FluidStack resource, final boolean doDrain) {
        if (resource == null) {
            return null;
        }

        for (final StandardTank tank : tanks) {
            if (tank.canBeDrainedExternally()) {
                final FluidStack tankFluid = tank.getFluid();
                if (tankFluid != null && tankFluid.isFluidEqual(resource)) {
                    return tank.drain(resource.amount, doDrain);
                }
            }
        }
        return null;
    }

    /**
     * Uses the first drainable tank with any fluid, even if a later tank holds more.
     */
    public FluidStack drainExternal(final int maxDrain, final boolean doDrain) {
        for (final StandardTank tank : tanks) {
            if (tank.canBeDrainedExternally()) {
                final FluidStack tankFluid = tank.getFluid();
                if (tankFluid != null && tankFluid.amount > 0) {
                    return tank.drain(maxDrain, doDrain);
                }
            }
        }

        return null;
    }

    /**
     * Compares fluids by reference identity, not by isFluidEqual as the other drain methods do.
     */
    public boolean canDrainExternal(final Fluid fluid) {
        if (fluid == null) {
            return false;
        }

        for (final StandardTank tank : tanks) {
            if (tank.canBeDrainedExternally()) {
                final FluidStack tankFluid = tank.getFluid();
                if (tankFluid != null && tankFluid.amount > 0 && tankFluid.getFluid() == fluid) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Unlike fillExternal, this routes over every tank regardless of mode, for internal
     * production.
     */
    public int customFill(final FluidStack resource, final boolean doFill) {
        return FluidTankTileHelper.customFill(tanks, resource, doFill);
    }

    public boolean customCanFill(final Fluid fluid) {
        return FluidTankTileHelper.customCanFill(tanks, fluid);
    }

    public FluidStack drain(final FluidStack resource, final boolean doDrain) {
        return drainExternal(resource, doDrain);
    }

    public FluidStack drain(final int maxDrain, final boolean doDrain) {
        return drainExternal(maxDrain, doDrain);
    }

    public boolean canDrain(final Fluid fluid) {
        return canDrainExternal(fluid);
    }

    public FluidTankInfo[] getTankInfo() {
        final FluidTankInfo[] info = new FluidTankInfo[tanks.length];
        for (int i = 0; i < tanks.length; i++) {
            info[i] = tanks[i].getInfo();
        }
        return info;
    }

    public NBTTagCompound toNBT(final NBTTagCompound nbt) {
        writeToNBT(nbt);
        return nbt;
    }

    /**
     * Only tank contents go through each tank's own tag; capacity and mode are not written here.
     */
    public void writeToNBT(final NBTTagCompound nbt) {
        for (int i = 0; i < tanks.length; i++) {
            final NBTTagCompound tankTag = new NBTTagCompound();
            tanks[i].writeToNBT(tankTag);
            nbt.func_74782_a(NBT_KEY + i, tankTag);
        }
    }

    /**
     * Reads into the existing tanks by index, so the group must be built with the same tank count
     * and order that was saved.
     */
    public void readFromNBT(final NBTTagCompound nbt) {
        for (int i = 0; i < tanks.length; i++) {
            tanks[i].readFromNBT(nbt.func_74775_l(NBT_KEY + i));
        }
    }

    /**
     * Per-tank layout is capacity int, mode ordinal byte, presence flag, then fluid name and
     * amount when present. decode must read fields in exactly this order.
     */
    @Override
    public void write(final DataOutputStream os) throws IOException {
        os.writeInt(tanks.length);
        for (final StandardTank tank : tanks) {
            os.writeInt(tank.getCapacity());
            os.writeByte(tank.getMode().ordinal());

            final FluidStack fluid = tank.getFluid();
            if (fluid != null && fluid.getFluid() != null) {
                os.writeBoolean(true);
                os.writeUTF(FluidRegistry.getFluidName(fluid));
                os.writeInt(fluid.amount);
            } else {
                os.writeBoolean(false);
            }
        }
    }

    /**
     * Mode comes from its ordinal, so reordering TankMode constants changes what older data
     * decodes to. A fluid name not found in the registry leaves that tank empty, though its bytes
     * are still consumed.
     */
    public static FluidTankGroup decode(final DataInputStream is) throws IOException {
        final int count = is.readInt();
        final StandardTank[] tanks = new StandardTank[count];

        for (int i = 0; i < count; i++) {
            final int capacity = is.readInt();
            final TankMode mode = TankMode.values()[is.readByte()];
            final StandardTank tank = new StandardTank(capacity, mode);

            if (is.readBoolean()) {
                final String fluidName = is.readUTF();
                final int amount = is.readInt();
                final Fluid fluid = FluidRegistry.getFluid(fluidName);
                if (fluid != null) {
                    tank.setFluid(new FluidStack(fluid, amount));
                }
            }
            tanks[i] = tank;
        }
        return new FluidTankGroup(tanks);
    }

    /**
     * Collects tanks in insertion order, which becomes their index in the group and in NBT keys.
     */
    @NoArgsConstructor
    public static class Builder {
        private final List<StandardTank> tanks = new ArrayList<>();

        public Builder add(final int capacity) {
            return add(capacity, TankMode.DEFAULT);
        }

        public Builder add(final int capacity, final TankMode mode) {
            tanks.add(new StandardTank(capacity, mode));
            return this;
        }

        public Builder add(final StandardTank tank) {
            tanks.add(tank);
            return this;
        }

        public Builder add(final TankMode mode, final int... capacities) {
            for (final int capacity : capacities) {
                add(capacity, mode);
            }
            return this;
        }

        public FluidTankGroup build() {
            return new FluidTankGroup(tanks.toArray(new StandardTank[0]));
        }
    }
}
