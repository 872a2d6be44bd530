package su.ixneren.kislorod4ik.advanced.client.gui.thaumcraft;

import net.minecraft.util.ResourceLocation;

import su.ixneren.kislorod4ik.advanced.client.gui.GuiBase;
import su.ixneren.kislorod4ik.advanced.client.utils.TypeBarRender;
import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.thaumcraft.ContainerCrystalTransformer;
import su.ixneren.kislorod4ik.advanced.common.tiles.thaumcraft.TileCrystalTransformer;

/**
 * Crystal transformer screen: one input, the output column, a progress arrow between them and
 * the missing-essence helper (the recipe's aspects less what the tile holds).
 */
public class GuiCrystalTransformer extends GuiBase<TileCrystalTransformer, ContainerCrystalTransformer> {

    public static final ResourceLocation BG = new ResourceLocation("metaadvanced", "textures/gui/thaumcraft/gui_crystal_transformer.png");

    private static final Cords.Obj BG_RECT = Cords.Obj.of(180, 199);
    /**
     * Between the input at (33, 50) and the outputs from x 113; the filler is right of the background.
     */
    private static final Cords.Obj PROGRESS_BAR = Cords.Obj.of(70, 51, 22, 16);
    private static final Cords.Cord PROGRESS_FILLER = Cords.Cord.of(180, 0);

    public GuiCrystalTransformer(ContainerCrystalTransformer container) {
        super(container, BG);
    }

    @Override
    protected void initSettings() {
        setBackground(BG_RECT)
            .setTypeProgressBar(TypeBarRender.HORIZONTAL_NO_DUPLICATE)
            .setProgressBar(PROGRESS_BAR)
            .setProgressFillerNoDuplicate(PROGRESS_FILLER);
    }

    @Override
    protected void drawLeftHelpers() {
        super.drawLeftHelpers();
        drawMissingEssenceHelper(tile, tile.getCacheAspects());
    }
}
