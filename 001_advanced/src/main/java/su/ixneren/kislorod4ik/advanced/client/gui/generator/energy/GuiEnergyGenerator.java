/*
 * Base screen for energy generators: it sets a background, a horizontal duplicated progress bar
 * and its filler, and builds the energy tooltip through TooltipUtils with false as the second
 * argument. Subclasses pass their own texture through the two-argument constructor and draw their
 * tanks in drawAdditionalForegroundElements after calling super. DEFAULT_BAR and PROGRESS_BAR are
 * public so subclasses can reuse the same areas. The factory of() lets a caller pick a texture by
 * file name without writing a subclass.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.generator.energy;

import java.util.List;

import net.minecraft.util.ResourceLocation;

import su.ixneren.kislorod4ik.advanced.client.gui.GuiBase;
import su.ixneren.kislorod4ik.advanced.client.utils.TooltipUtils;
import su.ixneren.kislorod4ik.advanced.client.utils.TypeBarRender;
import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.generator.energy.ContainerEnergyGenerator;
import su.ixneren.kislorod4ik.advanced.common.tiles.generator.energy.TileEnergyGenerator;

public class GuiEnergyGenerator extends GuiBase<TileEnergyGenerator, ContainerEnergyGenerator> {

    public static final Cords.Obj DEFAULT_BAR = new Cords.Obj(29, 19, 156, 13);
    public static final Cords.Obj PROGRESS_BAR = new Cords.Obj(11, 71, 192, 5);
    public static final Cords.Obj BG_OBJ = new Cords.Obj(214, 175);
    private static final ResourceLocation BG = new ResourceLocation("metaadvanced", "textures/gui/energy_generator.png");

    public GuiEnergyGenerator(ContainerEnergyGenerator container) {
        this(container, BG);
    }

    public GuiEnergyGenerator(ContainerEnergyGenerator container, ResourceLocation bg) {
        super(container, bg);
        // Both constructors go through here, so every subclass that chains to them starts with the
        // upgrade helper off and renderOnlyGreenEnergyHelper on.
        this.needRenderUpgradeHelper = false;
        this.renderOnlyGreenEnergyHelper = true;
    }

    public static GuiEnergyGenerator of(ContainerEnergyGenerator container, String bgName) {
        return new GuiEnergyGenerator(container, createBG(bgName));
    }

    /**
     * The path is built as textures/gui/<bgName>.png in the metaadvanced domain, so "solar" gives
     * textures/gui/solar.png. bgName is not checked, and a null is concatenated as the text
     * "null".
     */
    private static ResourceLocation createBG(String bgName) {
        return new ResourceLocation("metaadvanced", "textures/gui/" + bgName + ".png");
    }

    @Override
    protected void initSettings() {
        // Each setter in the chain must return the screen itself for the next call to apply.
        // Subclasses that override this method replace the whole chain.
        setBackground(BG_OBJ)
            .setTypeProgressBar(TypeBarRender.HORIZONTAL_DUPLICATE)
            .setProgressBar(PROGRESS_BAR)
            .setProgressFillerDuplicate(Cords.ENERGY_STORAGE_ENERGY_BAR_FILLER);
    }

    @Override
    protected List<String> generateEnergyTooltip() {
        return TooltipUtils.generateEnergyTooltip(this, false);
    }
}
