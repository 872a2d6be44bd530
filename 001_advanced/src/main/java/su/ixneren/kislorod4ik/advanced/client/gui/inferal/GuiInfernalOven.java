/*
 * Sets up the infernal oven screen on top of GuiBase, using the shared machine background. It sets
 * no energy bar. Its progress bar uses the HORIZONTAL_DUPLICATE type, with a repeated filler, and
 * is given as literal regions rather than shared constants.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.inferal;

import su.ixneren.kislorod4ik.advanced.client.gui.GuiBase;
import su.ixneren.kislorod4ik.advanced.client.gui.machines.GuiBaseMachine;
import su.ixneren.kislorod4ik.advanced.client.utils.TypeBarRender;
import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.inferal.ContainerInfernalOven;
import su.ixneren.kislorod4ik.advanced.common.tiles.inferal.TileInfernalOven;

public class GuiInfernalOven extends GuiBase<TileInfernalOven, ContainerInfernalOven> {

    public GuiInfernalOven(ContainerInfernalOven container) {
        super(container, GuiBaseMachine.BG_BASE_MACHINES);
    }

    @Override
    protected void initSettings() {
        setBackground(Cords.MACHINE_BG)
                .setTypeProgressBar(TypeBarRender.HORIZONTAL_DUPLICATE)
                .setProgressBar(Cords.Obj.of(11, 110, 158, 5))
                .setProgressFillerDuplicate(Cords.Obj.of(180, 18, 4, 5))
                .setSlot(Cords.MACHINE_SLOT);
    }
}
