/*
 * Exposes a container's FluidTankGroup to code that needs its fluid tanks.
 */
package su.ixneren.kislorod4ik.advanced.common.containers;

import su.ixneren.kislorod4ik.advanced.common.tiles.component.fluid.tank.FluidTankGroup;

public interface IContainerLiquidGroup {

    public FluidTankGroup getTankGroup();
}
