/*
 * Places a coolant factory in a running game, opens its screen, then loads cells and lapis dust
 * straight into its slots and checks what each energy-fed run turns into coolant cells. Energy is
 * always injected through game.onServer and followed by game.tick, so each check sees the state
 * after the server has processed those ticks. The finally block closes the screen, moves the
 * player back and removes the block whether or not an assertion failed.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.machines;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import ic2.core.Ic2Items;
import ic2.core.util.StackUtil;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import net.minecraftforge.common.util.ForgeDirection;
import org.junit.jupiter.api.Test;
import su.ixneren.kislorod4ik.advanced.client.gui.machines.GuiCoolantFactory;
import su.ixneren.kislorod4ik.advanced.common.blocks.MetaBlockRegister;

class TileCoolantFactoryTest {

    @Test
    void emptyCellsWithLapisBecomeCoolantCells() {
        Launch.Game game = Launch.start(new File("."));
        int x = 21070, y = 70, z = 10;
        try {
            // place must succeed, and the tile is then read back from the same coordinates and
            // cast to the factory type.
            assertTrue(game.place(new ItemStack(MetaBlockRegister.coolantFactory), x, y, z));
            TileCoolantFactory tile = (TileCoolantFactory) game.world.func_147438_o(x, y, z);
            // Puts the player just above the block's centre, facing down, so the use below reaches
            // the block.
            game.player.func_70012_b(x + 0.5, y + 1, z + 0.5, 0F, 90F);
            assertTrue(game.use(x, y, z));
            // The open screen must be the factory's own GUI, which shows that the use reached the
            // block.
            assertInstanceOf(GuiCoolantFactory.class, game.mc.field_71462_r);

            // Three empty cells, lapis dust for two of them, and a stick; no energy yet.
            tile.inputSlots.put(0, StackUtil.copyWithSize(Ic2Items.cell, 2));
            tile.inputSlots.put(1, StackUtil.copyWithSize(Ic2Items.cell, 1));
            tile.inputSlots.put(2, new ItemStack(Items.field_151055_y));
            tile.inputLapis.put(0, StackUtil.copyWithSize(Ic2Items.lapiDust, 16));
            tile.inputLapis.put(3, StackUtil.copyWithSize(Ic2Items.lapiDust, 4));
            // Twenty ticks with zero energy must produce nothing.
            game.tick(20);
            assertNull(tile.outputSlots.get(0));

            // One run of 100 ticks at 3 EU/t fills two cells at once.
            game.onServer(() -> tile.injectEnergy(ForgeDirection.UNKNOWN, tile.maxEnergy, 32));
            game.tick(tile.operationLength);
            // Energy ending at exactly 0 after one operation length means the full buffer paid for
            // a single run.
            assertEquals(0, tile.energy, 1e-6);
            // Coolant may land in any output slot, so matching stacks are summed over all of them.
            int coolant = 0;
            for (int i = 0; i < tile.outputSlots.size(); i++) {
                ItemStack out = tile.outputSlots.get(i);
                if (out != null && out.func_77969_a(Ic2Items.coolantCell)) coolant += out.field_77994_a;
            }
            assertEquals(2, coolant);
            assertNull(tile.inputSlots.get(0));
            assertEquals(1, tile.inputSlots.get(1).field_77994_a);
            // The two cells took all 16 dust in lapis slot 0 and left slot 3 untouched.
            assertNull(tile.inputLapis.get(0));
            assertEquals(4, tile.inputLapis.get(3).field_77994_a);

            // Four lapis dust are too few for the last cell; the stick has no recipe.
            game.onServer(() -> tile.injectEnergy(ForgeDirection.UNKNOWN, tile.maxEnergy, 32));
            // Ten ticks past a full run with progress still 0 show that no operation even started.
            game.tick(tile.operationLength + 10);
            assertEquals(1, tile.inputSlots.get(1).field_77994_a);
            assertEquals(1, tile.inputSlots.get(2).field_77994_a);
            assertEquals(4, tile.inputLapis.get(3).field_77994_a);
            assertEquals(0, tile.progress);
        } finally {
            game.clientPlayer.func_71053_j();
            game.player.func_70012_b(0.5, 65.0, 0.5, 0F, 0F);
            game.runOnServer(() -> game.world.func_147468_f(x, y, z));
        }
    }
}
