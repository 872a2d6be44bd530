/*
 * Drives the cell loader screen with simulated mouse and key input and checks that the typed
 * amount arrives in the server tile through C2SCellLoader. It then sends the packet directly with
 * -5 to show that a negative amount is stored as 0. The block is placed two blocks in front of
 * both players and opened with use, and the amount field is found by pixel offsets from the
 * screen's left and top. pressAt is shared with other packet tests and needs a screen that is
 * already open.
 */
package su.ixneren.kislorod4ik.advanced.common.packets;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import org.junit.jupiter.api.Test;
import org.lwjgl.input.Mouse;
import su.ixneren.kislorod4ik.advanced.client.gui.applied.misc.GuiCellLoader;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.misc.TileCellLoader;
import su.ixneren.kislorod4ik.advanced.modules.ModuleApplied;

class C2SCellLoaderTest {

    @Test
    void amountTypedInTheScreenReachesTheServerLoader() {
        Launch.Game game = Launch.start(new File("."));
        int x = 600, y = 70, z = -600;
        try {
            game.player.func_70012_b(x + 0.5, y + 1, z + 2.5, 0F, 0F);
            game.clientPlayer.func_70012_b(x + 0.5, y + 1, z + 2.5, 0F, 0F);
            assertTrue(game.place(new ItemStack(ModuleApplied.blockCellLoader), x, y, z));
            TileCellLoader loader = (TileCellLoader) game.world.func_147438_o(x, y, z);
            assertTrue(game.use(x, y, z));
            GuiCellLoader gui = assertInstanceOf(GuiCellLoader.class, game.mc.field_71462_r);
            // Click points below are offsets from this corner, so they hit the same widget
            // whatever the window size.
            int left = gui.field_147003_i, top = gui.field_147009_r;
            // The first frame fills the field with the loader's count (0); a click on the field focuses it.
            pressAt(gui, left + 105, top + 42);
            assertTrue(gui.getItemAmountTextField().isFocused());
            // Backspace (key code 14) deletes the 0 the first frame put in the field, so typing 2
            // then 5 leaves exactly 25.
            gui.type('\b', 14);
            gui.type('2', 3);
            gui.type('5', 6);
            // No tick runs between the typing and this check, so the update must reach the tile
            // while the keys are handled.
            assertEquals(25, loader.getItemCount());

            // A negative amount is stored as 0.
            new C2SCellLoader(-5).sendToServer();
            assertEquals(0, loader.getItemCount());
        } finally {
            // Releases the simulated button in case an assertion failed while pressAt still held
            // it.
            Mouse.hold(-1);
            game.clientPlayer.func_71053_j();
            game.player.func_70012_b(0.5, 65.0, 0.5, 0F, 0F);
            game.clientPlayer.func_70012_b(0.5, 65.0, 0.5, 0F, 0F);
        }
    }

    /** Draws a frame with the left button just pressed at a screen point, then one with it released. */
    static void pressAt(net.minecraft.client.gui.GuiScreen gui, int mx, int my) {
        // Holding button 0 through the click and the first frame makes the screen see a fresh left
        // press; -1 means no button for the second frame, which completes the click.
        Mouse.hold(0);
        gui.click(mx, my);
        gui.func_73863_a(mx, my, 0F);
        Mouse.hold(-1);
        gui.func_73863_a(mx, my, 0F);
    }
}
