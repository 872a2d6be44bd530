/*
 * Configurable encoder container whose inputs are either positioned one by one or laid out as a
 * grid. The class-level chained accessors make every setter return this, so callers can set
 * positions and flags in one chain and finish with buildContainer, which calls initSlots. The
 * output, core and inventory positions default to the Cords one-to-one encoder constants. Both
 * render flags default to true and reach the base class through the overriding isNeedRender
 * getters.
 */
package su.ixneren.kislorod4ik.advanced.common.containers.applied;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

import net.minecraft.entity.player.EntityPlayer;

import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.applied.base.IRecipeHelper;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.TileAE2BaseEncoder;

@Accessors(chain = true)
public class ContainerAE2One2OneEncoder<

    Recipe,
    RecipeHelper extends IRecipeHelper<Recipe>,
    Tile extends TileAE2BaseEncoder<Recipe, RecipeHelper>

> extends ContainerAE2BaseEncoder<Recipe, RecipeHelper, Tile> {

    /**
     * Holds one position per input slot; when autoInputs is set, only the first entry is read, as
     * the grid origin.
     */
    @Setter
    private Cords.Cord[] inputSlotsPos;
    @Setter
    private boolean autoInputs;
    @Setter
    private int amountInputSlotsInLine;
    @Setter
    @Getter(value = AccessLevel.PROTECTED, onMethod = @__(@Override))
    private Cords.Cord outputSlotPos = Cords.AE2_ENCODER_ONE_2_ONE_SLOTS_OUTPUT;
    @Setter
    @Getter(value = AccessLevel.PROTECTED, onMethod = @__(@Override))
    private Cords.Cord coreSlotPos = Cords.AE2_ENCODER_ONE_2_ONE_SLOTS_CORE;
    @Setter
    private Cords.Cord invSlotPos = Cords.AE2_ENCODER_ONE_2_ONE_INV;
    @Setter
    @Getter(value = AccessLevel.PROTECTED, onMethod = @__(@Override))
    private boolean needRenderInputSlots = true;
    @Setter
    @Getter(value = AccessLevel.PROTECTED, onMethod = @__(@Override))
    private boolean needRenderOutputSlots = true;

    /**
     * Wraps a single position in a one-element array. That suits autoInputs; without it, only
     * input index 0 has a position.
     */
    public ContainerAE2One2OneEncoder<Recipe, RecipeHelper, Tile> setInputSlotPos(Cords.Cord cord) {
        return this.setInputSlotsPos(new Cords.Cord[]{cord});
    }

    public ContainerAE2One2OneEncoder<Recipe, RecipeHelper, Tile> buildContainer(EntityPlayer player) {
        return (ContainerAE2One2OneEncoder<Recipe, RecipeHelper, Tile>) this.initSlots(player);
    }

    public ContainerAE2One2OneEncoder(EntityPlayer player, Tile base) {
        super(player, base);
    }

    @Override
    protected Cords.Cord getInputSlotPos(int index) {
        // Without autoInputs, the array must hold an entry for every input index asked for, or the
        // lookup throws ArrayIndexOutOfBoundsException.
        if (!autoInputs) return inputSlotsPos[index];

        // Lay out input slots in a grid starting from the first position
        Cords.Cord cord = inputSlotsPos[0];
        // amountInputSlotsInLine must be positive here. Example with 3 per line: index 4 gives
        // column 1 and row 1, so the slot sits 18 pixels right of and 18 pixels below the origin.
        int x = index % amountInputSlotsInLine;
        int y = index / amountInputSlotsInLine;

        return new Cords.Cord(
            cord.x + (x * 18),
            cord.y + (y * 18)
        );
    }

    @Override
    protected Cords.Cord getCordInvSlots(int tier) {
        return invSlotPos;
    }
}
