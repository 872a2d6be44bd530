/*
 * Checks that C2SOpenItemGui goes by the item the server player holds. While the server player
 * holds an apple, a request naming the imprinter opens nothing. Once the imprinter is held, the
 * packet opens ContainerImprinter on the server and GuiImprinter on the client, and writes the
 * player's name and UUID into the stack's NBT. The test treats the inventory container and the
 * open container being the same object as the sign that no container is open. At the end the held
 * slot is cleared and both players move back to the start spot.
 */
package su.ixneren.kislorod4ik.advanced.common.packets;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import org.junit.jupiter.api.Test;
import su.ixneren.kislorod4ik.advanced.client.gui.item.forestry.imprinter.GuiImprinter;
import su.ixneren.kislorod4ik.advanced.common.containers.item.ContainerImprinter;
import su.ixneren.kislorod4ik.advanced.modules.ModuleForestry;

class C2SOpenItemGuiTest {

    @Test
    void itemKeyPacketOpensTheHeldImprintersScreen() {
        Launch.Game game = Launch.start(new File("."));
        game.player.func_70012_b(-430.5, 70, -430.5, 0F, 0F);
        game.clientPlayer.func_70012_b(-430.5, 70, -430.5, 0F, 0F);
        int slot = game.player.field_71071_by.field_70461_c;
        ItemStack imprinter = new ItemStack(ModuleForestry.itemImprinter);

        // The client asks for the imprinter's screen while the server player holds an apple: nothing opens.
        game.player.field_71071_by.func_70299_a(slot, new ItemStack(Items.field_151034_e));
        game.tick();
        // A copy of the imprinter is sent while the server slot holds the apple, so the server
        // must go by its own held stack rather than the one in the packet.
        new C2SOpenItemGui(imprinter.func_77946_l()).sendToServer();
        assertSame(game.player.field_71069_bz, game.player.field_71070_bA);
        assertNull(game.mc.field_71462_r);

        // Holding the imprinter, the key's packet opens its screen on both sides and binds it to the player.
        game.player.field_71071_by.func_70299_a(slot, imprinter);
        game.tick();
        // After the tick the client's held stack is the synced one, so the packet carries the
        // client's view of the item.
        ItemStack clientHeld = game.clientPlayer.func_70694_bm();
        assertSame(ModuleForestry.itemImprinter, clientHeld.func_77973_b());
        new C2SOpenItemGui(clientHeld).sendToServer();
        ContainerImprinter container = assertInstanceOf(ContainerImprinter.class, game.player.field_71070_bA);
        // assertSame: the container must work on the exact stack in the server slot, so changes
        // land on the held item.
        assertSame(imprinter, container.getInventoryForItem().getItemStack());
        // The name and UUID are read back from the server stack that the container holds.
        assertEquals("Player", imprinter.func_77978_p().func_74779_i("NAME"));
        assertEquals(game.player.getPersistentID().toString(), imprinter.func_77978_p().func_74779_i("UUID"));
        assertInstanceOf(GuiImprinter.class, game.mc.field_71462_r);
        assertInstanceOf(ContainerImprinter.class, game.clientPlayer.field_71070_bA);

        game.clientPlayer.func_71053_j();
        // Closing on the client must return the server to its inventory container with no tick in
        // between.
        assertSame(game.player.field_71069_bz, game.player.field_71070_bA);
        game.player.field_71071_by.func_70299_a(slot, null);
        game.tick();
        game.player.func_70012_b(0.5, 65.0, 0.5, 0F, 0F);
        game.clientPlayer.func_70012_b(0.5, 65.0, 0.5, 0F, 0F);
    }
}
