package su.ixneren.kislorod4ik.advanced.common.items.applied;

import appeng.api.implementations.ICraftingPatternItem;
import appeng.api.networking.crafting.ICraftingPatternDetails;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import su.ixneren.kislorod4ik.advanced.common.applied.base.IRecipeHelper;
import su.ixneren.kislorod4ik.advanced.common.items.MetaBaseItem;
import su.ixneren.kislorod4ik.advanced.modules.ModuleApplied;

/**
 * The pattern core implements the AE2 pattern interface, and the recipe helper is supplied lazily.
 */
public class ItemAE2PatternCore extends MetaBaseItem implements ICraftingPatternItem {

    private final Supplier<? extends IRecipeHelper<?>> recipeHelper;

    public ItemAE2PatternCore(String name, Supplier<? extends IRecipeHelper<?>> recipeHelper) {
        super(name);
        this.recipeHelper = recipeHelper;

        this.func_77625_d(1);
        this.func_77637_a(ModuleApplied.AE2);
        this.func_111206_d("metaadvanced:applied/" + name);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack itemStack, EntityPlayer player, List<String> tooltip, boolean advanced) {
        // Tooltip text is hard-coded in Russian rather than localized.
        tooltip.add("Нажмите Shift + ПКМ для очистки всех рецептов");
    }

    @Override
    public ICraftingPatternDetails getPatternForItem(ItemStack stack, World world) {
        // Null is returned for a null stack or for a stack of another item.
        if (stack == null) return null;
        if (stack.field_151002_e != this) return null;

        // Tag type 10 is an NBT compound. When a cpuclustertask compound is present, null is
        // returned.
        if (stack.field_77990_d != null && stack.field_77990_d.func_150297_b("cpuclustertask", 10)) return null;

        return null;
    }
}
