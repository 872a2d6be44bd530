/*
 * Screen for the adaptive builder. initSettings gives the base class a 256 by 269 background and a
 * 16 by 16 progress area with a same-sized filler. The class also reports a fixed recipe id
 * through INeiHandler.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.machines;

import net.minecraft.util.ResourceLocation;

import su.ixneren.kislorod4ik.advanced.client.gui.GuiBase;
import su.ixneren.kislorod4ik.advanced.client.utils.INeiHandler;
import su.ixneren.kislorod4ik.advanced.client.utils.TypeBarRender;
import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.machines.ContainerAdaptiveBuilder;
import su.ixneren.kislorod4ik.advanced.common.tiles.machines.adaptivebuilder.TileAdaptiveBuilder;

public class GuiAdaptiveBuilder extends GuiBase<TileAdaptiveBuilder, ContainerAdaptiveBuilder> implements INeiHandler {

    public final static ResourceLocation BG = new ResourceLocation("metaadvanced", "textures/gui/gui_adaptive_builder.png");

    /**
     * Built with the constructor rather than Cords.Obj.of, with only a width and a height.
     */
    private static final Cords.Obj BG_RECT = new Cords.Obj(256, 269);
    /**
     * A square 16 by 16 area, so the horizontal bar fills a small icon-sized box.
     */
    private static final Cords.Obj PROGRESS_BAR = Cords.Obj.of(211, 86, 16, 16);
    /**
     * The filler's x of 256 equals the background width.
     */
    private static final Cords.Obj PROGRESS_BAR_FILLER = Cords.Obj.of(256, 0, 16, 16);

    public GuiAdaptiveBuilder(ContainerAdaptiveBuilder container) {
        super(container, BG);
    }

    @Override
    protected void initSettings() {
        setBackground(BG_RECT)
            .setTypeProgressBar(TypeBarRender.HORIZONTAL_DUPLICATE)
            .setProgressBar(PROGRESS_BAR)
            .setProgressFillerDuplicate(PROGRESS_BAR_FILLER)
        ;
    }

    @Override
    public String getRecipeCraftingId() {
        // A constant id; any handler keyed on this string must use the same text.
        return "metaadvancedadaptivebuilder";
    }
}
