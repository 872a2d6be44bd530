/*
 * Nine recipe-input slots for the forge ring tile that admit whatever the forge ring recipe set
 * accepts.
 */
package su.ixneren.kislorod4ik.advanced.common.invslot.botania;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotProcessableMeta;
import su.ixneren.kislorod4ik.advanced.common.tiles.botania.TileForgeRing;
import su.ixneren.kislorod4ik.advanced.tweaker.RecipesManager;
import su.ixneren.kislorod4ik.advanced.tweaker.botania.forgering.ForgeRingRecipes;

public class InvSlotForgeRing extends InvSlotProcessableMeta {

    private final ForgeRingRecipes recipes = RecipesManager.getInstance().forgeRingRecipes;
    
    public InvSlotForgeRing(TileForgeRing base) {
        super(base, "inputs", 9, null);
    }

    @Override
    public boolean accepts(ItemStack itemStack) {
        // A null recipe set makes the slot refuse everything instead of throwing.
        return recipes != null && recipes.isAccept(itemStack);
    }
}
