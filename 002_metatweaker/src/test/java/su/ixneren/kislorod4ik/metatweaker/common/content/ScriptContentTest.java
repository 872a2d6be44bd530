/*
 * Runs the calls a content script would make inside asContentScript, then reads each result back
 * through GameRegistry and the registered objects. It checks a tool's lore, harvest level and tab,
 * the subtype names, the animated item's class, and the ore's hardness and drops. It also checks
 * the tile a placed machine gets, a tooltip on a meta range, and a crafting recipe removed by its
 * output.
 */
package su.ixneren.kislorod4ik.metatweaker.common.content;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import cpw.mods.fml.common.registry.GameRegistry;
import minetweaker.api.tooltip.IngredientTooltips;
import minetweaker.mc1710.item.MCItemStack;
import net.minecraft.block.Block;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.launchwrapper.Launch;
import org.junit.jupiter.api.Test;
import su.ixneren.kislorod4ik.metatweaker.MtGame;
import su.ixneren.kislorod4ik.metatweaker.common.content.blocks.TileEntityFacing;
import su.ixneren.kislorod4ik.metatweaker.common.content.items.AnimatedItemCustom;
import su.ixneren.kislorod4ik.metatweaker.common.helpers.ContentHelper;

class ScriptContentTest {

    /** What a content script does: a tab, a tool item, a subtype item, an animated item, an ore block with a drop and a facing machine block, a tooltip and a recipe removal. */
    @Test
    void contentScriptCallsRegisterItemsBlocksTooltipsAndRemoveRecipes() {
        Launch.Game game = MtGame.start();
        // All registrations run while metatweaker is the active mod, and the lookups below find
        // them under the metatweaker domain.
        MtGame.asContentScript(() -> {
            Factory.createCreativeTab("mtTab", "minecraft:apple").register();
            Factory.createItem("mtPick").setTool("pickaxe", 2).setCreativeTab("mtTab").addLore("Sharp").register();
            Factory.createItem("mtGem").setHasSubtypes(true).addSubtype("ruby", "ruby").addSubtype("topaz", "topaz").register();
            Factory.createItem("mtAnimated").setType("animated").register();
            Factory.createBlock("mtOre", Factory.createMaterial("stone", null)).setHardness(3)
                    .addDrop(Factory.createDropBlock(new MCItemStack(new ItemStack(Items.field_151045_i, 2)))).register();
            Factory.createBlock("mtMachine", Factory.createMaterial("iron", null)).setTextureNames(1, "machine").register();
        });
        Item pick = GameRegistry.findItem("metatweaker", "mtPick");
        List<String> lore = new ArrayList<>();
        pick.func_77624_a(new ItemStack(pick), game.player, lore, false);
        assertEquals(List.of("Sharp"), lore);
        // setTool("pickaxe", 2) shows up as harvest level 2 for a pickaxe.
        assertEquals(2, pick.getHarvestLevel(new ItemStack(pick), "pickaxe"));
        assertSame(ContentHelper.getTab("mtTab"), pick.func_77640_w());
        // Meta 1 is the second subtype added, topaz, so its unlocalized name ends in .topaz.
        assertEquals("item.mtGem.topaz", new ItemStack(GameRegistry.findItem("metatweaker", "mtGem"), 1, 1).func_77977_a());
        assertInstanceOf(AnimatedItemCustom.class, GameRegistry.findItem("metatweaker", "mtAnimated"));

        Block ore = GameRegistry.findBlock("metatweaker", "mtOre");
        assertEquals(3, ore.func_149712_f(game.world, 0, 0, 0));
        // The drop was built from a stack of two diamonds; metadata and fortune are both 0 here.
        ItemStack drop = ore.getDrops(game.world, 0, 0, 0, 0, 0).get(0);
        assertEquals(Items.field_151045_i, drop.func_77973_b());
        assertEquals(2, drop.field_77994_a);
        // An unknown block id gives null.
        assertNull(Factory.getBlock("noSuchBlock"));

        // Placing the machine block at (3, 70, 3) must succeed and must put a TileEntityFacing
        // there.
        assertTrue(game.place(new ItemStack(GameRegistry.findBlock("metatweaker", "mtMachine")), 3, 70, 3));
        assertInstanceOf(TileEntityFacing.class, game.world.func_147438_o(3, 70, 3));

        Factory.addTooltips(new MCItemStack(new ItemStack(pick)), "0-1", "Made by script");
        // The tooltip was added for the meta range "0-1", so a stack of meta 1 gets it too.
        assertEquals("Made by script", IngredientTooltips.getTooltips(new MCItemStack(new ItemStack(pick, 1, 1))).get(0).getText());

        // A shaped recipe for the pick is added first, so the removal below has a known recipe to
        // take out.
        IRecipe recipe = GameRegistry.addShapedRecipe(new ItemStack(pick), "x", 'x', Items.field_151055_y);
        Factory.removeRecipes(new MCItemStack(new ItemStack(pick)), "0", false);
        // After removeRecipes with the pick as output and meta "0", the recipe just added is no
        // longer in the crafting list.
        assertFalse(CraftingManager.func_77594_a().func_77592_b().contains(recipe));
    }
}
