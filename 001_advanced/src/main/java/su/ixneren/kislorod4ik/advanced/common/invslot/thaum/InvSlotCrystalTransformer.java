/*
 * Single-slot group named inputs for the crystal transformer. It admits only stacks that the
 * crystal transformer recipes' isAccept approves.
 */
package su.ixneren.kislorod4ik.advanced.common.invslot.thaum;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotProcessableMeta;
import su.ixneren.kislorod4ik.advanced.common.tiles.thaumcraft.TileCrystalTransformer;
import su.ixneren.kislorod4ik.advanced.tweaker.RecipesManager;
import su.ixneren.kislorod4ik.advanced.tweaker.thaumcraft.crystalTransformer.CrystalTransformerRecipes;

public class InvSlotCrystalTransformer extends InvSlotProcessableMeta {
    /**
     * Read from RecipesManager once per instance, at construction. If it is null at that point,
     * accepts rejects everything for that instance's whole life, because the field is final.
     */
    private final CrystalTransformerRecipes recipes = RecipesManager.getInstance().crystalTransformerRecipes;
    public InvSlotCrystalTransformer(TileCrystalTransformer base) {
        super(base, "inputs", 1, null);
    }

    @Override
    public boolean accepts(ItemStack itemStack) {
        return recipes != null && recipes.isAccept(itemStack);
    }
}
