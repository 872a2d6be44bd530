/*
 * Common GUI for lazyae2 machines with lockable slots. The background, energy bar, progress bar
 * and slot layout are all set in initSettings. The progress fillers are looked up from GuiUtils by
 * the runtime class, and the bar rectangle comes from getObjProgressBar, which subclasses may
 * override. The item stack position depends on the tile tier, so tile must be set before
 * initSettings runs.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.lazyae2;

import net.minecraft.util.ResourceLocation;

import su.ixneren.kislorod4ik.advanced.client.gui.GuiLockedState;
import su.ixneren.kislorod4ik.advanced.client.gui.MetaImage;
import su.ixneren.kislorod4ik.advanced.client.utils.GuiUtils;
import su.ixneren.kislorod4ik.advanced.client.utils.TypeBarRender;
import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.ContainerBase;
import su.ixneren.kislorod4ik.advanced.common.containers.IContainerLockedState;
import su.ixneren.kislorod4ik.advanced.common.tiles.lazyae2.TileBaseLazyae2Machine;
import su.ixneren.lib.utils.data.MetaPair;

public abstract class GuiBaseLazyAE2LockedState<T extends TileBaseLazyae2Machine<?>, C extends ContainerBase<T> & IContainerLockedState<T>> extends GuiLockedState<T, C> {

    protected static final ResourceLocation BG = new ResourceLocation(
        "metaadvanced",
        "textures/gui/lazyae2/gui_base_lazyae.png"
    );

    private static final Cords.Obj PROGRESS_BAR = new Cords.Obj(
        78,
        48,
        23,
        14
    );

    public GuiBaseLazyAE2LockedState(C containerBase) {
        super(containerBase, BG);
        // Lays out slots three per row for every subclass.
        setAmountSlotsInLine(3);
    }

    public Cords.Obj getObjProgressBar() {
        return PROGRESS_BAR;
    }

    @Override
    protected void initSettings() {
        // Keyed by getClass(), so each concrete subclass gets its own empty and full filler
        // coordinates. The first element is the empty filler and the second is the full one.
        MetaPair<Cords.Cord, Cords.Cord> progress =
            GuiUtils.getProgressBarCords(getClass());

        setBackground(Cords.MACHINE_BG)
            .setTypeEnergyBar(TypeBarRender.HORIZONTAL_DUPLICATE)
            .setEnergyBar(Cords.MACHINE_ENERGY_BAR)
            .setEnergyFillerDuplicate(Cords.MACHINE_ENERGY_BAR_FILLER)
            .setTypeProgressBar(TypeBarRender.HORIZONTAL_NO_DUPLICATE)
            .setProgressFillerEmpty(progress.first)
            .setProgressFillerNoDuplicate(progress.second)
            .setProgressBar(getObjProgressBar())
            .setSlot(Cords.MACHINE_SLOT);

        // The stack moves up 9 pixels per tier: tier 1 at y=37, tier 2 at 28, tier 3 at 19. Any
        // other tier, including 0 or 4, falls to y=46.
        switch (tile.getTier()) {
            case 1 -> setItemStackCords(Cords.Cord.of(11, 37));
            case 2 -> setItemStackCords(Cords.Cord.of(11, 28));
            case 3 -> setItemStackCords(Cords.Cord.of(11, 19));
            default -> setItemStackCords(Cords.Cord.of(11, 46));
        }
    }

    @Override
    protected MetaImage getImageForProgressBar() {
        return HELPERS;
    }
}
