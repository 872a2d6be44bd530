/*
 * Sets up the screen for the infinity spawner on the shared base GUI. Unlike the other spawner
 * screens, it defines its background size, progress bar and filler rectangles locally. It also
 * turns off the inherited upgrade helper.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.draconic;

import net.minecraft.util.ResourceLocation;

import su.ixneren.kislorod4ik.advanced.client.gui.GuiBase;
import su.ixneren.kislorod4ik.advanced.client.utils.TypeBarRender;
import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.draconic.ContainerInfinitySpawner;
import su.ixneren.kislorod4ik.advanced.common.tiles.draconic.infinity.TileInfinitySpawner;

public class GuiInfinitySpawner extends GuiBase<TileInfinitySpawner, ContainerInfinitySpawner> {

    private static final ResourceLocation BG = new ResourceLocation("metaadvanced", "textures/gui/draconic/gui_infinity_spawner.png");

    /**
     * Size of the background area in texture pixels, 291 by 341, with no offset given.
     */
    private static final Cords.Obj BG_RECT = new Cords.Obj(291, 341);
    /**
     * Track for the horizontal progress bar, 269 wide and 5 high at (11, 162).
     */
    private static final Cords.Obj PROGRESS_BAR = Cords.Obj.of(11, 162, 269, 5);
    /**
     * Filler strip, 4 by 5, taken from just right of the 291-wide background in the same texture.
     */
    private static final Cords.Obj PROGRESS_BAR_FILLER = Cords.Obj.of(291, 0, 4, 5);

    public GuiInfinitySpawner(ContainerInfinitySpawner container) {
        super(container, BG);
        // Set after `super`, so the flag is already off by the time the base class reads it later.
        this.needRenderUpgradeHelper = false;
    }

    @Override
    protected void initSettings() {
        this.setBackground(BG_RECT)
            .setTypeProgressBar(TypeBarRender.HORIZONTAL_DUPLICATE)
            .setProgressBar(PROGRESS_BAR)
            .setProgressFillerDuplicate(PROGRESS_BAR_FILLER);
    }
}
