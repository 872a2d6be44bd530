/*
 * Sends price packets to the player and checks the client side. S2CUpdatePrices adds minimal
 * prices looked up by mod id and item name, S2CClearPrices empties them, and the tooltip of a
 * matching stack gains or loses the price line. The clear at the start makes the check on a
 * missing item begin from an empty PricesHelper.
 */
package su.ixneren.kislorod4ik.metatweaker.prices;

import static org.junit.jupiter.api.Assertions.*;
import static su.ixneren.kislorod4ik.metatweaker.MtGame.lastChat;

import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import org.junit.jupiter.api.Test;
import su.ixneren.kislorod4ik.metatweaker.MtGame;
import su.ixneren.kislorod4ik.metatweaker.common.tools.ToolsRegister;
import su.ixneren.kislorod4ik.metatweaker.prices.client.PricesHelper;
import su.ixneren.kislorod4ik.metatweaker.prices.common.MinimalPriceData;
import su.ixneren.kislorod4ik.metatweaker.prices.common.packets.S2CClearPrices;
import su.ixneren.kislorod4ik.metatweaker.prices.common.packets.S2CUpdatePrices;

class PricesTest {

    @Test
    void pricePacketsFillAndClearTheTooltipLine() {
        Launch.Game game = MtGame.start();
        // The expected tooltip line, with its colour codes and the 12.5 sent below.
        String line = "§8Минимальная цена: §a12.5";
        // A price for an item that does not exist is skipped.
        new S2CClearPrices().sendToPlayer(game.player);
        new S2CUpdatePrices(List.of(new MinimalPriceData("metatweaker", "noSuchItem", 0, 1))).sendToPlayer(game.player);
        // Still empty, so the entry whose item cannot be found added nothing and raised no error.
        assertTrue(PricesHelper.getInstance().isEmpty());

        new S2CUpdatePrices(List.of(new MinimalPriceData("metatweaker", "MetaBlockDireCraftingTweaker", 0, 12.5))).sendToPlayer(game.player);
        // The chat message reports the count of prices added, here 1.
        assertEquals("Добавлено: 1 цен", lastChat(game.clientPlayer));
        ItemStack builder = new ItemStack(ToolsRegister.BLOCK_DIRE_CRAFTING);
        assertTrue(builder.func_82840_a(game.clientPlayer, false).contains(line));

        new S2CClearPrices().sendToPlayer(game.player);
        // The same stack is asked for its tooltip again, and after the clear the line is gone.
        assertFalse(builder.func_82840_a(game.clientPlayer, false).contains(line));
    }
}
