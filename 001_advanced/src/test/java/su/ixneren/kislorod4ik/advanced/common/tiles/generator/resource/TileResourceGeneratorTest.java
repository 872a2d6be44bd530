/*
 * Checks that the cobblestone and obsidian generators turn injected EU into blocks at fixed
 * prices: 10 EU per cobblestone and 100 EU per obsidian. Output fills the slots in stacks of up to
 * 64, and the leftover energy below one block's price is kept. Energy is injected on the server
 * thread and the results are read after one tick. The finally block closes the screen, returns the
 * player and removes both blocks.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.generator.resource;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import net.minecraftforge.common.util.ForgeDirection;
import org.junit.jupiter.api.Test;
import su.ixneren.kislorod4ik.advanced.client.gui.generator.resource.GuiCobblestoneGenerator;
import su.ixneren.kislorod4ik.advanced.common.blocks.MetaBlockRegister;

class TileResourceGeneratorTest {

    @Test
    void energyBecomesCobblestoneAndObsidianAtTheirPrices() {
        Launch.Game game = Launch.start(new File("."));
        int x = 28000, y = 70, z = 0;
        try {
            // No script: a generator needs only the EU a cable brings.
            assertTrue(game.place(new ItemStack(MetaBlockRegister.cobblestoneGenerator), x, y, z));
            assertTrue(game.place(new ItemStack(MetaBlockRegister.obsidianGenerator), x + 2, y, z));
            TileCobblestoneGenerator cobblestone = (TileCobblestoneGenerator) game.world.func_147438_o(x, y, z);
            TileObsidianGenerator obsidian = (TileObsidianGenerator) game.world.func_147438_o(x + 2, y, z);
            game.player.func_70012_b(x + 0.5, y + 1, z + 0.5, 0F, 90F);
            // Using the cobblestone generator must open its own screen class.
            assertTrue(game.use(x, y, z));
            assertInstanceOf(GuiCobblestoneGenerator.class, game.mc.field_71462_r);

            // No energy: no blocks.
            game.tick();
            assertNull(cobblestone.getOutputSlots().get(0));

            // 1005 EU at 10 EU a block: 100 cobblestone, and 5 EU towards the next one.
            game.onServer(() -> cobblestone.injectEnergy(ForgeDirection.UNKNOWN, 1005, 2048));
            game.onServer(() -> obsidian.injectEnergy(ForgeDirection.UNKNOWN, 1005, 2048));
            game.tick();
            assertSame(Item.func_150898_a(Blocks.field_150347_e), cobblestone.getOutputSlots().get(0).func_77973_b());
            // The 100 cobblestone are split over two slots: a full stack of 64 in the first and 36
            // in the second.
            assertEquals(64, cobblestone.getOutputSlots().get(0).field_77994_a);
            assertEquals(36, cobblestone.getOutputSlots().get(1).field_77994_a);
            assertEquals(5, cobblestone.energy, 1e-6);
            // The gauge scales the leftover energy against one block's price. 5 of 10 EU is half,
            // and half of 24 is 12.
            assertEquals(12, cobblestone.gaugeProgressScaled(24));

            // At 100 EU a block the same energy makes 10 obsidian.
            ItemStack made = obsidian.getOutputSlots().get(0);
            assertSame(Item.func_150898_a(Blocks.field_150343_Z), made.func_77973_b());
            assertEquals(10, made.field_77994_a);
            // Ten obsidian fit in one stack, so the second output slot stays empty, and 1005 - 10
            // * 100 leaves 5 EU.
            assertNull(obsidian.getOutputSlots().get(1));
            assertEquals(5, obsidian.energy, 1e-6);
        } finally {
            game.clientPlayer.func_71053_j();
            game.player.func_70012_b(0.5, 65.0, 0.5, 0F, 0F);
            game.runOnServer(() -> {
                game.world.func_147468_f(x, y, z);
                game.world.func_147468_f(x + 2, y, z);
            });
        }
    }
}
