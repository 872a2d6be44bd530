/*
 * Checks that an item built with Factory in a content script passes right-clicks and uses to the
 * script's lambdas, and that an item registered with no callbacks keeps default behaviour. The
 * content script has to run before GameRegistry.findItem, because both items are registered inside
 * it. Both lambdas append to one shared list, so the list's order records the order of the calls.
 */
package su.ixneren.kislorod4ik.metatweaker.common.content.items;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import cpw.mods.fml.common.registry.GameRegistry;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import org.junit.jupiter.api.Test;
import su.ixneren.kislorod4ik.metatweaker.MtGame;
import su.ixneren.kislorod4ik.metatweaker.common.content.Factory;

class ItemCallbacksTest {

    @Test
    void rightClickAndUseReachTheScriptCallbacks() {
        Launch.Game game = MtGame.start();
        List<String> calls = new ArrayList<>();
        MtGame.asContentScript(() -> {
            Factory.createItem("mtWand")
                    .setItemRightClick((stack, world, player) -> {
                        calls.add(player.getName() + " clicks, remote " + world.isRemote());
                        // Returning the very stack it got is what lets the assertSame below pass.
                        return stack;
                    })
                    .setItemUse((stack, player, world, x, y, z, side, hitX, hitY, hitZ) -> calls.add(player.getName() + " uses at " + x + "," + y + "," + z))
                    .register();
            Factory.createItem("mtPlain").register();
        });
        Item wand = GameRegistry.findItem("metatweaker", "mtWand");
        ItemStack held = new ItemStack(wand);
        assertSame(held, wand.func_77659_a(held, game.world, game.player));
        assertTrue(wand.func_77648_a(held, game.player, game.world, 1, 64, 2, 1, 0.5F, 0.5F, 0.5F));
        // "Player" is the name of the player MtGame.start creates. "remote false" shows the
        // callback ran with the world whose isRemote is false, the server-side one.
        assertEquals(List.of("Player clicks, remote false", "Player uses at 1,64,2"), calls);

        // An item without callbacks keeps the plain item behaviour.
        Item plain = GameRegistry.findItem("metatweaker", "mtPlain");
        assertFalse(plain.func_77648_a(new ItemStack(plain), game.player, game.world, 1, 64, 2, 1, 0.5F, 0.5F, 0.5F));
    }
}
