/*
 * Checks, inside a started game, that the wither farm turns wither skeleton skulls and soul sand
 * into a nether star only once it has energy. The test places the machine, opens its screen, fills
 * the input slots directly and then advances the game by ticks, injecting energy through
 * game.onServer between stages. Each stage asserts on the tile's output and input slots, so every
 * stage depends on the slot contents the one before it left.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.machines;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import net.minecraftforge.common.util.ForgeDirection;
import org.junit.jupiter.api.Test;
import su.ixneren.kislorod4ik.advanced.client.gui.machines.GuiWitherFarm;
import su.ixneren.kislorod4ik.advanced.common.blocks.MetaBlockRegister;

class TileWitherFarmTest {

    @Test
    void skullsAndSoulSandGiveANetherStar() {
        Launch.Game game = Launch.start(new File("."));
        int x = 21080, y = 70, z = 10;
        try {
            assertTrue(game.place(new ItemStack(MetaBlockRegister.witherFarm), x, y, z));
            TileWitherFarm tile = (TileWitherFarm) game.world.func_147438_o(x, y, z);
            game.player.func_70012_b(x + 0.5, y + 1, z + 0.5, 0F, 90F);
            assertTrue(game.use(x, y, z));
            assertInstanceOf(GuiWitherFarm.class, game.mc.field_71462_r);

            // Four wither skeleton skulls and seven soul sand; no energy yet.
            tile.inputSlots.put(0, new ItemStack(Blocks.field_150465_bP, 2, 1));
            tile.inputSlots.put(2, new ItemStack(Blocks.field_150465_bP, 2, 1));
            tile.inputSoulSandSlots.put(1, new ItemStack(Blocks.field_150425_aM, 7));
            // Twenty ticks with an empty energy buffer must leave the output empty; this is the
            // control before any energy is given.
            game.tick(20);
            assertNull(tile.outputSlots.get(0));

            // One full buffer is injected; the following operationLength ticks are expected to
            // complete exactly one star.
            game.onServer(() -> tile.injectEnergy(ForgeDirection.UNKNOWN, tile.maxEnergy, 512));
            game.tick(tile.operationLength);
            ItemStack star = tile.outputSlots.get(0);
            assertNotNull(star);
            assertEquals("minecraft:nether_star", Item.field_150901_e.func_148750_c(star.func_77973_b()));
            assertNull(tile.inputSlots.get(0));
            // Trace: 2 + 2 skulls went in, slot 0 is emptied and one is left in slot 2, so 3 were
            // used; soul sand went from 7 to 3, so 4 were used.
            assertEquals(1, tile.inputSlots.get(2).field_77994_a);
            assertEquals(3, tile.inputSoulSandSlots.get(1).field_77994_a);

            // One skull and three soul sand are not a wither: they stay.
            game.onServer(() -> tile.injectEnergy(ForgeDirection.UNKNOWN, tile.maxEnergy, 512));
            game.tick(tile.operationLength + 10);
            // A second full buffer and ten extra ticks still leave a single star, which shows the
            // leftover 1 skull and 3 soul sand were not consumed.
            assertEquals(1, tile.outputSlots.get(0).field_77994_a);
            assertEquals(3, tile.inputSoulSandSlots.get(1).field_77994_a);
        } finally {
            game.clientPlayer.func_71053_j();
            game.player.func_70012_b(0.5, 65.0, 0.5, 0F, 0F);
            game.runOnServer(() -> game.world.func_147468_f(x, y, z));
        }
    }
}
