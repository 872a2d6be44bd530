package su.ixneren.kislorod4ik.advanced.common.tiles.chest;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import net.minecraft.nbt.NBTTagCompound;
import org.junit.jupiter.api.Test;
import su.ixneren.kislorod4ik.advanced.client.gui.chest.GuiAdvancedChest;
import su.ixneren.kislorod4ik.advanced.common.blocks.MetaBlockRegister;
import su.ixneren.kislorod4ik.advanced.common.containers.chest.ContainerAdvancedChest;
import su.ixneren.kislorod4ik.advanced.common.packets.C2SChestClick;
import su.ixneren.kislorod4ik.advanced.common.packets.S2CC2SChestConfirmation;

class TileAdvancedChestTest {

    @Test
    void clicksStackMoreThan64InOneSlotUpTo128AndTheChestKeepsThem() {
        Launch.Game game = Launch.start(new File("."));
        int x = 400, y = 70, z = -400;
        try {
            game.player.func_70012_b(x + 0.5, y + 1, z + 2.5, 0F, 0F);
            game.clientPlayer.func_70012_b(x + 0.5, y + 1, z + 2.5, 0F, 0F);
            assertTrue(game.place(new ItemStack(MetaBlockRegister.blockAdvancedChest, 1, 0), x, y, z));
            TileAdvancedChest chest = (TileAdvancedChest) game.world.func_147438_o(x, y, z);
            // Three stacks of cobblestone in the player's main inventory (indices 9..11).
            for (int i = 9; i < 12; i++) game.player.field_71071_by.func_70299_a(i, new ItemStack(Blocks.field_150347_e, 64));

            assertTrue(game.use(x, y, z));
            GuiAdvancedChest gui = assertInstanceOf(GuiAdvancedChest.class, game.mc.field_71462_r);
            ContainerAdvancedChest server = assertInstanceOf(ContainerAdvancedChest.class, game.player.field_71070_bA);
            // Chest slots 0..161, then the main inventory (index 9 is container slot 162).
            for (int i = 162; i < 165; i++) {
                click(gui, i);
                click(gui, 0);
            }
            // 128 fit in slot 0; the third stack stays on the cursor.
            assertEquals(128, chest.func_70301_a(0).field_77994_a);
            assertEquals(64, game.player.field_71071_by.func_70445_o().field_77994_a);
            TileEntityBaseChest clientChest = (TileEntityBaseChest) game.clientWorld.func_147438_o(x, y, z);
            assertEquals(128, clientChest.func_70301_a(0).field_77994_a);
            // The rest goes to the next slot.
            click(gui, 1);
            assertEquals(64, chest.func_70301_a(1).field_77994_a);
            assertNull(game.player.field_71071_by.func_70445_o());
            // A change made on the server reaches the open screen with its full count.
            game.runOnServer(() -> chest.func_70299_a(5, new ItemStack(Blocks.field_150348_b, 100)));
            game.tick();
            assertEquals(100, gui.field_147002_h.func_75139_a(5).func_75211_c().field_77994_a);
            // 64 stone put into an empty slot fill slot 5 up to 128; the other 36 stay where they were put.
            game.runOnServer(() -> chest.func_70299_a(6, new ItemStack(Blocks.field_150348_b, 64)));
            assertEquals(128, chest.func_70301_a(5).field_77994_a);
            assertEquals(36, chest.func_70301_a(6).field_77994_a);
            game.runOnServer(() -> chest.func_70298_a(5, 10));

            // A click sent for another window changes nothing.
            new C2SChestClick(server.field_75152_c + 1, 0, 0, 0, null, (short) 1).sendToServer();
            assertEquals(128, chest.func_70301_a(0).field_77994_a);
            assertNull(game.player.field_71071_by.func_70445_o());

            // Closed and opened again, the chest shows the same counts; saved and loaded, so does a new tile.
            game.clientPlayer.func_71053_j();
            assertTrue(game.use(x, y, z));
            assertEquals(128, game.player.field_71070_bA.func_75139_a(0).func_75211_c().field_77994_a);
            NBTTagCompound nbt = new NBTTagCompound();
            chest.func_145841_b(nbt);
            TileAdvancedChest loaded = new TileAdvancedChest();
            loaded.func_145839_a(nbt);
            assertEquals(128, loaded.func_70301_a(0).field_77994_a);
            assertEquals(64, loaded.func_70301_a(1).field_77994_a);
            assertEquals(118, loaded.func_70301_a(5).field_77994_a);
            assertEquals(36, loaded.func_70301_a(6).field_77994_a);
        } finally {
            game.clientPlayer.func_71053_j();
            for (int i = 9; i < 12; i++) {
                game.player.field_71071_by.func_70299_a(i, null);
                game.clientPlayer.field_71071_by.func_70299_a(i, null);
            }
            game.player.field_71071_by.func_70437_b(null);
            game.clientPlayer.field_71071_by.func_70437_b(null);
            game.player.func_70012_b(0.5, 65.0, 0.5, 0F, 0F);
            game.clientPlayer.func_70012_b(0.5, 65.0, 0.5, 0F, 0F);
        }
    }

    @Test
    void tierSizeRefusedClickConfirmationAndContentsDroppedOnBreak() {
        Launch.Game game = Launch.start(new File("."));
        int x = 29000, y = 70, z = 0;
        try {
            game.player.func_70012_b(x + 0.5, y + 1, z + 2.5, 0F, 0F);
            game.clientPlayer.func_70012_b(x + 0.5, y + 1, z + 2.5, 0F, 0F);
            // The tier-3 chest (meta 2) holds 256 a slot: three stacks of 64 go into slot 0.
            assertTrue(game.place(new ItemStack(MetaBlockRegister.blockAdvancedChest, 1, 2), x, y, z));
            TileAdvancedChest chest = (TileAdvancedChest) game.world.func_147438_o(x, y, z);
            for (int i = 9; i < 12; i++) game.player.field_71071_by.func_70299_a(i, new ItemStack(Blocks.field_150347_e, 64));
            assertTrue(game.use(x, y, z));
            GuiAdvancedChest gui = assertInstanceOf(GuiAdvancedChest.class, game.mc.field_71462_r);
            int window = game.player.field_71070_bA.field_75152_c;
            for (int i = 162; i < 165; i++) {
                click(gui, i);
                click(gui, 0);
            }
            assertEquals(192, chest.func_70301_a(0).field_77994_a);
            assertNull(game.player.field_71071_by.func_70445_o());

            // A click whose result the client saw otherwise is refused; the client's confirmation
            // clears the pending transaction, a confirmation of another one does not. Another
            // player's pending one in a window of the same id stays.
            int key = S2CC2SChestConfirmation.transactionKey(game.player.func_145782_y(), window);
            int otherKey = S2CC2SChestConfirmation.transactionKey(game.player.func_145782_y() + 1, window);
            S2CC2SChestConfirmation.TRANSACTION_MAP.put(otherKey, (short) 5);
            new C2SChestClick(window, 1, 0, 0, new ItemStack(Items.field_151045_i), (short) 7).sendToServer();
            assertEquals(-1, S2CC2SChestConfirmation.TRANSACTION_MAP.get(key));
            assertEquals(5, S2CC2SChestConfirmation.TRANSACTION_MAP.get(otherKey));
            S2CC2SChestConfirmation.TRANSACTION_MAP.put(key, (short) 8);
            new S2CC2SChestConfirmation(window, (short) 9, true).sendToServer();
            assertEquals(8, S2CC2SChestConfirmation.TRANSACTION_MAP.get(key));
            S2CC2SChestConfirmation.TRANSACTION_MAP.clear();

            // A loaded tile takes its tier's size again.
            NBTTagCompound nbt = new NBTTagCompound();
            chest.func_145841_b(nbt);
            TileAdvancedChest loaded = new TileAdvancedChest();
            loaded.func_145839_a(nbt);
            assertEquals(256, loaded.getMaxStackSize());

            // Broken with 192 cobblestone and 5 diamonds in it, the chest drops them all.
            game.runOnServer(() -> chest.func_70299_a(3, new ItemStack(Items.field_151045_i, 5)));
            game.clientPlayer.func_71053_j();
            int before = game.world.field_72996_f.size();
            assertTrue(game.onServer(() -> game.world.func_147480_a(x, y, z, true)));
            int cobblestone = 0, diamonds = 0, chests = 0;
            for (Object o : game.world.field_72996_f.subList(before, game.world.field_72996_f.size())) {
                ItemStack stack = ((EntityItem) o).func_92059_d();
                if (stack.func_77973_b() == Items.field_151045_i) diamonds += stack.field_77994_a;
                else if (Block.func_149634_a(stack.func_77973_b()) == Blocks.field_150347_e) cobblestone += stack.field_77994_a;
                else chests += stack.field_77994_a;
            }
            assertEquals(192, cobblestone);
            assertEquals(5, diamonds);
            assertEquals(1, chests);
        } finally {
            game.clientPlayer.func_71053_j();
            game.player.field_71071_by.func_70437_b(null);
            game.clientPlayer.field_71071_by.func_70437_b(null);
            game.player.func_70012_b(0.5, 65.0, 0.5, 0F, 0F);
            game.clientPlayer.func_70012_b(0.5, 65.0, 0.5, 0F, 0F);
            game.runOnServer(() -> game.world.func_147468_f(x, y, z));
        }
    }

    /** Left-clicks the middle of a container slot with the mouse. */
    private static void click(GuiAdvancedChest gui, int slotIndex) {
        Slot slot = gui.field_147002_h.func_75139_a(slotIndex);
        gui.click(gui.field_147003_i + slot.field_75223_e + 8, gui.field_147009_r + slot.field_75221_f + 8);
    }
}
