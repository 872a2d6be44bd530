/*
 * Edits a level maintainer through its screen: the state button, priority, request count and batch
 * size of row 0. Each value is checked on the server tile straight after the input. The test then
 * sends C2SLevelMaintainer packets with malformed values and checks that nothing changes. The
 * block is placed in front of both players and opened with use. Text fields are reached by pixel
 * offsets from the screen's corner, and each edit clicks a field, clears it and types digits, each
 * given as a char with its LWJGL key code.
 */
package su.ixneren.kislorod4ik.advanced.common.packets;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import org.junit.jupiter.api.Test;
import su.ixneren.kislorod4ik.advanced.client.gui.applied.crafting.GuiLevelMaintainer;
import su.ixneren.kislorod4ik.advanced.client.utils.widget.button.LevelMaintainerStateButton;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.crafting.TileLevelMaintainer;
import su.ixneren.kislorod4ik.advanced.modules.ModuleApplied;

class C2SLevelMaintainerTest {

    @Test
    void screenEditsOfStatePriorityAndCountsReachTheServerTile() {
        Launch.Game game = Launch.start(new File("."));
        int x = 420, y = 70, z = -420;
        try {
            game.player.func_70012_b(x + 0.5, y + 1, z + 2.5, 0F, 0F);
            game.clientPlayer.func_70012_b(x + 0.5, y + 1, z + 2.5, 0F, 0F);
            assertTrue(game.place(new ItemStack(ModuleApplied.blockLevelMaintainer), x, y, z));
            TileLevelMaintainer tile = (TileLevelMaintainer) game.world.func_147438_o(x, y, z);
            assertTrue(game.use(x, y, z));
            GuiLevelMaintainer gui = assertInstanceOf(GuiLevelMaintainer.class, game.mc.field_71462_r);
            int left = gui.field_147003_i, top = gui.field_147009_r;

            // Row 0: the state button turns entry 0 on.
            GuiButton state = gui.getButtons().stream().filter(b -> b instanceof LevelMaintainerStateButton && b.field_146127_k == 0).findFirst().orElseThrow();
            // Clicks 6 pixels into the button matched by class and id 0, which is row 0's state
            // button.
            gui.click(state.field_146128_h + 6, state.field_146129_i + 6);
            assertTrue(tile.getEnabled(0));
            // Priority field of row 0: clear it and type 7.
            gui.click(left + 180, top + 26);
            gui.type('\b', 14);
            gui.type('7', 8);
            assertEquals(7, tile.getPriority(0));
            // Request count of row 0: clear it and type 50; batch size of row 0 (entry 32): type 8.
            gui.click(left + 60, top + 26);
            // Key code 205 (right arrow) with no char moves the cursor to the end, so the
            // backspace after it deletes from the end of the text.
            gui.type((char) 0, 205);
            gui.type('\b', 14);
            gui.type('5', 6);
            gui.type('0', 11);
            assertEquals(50, tile.getCount(0));
            gui.click(left + 125, top + 26);
            gui.type((char) 0, 205);
            gui.type('\b', 14);
            gui.type('8', 9);
            // The batch size is read through getCount at index 32, not through a getter of its
            // own.
            assertEquals(8, tile.getCount(32));

            // Malformed values leave the tile as it was.
            new C2SLevelMaintainer("countChange", "0:lots").sendToServer();
            new C2SLevelMaintainer("priorityChange", "0").sendToServer();
            assertEquals(50, tile.getCount(0));
            assertEquals(7, tile.getPriority(0));
        } finally {
            // Closes the screen even when an assertion above failed.
            game.clientPlayer.func_71053_j();
            game.player.func_70012_b(0.5, 65.0, 0.5, 0F, 0F);
            game.clientPlayer.func_70012_b(0.5, 65.0, 0.5, 0F, 0F);
        }
    }
}
