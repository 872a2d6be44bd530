/*
 * Base for the AE2 tiles that hold pattern cores. The constructor creates core slots, sized by
 * coreSlotAmount, for the helper's core item. Unless needCreatePatternSlots is off, it also
 * creates pattern slots sized by the helper's maximum number of patterns per core.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.applied;

import lombok.Setter;

import su.ixneren.kislorod4ik.advanced.common.applied.base.IRecipeHelper;
import su.ixneren.kislorod4ik.advanced.common.invslot.applied.InvSlotAE2CraftingCore;
import su.ixneren.kislorod4ik.advanced.common.invslot.applied.InvSlotAE2Pattern;
import su.ixneren.kislorod4ik.advanced.common.tiles.TileBaseInventory;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileHasGui;

public abstract class TileAE2Base<Recipe, RecipeHelper extends IRecipeHelper<Recipe>> extends TileBaseInventory implements ITileHasGui {

    public final RecipeHelper helper;
    public InvSlotAE2CraftingCore<Recipe, RecipeHelper> coreSlots;
    public InvSlotAE2Pattern patternSlots;

    public boolean needUpdateInv;
    @Setter
    public boolean needCreatePatternSlots = true;
    @Setter
    private int coreSlotAmount = 1;


    public TileAE2Base(RecipeHelper helper) {
        this.helper = helper;
        initSlots();
    }

    /**
     * Runs from this class's constructor, before any subclass field is set. The null checks mean a
     * later call only creates the slots still missing.
     */
    protected void initSlots() {
        if (coreSlots == null) coreSlots = new InvSlotAE2CraftingCore<>(this, coreSlotAmount, helper.getItemCore());
        // Pattern slots are neither written to nor read from NBT, so their contents are not kept
        // with the tile.
        if (needCreatePatternSlots && patternSlots == null) patternSlots = (InvSlotAE2Pattern) new InvSlotAE2Pattern(this, "patterns", helper.getMaxAmountPatternsInCore()).setNeedWriteAndReadNBT(false);
    }
    
}
