// Stand-in for Forestry's ItemGermlingGE: a sapling item; no tree species are registered here.
package forestry.arboriculture.items;

import java.util.List;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class ItemGermlingGE extends Item {
    /**
     * Adds nothing in this stub, unlike Forestry, which lists one sapling per tree template.
     */
    public void addCreativeItems(List<ItemStack> list, boolean hideSecrets) {
    }
}
