/*
 * Drives the recipe builder blocks end to end. The test fills slots of a TileVanillaCrafting,
 * opens ContainerVanillaCrafting with a right-click, presses a GUI button that copies a
 * MineTweaker script to the clipboard, then breaks the block and places its drop elsewhere. The
 * drop must carry the grid in NBT, so that the builder placed at -2,64,2 holds the same stick. The
 * BLOCK_DIRE_CRAFTING builder, by contrast, is left empty and drops a stack with no NBT.
 */
package su.ixneren.kislorod4ik.metatweaker.common.tools;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import net.minecraft.world.World;
import org.junit.jupiter.api.Test;
import su.ixneren.kislorod4ik.metatweaker.MtGame;
import su.ixneren.kislorod4ik.metatweaker.common.tools.vanillaCrafting.ContainerVanillaCrafting;
import su.ixneren.kislorod4ik.metatweaker.common.tools.vanillaCrafting.TileVanillaCrafting;

class RecipeBuilderTest {

    @Test
    void builderCopiesTheGridAsScriptAndKeepsItThroughBreakAndPlace() {
        Launch.Game game = MtGame.start();
        World world = game.world;
        world.func_147449_b(2, 64, 2, ToolsRegister.BLOCK_VANILLA_CRAFTING);
        TileVanillaCrafting tile = (TileVanillaCrafting) world.func_147438_o(2, 64, 2);
        tile.func_70299_a(0, new ItemStack(Items.field_151055_y));
        // Slot 9 holds the result: the copied script below shows three diamonds as output and slot
        // 0's stick as the top-left cell of the 3x3 grid.
        tile.func_70299_a(9, new ItemStack(Items.field_151045_i, 3));

        // A sneaking right-click is not handled and opens nothing.
        game.player.func_70095_a(true);
        assertFalse(game.use(2, 64, 2));
        game.player.func_70095_a(false);
        assertTrue(game.use(2, 64, 2));
        assertInstanceOf(ContainerVanillaCrafting.class, game.player.field_71070_bA);
        click(game, "Copy line");
        // The copied text ends with a remove of that result followed by the shaped add with the
        // same output.
        assertTrue(MtGame.clipboard().endsWith("\nrecipes.remove(<minecraft:diamond> * 3);\n"
                + "recipes.addShaped(<minecraft:diamond> * 3, [[<minecraft:stick>, null, null], [null, null, null], [null, null, null]]);"));

        // Broken by a player, the builder drops once, carrying the grid.
        List<ItemStack> drops = breakBlock(world, 2, 64, 2);
        assertEquals(1, drops.size());
        ItemStack dropped = drops.get(0);
        assertSame(Item.func_150898_a(ToolsRegister.BLOCK_VANILLA_CRAFTING), dropped.func_77973_b());
        assertTrue(dropped.func_77942_o());
        assertTrue(game.place(dropped, -2, 64, 2));
        TileVanillaCrafting placed = (TileVanillaCrafting) world.func_147438_o(-2, 64, 2);
        // The placed tile must report the -2 it was placed at, not the 2 of the broken builder
        // whose grid it carries.
        assertEquals(-2, placed.field_145851_c);
        assertEquals(Items.field_151055_y, placed.func_70301_a(0).func_77973_b());

        world.func_147449_b(2, 64, -2, ToolsRegister.BLOCK_DIRE_CRAFTING);
        assertTrue(game.use(2, 64, -2));
        click(game, "Copy");
        // Only the prefix is checked: an empty dire grid gives a null output and rows that start
        // with nulls.
        assertTrue(MtGame.clipboard().startsWith("mods.avaritia.ExtremeCrafting.addShaped(null, \n[[null, null,"));
        // An empty builder drops one plain builder.
        game.clientPlayer.func_71053_j();
        drops = breakBlock(world, 2, 64, -2);
        assertEquals(1, drops.size());
        assertSame(Item.func_150898_a(ToolsRegister.BLOCK_DIRE_CRAFTING), drops.get(0).func_77973_b());
        assertFalse(drops.get(0).func_77942_o());
    }

    /** Breaks the block as a player would and gives the stacks it dropped. */
    private static List<ItemStack> breakBlock(World world, int x, int y, int z) {
        // The count taken before the break lets the sublist hold exactly the entities the break
        // added. Each of them is cast to EntityItem, so any other entity spawned there would
        // throw.
        int before = world.field_72996_f.size();
        assertTrue(world.func_147480_a(x, y, z, true));
        return world.field_72996_f.subList(before, world.field_72996_f.size()).stream()
                .map(e -> ((EntityItem) e).func_92059_d()).toList();
    }

    /**
     * Takes the first button on the current screen whose label matches exactly; orElseThrow fails
     * the test when none does. The click lands one unit past the button's stored position, so that
     * it falls inside the button.
     */
    private static void click(Launch.Game game, String label) {
        GuiScreen gui = game.mc.field_71462_r;
        GuiButton button = gui.getButtons().stream().filter(b -> b.field_146126_j.equals(label)).findFirst().orElseThrow();
        gui.click(button.field_146128_h + 1, button.field_146129_i + 1);
    }
}
