// Stand-in for Avaritia's ExtremeShapedOreRecipe: a shaped extreme recipe whose cells may take any stack of a list.
package fox.spiteful.avaritia.crafting;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.world.World;

public class ExtremeShapedOreRecipe implements IRecipe {
    private final ItemStack output;
    private final int width, height;
    private final Object[] input;

    /**
     * This stub takes the grid already laid out, unlike Avaritia's, which parses rows and keys as
     * Forge's ShapedOreRecipe does.
     */
    public ExtremeShapedOreRecipe(ItemStack output, int width, int height, Object[] input) {
        this.output = output;
        this.width = width;
        this.height = height;
        this.input = input;
    }

    public boolean func_77569_a(InventoryCrafting inv, World world) {
        return ExtremeMatch.shaped(inv, width, height, input);
    }

    public ItemStack func_77572_b(InventoryCrafting inv) {
        return output.func_77946_l();
    }

    public int func_77570_a() {
        return input.length;
    }

    public ItemStack func_77571_b() {
        return output;
    }
}
