/*
 * Electric furnace screen that reuses GuiBaseMachine with the shared BG_BASE_MACHINES texture and
 * adds no layout, tanks or tooltips of its own.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.machines;

import su.ixneren.kislorod4ik.advanced.common.containers.machines.ContainerMachine;
import su.ixneren.kislorod4ik.advanced.common.tiles.machines.TileElectricFurnace;

public class GuiFurnace extends GuiBaseMachine<TileElectricFurnace, ContainerMachine<TileElectricFurnace>> {

    public GuiFurnace(ContainerMachine<TileElectricFurnace> container) {
        super(container, GuiBaseMachine.BG_BASE_MACHINES);
    }
}
