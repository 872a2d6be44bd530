/*
 * Base input slot for TileMachine tiles. It keeps its own Recipes reference, while the parent
 * always receives null, and accepts a stack only when those recipes are non-null and accept it.
 */
package su.ixneren.kislorod4ik.advanced.common.invslot.machines;

import lombok.Getter;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotProcessableMeta;
import su.ixneren.kislorod4ik.advanced.common.tiles.machines.TileMachine;
import su.ixneren.kislorod4ik.advanced.tweaker.api.Recipes;

public class InvSlotProcessableMetaMachine extends InvSlotProcessableMeta {

    @Getter
    private final Recipes<?> recipes;

    public InvSlotProcessableMetaMachine(TileMachine base, String name, int scaleInputs, Recipes<?> recipes) {
        super(base, name, scaleInputs, null);
        this.recipes = recipes;
    }

    @Override
    public boolean accepts(ItemStack stack) {
        // Calls getRecipes() rather than the field, so overrides such as the metal former's change
        // the check; with null recipes every stack is rejected.
        return getRecipes() != null && getRecipes().isAccept(stack);
    }
}
