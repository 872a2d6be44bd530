/*
 * Screen for the centrifuge. initSettings gives the base class a 180 by 171 background and a 24 by
 * 14 horizontal progress bar, and the class reports a fixed recipe id through INeiHandler.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.machines;

import net.minecraft.util.ResourceLocation;

import su.ixneren.kislorod4ik.advanced.client.gui.GuiBase;
import su.ixneren.kislorod4ik.advanced.client.utils.INeiHandler;
import su.ixneren.kislorod4ik.advanced.client.utils.TypeBarRender;
import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.machines.ContainerCentrifuge;
import su.ixneren.kislorod4ik.advanced.common.tiles.machines.TileCentrifuge;

public class GuiCentrifuge extends GuiBase<TileCentrifuge, ContainerCentrifuge> implements INeiHandler {

    public final static ResourceLocation BG = new ResourceLocation("metaadvanced", "textures/gui/gui_centrifuge.png");

    /**
     * Its width of 180 is also the x of BAR_FILLER.
     */
    private static final Cords.Obj BG_RECT = new Cords.Obj(180, 171);
    private static final Cords.Obj BAR = new Cords.Obj(64, 39, 24, 14);
    /**
     * The filler has the same 24 by 14 size as BAR and starts at y 23.
     */
    private static final Cords.Obj BAR_FILLER = new Cords.Obj(180, 23, 24, 14);

    public GuiCentrifuge(ContainerCentrifuge tile) {
        super(tile, BG);
    }

    @Override
    protected void initSettings() {
        // Only the background and progress are set here; this screen configures no energy bar.
        setBackground(BG_RECT)
            .setTypeProgressBar(TypeBarRender.HORIZONTAL_DUPLICATE)
            .setProgressBar(BAR)
            .setProgressFillerDuplicate(BAR_FILLER)
        ;
    }

    @Override
    public String getRecipeCraftingId() {
        // A constant id reported through INeiHandler.
        return "metaadvancedcentrifuge";
    }
}
