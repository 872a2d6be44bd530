/*
 * Drives an infinity spawner through two recipes registered the way a script would, checking
 * outputs, inputs and the energy left after each run. The diamond recipe keeps its input and the
 * rod and quartz recipe uses its inputs up. A third run checks that the speed upgrade is refused
 * until the shared spawnerUpgrade config's speed entry lists the infinity tier with a multiple of
 * 2. Energy is one running total, so each check subtracts every earlier run. The finally block
 * puts the config entry back and undoes the world changes.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.draconic.infinity;

import static org.junit.jupiter.api.Assertions.*;
import static su.ixneren.kislorod4ik.advanced.ScreenSlots.slot;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import minetweaker.api.item.IItemStack;
import minetweaker.api.item.WeightedItemStack;
import minetweaker.api.minecraft.MineTweakerMC;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import net.minecraftforge.common.util.ForgeDirection;
import org.junit.jupiter.api.Test;
import su.ixneren.kislorod4ik.advanced.client.gui.draconic.GuiInfinitySpawner;
import su.ixneren.kislorod4ik.advanced.modules.ModuleDraconic;
import su.ixneren.kislorod4ik.advanced.tweaker.draconic.infinityspawner.ZenInfinitySpawner;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.SpawnerUpgradeConfig;

class TileInfinitySpawnerTest {

    @Test
    void scriptRecipesSpawnTheirProductsKeepingOrUsingInputsFasterWithSpeed() {
        Launch.Game game = Launch.start(new File("."));
        // Each test in these files uses its own coordinates.
        int x = 26040, y = 70, z = 0;
        Item skull = Item.func_150898_a(Blocks.field_150465_bP);
        // mods.metaadvanced.InfinitySpawner.addRecipe([<minecraft:diamond>], [<minecraft:skull> % 100], 20.0, 40);
        ZenInfinitySpawner.addRecipe(new IItemStack[] { stack(new ItemStack(Items.field_151045_i)) },
            new WeightedItemStack[] { new WeightedItemStack(stack(new ItemStack(skull)), 1.0F) }, 20.0, 40);
        // mods.metaadvanced.InfinitySpawner.addRecipe([<minecraft:blaze_rod>, <minecraft:quartz>], [<minecraft:obsidian> * 2 % 100], 10.0, 20, true);
        ZenInfinitySpawner.addRecipe(new IItemStack[] { stack(new ItemStack(Items.field_151072_bj)), stack(new ItemStack(Items.field_151128_bU)) },
            new WeightedItemStack[] { new WeightedItemStack(stack(new ItemStack(Blocks.field_150343_Z, 2)), 1.0F) }, 10.0, 20, true);
        // The speed entry is a shared config object that this test edits later, so its tiers and
        // multiple are saved here and restored in finally.
        SpawnerUpgradeConfig.DataSpawnerUpgrade speed = SpawnerUpgradeConfig.getInstance().getBody().get("speed").get(0);
        List<String> tiers = speed.getTiers();
        float multiple = speed.getMultiple();
        try {
            // The block must be placed before the tile is read from the same coordinates and cast.
            assertTrue(game.place(new ItemStack(ModuleDraconic.blockInfinitySpawner), x, y, z));
            TileInfinitySpawner tile = (TileInfinitySpawner) game.world.func_147438_o(x, y, z);
            // The player stands on the block so that using it opens the spawner screen, whose
            // container the slots come from.
            game.player.func_70012_b(x + 0.5, y + 1, z + 0.5, 0F, 90F);
            assertTrue(game.use(x, y, z));
            Container container = game.player.field_71070_bA;
            assertInstanceOf(GuiInfinitySpawner.class, game.mc.field_71462_r);
            Slot input = slot(container, tile.inputSlots, 0);
            // A stick is in neither recipe, so the input slot refuses it.
            assertFalse(input.func_75214_a(new ItemStack(Items.field_151055_y)));

            // The diamond recipe keeps its input.
            input.func_75215_d(new ItemStack(Items.field_151045_i));
            // Energy is injected on the server side; 10 000 covers all three runs: 800 + 200 + 400
            // = 1 400.
            game.onServer(() -> tile.injectEnergy(ForgeDirection.UNKNOWN, 10_000, 128));
            // 40 ticks is the diamond recipe's duration.
            game.tick(40);
            assertSame(skull, tile.outputSlots.get(0).func_77973_b());
            assertNotNull(tile.inputSlots.get(0));
            // 20 energy per tick for 40 ticks: 10 000 − 800 = 9 200. The delta is needed because
            // the energy is compared as a floating-point value.
            assertEquals(10_000 - 40 * 20, tile.energy, 1e-6);

            // The rod and quartz recipe uses its inputs up.
            input.func_75209_a(1);
            // Rod and quartz go into input slots 1 and 2.
            slot(container, tile.inputSlots, 1).func_75215_d(new ItemStack(Items.field_151072_bj));
            slot(container, tile.inputSlots, 2).func_75215_d(new ItemStack(Items.field_151128_bU));
            // 20 ticks is this recipe's duration.
            game.tick(20);
            // Slot 0 still holds the skull, so the obsidian is read from slot 1.
            ItemStack obsidian = tile.outputSlots.get(1);
            assertSame(Item.func_150898_a(Blocks.field_150343_Z), obsidian.func_77973_b());
            assertEquals(2, obsidian.field_77994_a);
            assertNull(tile.inputSlots.get(1));
            assertNull(tile.inputSlots.get(2));
            // 10 per tick for 20 ticks takes 200 more, leaving 9 000.
            assertEquals(10_000 - 40 * 20 - 20 * 10, tile.energy, 1e-6);

            // The speed upgrade's default tiers leave out the infinity spawner; a pack's spawnerUpgrade config
            // lets it in at twice the speed.
            Slot upgrade = slot(container, tile.upgSpeedSlots, 0);
            // With the default tiers the speed slot refuses the upgrade.
            assertFalse(upgrade.func_75214_a(new ItemStack(ModuleDraconic.speedSpawnerUpgrade)));
            // The setters chain on the same entry that was read above.
            speed.setTiers(Arrays.asList("infinity")).setMultiple(2F);
            upgrade.func_75215_d(new ItemStack(ModuleDraconic.speedSpawnerUpgrade));
            input.func_75215_d(new ItemStack(Items.field_151045_i));
            // At twice the speed the 40-tick diamond recipe finishes in 20 ticks.
            game.tick(20);
            // The new skull stacks onto the first one, giving 2.
            assertEquals(2, tile.outputSlots.get(0).field_77994_a);
            // 20 ticks at 20 per tick cost 400, half the unupgraded run, leaving 8 600.
            assertEquals(10_000 - 40 * 20 - 20 * 10 - 20 * 20, tile.energy, 1e-6);
        } finally {
            speed.setTiers(tiers).setMultiple(multiple);
            game.clientPlayer.func_71053_j();
            game.player.func_70012_b(0.5, 65.0, 0.5, 0F, 0F);
            game.runOnServer(() -> game.world.func_147468_f(x, y, z));
        }
    }

    /**
     * The recipe API takes IItemStack, so stacks are wrapped through MineTweakerMC.
     */
    private static IItemStack stack(ItemStack stack) {
        return MineTweakerMC.getIItemStack(stack);
    }
}
