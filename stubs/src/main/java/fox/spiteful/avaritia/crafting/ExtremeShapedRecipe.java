// Stand-in for Avaritia's ExtremeShapedRecipe: a shaped recipe for the 9x9 extreme crafting table.
package fox.spiteful.avaritia.crafting;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.world.World;

public class ExtremeShapedRecipe implements IRecipe {
    public final int recipeWidth, recipeHeight;
    public final ItemStack[] recipeItems;
    private final ItemStack output;

    public ExtremeShapedRecipe(int width, int height, ItemStack[] items, ItemStack output) {
        this.recipeWidth = width;
        this.recipeHeight = height;
        this.recipeItems = items;
        this.output = output;
    }

    public boolean func_77569_a(InventoryCrafting inv, World world) {
        return ExtremeMatch.shaped(inv, recipeWidth, recipeHeight, recipeItems);
    }

    public ItemStack func_77572_b(InventoryCrafting inv) {
        return output.func_77946_l();
    }

    public int func_77570_a() {
        return recipeWidth * recipeHeight;
    }

    public ItemStack func_77571_b() {
        return output;
    }
}
