// Stand-in for MineTweaker's IIngredient: something a script stack matches against.
package minetweaker.api.item;

import java.util.List;

public interface IIngredient {
    List<IItemStack> getItems();

    int getAmount();

    Object getInternal();

    boolean matches(IItemStack item);

    boolean matchesExact(IItemStack item);
}
