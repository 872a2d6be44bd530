// Stand-in for NEI's PositionedStack: one or more permutation stacks shown at a position in a recipe.
package codechicken.nei;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.item.ItemStack;

public class PositionedStack {
    public int relx;
    public int rely;
    public ItemStack[] items;
    public ItemStack item;

    /**
     * genPerms is ignored in this stub; in NEI, when it is true, wildcard-damage stacks are
     * expanded into their variants.
     */
    public PositionedStack(Object object, int x, int y, boolean genPerms) {
        relx = x;
        rely = y;
        List<ItemStack> stacks = new ArrayList<>();
        if (object instanceof ItemStack) {
            stacks.add((ItemStack) object);
        } else if (object instanceof ItemStack[]) {
            for (ItemStack s : (ItemStack[]) object) stacks.add(s);
        } else if (object instanceof List) {
            for (Object o : (List<?>) object) if (o instanceof ItemStack) stacks.add((ItemStack) o);
        }
        items = stacks.toArray(new ItemStack[0]);
        item = items.length > 0 ? items[0] : null;
    }

    public PositionedStack(Object object, int x, int y) {
        this(object, x, y, true);
    }
}
