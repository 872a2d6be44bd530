/*
 * Opens the murder simulator screen from the item held on the client, types a mob name in lower
 * case and presses the give button. It checks that one mob soul named Skeleton reaches the server
 * inventory. It then sends C2SGiveMobSoul with an unknown name directly and checks that no soul is
 * added. souls sums stack sizes over the whole inventory, and findSoul returns the first slot
 * holding one. The finally block closes the screen and clears the held slot and every soul stack,
 * so later tests start with none.
 */
package su.ixneren.kislorod4ik.advanced.common.packets;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import com.brandon3055.draconicevolution.common.ModItems;
import cpw.mods.fml.common.registry.GameRegistry;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import org.junit.jupiter.api.Test;
import su.ixneren.kislorod4ik.advanced.client.gui.misc.GuiMurderSimulator;

class C2SGiveMobSoulTest {

    @Test
    void murderSimulatorScreenGivesTheTypedMobsSoul() {
        Launch.Game game = Launch.start(new File("."));
        int slot = game.player.field_71071_by.field_70461_c;
        try {
            game.player.func_70012_b(660.5, 71, -660.5, 0F, 0F);
            game.clientPlayer.func_70012_b(660.5, 71, -660.5, 0F, 0F);
            Item simulator = GameRegistry.findItem("metaadvanced", "murderSimulator");
            game.player.field_71071_by.func_70299_a(slot, new ItemStack(simulator));
            // The tick brings the server's held stack over to the client player, whose copy opens
            // the screen below.
            game.tick();
            ItemStack clientHeld = game.clientPlayer.func_70694_bm();
            clientHeld.func_77973_b().func_77659_a(clientHeld, game.clientWorld, game.clientPlayer);
            GuiMurderSimulator gui = assertInstanceOf(GuiMurderSimulator.class, game.mc.field_71462_r);

            // The id field has focus; "skeleton" is corrected to the registered "Skeleton".
            for (char c : "skeleton".toCharArray()) gui.type(c, 0);
            game.tick();
            // The give button is the one with id 3; orElseThrow fails the test if the screen has
            // none.
            GuiButton give = gui.getButtons().stream().filter(b -> b.field_146127_k == 3).findFirst().orElseThrow();
            assertTrue(give.field_146124_l);
            // Clicks 5 pixels in from the button's top-left corner so the point falls inside it.
            gui.click(give.field_146128_h + 5, give.field_146129_i + 5);
            assertEquals(1, souls(game));
            ItemStack soul = game.player.field_71071_by.func_70301_a(findSoul(game));
            assertEquals("Skeleton", soul.func_77978_p().func_74779_i("Name"));

            // A name the entity list lacks gives nothing.
            new C2SGiveMobSoul("NoSuchMob").sendToServer();
            // Still 1 rather than 2, so the unknown name gave nothing.
            assertEquals(1, souls(game));
        } finally {
            game.mc.func_147108_a(null);
            for (int i = 0; i < game.player.field_71071_by.func_70302_i_(); i++) {
                ItemStack s = game.player.field_71071_by.func_70301_a(i);
                // && binds tighter than ||, so the held slot is cleared whatever it holds, and the
                // null check only guards the soul test for the other slots.
                if (i == slot || s != null && s.func_77973_b() == ModItems.mobSoul) game.player.field_71071_by.func_70299_a(i, null);
            }
            game.tick();
            game.player.func_70012_b(0.5, 65.0, 0.5, 0F, 0F);
            game.clientPlayer.func_70012_b(0.5, 65.0, 0.5, 0F, 0F);
        }
    }

    private static int souls(Launch.Game game) {
        int n = 0;
        for (int i = 0; i < game.player.field_71071_by.func_70302_i_(); i++) {
            ItemStack s = game.player.field_71071_by.func_70301_a(i);
            // Adds stack sizes, so a single stack of two souls counts as 2.
            if (s != null && s.func_77973_b() == ModItems.mobSoul) n += s.field_77994_a;
        }
        return n;
    }

    private static int findSoul(Launch.Game game) {
        for (int i = 0; i < game.player.field_71071_by.func_70302_i_(); i++) {
            ItemStack s = game.player.field_71071_by.func_70301_a(i);
            if (s != null && s.func_77973_b() == ModItems.mobSoul) return i;
        }
        // Returns -1 when no slot holds a soul; the test asserts a count of 1 before it looks the
        // slot up.
        return -1;
    }
}
