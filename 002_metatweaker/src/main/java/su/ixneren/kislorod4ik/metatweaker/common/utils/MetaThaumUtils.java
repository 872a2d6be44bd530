/*
 * Looks up Thaumcraft research entries by key and builds research pages for MetaThaum from script
 * values. findResearch scans every registered category. The Object overload of parsePage turns the
 * script value into a text string, an Enchantment or an ItemStack, and passes the last two to the
 * typed overload. That overload searches the matching recipe registry for the first recipe
 * producing that stack, or using that enchantment, and wraps it in a ResearchPage.
 */
package su.ixneren.kislorod4ik.metatweaker.common.utils;

import minetweaker.api.item.IItemStack;

import modtweaker2.helpers.StackHelper;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;

import su.ixneren.kislorod4ik.metatweaker.common.helpers.ContentHelper;

import thaumcraft.api.ThaumcraftApi;
import thaumcraft.api.crafting.CrucibleRecipe;
import thaumcraft.api.crafting.IArcaneRecipe;
import thaumcraft.api.crafting.InfusionEnchantmentRecipe;
import thaumcraft.api.crafting.InfusionRecipe;
import thaumcraft.api.research.ResearchCategories;
import thaumcraft.api.research.ResearchCategoryList;
import thaumcraft.api.research.ResearchItem;
import thaumcraft.api.research.ResearchPage;

public class MetaThaumUtils
{

    /**
     * Scans all categories and their research in turn, returning the first entry whose key equals
     * the argument, or null when none does.
     */
    public static ResearchItem findResearch(final String key)
    {
        for (ResearchCategoryList category : ResearchCategories.researchCategories.values())
            for (ResearchItem research : category.research.values())
                if (research.key.equals(key))
                    return research;

        return null;
    }

    /**
     * TEXT returns at once with b cast to String, while every other type falls through to the
     * typed overload. b is cast to Enchantment only for INFUSION_ENCHANTMENT and converted to an
     * ItemStack only when it is an IItemStack, so for any other value target stays null.
     */
    public static ResearchPage parsePage(final ResearchPage.PageType type, final Object b)
    {
        ItemStack target = null;
        Enchantment enchant = null;

        if (type == ResearchPage.PageType.TEXT)
            return new ResearchPage((String) b);

        if (type == ResearchPage.PageType.INFUSION_ENCHANTMENT)
            enchant = (Enchantment) b;

        if (b instanceof IItemStack)
            target = ContentHelper.toStack((IItemStack) b);

        return parsePage(type, enchant, target);
    }

    /**
     * At most one of the blocks below runs, chosen by type. Each block stops at the first matching
     * recipe, so when several recipes share an output, the earliest in the list wins. Types
     * without a block here, and searches with no match, return null, which MetaThaum treats as
     * nothing to change.
     */
    public static ResearchPage parsePage(final ResearchPage.PageType type, final Enchantment enchant, final ItemStack target)
    {
        ResearchPage page = null;

        // Recipes come from the list returned by CraftingManager.func_77594_a().func_77592_b().
        // Entries that are not IRecipe are skipped, and a non-null output is compared to target
        // with StackHelper.areEqual.
        if (type == ResearchPage.PageType.NORMAL_CRAFTING)
            for (Object craft : CraftingManager.func_77594_a().func_77592_b())
                if (craft instanceof IRecipe)
                {
                    IRecipe theCraft = (IRecipe) craft;

                    if (theCraft.func_77571_b() != null && StackHelper.areEqual(theCraft.func_77571_b(), target))
                    {
                        page = new ResearchPage(theCraft);
                        break;
                    }
                }

        // The arcane, crucible and infusion searches all walk ThaumcraftApi.getCraftingRecipes and
        // tell recipe kinds apart with instanceof.
        if (type == ResearchPage.PageType.ARCANE_CRAFTING)
            for (Object craft : ThaumcraftApi.getCraftingRecipes())
                if (craft instanceof IArcaneRecipe)
                {
                    IArcaneRecipe theCraft = (IArcaneRecipe) craft;

                    if (theCraft.getRecipeOutput() != null && StackHelper.areEqual(theCraft.getRecipeOutput(), target))
                    {
                        page = new ResearchPage(theCraft);
                        break;
                    }
                }

        if (type == ResearchPage.PageType.CRUCIBLE_CRAFTING)
            for (Object craft : ThaumcraftApi.getCraftingRecipes())
                if (craft instanceof CrucibleRecipe)
                {
                    CrucibleRecipe theCraft = (CrucibleRecipe) craft;

                    if (theCraft.getRecipeOutput() != null && StackHelper.areEqual(theCraft.getRecipeOutput(), target))
                    {
                        page = new ResearchPage(theCraft);
                        break;
                    }
                }

        if (type == ResearchPage.PageType.INFUSION_CRAFTING)
            for (Object craft : ThaumcraftApi.getCraftingRecipes())
                if (craft instanceof InfusionRecipe)
                {
                    InfusionRecipe theCraft = (InfusionRecipe) craft;

                    // An infusion recipe's output is typed as Object, so it is checked to be an
                    // ItemStack before the cast and comparison.
                    if (theCraft.getRecipeOutput() != null && theCraft.getRecipeOutput() instanceof ItemStack && StackHelper.areEqual((ItemStack) theCraft.getRecipeOutput(), target))
                    {
                        page = new ResearchPage(theCraft);
                        break;
                    }
                }

        if (type == ResearchPage.PageType.INFUSION_ENCHANTMENT)
            for (Object craft : ThaumcraftApi.getCraftingRecipes())
                if (craft instanceof InfusionEnchantmentRecipe)
                {
                    InfusionEnchantmentRecipe theCraft = (InfusionEnchantmentRecipe) craft;

                    // Enchantments are matched by reference, so enchant must be the very
                    // Enchantment instance the recipe holds. A null enchant never matches, because
                    // the recipe's enchantment is checked for null first.
                    if (theCraft.getEnchantment() != null && theCraft.getEnchantment() == enchant)
                    {
                        page = new ResearchPage(theCraft);
                        break;
                    }
                }

        return page;
    }
}
