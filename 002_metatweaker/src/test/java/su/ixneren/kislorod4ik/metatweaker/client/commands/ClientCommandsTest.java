/*
 * Drives the client commands on the client player and checks their answers in chat through
 * lastChat and in copied text through clipboard. It covers /mtname with an empty and a held item,
 * /mtnames over two held items, and /cworld info and setdimid.
 */
package su.ixneren.kislorod4ik.metatweaker.client.commands;

import static org.junit.jupiter.api.Assertions.*;
import static su.ixneren.kislorod4ik.metatweaker.MtGame.clipboard;
import static su.ixneren.kislorod4ik.metatweaker.MtGame.lastChat;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import org.junit.jupiter.api.Test;
import su.ixneren.kislorod4ik.metatweaker.MtGame;

class ClientCommandsTest {

    @Test
    void typedClientCommandsAnswerInChatAndOnTheClipboard() {
        Launch.Game game = MtGame.start();
        EntityPlayer player = game.clientPlayer;
        InventoryPlayer inventory = player.field_71071_by;
        // Empties the inventory slot at index field_70461_c, so /mtname finds no item.
        inventory.field_70462_a[inventory.field_70461_c] = null;
        // An empty hand is reported, nothing is copied.
        game.clientCommand("/mtname");
        assertEquals("§cВ руке нет предмета.", lastChat(player));

        inventory.field_70462_a[inventory.field_70461_c] = new ItemStack(Items.field_151045_i);
        game.clientCommand("/mtname Shiny Diamond");
        // The copied line joins the item's name key and the command arguments with "=", the
        // arguments joined by spaces.
        assertEquals("item.diamond.name=Shiny Diamond", clipboard());
        assertEquals("§eitem.diamond.name=Shiny Diamond", lastChat(player));

        // A stick goes in the next slot. /mtnames must list both keys with empty values, each on
        // its own line, in slot order.
        inventory.field_70462_a[inventory.field_70461_c + 1] = new ItemStack(Items.field_151055_y);
        game.clientCommand("/mtnames");
        assertTrue(clipboard().contains("item.diamond.name=\nitem.stick.name=\n"));

        game.clientCommand("/cworld info");
        // The DIM ID line is searched across the whole chat, since info may print more than one
        // line.
        assertTrue(player.chatMessages.stream().anyMatch(c -> c.func_150260_c().equals("§eDIM ID§f: §a0")));
        // setdimid without a number fails inside the command and reports an error.
        game.clientCommand("/cworld setdimid");
        // The error is the second-last chat line, so one more line is printed after it.
        assertEquals("§cERROR", player.chatMessages.get(player.chatMessages.size() - 2).func_150260_c());
    }
}
