/*
 * Shared base for encoder GUI containers, in which subclasses decide where the core, input and
 * output slots go and whether the input and output groups are rendered. addAdditionalSlots places
 * the core slots first. It then places each input slot at the position getInputSlotPos returns for
 * that index, then the outputs, and finally registers the tile's pattern slots. The pattern slots
 * are also collected in patternSlots, in index order.
 */
package su.ixneren.kislorod4ik.advanced.common.containers.applied;

import java.util.ArrayList;
import java.util.List;

import lombok.AccessLevel;
import lombok.Getter;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Slot;

import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.applied.base.IRecipeHelper;
import su.ixneren.kislorod4ik.advanced.common.containers.ContainerBase;
import su.ixneren.kislorod4ik.advanced.common.containers.IContainerBase;
import su.ixneren.kislorod4ik.advanced.common.invslot.applied.InvSlotAE2Pattern;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.TileAE2BaseEncoder;

public abstract class ContainerAE2BaseEncoder<

    Recipe,
    RecipeHelper extends IRecipeHelper<Recipe>,
    Tile extends TileAE2BaseEncoder<Recipe, RecipeHelper>

> extends ContainerBase<Tile> {

    public final List<Slot> patternSlots;
    protected final RecipeHelper recipeHelper;

    @Getter(value = AccessLevel.PROTECTED, onMethod = @__(@Override))
    private final boolean needAutoInitSlots = false;

    public ContainerAE2BaseEncoder(EntityPlayer player, Tile base) {
        super(player, base);
        this.recipeHelper = base.helper;
        this.patternSlots = new ArrayList<>();
    }

    @Override
    protected void addAdditionalSlots(int tier) {
        placeSlots(getCoreSlotPos(), tile.coreSlots);

        // The method reference lets placeSlots ask for one position per input index, so a subclass
        // can place inputs one by one or as a grid.
        placeSlots(tile.inputSlots, this::getInputSlotPos, isNeedRenderInputSlots());
        placeSlots(getOutputSlotPos(), tile.outputSlots, isNeedRenderOutputSlots());

        this.processPatternSlots();
    }

    protected boolean isNeedRenderInputSlots() {
        return true;
    }

    protected boolean isNeedRenderOutputSlots() {
        return true;
    }

    protected abstract Cords.Cord getInputSlotPos(int index);
    protected abstract Cords.Cord getOutputSlotPos();
    protected abstract Cords.Cord getCoreSlotPos();

    protected void processPatternSlots() {
        InvSlotAE2Pattern slots = tile.patternSlots;
        // A tile without a pattern InvSlot simply gets no pattern slots in this container.
        if (slots == null) return;

        // Pattern slots are registered off-screen (-1, -1)
        for (int i = 0; i < slots.size(); i++) {
            // The slot returned by func_75146_a is stored, so patternSlots.get(i) matches index i
            // of the tile's pattern InvSlot.
            this.patternSlots.add(this.func_75146_a(IContainerBase.createSlotInvSlot(
                slots,
                i,
                -1,
                -1
            )));
        }
    }

}
