/*
 * Runs the MetaNei and MetaThaum script helpers against the NEI and Thaumcraft API lists. hide
 * with the range "0-1" puts two diamond stacks into API.hiddenItems, with func_77960_j values 0
 * and 1. The Thaumcraft part builds its own research, MT_TEST in category MT, then removes, adds
 * and replaces pages in that order; the final page list reflects every step.
 */
package su.ixneren.kislorod4ik.metatweaker.common.utils;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.List;

import codechicken.nei.api.API;
import minetweaker.mc1710.item.MCItemStack;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import org.junit.jupiter.api.Test;
import su.ixneren.kislorod4ik.metatweaker.MtGame;
import thaumcraft.api.research.ResearchCategories;
import thaumcraft.api.research.ResearchCategoryList;
import thaumcraft.api.research.ResearchItem;
import thaumcraft.api.research.ResearchPage;

class ScriptHelpersTest {

    @Test
    void neiAndThaumcraftScriptHelpersChangeItemListAndResearchPages() {
        MtGame.start();
        MetaNei.hide(new MCItemStack(new ItemStack(Items.field_151045_i)), "0-1");
        assertEquals(List.of(0, 1), API.hiddenItems.stream().filter(s -> s.func_77973_b() == Items.field_151045_i).map(ItemStack::func_77960_j).toList());
        MetaNei.addItem(new MCItemStack(new ItemStack(Items.field_151055_y)), new MCItemStack(new ItemStack(Items.field_151055_y, 1, 3)));
        MetaNei.update();
        // update runs before the count, which must then be 2 for the stick key.
        assertEquals(2, API.itemListEntries.get(Items.field_151055_y).size());

        ResearchItem research = new ResearchItem("MT_TEST", "MT").setPages(new ResearchPage("one"), new ResearchPage("two"));
        ResearchCategoryList category = new ResearchCategoryList();
        category.research.put(research.key, research);
        ResearchCategories.researchCategories.put("MT", category);
        MetaThaum.removePage("MT_TEST", 0);
        MetaThaum.addPage("MT_TEST", "text", "three");
        MetaThaum.replacePage("MT_TEST", 0, "TEXT", "TWO");
        // An unknown page type leaves the research unchanged.
        MetaThaum.addPage("MT_TEST", "noSuchType", "four");
        // Trace: the pages start as one, two; removing page 0 leaves two; addPage appends three;
        // replacePage at 0 turns two into TWO; the unknown type adds nothing. That gives TWO,
        // three, and shows that both "text" and "TEXT" are accepted as the type.
        assertEquals(List.of("TWO", "three"), Arrays.stream(research.getPages()).map(p -> p.text).toList());
    }
}
