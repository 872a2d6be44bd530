/*
 * Builds the slot layout for an assembler GUI container from positions given through chained
 * setters rather than fixed constants. The constructor keeps the tile's recipe helper. The caller
 * then sets the core, output, pattern and inventory positions, may register extra InvSlot groups
 * with addDopSlot, and finishes with buildContainer, which calls initSlots. addAdditionalSlots
 * places the upgrade slots first, then the core, output and pattern slots, and the extra groups
 * last, in the order they were added.
 */
package su.ixneren.kislorod4ik.advanced.common.containers.applied;

import ic2.core.block.invslot.InvSlot;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;
import lombok.val;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Slot;

import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.applied.base.IRecipeHelper;
import su.ixneren.kislorod4ik.advanced.common.containers.ContainerBase;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.TileAE2BaseAssembler;

public class ContainerAE2BaseAssembler<

    Recipe,
    RecipeHelper extends IRecipeHelper<Recipe>,
    Tile extends TileAE2BaseAssembler<Recipe, RecipeHelper>

> extends ContainerBase<Tile> {

    public final List<Slot> patternSlots;
    protected final RecipeHelper recipeHelper;

    /**
     * Reported as false through the overridden protected getter; buildContainer calls initSlots
     * directly instead.
     */
    @Getter(value = AccessLevel.PROTECTED, onMethod = @__(@Override))
    private final boolean needAutoInitSlots = false;

    @Setter
    @Accessors(chain = true)
    private Cords.Cord coreSlotPos;

    @Setter
    @Accessors(chain = true)
    private Cords.Cord outputSlotPos;

    @Setter
    @Accessors(chain = true)
    private Cords.Cord patternsSlotPos;

    /**
     * Row length for the pattern slot grid, passed to placeSlots together with the true flag.
     */
    @Setter
    @Accessors(chain = true)
    private int amountPatternsSlotsInLine;

    @Setter
    @Accessors(chain = true)
    private Cords.Cord invSlotPos;

    /**
     * The LinkedHashMap keeps the extra groups in insertion order, so they are placed in the order
     * addDopSlot was called. Adding the same InvSlot again replaces its position and its row
     * length.
     */
    private final Map<InvSlot, Cords.Cord> dopSlots = new LinkedHashMap<>();
    private final Map<InvSlot, Integer> dopSlotsInLine = new HashMap<>();

    public ContainerAE2BaseAssembler(EntityPlayer player, Tile base) {
        super(player, base);
        this.recipeHelper = base.helper;
        this.patternSlots = new ArrayList<>();
    }

    @Override
    protected void addAdditionalSlots(int tier) {
        this.processUpgradeSlots();

        placeSlots(coreSlotPos, tile.coreSlots);
        placeSlots(outputSlotPos, tile.outputSlots);
        placeSlots(patternsSlotPos, tile.patternSlots, amountPatternsSlotsInLine, true);

        for (val entry : dopSlots.entrySet()) {
            // Every entry added through addDopSlot also gets a row length, so the default of 3
            // here only mirrors the two-argument overload.
            placeSlots(entry.getValue(), entry.getKey(), dopSlotsInLine.getOrDefault(entry.getKey(), 3));
        }
    }

    @Override
    public void func_75142_b() {
        super.func_75142_b();
    }

    public ContainerAE2BaseAssembler<Recipe, RecipeHelper, Tile> addDopSlot(InvSlot slot, Cords.Cord pos) {
        return addDopSlot(slot, pos, 3);
    }

    public ContainerAE2BaseAssembler<Recipe, RecipeHelper, Tile> addDopSlot(InvSlot slot, Cords.Cord pos, int inline) {
        this.dopSlots.put(slot, pos);
        this.dopSlotsInLine.put(slot, inline);
        return this;
    }

    @Override
    protected Cords.Cord getCordInvSlots(int tier) {
        return invSlotPos;
    }

    public ContainerAE2BaseAssembler<Recipe, RecipeHelper, Tile> buildContainer(EntityPlayer player) {
        // Casts the initSlots result back to this generic type, so the call can end a chain of
        // setters.
        return (ContainerAE2BaseAssembler<Recipe, RecipeHelper, Tile>) this.initSlots(player);
    }

}
