/*
 * Turns the items in its input slots into a recipe and lets a player save that recipe into, or
 * remove it from, the pattern core it holds. A change of the inputs or the core sets
 * needUpdateInv, and the next server tick runs updateCurrentRecipe. That method sets the synced
 * flags and fills the output and pattern display slots. onNetworkEvent acts on those flags and
 * then refreshes them.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.applied;

import ic2.api.network.INetworkClientTileEntityEventListener;

import appeng.api.storage.data.AEStackInteractionRegistry;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraftforge.common.util.Constants;

import su.ixneren.kislorod4ik.advanced.common.applied.AE2PatternNBTHelper;
import su.ixneren.kislorod4ik.advanced.common.applied.base.FuckingRecipe;
import su.ixneren.kislorod4ik.advanced.common.applied.base.IRecipeHelper;
import su.ixneren.kislorod4ik.advanced.common.invslot.fake.InvSlotFake;
import su.ixneren.kislorod4ik.advanced.common.items.applied.ItemAE2PatternCore;
import su.ixneren.kislorod4ik.advanced.common.utils.NetworkButton;
import su.ixneren.kislorod4ik.advanced.common.utils.sync.Sync2Client;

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

    /**
     * The saved recipe equal to the current one, kept so that DELETE can remove it by its index in
     * the core's list.
     */
    protected FuckingRecipe<Recipe, RecipeHelper> currentFullRecipeFromCore;

    public TileAE2BaseEncoder(RecipeHelper recipeHelper) {
        super(recipeHelper);
        this.inputSlots = new InvSlotFake(this, "input", recipeHelper.getAmountInputSlots());
        // The output slot only shows the found recipe and is recomputed, so it is not saved.
        this.outputSlots = (InvSlotFake) new InvSlotFake(this, "output", 1).setNeedWriteAndReadNBT(false);
        // Each input slot holds a single item.
        this.inputSlots.setStackSizeLimit(1);
        // A change of the inputs or the core makes the next server tick look the recipe up again.
        this.inputSlots.setOnChangedHandler(() -> needUpdateInv = true);
        this.coreSlots.setOnChangedHandler(() -> needUpdateInv = true);
        // Set so the first server tick looks the recipe up even without a change.
        this.needUpdateInv = true;
    }

    @Override
    protected void updateEntityServer() {
        super.updateEntityServer();
        if (needUpdateInv) updateCurrentRecipe();
    }

    protected ItemStack getCore() {
        List<ItemStack> cores = coreSlots.getCores();
        // Only the first core is read or written; the result is null when no core is present.
        return cores.isEmpty() ? null : cores.get(0);
    }

    /**
     * Finds the recipe of the inputs, shows its output, and compares it with the recipes already
     * saved in the core, whose outputs fill the pattern slots.
     */
    public void updateCurrentRecipe() {
        needUpdateInv = false;
        ItemStack core = getCore();
        // The helper may correct the inputs, so it works on a copy of the array rather than the
        // slot's own.
        ItemStack[] inputs = inputSlots.metaMods$getContents().clone();
        Recipe recipe = findRecipeForEncoder(inputs);
        currentRecipe = recipe == null ? null
            : FuckingRecipe.ofFromEncoder(core, recipe, helper, helper.correctingInputsWithEncoder(recipe, inputs));
        hasCurrentRecipe = currentRecipe != null && currentRecipe.originOutput != null;
        outputSlots.put(0, hasCurrentRecipe ? AEStackInteractionRegistry.createDisplayStack(currentRecipe.originOutput) : null);

        List<FuckingRecipe<Recipe, RecipeHelper>> saved = ItemAE2PatternCore.readRecipes(core, helper);
        amountRecipes = saved.size();
        currentFullRecipeFromCore = null;
        // The loop does not stop at a match, so when equal recipes repeat, the last one is kept.
        if (hasCurrentRecipe) for (FuckingRecipe<Recipe, RecipeHelper> r : saved)
            if (currentRecipe.equals(r)) currentFullRecipeFromCore = r;
        isCurrentRecipeAlready = currentFullRecipeFromCore != null;
        if (patternSlots != null) {
            patternSlots.clear();
            // A core holding more recipes than there are pattern slots shows only the first ones.
            for (int i = 0; i < Math.min(saved.size(), patternSlots.size()); i++)
                patternSlots.put(i, AEStackInteractionRegistry.createDisplayStack(saved.get(i).originOutput));
        }
    }

    /**
     * The recipe the inputs encode; encoders whose helper needs more than the inputs choose here.
     */
    protected Recipe findRecipeForEncoder(ItemStack[] inputs) {
        return helper.findRecipeForEncoder(inputs);
    }

    /**
     * SAVE writes the current recipe into the core's "p" list, DELETE removes it from there, and
     * CROSS clears the inputs.
     */
    @Override
    public void onNetworkEvent(EntityPlayer player, int event) {
        // The button id sits in the upper 16 bits; for example, event 0x20005 gives id 2. A
        // negative event gives a negative id and is ignored.
        int id = event >> 16;
        if (id < 0 || id >= NetworkButton.VALUES.length) return;
        // Refreshed first so the checks below see the current inputs and core rather than the
        // state from the last tick.
        updateCurrentRecipe();
        ItemStack core = getCore();
        switch (NetworkButton.VALUES[id]) {
            case SAVE -> {
                // SAVE is refused without a core or recipe, for a recipe already saved, or when
                // the core holds its maximum number of patterns.
                if (core == null || !hasCurrentRecipe || isCurrentRecipeAlready
                    || amountRecipes >= helper.getMaxAmountPatternsInCore()) return;
                getPatternList(core).func_74742_a(currentRecipe.writeToNBT());
            }
            case DELETE -> {
                if (core == null || currentFullRecipeFromCore == null) return;
                getPatternList(core).func_74744_a(currentFullRecipeFromCore.getIndexInTagList());
            }
            case CROSS -> inputSlots.clear();
            default -> { return; }
        }
        // Refreshed again so the flags, count and pattern slots show the recipe just saved or
        // removed.
        updateCurrentRecipe();
    }

    private static NBTTagList getPatternList(ItemStack core) {
        // A core with no tag gets an empty compound first.
        if (core.field_77990_d == null) core.func_77982_d(new NBTTagCompound());
        // A missing key, or one holding something other than a list, is replaced by an empty list.
        // The list is then read as a list of compounds.
        if (!core.field_77990_d.func_150297_b(AE2PatternNBTHelper.NAME_PATTERNS, Constants.NBT.TAG_LIST))
            core.field_77990_d.func_74782_a(AE2PatternNBTHelper.NAME_PATTERNS, new NBTTagList());
        return core.field_77990_d.func_150295_c(AE2PatternNBTHelper.NAME_PATTERNS, Constants.NBT.TAG_COMPOUND);
    }
}
