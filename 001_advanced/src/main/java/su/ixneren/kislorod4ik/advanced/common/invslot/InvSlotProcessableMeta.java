package su.ixneren.kislorod4ik.advanced.common.invslot;

import ic2.api.recipe.RecipeOutput;
import ic2.core.block.invslot.InvSlotProcessable;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.tiles.TileBaseInventory;
import su.ixneren.kislorod4ik.advanced.tweaker.api.IRecipe;

/**
 * IC2 processable slot that also exposes the meta contents array through IInvSlotMeta, as the
 * recipe checks over its stacks read it.
 */
public class InvSlotProcessableMeta extends InvSlotProcessable implements IInvSlotMeta {
    private final IRecipe recipe;

    // A null recipe accepts any stack
    public InvSlotProcessableMeta(TileBaseInventory base, String name, int count, IRecipe recipe) {
        super(base, name, -1, count);
        this.recipe = recipe;
    }

    @Override
    public boolean accepts(ItemStack itemStack) {
        return itemStack != null && (recipe == null || recipe.getInputStack().func_77969_a(itemStack));
    }

    @Deprecated
    @Override
    public RecipeOutput process() {
        return null;
    }

    @Override
    public void consume() {

    }
}
