package su.ixneren.kislorod4ik.advanced.common.tiles.applied;

import ic2.api.network.INetworkClientTileEntityEventListener;

import net.minecraft.entity.player.EntityPlayer;

import su.ixneren.kislorod4ik.advanced.common.applied.base.FuckingRecipe;
import su.ixneren.kislorod4ik.advanced.common.applied.base.IRecipeHelper;
import su.ixneren.kislorod4ik.advanced.common.invslot.fake.InvSlotFake;
import su.ixneren.kislorod4ik.advanced.common.utils.sync.Sync2Client;

/**
 * Base tile for encoders that take recipe inputs in fake slots and show the resulting output.
 */
public abstract class TileAE2BaseEncoder<Recipe, RecipeHelper extends IRecipeHelper<Recipe>> extends TileAE2Base<Recipe, RecipeHelper> implements INetworkClientTileEntityEventListener {

    public final InvSlotFake inputSlots;
    public final InvSlotFake outputSlots;

    public FuckingRecipe<Recipe, RecipeHelper> currentRecipe;

    @Sync2Client
    public boolean hasCurrentRecipe;
    @Sync2Client
    public boolean isCurrentRecipeAlready;
    @Sync2Client
    public int amountRecipes;

    protected FuckingRecipe<Recipe, RecipeHelper> currentFullRecipeFromCore;

    public TileAE2BaseEncoder(RecipeHelper recipeHelper) {
        super(recipeHelper);
        this.inputSlots = new InvSlotFake(this, "input", recipeHelper.getAmountInputSlots());
        // The output is only a preview, so it is not saved to NBT.
        this.outputSlots = (InvSlotFake) new InvSlotFake(this, "output", 1).setNeedWriteAndReadNBT(false);
        // Each input slot holds a single item, since only the item type matters for the recipe.
        this.inputSlots.setStackSizeLimit(1);
    }

    /**
     * Client events are ignored in this base.
     */
    @Override
    public void onNetworkEvent(EntityPlayer player, int event) {}
}
