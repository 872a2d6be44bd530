package su.ixneren.kislorod4ik.advanced.common.packets;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import org.junit.jupiter.api.Test;
import org.lwjgl.input.Mouse;
import su.ixneren.kislorod4ik.advanced.client.gui.applied.misc.GuiWirelessHub;
import su.ixneren.kislorod4ik.advanced.client.gui.applied.misc.component.wireless_hub.GuiWirelessHubRenameEntity;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.misc.TileWirelessHub;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.misc.component.wireless_hub.WirelessEntity;
import su.ixneren.kislorod4ik.advanced.modules.ModuleAE2Stuff;

class C2SWirelessHubTest {

    @Test
    void hubScreenRenamesDeletesAndTeleportsToItsConnections() {
        Launch.Game game = Launch.start(new File("."));
        int x = 620, y = 70, z = -620;
        try {
            game.player.func_70012_b(x + 0.5, y + 1, z + 2.5, 0F, 0F);
            game.clientPlayer.func_70012_b(x + 0.5, y + 1, z + 2.5, 0F, 0F);
            assertTrue(game.place(new ItemStack(ModuleAE2Stuff.blockWirelessHub), x, y, z));
            TileWirelessHub hub = (TileWirelessHub) game.world.func_147438_o(x, y, z);
            // Two entries at different spots. The hub's list is changed on the server thread
            // below.
            WirelessEntity alpha = new WirelessEntity(x + 5, y, z - 5, new ItemStack(Items.field_151045_i));
            alpha.setName("Alpha");
            WirelessEntity beta = new WirelessEntity(x + 9, y, z - 9, new ItemStack(Items.field_151045_i));
            beta.setName("Beta");
            game.runOnServer(() -> {
                hub.getWirelessEntities().add(alpha);
                hub.getWirelessEntities().add(beta);
            });
            assertTrue(game.use(x, y, z));
            GuiWirelessHub gui = assertInstanceOf(GuiWirelessHub.class, game.mc.field_71462_r);
            int left = gui.field_147003_i, top = gui.field_147009_r;
            // The list reaches the client tile through the open container's field sync; the first
            // frame sees it and marks the rows, the next one fills them.
            gui.func_73863_a(0, 0, 0F);
            gui.func_73863_a(0, 0, 0F);

            // Select the first row (Alpha), press the rename helper and retype the name in the popup.
            gui.click(left + 50, top + 50);
            assertEquals("Alpha", gui.getWirelessSelector().getName());
            // The helper buttons sit at left - 9, 18 pixels apart: rename at top + 13, teleport at
            // top + 31, delete at top + 49.
            C2SCellLoaderTest.pressAt(gui, left - 9, top + 13);
            GuiWirelessHubRenameEntity rename = assertInstanceOf(GuiWirelessHubRenameEntity.class, game.mc.field_71462_r);
            rename.click(rename.getGuiLeft() + 40, rename.getGuiTop() + 25);
            // Each keystroke sends the name as it stands: Alph, Alp, Al, A, then an empty one.
            for (int i = 0; i < 5; i++) rename.type('\b', 14);
            // Clearing the name sends an empty one, which the hub ignores.
            assertEquals("A", alpha.getName());
            // The field is empty after five deletions, so these keys spell Gate from scratch.
            rename.type('G', 34);
            rename.type('a', 30);
            rename.type('t', 20);
            rename.type('e', 18);
            assertEquals("Gate", alpha.getName());

            // Back on the hub screen: select the second row (Beta) and delete it.
            game.mc.func_147108_a(gui);
            // A frame after switching back refreshes the rows before the click.
            gui.func_73863_a(0, 0, 0F);
            gui.click(left + 50, top + 73);
            assertEquals("Beta", gui.getWirelessSelector().getName());
            C2SCellLoaderTest.pressAt(gui, left - 9, top + 49);
            assertEquals(1, hub.getWirelessEntities().size());
            assertSame(alpha, hub.getWirelessEntities().get(0));

            // Deleting it again (it is gone) changes nothing.
            new C2SWirelessHub(0, x + 9, y, z - 9, "").sendToServer();
            assertEquals(1, hub.getWirelessEntities().size());

            // Teleport to the remaining one.
            gui.func_73863_a(0, 0, 0F);
            gui.click(left + 50, top + 50);
            C2SCellLoaderTest.pressAt(gui, left - 9, top + 31);
            // The player lands on the centre of Alpha's column: x + 5 + 0.5 and z - 5 + 0.5.
            assertEquals(x + 5.5, game.player.field_70165_t, 1e-6);
            assertEquals(z - 4.5, game.player.field_70161_v, 1e-6);
        } finally {
            // Runs even when an assert fails, so the screens and positions are reset for the next
            // test.
            Mouse.hold(-1);
            game.mc.func_147108_a(null);
            game.clientPlayer.func_71053_j();
            game.player.func_71053_j();
            game.player.func_70012_b(0.5, 65.0, 0.5, 0F, 0F);
            game.clientPlayer.func_70012_b(0.5, 65.0, 0.5, 0F, 0F);
        }
    }
}
