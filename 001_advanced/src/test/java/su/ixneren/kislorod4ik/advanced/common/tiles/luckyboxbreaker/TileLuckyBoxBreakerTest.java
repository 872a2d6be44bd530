/*
 * Checks the lucky box breaker, which breaks whitelisted blocks from its input slots into their
 * drops in its output slots. With dirt and soul sand whitelisted through MineTweaker, the test
 * shows a block being refused and no progress without energy. It then shows one block taken from
 * each filled slot per operation, and more drops once the second lucky upgrade is in. The
 * operation helper charges one whole operation's energy at once and then runs its ticks. The count
 * helper totals matching output stacks.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.luckyboxbreaker;

import static org.junit.jupiter.api.Assertions.*;
import static su.ixneren.kislorod4ik.advanced.ScreenSlots.slot;

import java.io.File;

import cpw.mods.fml.common.registry.GameRegistry;
import minetweaker.api.minecraft.MineTweakerMC;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.Container;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import net.minecraftforge.common.util.ForgeDirection;
import org.junit.jupiter.api.Test;
import su.ixneren.kislorod4ik.advanced.client.gui.luckybreaker.GuiLuckyBoxBreaker;
import su.ixneren.kislorod4ik.advanced.modules.ModuleMetaTweaker;
import su.ixneren.kislorod4ik.advanced.tweaker.luckyboxbreaker.ZenLuckyBoxBreakerAccept;

class TileLuckyBoxBreakerTest {

    @Test
    void whitelistedBlocksBreakIntoTheirDropsAndTheLuckyUpgradeMultipliesThem() {
        Launch.Game game = Launch.start(new File("."));
        int x = 28100, y = 70, z = 0;
        try {
            // A pack's script: mods.metaadvanced.LuckyBoxBreaker.addToWhiteList(<minecraft:dirt>, <minecraft:soul_sand>);
            ZenLuckyBoxBreakerAccept.addToWhiteList(MineTweakerMC.getIItemStack(new ItemStack(Blocks.field_150346_d)),
                MineTweakerMC.getIItemStack(new ItemStack(Blocks.field_150425_aM)));
            assertTrue(game.place(new ItemStack(ModuleMetaTweaker.luckyBoxBreaker), x, y, z));
            TileLuckyBoxBreaker tile = (TileLuckyBoxBreaker) game.world.func_147438_o(x, y, z);
            game.player.func_70012_b(x + 0.5, y + 1, z + 0.5, 0F, 90F);
            assertTrue(game.use(x, y, z));
            assertInstanceOf(GuiLuckyBoxBreaker.class, game.mc.field_71462_r);
            Container container = game.player.field_71070_bA;

            // Obsidian is off the whitelist: the input refuses it.
            assertFalse(slot(container, tile.inputSlots, 0).func_75214_a(new ItemStack(Blocks.field_150343_Z)));
            slot(container, tile.inputSlots, 0).func_75215_d(new ItemStack(Blocks.field_150346_d, 2));
            slot(container, tile.inputSlots, 1).func_75215_d(new ItemStack(Blocks.field_150425_aM, 2));

            // No energy: no progress.
            game.tick();
            // After a tick with no energy, progress is still 0.
            assertEquals(0, tile.progress);

            // One operation: one block from each slot, broken into its drops.
            operation(game, tile);
            // One operation took one block from each of the two slots, and each block dropped one
            // of itself.
            assertEquals(1, tile.inputSlots.get(0).field_77994_a);
            assertEquals(1, tile.inputSlots.get(1).field_77994_a);
            assertEquals(1, count(tile, Blocks.field_150346_d));
            assertEquals(1, count(tile, Blocks.field_150425_aM));

            // With the second lucky upgrade (chance 0.5, times 2) the drops of a block are doubled
            // half the time: of 36 blocks of each, some are.
            Item upgrade = GameRegistry.findItem("metaadvanced", "item_lucky_box_breaker_second");
            slot(container, tile.luckModule, 0).func_75215_d(new ItemStack(upgrade));
            // Slots 2 to 71 alternate dirt on even indexes and soul sand on odd ones: 35 of each.
            // With the one still left in slots 0 and 1, that makes 36 of each.
            for (int i = 2; i < 72; i++)
                slot(container, tile.inputSlots, i).func_75215_d(new ItemStack(i % 2 == 0 ? Blocks.field_150346_d : Blocks.field_150425_aM));
            operation(game, tile);
            // Slot 0's last dirt went in this operation too, so one operation takes a block from
            // every filled slot.
            assertNull(tile.inputSlots.get(0));
            // Subtracting 1 removes the drop left in the outputs from the first operation.
            int dirt = count(tile, Blocks.field_150346_d) - 1, soulSand = count(tile, Blocks.field_150425_aM) - 1;
            // 36 blocks whose drops double at chance 0.5 give more than 36 and at most 72.
            assertTrue(dirt > 36 && dirt <= 72, "dirt " + dirt);
            assertTrue(soulSand > 36 && soulSand <= 72, "soul sand " + soulSand);
        } finally {
            game.clientPlayer.func_71053_j();
            game.player.func_70012_b(0.5, 65.0, 0.5, 0F, 0F);
            game.runOnServer(() -> game.world.func_147468_f(x, y, z));
        }
    }

    /** Energy for one operation, then its ticks. */
    private static void operation(Launch.Game game, TileLuckyBoxBreaker tile) {
        // One operation's energy, energyConsume times operationLength, is injected in one go
        // before its ticks run.
        game.onServer(() -> tile.injectEnergy(ForgeDirection.UNKNOWN, tile.energyConsume * tile.operationLength, 2048));
        game.tick(tile.operationLength);
    }

    private static int count(TileLuckyBoxBreaker tile, net.minecraft.block.Block block) {
        int n = 0;
        for (int i = 0; i < tile.outputSlots.size(); i++) {
            ItemStack stack = tile.outputSlots.get(i);
            // Adds up the sizes of output stacks whose item is the block's item, skipping empty
            // slots; with no match it returns 0.
            if (stack != null && stack.func_77973_b() == Item.func_150898_a(block)) n += stack.field_77994_a;
        }
        return n;
    }
}
