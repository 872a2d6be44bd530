/*
 * Sets up the screen for the advanced spawner on the shared base GUI. Its own texture is combined
 * with a horizontal progress bar made by repeating a filler strip.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.draconic;

import net.minecraft.util.ResourceLocation;

import su.ixneren.kislorod4ik.advanced.client.gui.GuiBase;
import su.ixneren.kislorod4ik.advanced.client.utils.TypeBarRender;
import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.draconic.ContainerAdvSpawner;
import su.ixneren.kislorod4ik.advanced.common.tiles.draconic.TileAdvancedSpawner;

public class GuiAdvSpawner extends GuiBase<TileAdvancedSpawner, ContainerAdvSpawner> {

    private static final ResourceLocation BG = new ResourceLocation("metaadvanced", "textures/gui/advSpawner.png");

    public GuiAdvSpawner(ContainerAdvSpawner containerAdvSpawner) {
        super(containerAdvSpawner, BG);
    }

    @Override
    protected void initSettings() {
        // Every rectangle comes from `Cords` constants named for this spawner. Changing the
        // texture layout therefore means editing those shared constants rather than this class.
        this.setBackground(Cords.ADV_SPAWNER_BG)
            .setTypeProgressBar(TypeBarRender.HORIZONTAL_DUPLICATE)
            .setProgressBar(Cords.ADV_SPAWNER_PROGRESS_BAR)
            .setProgressFillerDuplicate(Cords.ADV_SPAWNER_PROGRESS_BAR_FILLER);
    }
}
