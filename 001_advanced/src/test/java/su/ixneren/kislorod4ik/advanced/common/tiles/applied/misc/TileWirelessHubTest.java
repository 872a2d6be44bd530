/*
 * Checks that a wireless hub lists only the wireless connectors on its own ME network, and lists
 * each of them once. One connector sits on top of the hub and one at the end of a cable from it. A
 * third stands five blocks away on a separate network. After the hub has had time to look, its
 * list is checked by position, item and default name. After more ticks the test checks that a
 * renamed entry keeps its name, so existing entries are kept rather than built again.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.applied.misc;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import appeng.api.AEApi;
import net.bdew.ae2stuff.machines.wireless.BlockWireless;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import org.junit.jupiter.api.Test;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.misc.component.wireless_hub.WirelessEntity;
import su.ixneren.kislorod4ik.advanced.modules.ModuleAE2Stuff;

class TileWirelessHubTest {

    @Test
    void hubListsTheWirelessConnectorsOnItsNetworkOnce() {
        Launch.Game game = Launch.start(new File("."));
        int x = 18040, y = 70, z = 40;
        try {
            assertTrue(game.place(new ItemStack(ModuleAE2Stuff.blockWirelessHub), x, y, z));
            TileWirelessHub hub = (TileWirelessHub) game.world.func_147438_o(x, y, z);
            // One connector on the hub, one at the end of a cable from it, one apart (another network).
            assertTrue(game.place(new ItemStack(BlockWireless.INSTANCE), x, y + 1, z));
            assertTrue(game.place(AEApi.instance().definitions().blocks().multiPart().maybeStack(1).get(), x + 1, y, z));
            assertTrue(game.place(new ItemStack(BlockWireless.INSTANCE), x + 2, y, z));
            assertTrue(game.place(new ItemStack(BlockWireless.INSTANCE), x + 5, y, z));
            game.tick(21);
            // Exactly two entries: the separate connector is left out, and neither of the
            // connected ones appears twice.
            assertEquals(2, hub.getWirelessEntities().size());
            WirelessEntity onHub = find(hub, x, y + 1, z);
            WirelessEntity onCable = find(hub, x + 2, y, z);
            assertNotNull(onHub);
            assertNotNull(onCable);
            assertNull(find(hub, x + 5, y, z));
            assertTrue(new ItemStack(BlockWireless.INSTANCE).func_77969_a(onHub.getItemStack()));
            // An entry's default name is its item's display name.
            assertEquals(onHub.getItemStack().func_82833_r(), onHub.getName());

            // Later looks keep the listed ones as they are (a renamed one keeps its name).
            onCable.setName("Far gate");
            game.tick(20);
            assertEquals(2, hub.getWirelessEntities().size());
            // The count is still two, and the name set before the last ticks is still there.
            assertEquals("Far gate", find(hub, x + 2, y, z).getName());
        } finally {
            game.runOnServer(() -> {
                // Clears all five spots, including the cable between the hub and the second
                // connector.
                for (int[] p : new int[][]{{x, y, z}, {x, y + 1, z}, {x + 1, y, z}, {x + 2, y, z}, {x + 5, y, z}})
                    game.world.func_147468_f(p[0], p[1], p[2]);
            });
        }
    }

    /**
     * Searches the hub's list for the entry at a position and returns null if none is there.
     */
    private static WirelessEntity find(TileWirelessHub hub, int x, int y, int z) {
        for (WirelessEntity e : hub.getWirelessEntities())
            if (e.getPosX() == x && e.getPosY() == y && e.getPosZ() == z) return e;
        return null;
    }
}
