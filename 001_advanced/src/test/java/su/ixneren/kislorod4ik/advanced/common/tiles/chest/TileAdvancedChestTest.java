package su.ixneren.kislorod4ik.advanced.common.tiles.chest;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import net.minecraft.init.Blocks;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import net.minecraft.nbt.NBTTagCompound;
import org.junit.jupiter.api.Test;
import su.ixneren.kislorod4ik.advanced.client.gui.chest.GuiAdvancedChest;
import su.ixneren.kislorod4ik.advanced.common.blocks.MetaBlockRegister;
import su.ixneren.kislorod4ik.advanced.common.containers.chest.ContainerAdvancedChest;
import su.ixneren.kislorod4ik.advanced.common.packets.C2SChestClick;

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

    /** Left-clicks the middle of a container slot with the mouse. */
    private static void click(GuiAdvancedChest gui, int slotIndex) {
        Slot slot = gui.field_147002_h.func_75139_a(slotIndex);
        gui.click(gui.field_147003_i + slot.field_75223_e + 8, gui.field_147009_r + slot.field_75221_f + 8);
    }
}
