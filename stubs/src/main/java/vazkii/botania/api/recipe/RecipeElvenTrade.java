// Stand-in for Botania's RecipeElvenTrade: inputs and output of an elven portal trade, matched against a list of stacks.
package vazkii.botania.api.recipe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.item.ItemStack;

public class RecipeElvenTrade {
    private final ItemStack output;
    private final List<Object> inputs;

    public RecipeElvenTrade(ItemStack output, Object... inputs) {
        this.output = output;
        this.inputs = new ArrayList<>(Arrays.asList(inputs));
    }

    /** Each input needs a stack that fits; with remove, the used stacks lose one item. */
    public boolean matches(List<ItemStack> stacks, boolean remove) {
        List<Object> left = new ArrayList<>(inputs);
        List<ItemStack> used = new ArrayList<>();
        for (ItemStack stack : stacks) {
            if (left.isEmpty()) break;
            for (int j = 0; j < left.size(); j++)
                if (RecipeMatch.fits(left.get(j), stack)) {
                    left.remove(j);
                    used.add(stack);
                    break;
                }
        }
        if (!left.isEmpty()) return false;
        if (remove)
            for (ItemStack stack : used) stack.field_77994_a--;
        return true;
    }

    public List<Object> getInputs() {
        return new ArrayList<>(inputs);
    }

    public ItemStack getOutput() {
        return output;
    }
}
