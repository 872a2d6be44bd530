/*
 * Concrete encoder screen for one-to-one recipes. It fixes the container type and defaults to the
 * bundled BG texture. Lombok's protected class-level getter creates getAmountPatternsSlotsInLine,
 * which implements the base class's abstract row-width method. initSettings picks the one-to-one
 * background and slot coordinates.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.applied;

import lombok.AccessLevel;
import lombok.Getter;

import net.minecraft.util.ResourceLocation;

import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.applied.base.IRecipeHelper;
import su.ixneren.kislorod4ik.advanced.common.containers.applied.ContainerAE2One2OneEncoder;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.TileAE2BaseEncoder;

@Getter(AccessLevel.PROTECTED)
public class GuiAE2One2OneEncoder<
    Recipe,
    RecipeHelper extends IRecipeHelper<Recipe>,
    Tile extends TileAE2BaseEncoder<Recipe, RecipeHelper>>
    extends GuiAE2BaseEncoder<
        Recipe,
        RecipeHelper,
        Tile,
        ContainerAE2One2OneEncoder<Recipe, RecipeHelper, Tile>> {

    public static final ResourceLocation BG = new ResourceLocation(
        "metaadvanced",
        "textures/gui/applied/ae2EncoderOne2One.png");

    /**
     * Row width of the pattern slot grid; it must be positive, because the base layout divides by
     * it.
     */
    private final int amountPatternsSlotsInLine;

    public GuiAE2One2OneEncoder(
        ContainerAE2One2OneEncoder<Recipe, RecipeHelper, Tile> container,
        int amountPatternsInLine) {
        // Uses BG when the caller gives no texture.
        this(container, amountPatternsInLine, BG);
    }

    public GuiAE2One2OneEncoder(
        ContainerAE2One2OneEncoder<Recipe, RecipeHelper, Tile> container,
        int amountPatternsInLine,
        ResourceLocation bg) {
        super(container, bg);

        amountPatternsSlotsInLine = amountPatternsInLine;
    }

    @Override
    protected void initSettings() {
        setBackground(Cords.AE2_ENCODER_ONE_2_ONE_BG).setSlot(Cords.AE2_ENCODER_ONE_2_SLOT);
    }
}
