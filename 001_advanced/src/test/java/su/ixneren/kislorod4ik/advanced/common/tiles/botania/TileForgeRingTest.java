/*
 * Checks that a forge ring recipe added through the MineTweaker bridge is run by the tile. Nothing
 * happens without mana. A full operation takes the recipe's 30 ticks and 1000 mana and consumes
 * its inputs. An asgard item in an upgrade slot lets an operation run without taking mana. Slots
 * are filled directly on the tile, and the finally block removes the block.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.botania;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import minetweaker.api.item.IItemStack;
import minetweaker.api.minecraft.MineTweakerMC;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import org.junit.jupiter.api.Test;
import su.ixneren.kislorod4ik.advanced.modules.ModuleBotania;
import su.ixneren.kislorod4ik.advanced.tweaker.botania.forgering.ZenForgeRing;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.BotaniaAddonConfig;

class TileForgeRingTest {

    @Test
    void scriptRecipeForgesWithItsManaOrTheAsgardItem() {
        Launch.Game game = Launch.start(new File("."));
        int x = 27010, y = 70, z = 0;
        // mods.metaadvanced.ForgeRing.addRecipe([<minecraft:redstone:27> * 2, <minecraft:quartz:27>], <minecraft:blaze_rod>, 30, 1000);
        ZenForgeRing.addRecipe(new IItemStack[] {
                MineTweakerMC.getIItemStack(new ItemStack(Items.field_151137_ax, 2, 27)),
                MineTweakerMC.getIItemStack(new ItemStack(Items.field_151128_bU, 1, 27)) },
            MineTweakerMC.getIItemStack(new ItemStack(Items.field_151072_bj)), 30, 1000);
        try {
            assertTrue(game.place(new ItemStack(ModuleBotania.forgeRing), x, y, z));
            TileForgeRing tile = (TileForgeRing) game.world.func_147438_o(x, y, z);
            // Twice what the recipe needs, so two operations can run: one paid with mana, one
            // under the asgard item.
            tile.inputSlots.put(0, new ItemStack(Items.field_151137_ax, 4, 27));
            tile.inputSlots.put(1, new ItemStack(Items.field_151128_bU, 2, 27));

            // Without mana it waits.
            game.tick(40);
            assertNull(tile.outputSlots.get(0));
            assertEquals(4, tile.inputSlots.get(0).field_77994_a);

            // A spreader's burst brings 5000 mana: after 30 ticks the inputs and 1000 of it are used.
            assertTrue(tile.canRecieveManaFromBursts());
            tile.recieveMana(5000);
            // After 29 ticks there is still no output, so the result has to appear exactly on the
            // 30th tick.
            game.tick(29);
            assertNull(tile.outputSlots.get(0));
            game.tick();
            assertSame(Items.field_151072_bj, tile.outputSlots.get(0).func_77973_b());
            assertEquals(2, tile.inputSlots.get(0).field_77994_a);
            assertEquals(1, tile.inputSlots.get(1).field_77994_a);
            // 5000 received − 1000 for the recipe = 4000.
            assertEquals(4000, tile.getCurrentMana());

            // With the asgard item in an upgrade slot the mana is endless: none is taken.
            tile.upgradeSlots.put(0, BotaniaAddonConfig.asgardItem.func_77946_l());
            game.tick(30);
            assertEquals(2, tile.outputSlots.get(0).field_77994_a);
            assertNull(tile.inputSlots.get(0));
            tile.upgradeSlots.put(0, null);
            // The inputs are used up by now, so no operation can start; unchanged mana shows that
            // the asgard run took none.
            game.tick();
            assertEquals(4000, tile.getCurrentMana());
        } finally {
            game.runOnServer(() -> game.world.func_147468_f(x, y, z));
        }
    }
}
