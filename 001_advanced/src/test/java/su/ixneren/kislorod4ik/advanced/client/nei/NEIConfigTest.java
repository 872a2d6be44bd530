/*
 * Adds recipes through the script classes, then for each machine places it, opens its screen and
 * checks that the recipe page the screen names lists those recipes both ways, and nothing for
 * stacks in no recipe. page() links a machine's GUI to its NEI handler by the id the open screen
 * reports; assertLists checks a handler's lookups by output and by input. Each machine gets its
 * own spot two blocks apart along x, and the finally block closes the screen, moves the player and
 * clears all six spots even when an assertion fails.
 */
package su.ixneren.kislorod4ik.advanced.client.nei;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.List;
import java.util.stream.IntStream;

import codechicken.nei.PositionedStack;
import codechicken.nei.recipe.GuiCraftingRecipe;
import codechicken.nei.recipe.IRecipeHandler;
import codechicken.nei.recipe.TemplateRecipeHandler;
import minetweaker.api.item.IItemStack;
import minetweaker.api.minecraft.MineTweakerMC;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import org.junit.jupiter.api.Test;
import su.ixneren.kislorod4ik.advanced.client.utils.GuiUtils;
import su.ixneren.kislorod4ik.advanced.common.blocks.MetaBlockRegister;
import su.ixneren.kislorod4ik.advanced.common.blocks.matter.EnumBlockMatterGen;
import su.ixneren.kislorod4ik.advanced.common.utils.AE2FluidUtils;
import su.ixneren.kislorod4ik.advanced.tweaker.RecipesManager;
import su.ixneren.kislorod4ik.advanced.tweaker.lazyae2.ZenLazyAE2;
import su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.chipfabric.zen.ZenChipFabricIndustrial;
import su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.fluidfabricator.ZenFluidFabricator;
import su.ixneren.kislorod4ik.advanced.tweaker.matter.ZenMatterGen;
import su.ixneren.kislorod4ik.advanced.tweaker.replicator.ZenReplicator;

class NEIConfigTest {

    /**
     * Base of the test spots: the n-th machine goes at X + 2n, so spots 0 to 5 run from x 31000 to
     * 31010 at y 70, z 0.
     */
    private static final int X = 31000, Y = 70, Z = 0;

    @Test
    void eachMachineScreenOpensItsPageListingTheScriptRecipes() {
        Launch.Game game = Launch.start(new File("."));
        ItemStack apple = new ItemStack(Items.field_151034_e), coal = new ItemStack(Items.field_151044_h),
            cake = new ItemStack(Items.field_151105_aU), stick = new ItemStack(Items.field_151055_y),
            dirt = new ItemStack(Blocks.field_150346_d);
        try {
            // Lazy AE2: mods.metaadvanced.LazyAE2.addEtcherRecipe([<minecraft:apple>, <minecraft:coal>, <minecraft:cake>], <minecraft:stick>);
            ZenLazyAE2.addEtcherRecipe(new IItemStack[] {i(apple), i(coal), i(cake)}, i(stick));
            TemplateRecipeHandler etcher = page(game, new ItemStack(MetaBlockRegister.blockEtcher), 0);
            assertLists(etcher, stick, coal, dirt);
            // Looking up uses of cake finds the etcher recipe whose ingredient list holds all
            // three inputs, so recipe 0 shows 3 stacks.
            assertEquals(3, etcher.getUsageHandler("item", cake).getIngredientStacks(0).size());

            // Item pages: mods.metaadvanced.ChipFabricIndustrial.addRecipe([<minecraft:coal>, <minecraft:apple>], <minecraft:cake>, <minecraft:stick>, 5, 10.0);
            ZenChipFabricIndustrial.addRecipe(new IItemStack[] {i(coal), i(apple)}, i(cake), i(stick), 5, 10.0);
            // Dirt is in no script recipe, so it is the negative case on every page.
            assertLists(page(game, new ItemStack(MetaBlockRegister.blockChipFabricIndustrial), 1), stick, cake, dirt);

            // Fluid pages: mods.metaadvanced.FluidFabricator.addRecipe(<minecraft:apple>, <liquid:lava> * 250, 100);
            FluidStack lava = new FluidStack(FluidRegistry.LAVA, 250);
            ZenFluidFabricator.addRecipe(i(apple), MineTweakerMC.getILiquidStack(lava), 100);
            // Lava as output is matched through its display stack; a 250 mB UU-matter stack must
            // find nothing on this page, though the same amount of lava does.
            assertLists(page(game, new ItemStack(MetaBlockRegister.blockFluidFabricator), 2),
                AE2FluidUtils.displayStack(lava), apple, dirt, AE2FluidUtils.displayStack(new FluidStack(RecipesManager.getInstance().uuMatter, 250)));

            // Pages laid out in Cords: mods.metaadvanced.Replicator.add(<minecraft:cake>, 2500);  (2.5 mB of UU matter)
            ZenReplicator.add(i(cake), 2500);
            // The replicator's 2500 is listed on its page as a 3 mB UU-matter ingredient, per the
            // script line's 2.5 mB.
            assertLists(page(game, new ItemStack(MetaBlockRegister.replicator), 3), cake,
                AE2FluidUtils.displayStack(new FluidStack(RecipesManager.getInstance().uuMatter, 3)), dirt);
            TemplateRecipeHandler cobblestone = page(game, new ItemStack(MetaBlockRegister.cobblestoneGenerator), 4);
            // No script recipe is added for the cobblestone generator; its page still has one
            // recipe making cobblestone and none using dirt.
            assertEquals(1, cobblestone.getRecipeHandler("item", new ItemStack(Blocks.field_150347_e)).numRecipes());
            assertEquals(0, cobblestone.getUsageHandler("item", dirt).numRecipes());

            // Per-type pages: mods.metaadvanced.MatterGen.setRecipe(0, <minecraft:apple>, <minecraft:coal>, 100);
            // only the first generator's page and the combiner's list it.
            ZenMatterGen.setRecipe(0, i(apple), i(coal), 100);
            // Index 0 of setRecipe lands on the COMMON generator, whose page is checked here.
            assertLists(page(game, new ItemStack(EnumBlockMatterGen.COMMON.getBlockMatterGen()), 5), coal, apple, dirt);
            assertTrue(GuiCraftingRecipe.openRecipeGui("item", coal));
            // Opening every recipe for coal collects handlers from all pages; keeping ids that
            // start with metamatter and sorting them must leave just the combiner's and the common
            // generator's.
            assertEquals(List.of("metamatter", "metamattercommon"), GuiCraftingRecipe.lastOpened.stream()
                .map(h -> ((TemplateRecipeHandler) h).getOverlayIdentifier()).filter(id -> id.startsWith("metamatter")).sorted().toList());
        } finally {
            // Cleanup runs whether or not an assertion failed, so the next test starts with no
            // screen open and the player back at 0.5, 65, 0.5.
            game.clientPlayer.func_71053_j();
            game.player.func_70012_b(0.5, 65.0, 0.5, 0F, 0F);
            for (int n = 0; n < 6; n++) {
                int x = X + 2 * n;
                // Each of the six spots is cleared on the server thread; x is copied per pass
                // because the lambda needs an effectively final value.
                game.runOnServer(() -> game.world.func_147468_f(x, Y, Z));
            }
        }
    }

    private static IItemStack i(ItemStack stack) {
        return MineTweakerMC.getIItemStack(stack);
    }

    /**
     * Places the machine (the n-th test spot), opens its screen and returns the page that the
     * screen's recipe area opens.
     */
    private static TemplateRecipeHandler page(Launch.Game game, ItemStack machine, int n) {
        // Same spacing as the cleanup loop, so every spot used here is cleared in the finally
        // block.
        int x = X + 2 * n;
        assertTrue(game.place(machine, x, Y, Z));
        game.player.func_70012_b(x + 0.5, Y + 1, Z + 0.5, 0F, 90F);
        assertTrue(game.use(x, Y, Z));
        // The recipe id is read while the machine screen is open; the screen is closed before
        // NEI's own screen opens.
        String id = GuiUtils.getRecipeCraftingId((GuiContainer) game.mc.field_71462_r);
        game.clientPlayer.func_71053_j();
        // The id is passed as the assertion message, so a failure shows which id found no page.
        assertTrue(GuiCraftingRecipe.openRecipeGui(id), id);
        // The id must resolve to exactly one handler, which is the page returned.
        assertEquals(1, GuiCraftingRecipe.lastOpened.size());
        return (TemplateRecipeHandler) GuiCraftingRecipe.lastOpened.get(0);
    }

    /**
     * The page finds the recipe making output, which takes input, and the one taking input, which
     * makes output; and none for the stacks of no recipe.
     */
    private static void assertLists(TemplateRecipeHandler page, ItemStack output, ItemStack input, ItemStack... none) {
        IRecipeHandler made = page.getRecipeHandler("item", output);
        // anyMatch over all recipes, since a page can hold other recipes for the same output.
        assertTrue(IntStream.range(0, made.numRecipes()).anyMatch(r -> shows(made.getIngredientStacks(r), input)));
        IRecipeHandler used = page.getUsageHandler("item", input);
        // The usage lookup checks the result stack of each recipe using input, so both directions
        // of the recipe are covered.
        assertTrue(IntStream.range(0, used.numRecipes()).anyMatch(r -> shows(List.of(used.getResultStack(r)), output)));
        for (ItemStack stack : none) {
            assertEquals(0, page.getRecipeHandler("item", stack).numRecipes());
            assertEquals(0, page.getUsageHandler("item", stack).numRecipes());
        }
    }

    private static boolean shows(List<PositionedStack> stacks, ItemStack stack) {
        // One position matching the stack anywhere in the list is enough.
        return stacks.stream().anyMatch(shown -> ItemStack.func_77989_b(shown.item, stack));
    }
}
