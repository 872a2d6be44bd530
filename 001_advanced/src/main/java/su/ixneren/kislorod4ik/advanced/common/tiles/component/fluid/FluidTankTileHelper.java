/*
 * Static fluid operations over Forge tanks and tank arrays, used by tank groups for recipe checks,
 * consumption and external filling. Single-tank methods simulate first (doFill/doDrain false) and
 * report whether the whole amount fits or is available. Array methods assign each requested fluid
 * to a distinct tank, either only checking or actually draining. Fill routing picks the one tank
 * already holding the fluid, otherwise the first empty tank. Set counting condenses stacks by
 * fluid and takes the minimum ratio across required fluids.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.component.fluid;

import java.util.ArrayList;
import java.util.List;

import lombok.experimental.UtilityClass;

import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTank;
import net.minecraftforge.fluids.IFluidTank;

@UtilityClass
public final class FluidTankTileHelper {

    public static int tankFill(final IFluidTank tank, final FluidStack resource, final boolean doFill) {
        return tank.fill(resource, doFill);
    }

    /**
     * Simulates a fill and succeeds only if the full amount fits; a null resource counts as
     * success, so optional inputs pass.
     */
    public static boolean tryTankFill(final IFluidTank tank, final FluidStack resource) {
        if (resource == null) {
            return true;
        }

        final int result = tankFill(tank, resource, false);
        return result == resource.amount;
    }

    /**
     * Simulates a drain and succeeds only if exactly the requested amount comes back; a null
     * resource counts as success.
     */
    public static boolean tryTankDrain(final IFluidTank tank, final FluidStack resource) {
        if (resource == null) {
            return true;
        }

        final FluidStack result = tankDrain(tank, resource, false);
        return result != null && result.amount == resource.amount;
    }

    public static FluidStack tankDrain(final IFluidTank tank, final int maxDrain, final boolean doDrain) {
        return tank.drain(maxDrain, doDrain);
    }

    /**
     * Drains by amount only when the tank holds the same fluid; otherwise returns null without
     * touching the tank.
     */
    public static FluidStack tankDrain(final IFluidTank tank, final FluidStack resource, final boolean doDrain) {
        if (resource != null && resource.isFluidEqual(tank.getFluid())) {
            return tankDrain(tank, resource.amount, doDrain);
        }
        return null;
    }

    /**
     * Drains each required fluid from a different tank, first fit wins. The int mask limits this
     * to 32 tanks, since 1 << 32 wraps to bit 0. Null entries are ignored.
     */
    public static void consumeFluids(final FluidTank[] availableTanks, final FluidStack[] inputFluids) {
        if (inputFluids.length == 0) {
            return;
        }
        int usedTanksMask = 0;

        for (final FluidStack requiredFluid : inputFluids) {
            if (requiredFluid != null) {
                for (int i = 0; i < availableTanks.length; i++) {
                    // Bit i marks tank i as already used by an earlier required fluid, so two
                    // inputs never drain the same tank.
                    if ((usedTanksMask & (1 << i)) == 0) {
                        if (tryTankDrain(availableTanks[i], requiredFluid)) {
                            // The simulated check above guarantees the full amount is present
                            // before this real drain.
                            tankDrain(availableTanks[i], requiredFluid, true);
                            usedTanksMask |= (1 << i);
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Same first-fit assignment as consumeFluids but only simulates, so nothing drains. Example:
     * inputs water 100 and lava 50 with tanks [water 200, lava 10] give water to tank 0 and find
     * no lava tank, so the result is false. Null inputs are skipped.
     */
    public static boolean checkAndValidateFluids(final FluidTank[] availableTanks, final FluidStack[] inputFluids) {
        if (inputFluids.length == 0) {
            return true;
        }
        final boolean[] usedTanks = new boolean[availableTanks.length];

        for (final FluidStack requiredFluid : inputFluids) {
            if (requiredFluid != null) {
                boolean foundTank = false;
                for (int i = 0; i < availableTanks.length; i++) {
                    if (!usedTanks[i]) {
                        if (tryTankDrain(availableTanks[i], requiredFluid)) {
                            usedTanks[i] = true;
                            foundTank = true;
                            break;
                        }
                    }
                }
                if (!foundTank) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Counts non-empty tanks first so the result array is sized exactly, then fills it in tank
     * order with the tanks' own getFluid() results.
     */
    public static FluidStack[] getFluidsInTank(final FluidTank[] availableTanks) {
        int count = 0;
        for (final FluidTank tank : availableTanks) {
            final FluidStack fluid = tank.getFluid();
            if (fluid != null && fluid.amount > 0) {
                count++;
            }
        }

        if (count == 0) {
            return new FluidStack[0];
        }

        final FluidStack[] result = new FluidStack[count];

        int index = 0;
        for (final FluidTank tank : availableTanks) {
            final FluidStack fluid = tank.getFluid();
            if (fluid != null && fluid.amount > 0) {
                result[index++] = fluid;
            }
        }

        return result;
    }

    /**
     * Picks a target tank: with exactly one tank already holding the fluid it fills that one; with
     * two or more it refuses (0), which avoids splitting one fluid across tanks. Only when none
     * match does it fill the first tank with a null fluid. Example: tanks [water, null, lava] with
     * water input fill tank 0; with oil input they fill tank 1.
     */
    public static int customFill(final FluidTank[] availableTanks, final FluidStack resource, final boolean doFill) {
        if (resource == null) {
            return 0;
        }

        int matchingTank = -1;
        int matchingCount = 0;
        int firstEmptyTank = -1;

        for (int i = 0; i < availableTanks.length; i++) {
            final FluidStack tankFluid = availableTanks[i].getFluid();
            if (tankFluid != null && tankFluid.isFluidEqual(resource)) {
                matchingCount++;
                if (matchingTank == -1) {
                    matchingTank = i;
                }
            } else if (tankFluid == null && firstEmptyTank == -1) {
                firstEmptyTank = i;
            }
        }

        if (matchingCount == 1) {
            return availableTanks[matchingTank].fill(resource, doFill);

        } else if (matchingCount > 1) {
            return 0;

        } else if (firstEmptyTank != -1) {
            return availableTanks[firstEmptyTank].fill(resource, doFill);
        }

        return 0;
    }

    /**
     * Mirrors customFill's choice without filling: true for one matching tank, false for several,
     * otherwise whether any tank has a null fluid. The probe stack of amount 1 is only used for
     * fluid comparison.
     */
    public static boolean customCanFill(final FluidTank[] availableTanks, final Fluid fluid) {
        final FluidStack fluidStack = new FluidStack(fluid, 1);

        int matchingCount = 0;
        boolean hasEmpty = false;

        for (final FluidTank tank : availableTanks) {
            final FluidStack tankFluid = tank.getFluid();
            if (tankFluid != null && tankFluid.isFluidEqual(fluidStack)) {
                matchingCount++;
            } else if (tankFluid == null) {
                hasEmpty = true;
            }
        }

        if (matchingCount == 1) {
            return true;
        }
        if (matchingCount > 1) {
            return false;
        }
        return hasEmpty;
    }

    /**
     * Returns how many whole copies of set fit into stock. Each required fluid gives floor(offered
     * / required), and the minimum across them is kept. Example: set water 100 and lava 50, stock
     * water 350 and lava 120 give 3 and 2, so 2. Any required fluid missing or short returns 0. An
     * empty set returns 0. Condensing drops zero amounts, so req.amount is never 0 in the
     * division.
     */
    public static int containsFluidSets(final FluidStack[] set, final FluidStack[] stock) {
        int totalSets = 0;
        final FluidStack[] condensedRequired = condenseFluidStacks(set);
        final FluidStack[] condensedOffered = condenseFluidStacks(stock);

        for (final FluidStack req : condensedRequired) {
            int reqCount = 0;
            for (final FluidStack offer : condensedOffered) {
                if (req.isFluidEqual(offer)) {
                    final int stackCount = (int) Math.floor((double) offer.amount / req.amount);
                    reqCount = Math.max(reqCount, stackCount);
                }
            }

            if (reqCount == 0) {
                return 0;
            }

            if (totalSets == 0) {
                totalSets = reqCount;
            } else if (totalSets > reqCount) {
                totalSets = reqCount;
            }
        }
        return totalSets;
    }

    /**
     * Merges stacks of equal fluid into one entry with summed amounts, skipping null and
     * non-positive stacks. New entries are copies, so the input stacks keep their amounts while
     * the copies grow.
     */
    public static FluidStack[] condenseFluidStacks(final FluidStack[] stacks) {
        // Quadratic, but should be ok.
        final List<FluidStack> condensed = new ArrayList<>();

        for (final FluidStack fluidStack : stacks) {
            if (fluidStack != null && fluidStack.amount > 0) {
                // Add the amount to every cached stack of the same fluid
                boolean matched = false;
                for (final FluidStack cached : condensed) {
                    if (cached.isFluidEqual(fluidStack)) {
                        cached.amount += fluidStack.amount;
                        matched = true;
                    }
                }

                if (!matched) {
                    final FluidStack cached = fluidStack.copy();
                    condensed.add(cached);
                }
            }
        }
        return condensed.toArray(new FluidStack[]{});
    }

}
