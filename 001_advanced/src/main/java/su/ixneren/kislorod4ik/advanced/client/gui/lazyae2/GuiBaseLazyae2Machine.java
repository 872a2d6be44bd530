/*
 * Common GUI for lazyae2 machines without slot locking. The subclass passes in the texture.
 * initSettings builds the standard machine layout, with a horizontal duplicated energy bar and a
 * horizontal progress bar. The progress fillers are looked up by the runtime class, and the bar
 * rectangle comes from getObjProgressBar, which subclasses may override. Unlike the locked-state
 * base, it neither sets slots per line nor positions the stack by tier.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.lazyae2;

import net.minecraft.util.ResourceLocation;

import su.ixneren.kislorod4ik.advanced.client.gui.GuiBase;
import su.ixneren.kislorod4ik.advanced.client.gui.MetaImage;
import su.ixneren.kislorod4ik.advanced.client.utils.GuiUtils;
import su.ixneren.kislorod4ik.advanced.client.utils.TypeBarRender;
import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.ContainerBase;
import su.ixneren.kislorod4ik.advanced.common.tiles.lazyae2.TileBaseLazyae2Machine;
import su.ixneren.lib.utils.data.MetaPair;

public abstract class GuiBaseLazyae2Machine<Tile extends TileBaseLazyae2Machine<?>> extends GuiBase<Tile, ContainerBase<Tile>> {

    protected static final ResourceLocation BG_LAZY = new ResourceLocation(
            "metaadvanced",
            "textures/gui/lazyae2/gui_base_lazyae.png"
    );

    /**
     * Default bar rectangle; GuiCentrifuge replaces it, and GuiEnergizer keeps it.
     */
    private static final Cords.Obj PROGRESS_BAR = new Cords.Obj(
            78,
            47,
            22,
            28
    );

    public GuiBaseLazyae2Machine(ContainerBase<Tile> containerBase, ResourceLocation res) {
        super(containerBase, res);
    }

    public Cords.Obj getObjProgressBar() {
        return PROGRESS_BAR;
    }

    @Override
    protected void initSettings() {
        // The result depends on the concrete subclass, so each machine has its own filler
        // coordinates.
        MetaPair<Cords.Cord, Cords.Cord> progress = GuiUtils.getProgressBarCords(getClass());

        setBackground(Cords.MACHINE_BG)
                .setTypeEnergyBar(TypeBarRender.HORIZONTAL_DUPLICATE)
                .setEnergyBar(Cords.MACHINE_ENERGY_BAR)
                .setEnergyFillerDuplicate(Cords.MACHINE_ENERGY_BAR_FILLER)
                .setTypeProgressBar(TypeBarRender.HORIZONTAL_NO_DUPLICATE)
                .setProgressFillerEmpty(progress.first)
                .setProgressFillerNoDuplicate(progress.second)
                .setProgressBar(getObjProgressBar())
                .setSlot(Cords.MACHINE_SLOT);
    }

    @Override
    protected MetaImage getImageForProgressBar() {
        // Progress bar sprites come from the shared HELPERS image, not from the machine texture.
        return HELPERS;
    }
}
