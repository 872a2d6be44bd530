/*
 * An AE2 crafting-pattern item whose NBT stores a list of recipes under
 * AE2PatternNBTHelper.NAME_PATTERNS. The helper used to decode those recipes comes from the
 * supplier given at construction. getPatternForItem hands AE2 the first recipe that decodes,
 * readRecipes decodes all of them for other callers, and Shift + right click on the server removes
 * the whole list.
 */
package su.ixneren.kislorod4ik.advanced.common.items.applied;

import appeng.api.implementations.ICraftingPatternItem;
import appeng.api.networking.crafting.ICraftingPatternDetails;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.world.World;
import net.minecraftforge.common.util.Constants;

import su.ixneren.kislorod4ik.advanced.common.applied.AE2PatternNBTHelper;
import su.ixneren.kislorod4ik.advanced.common.applied.base.FuckingRecipe;
import su.ixneren.kislorod4ik.advanced.common.applied.base.IRecipeHelper;
import su.ixneren.kislorod4ik.advanced.common.items.MetaBaseItem;
import su.ixneren.kislorod4ik.advanced.modules.ModuleApplied;

public class ItemAE2PatternCore extends MetaBaseItem implements ICraftingPatternItem {

    /**
     * The helper is fetched from this supplier on each pattern lookup, not when the item is built.
     */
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
        // The Russian text tells the player that Shift + right click clears all recipes.
        tooltip.add("Нажмите Shift + ПКМ для очистки всех рецептов");
    }

    /**
     * Shift + right click forgets every recipe saved in the core.
     */
    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        // The NBT is changed only on the server side and only while sneaking. A stack with no NBT
        // has nothing to clear.
        if (player.func_70093_af() && !world.field_72995_K && stack.field_77990_d != null)
            stack.field_77990_d.func_82580_o(AE2PatternNBTHelper.NAME_PATTERNS);
        // The same stack is returned, so the held item is kept and only its tag changes.
        return stack;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public ICraftingPatternDetails getPatternForItem(ItemStack stack, World world) {
        if (stack == null) return null;
        // A stack of any other item gets no pattern.
        if (stack.field_151002_e != this) return null;

        // A compound tag under "cpuclustertask" (NBT type 10) makes the core report no pattern.
        if (stack.field_77990_d != null && stack.field_77990_d.func_150297_b("cpuclustertask", 10)) return null;

        // A core holds a list of recipes; AE2 asks for one pattern per item, so the first stored
        // recipe answers. Assemblers offer every recipe through readRecipes.
        List<? extends FuckingRecipe<?, ?>> recipes = readRecipes(stack, (IRecipeHelper) recipeHelper.get());
        // An empty list gives null, whether the stack has no NBT or every entry failed to decode.
        return recipes.isEmpty() ? null : recipes.get(0);
    }

    /**
     * Reads the recipes stored in the core's "p" list; entries whose recipe no longer exists are
     * skipped, and each keeps its index in the list.
     */
    public static <R, H extends IRecipeHelper<R>> List<FuckingRecipe<R, H>> readRecipes(ItemStack core, H helper) {
        List<FuckingRecipe<R, H>> recipes = new ArrayList<>();
        // A null core, tag or helper gives an empty list rather than an exception.
        if (core == null || core.field_77990_d == null || helper == null) return recipes;
        // getTagList returns an empty list when the key is missing or holds another tag type.
        NBTTagList list = core.field_77990_d.func_150295_c(AE2PatternNBTHelper.NAME_PATTERNS, Constants.NBT.TAG_COMPOUND);
        for (int i = 0; i < list.func_74745_c(); i++) {
            FuckingRecipe<R, H> recipe = FuckingRecipe.readFromNBT(core, helper, list.func_150305_b(i));
            // i is the entry's position in the NBT list, so skipped entries leave gaps. For
            // example, if entry 1 fails to decode, the result holds indices 0 and 2.
            if (recipe != null) recipes.add(recipe.setIndexInTagList(i));
        }
        return recipes;
    }
}
