/*
 * Shared base for simple machine screens. initSettings sets every bar and slot from common Cords
 * constants. The progress sprites are chosen per subclass through GuiUtils and drawn from the
 * HELPERS image instead of the background.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.machines;

import net.minecraft.util.ResourceLocation;

import su.ixneren.kislorod4ik.advanced.client.gui.GuiBase;
import su.ixneren.kislorod4ik.advanced.client.gui.MetaImage;
import su.ixneren.kislorod4ik.advanced.client.utils.GuiUtils;
import su.ixneren.kislorod4ik.advanced.client.utils.TypeBarRender;
import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.machines.ContainerMachine;
import su.ixneren.kislorod4ik.advanced.common.tiles.machines.TileMachine;
import su.ixneren.lib.utils.data.MetaPair;

public abstract class GuiBaseMachine<
    Tile extends TileMachine<?>, Container extends ContainerMachine<Tile>
    > extends GuiBase<Tile, Container> {
    /**
     * A texture shared by the subclasses shown, each of which passes it to this constructor.
     */
    public final static ResourceLocation BG_BASE_MACHINES =
        new ResourceLocation("metaadvanced", "textures/gui/machines.png");
    public GuiBaseMachine(Container container, ResourceLocation bg) {
        super(container, bg);
    }

    @Override
    protected void initSettings() {
        // Looked up by getClass(), so each subclass gets its own progress sprites, and a new
        // subclass needs its own entry there.
        MetaPair<Cords.Cord, Cords.Cord> progress = GuiUtils.getProgressBarCords(getClass());
        setTypeEnergyBar(TypeBarRender.HORIZONTAL_DUPLICATE)
            .setTypeProgressBar(TypeBarRender.HORIZONTAL_NO_DUPLICATE)
            .setProgressFillerEmpty(progress.first)
            .setProgressFillerNoDuplicate(progress.second)
            .setBackground(Cords.MACHINE_BG)
            .setEnergyBar(Cords.MACHINE_ENERGY_BAR)
            .setEnergyFillerDuplicate(Cords.MACHINE_ENERGY_BAR_FILLER)
            .setProgressBar(Cords.MACHINE_PROGRESS_BAR)
            .setSlot(Cords.MACHINE_SLOT)
        ;
    }

    @Override
    protected MetaImage getImageForProgressBar() {
        // Points the progress sprites at HELPERS, so the progress cords from GuiUtils refer to
        // that image.
        return HELPERS;
    }
}
