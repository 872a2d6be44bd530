// Stand-in for Botania's RecipeRuneAltar: inputs, output and mana of a runic altar recipe, matched against an inventory.
package vazkii.botania.api.recipe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class RecipeRuneAltar {
    private final ItemStack output;
    private final List<Object> inputs;
    private final int mana;

    public RecipeRuneAltar(ItemStack output, int mana, Object... inputs) {
        this.output = output;
        this.mana = mana;
        this.inputs = new ArrayList<>(Arrays.asList(inputs));
    }

    /** Every non-empty slot must take one input and every input must be taken. */
    public boolean matches(IInventory inv) {
        List<Object> left = new ArrayList<>(inputs);
        for (int i = 0; i < inv.func_70302_i_(); i++) {
            ItemStack stack = inv.func_70301_a(i);
            if (stack == null) continue;
            int found = -1;
            for (int j = 0; j < left.size() && found < 0; j++)
                if (RecipeMatch.fits(left.get(j), stack)) found = j;
            if (found < 0) return false;
            left.remove(found);
        }
        return left.isEmpty();
    }

    public List<Object> getInputs() {
        return new ArrayList<>(inputs);
    }

    public ItemStack getOutput() {
        return output;
    }

    public int getManaUsage() {
        return mana;
    }
}
