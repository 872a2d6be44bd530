/*
 * Client screen for the Euclidean generator tile on GuiBase, with its own texture and no drawing
 * or info of its own beyond the configured bars.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.botania;

import net.minecraft.util.ResourceLocation;

import su.ixneren.kislorod4ik.advanced.client.gui.GuiBase;
import su.ixneren.kislorod4ik.advanced.client.utils.TypeBarRender;
import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.botania.ContainerEuclideanGen;
import su.ixneren.kislorod4ik.advanced.common.tiles.botania.TileEuclideanGen;

public class GuiEuclideanGen extends GuiBase<TileEuclideanGen, ContainerEuclideanGen> {
    private static final ResourceLocation BG = new ResourceLocation("metaadvanced", "textures/gui/botania/euclideanGen.png");

    public GuiEuclideanGen(ContainerEuclideanGen containerEuclideanGen) {
        super(containerEuclideanGen, BG);
    }

    @Override
    protected void initSettings() {
        // Only a background and one progress bar are configured. The bar uses the
        // EUCLIDEAN_GEN_MANA_BAR rectangle with the duplicate horizontal render type, which is why
        // its filler goes through the Duplicate setter.
        setBackground(Cords.EUCLIDEAN_GEN_BG)
                .setTypeProgressBar(TypeBarRender.HORIZONTAL_DUPLICATE)
                .setProgressBar(Cords.EUCLIDEAN_GEN_MANA_BAR)
                .setProgressFillerDuplicate(Cords.EUCLIDEAN_GEN_MANA_BAR_FILLER);
    }
}
