/*
 * Drives the imprinter screen from start to finish in a started game. An imprinter goes into the
 * player's selected slot and its screen is opened through the open-item packet. The x2 helper
 * doubles the multiplier, and the give button then hands over the picked queen. After that, give
 * packets are sent directly to check what the server refuses: a stack other than the held
 * imprinter, an oversized count, and an item outside the queen list. The finally block empties the
 * imprinter's slot and every queen slot, so the inventory ends as it began.
 */
package su.ixneren.kislorod4ik.advanced.common.packets;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import forestry.plugins.PluginApiculture;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import org.junit.jupiter.api.Test;
import org.lwjgl.input.Mouse;
import su.ixneren.kislorod4ik.advanced.client.gui.item.forestry.imprinter.GuiImprinter;
import su.ixneren.kislorod4ik.advanced.common.items.forestry.imprinter.ItemBaseImprinter;
import su.ixneren.kislorod4ik.advanced.modules.ModuleForestry;

class C2SImprinterGivePlayerTest {

    @Test
    void imprinterScreenSetsTheMultiplierAndGivesTheChosenQueen() {
        Launch.Game game = Launch.start(new File("."));
        // The slot index is read before anything changes, so the finally block clears the same
        // slot the imprinter went into.
        int slot = game.player.field_71071_by.field_70461_c;
        try {
            game.player.func_70012_b(650.5, 71, -650.5, 0F, 0F);
            game.clientPlayer.func_70012_b(650.5, 71, -650.5, 0F, 0F);
            ItemStack imprinter = new ItemStack(ModuleForestry.itemImprinter);
            game.player.field_71071_by.func_70299_a(slot, imprinter);
            game.tick();
            // The screen must be open right after the send, since the next line checks it with no
            // tick in between.
            new C2SOpenItemGui(game.clientPlayer.func_70694_bm()).sendToServer();
            GuiImprinter gui = assertInstanceOf(GuiImprinter.class, game.mc.field_71462_r);
            int left = gui.field_147003_i, top = gui.field_147009_r;
            gui.func_73863_a(0, 0, 0F);

            // The x2 helper doubles the multiplier, stored in the held imprinter.
            C2SCellLoaderTest.pressAt(gui, left - 9, top + 13);
            assertEquals(2, gui.getMultiplier());
            // The value is read back from the imprinter stack itself, so the multiplier is kept on
            // the item and not only in the screen.
            assertEquals(2, ItemBaseImprinter.getMultiplier(imprinter));
            game.tick();

            // Pick the first queen of the list, then press "Получить": two of it land in the inventory.
            gui.func_73863_a(left + 50, top + 50, 0F);
            gui.click(left + 50, top + 50);
            ItemStack chosen = gui.getSelected();
            assertNotNull(chosen);
            gui.func_73863_a(left + 90, top + 116, 0F);
            C2SCellLoaderTest.pressAt(gui, left + 90, top + 116);
            // One queen times multiplier 2 gives 2.
            assertEquals(2, queens(game));
            ItemStack given = null;
            // Scans the 36 main inventory slots; if several queen stacks exist, the last one found
            // is kept.
            for (int i = 0; i < 36; i++) {
                ItemStack s = game.player.field_71071_by.func_70301_a(i);
                if (s != null && s.func_77973_b() == PluginApiculture.items.beeQueenGE) given = s;
            }
            // Ties the given queen to the picked one, so any other queen would fail here.
            assertEquals(chosen.func_77978_p(), given.func_77978_p());

            // Asked for with another item than the held imprinter, nothing is given.
            new C2SImprinterGivePlayer(new ItemStack(Items.field_151034_e), chosen, 2).sendToServer();
            // The first argument is the stack the client claims to hold; it does not match the
            // held imprinter, so the count stays at 2.
            assertEquals(2, queens(game));
            // Only a queen of the list is given, one times the multiplier whatever count is asked.
            ItemStack many = chosen.func_77946_l();
            many.field_77994_a = 64;
            new C2SImprinterGivePlayer(game.clientPlayer.func_70694_bm(), many, 2).sendToServer();
            // Although 64 were asked for, only 1 × 2 more arrive: 2 + 2 = 4.
            assertEquals(4, queens(game));
            new C2SImprinterGivePlayer(game.clientPlayer.func_70694_bm(), new ItemStack(Items.field_151045_i, 64), 2).sendToServer();
            // A stack of 64 of an item outside the queen list yields none of it.
            assertFalse(game.player.field_71071_by.func_146028_b(Items.field_151045_i));
        } finally {
            Mouse.hold(-1);
            game.clientPlayer.func_71053_j();
            for (int i = 0; i < 36; i++) {
                ItemStack s = game.player.field_71071_by.func_70301_a(i);
                // Clears the imprinter's slot and any slot holding a queen, whether it came from
                // the screen or from the direct packets.
                if (i == slot || s != null && s.func_77973_b() == PluginApiculture.items.beeQueenGE) game.player.field_71071_by.func_70299_a(i, null);
            }
            game.tick();
            game.player.func_70012_b(0.5, 65.0, 0.5, 0F, 0F);
            game.clientPlayer.func_70012_b(0.5, 65.0, 0.5, 0F, 0F);
        }
    }

    /**
     * Sums the sizes of every queen stack in the 36 slots, so queens split across several stacks
     * still count in full.
     */
    private static int queens(Launch.Game game) {
        int n = 0;
        for (int i = 0; i < 36; i++) {
            ItemStack s = game.player.field_71071_by.func_70301_a(i);
            if (s != null && s.func_77973_b() == PluginApiculture.items.beeQueenGE) n += s.field_77994_a;
        }
        return n;
    }
}
