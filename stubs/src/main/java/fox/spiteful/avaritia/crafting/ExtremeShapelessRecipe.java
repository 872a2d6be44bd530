// Stand-in for Avaritia's ExtremeShapelessRecipe: a shapeless recipe for the extreme crafting table.
package fox.spiteful.avaritia.crafting;

import java.util.List;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.world.World;

public class ExtremeShapelessRecipe implements IRecipe {
    private final ItemStack output;
    public final List<ItemStack> recipeItems;

    public ExtremeShapelessRecipe(ItemStack output, List<ItemStack> items) {
        this.output = output;
        this.recipeItems = items;
    }

    public boolean func_77569_a(InventoryCrafting inv, World world) {
        return ExtremeMatch.shapeless(inv, recipeItems);
    }

    public ItemStack func_77572_b(InventoryCrafting inv) {
        return output.func_77946_l();
    }

    public int func_77570_a() {
        return recipeItems.size();
    }

    public ItemStack func_77571_b() {
        return output;
    }
}
