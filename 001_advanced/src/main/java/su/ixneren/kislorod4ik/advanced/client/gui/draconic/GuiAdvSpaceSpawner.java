/*
 * Sets up the screen for the advanced space spawner. It reuses the shared base GUI with its own
 * background texture and a horizontal progress bar. The bar is built by repeating a filler strip,
 * with every rectangle taken from shared `Cords` constants.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.draconic;

import net.minecraft.util.ResourceLocation;

import su.ixneren.kislorod4ik.advanced.client.gui.GuiBase;
import su.ixneren.kislorod4ik.advanced.client.utils.TypeBarRender;
import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.draconic.ContainerAdvSpaceSpawner;
import su.ixneren.kislorod4ik.advanced.common.tiles.draconic.TileAdvancedSpaceSpawner;

public class GuiAdvSpaceSpawner extends GuiBase<TileAdvancedSpaceSpawner, ContainerAdvSpaceSpawner> {

    private static final ResourceLocation BG = new ResourceLocation("metaadvanced", "textures/gui/advSpaceSpawner.png");

    public GuiAdvSpaceSpawner(ContainerAdvSpaceSpawner containerAdvSpawner) {
        super(containerAdvSpawner, BG);
    }

    @Override
    protected void initSettings() {
        // The setters are chained, so each one returns the GUI for the next call. The
        // repeating-filler bar type pairs with `setProgressFillerDuplicate`, which supplies the
        // strip that gets repeated.
        this.setBackground(Cords.ADV_SPACE_SPAWNER_BG)
            .setTypeProgressBar(TypeBarRender.HORIZONTAL_DUPLICATE)
            .setProgressBar(Cords.ADV_SPACE_SPAWNER_PROGRESS_BAR)
            .setProgressFillerDuplicate(Cords.ADV_SPACE_SPAWNER_PROGRESS_BAR_FILLER);
    }
}
