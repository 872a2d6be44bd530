package su.ixneren.kislorod4ik.advanced.common.invslot.draconic;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotProcessableMeta;
import su.ixneren.kislorod4ik.advanced.common.tiles.draconic.infinity.TileInfinitySpawner;
import su.ixneren.kislorod4ik.advanced.common.utils.StackUtils;
import su.ixneren.kislorod4ik.advanced.tweaker.RecipesManager;
import su.ixneren.kislorod4ik.advanced.tweaker.draconic.infinityspawner.InfinitySpawnerRecipes;

public class InvSlotInfinitySpawner extends InvSlotProcessableMeta {

    private final TileInfinitySpawner spawner;
    private final InfinitySpawnerRecipes recipes;

    /**
     * Five single-item input slots for the infinity spawner.
     */
    public InvSlotInfinitySpawner(TileInfinitySpawner base) {
        super(base, "input", 5, null);
        spawner = base;
        // The recipe set is taken from the shared manager once and kept for the slot's lifetime.
        recipes = RecipesManager.getInstance().infinitySpawnerRecipes;
        setStackSizeLimit(1);
    }

    @Override
    public boolean accepts(ItemStack itemStack) {
        // Empty stacks are refused before the recipes are asked.
        if(StackUtils.isEmpty(itemStack)) return false;
        return recipes.isAccept(itemStack);
    }
}
