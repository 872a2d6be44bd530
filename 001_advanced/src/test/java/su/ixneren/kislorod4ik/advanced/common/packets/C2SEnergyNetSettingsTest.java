/*
 * Opens the energy net dashboard the way a player would, then sends its settings packets straight
 * to the server and checks that each lands on the distributor or its consumers. A distributor and
 * a macerator two blocks away along x are placed. The visualizer is used on the distributor on the
 * server, and using the same item on the client then opens GuiEnergyNet, whose window id every
 * packet carries. Consumer packets switch the macerator off and then limit it, the group packet
 * files it under a new group, and network packets change the maximum and are refused at zero.
 * Results are read from the tiles, the client statistics and the last notification.
 */
package su.ixneren.kislorod4ik.advanced.common.packets;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import net.minecraft.util.StatCollector;
import net.minecraftforge.common.util.ForgeDirection;
import org.junit.jupiter.api.Test;
import su.ixneren.kislorod4ik.advanced.client.gui.energynet.GuiEnergyNet;
import su.ixneren.kislorod4ik.advanced.client.utils.EnergyNetClientUtils;
import su.ixneren.kislorod4ik.advanced.common.blocks.MetaBlockRegister;
import su.ixneren.kislorod4ik.advanced.common.energynet.EnergyConsumerKey;
import su.ixneren.kislorod4ik.advanced.common.energynet.EnergyConsumerSettingsPatch;
import su.ixneren.kislorod4ik.advanced.common.energynet.StatisticsRecordTile;
import su.ixneren.kislorod4ik.advanced.common.tiles.TileBaseEnergy;
import su.ixneren.kislorod4ik.advanced.common.tiles.energynet.TileEnergyDistributor;
import su.ixneren.kislorod4ik.advanced.modules.energynet.ModuleEnergyNet;
import su.ixneren.metaui.factory.NotifyFactory;

class C2SEnergyNetSettingsTest {

    @Test
    void dashboardSettingsPacketsReachTheDistributor() {
        Launch.Game game = Launch.start(new File("."));
        int x = 820, y = 70, z = 820;
        assertTrue(game.place(new ItemStack(ModuleEnergyNet.energyDistributor), x, y, z));
        assertTrue(game.place(new ItemStack(MetaBlockRegister.macerator), x + 2, y, z));
        ItemStack visualizer = new ItemStack(ModuleEnergyNet.visualizerEnergy);
        game.player.field_71071_by.func_70299_a(game.player.field_71071_by.field_70461_c, visualizer);
        game.tick();
        game.player.func_70012_b(x + 0.5, y + 1, z + 0.5, 0F, 90F);
        // Side 1 is the top face of the distributor, which the player stands directly over,
        // looking down at pitch 90.
        assertTrue(game.onServer(() -> visualizer.func_77973_b().onItemUseFirst(visualizer, game.player, game.world, x, y, z, 1, 0.5F, 0.5F, 0.5F)));
        TileEnergyDistributor distributor = (TileEnergyDistributor) game.world.func_147438_o(x, y, z);
        TileBaseEnergy macerator = (TileBaseEnergy) game.world.func_147438_o(x + 2, y, z);
        // Lets the client copy of the held stack catch up before the client uses it on the next
        // lines.
        game.tick();
        ItemStack clientStack = game.clientPlayer.func_70694_bm();
        clientStack.func_77973_b().func_77659_a(clientStack, game.clientWorld, game.clientPlayer);
        assertInstanceOf(GuiEnergyNet.class, game.mc.field_71462_r);
        int windowId = EnergyNetClientUtils.windowId();
        // Each packet below carries this id, so the test stops here if no window id is known.
        assertTrue(windowId >= 0);
        // 50000 EU at 512 per packet gives the network a store to share out over the ticks that
        // follow.
        game.onServer(() -> distributor.injectEnergy(ForgeDirection.UNKNOWN, 50000, 512));
        game.tick(2);
        var keys = EnergyConsumerKey.arrayToNBT(new EnergyConsumerKey[]{new EnergyConsumerKey(x + 2, y, z)});

        // The consumers tab switches the macerator off: it gets nothing more.
        new C2SApplyEnergyConsumerSettings(windowId, keys, new EnergyConsumerSettingsPatch((byte) 1, false, 0, 0.0)).sendToServer();
        // Zeroing after the packet means any energy seen later arrived after the switch-off; three
        // ticks give the distributor time to hand some out if it still would.
        macerator.energy = 0;
        game.tick(3);
        assertEquals(0, macerator.energy);
        assertEquals(StatCollector.func_74838_a("energy.net.dashboard.apply.success"), lastNotification().title);

        // Back on with a limit of 3 EU a tick.
        new C2SApplyEnergyConsumerSettings(windowId, keys, new EnergyConsumerSettingsPatch((byte) 7, true, 0, 3.0)).sendToServer();
        game.tick(2);
        // The macerator starts this step at 0 and gets at most 3 EU a tick, so two ticks give 3 ×
        // 2 = 6; the 1e-9 delta covers floating point rounding.
        assertEquals(6, macerator.energy, 1e-9);

        // A new group with the macerator shows in the statistics.
        C2SEditEnergyConsumerGroup.save(windowId, -1, "Crushers", new EnergyConsumerKey[]{new EnergyConsumerKey(x + 2, y, z)},
            true, 0, 0, null).sendToServer();
        var group = EnergyNetClientUtils.lastStatistics.groups.stream().filter(g -> g.name.equals("Crushers")).findFirst().orElseThrow();
        assertTrue(EnergyNetClientUtils.lastStatistics.list.stream().anyMatch(record ->
            record instanceof StatisticsRecordTile tile && tile.x == x + 2 && tile.groupId == group.id));

        // Network maximum applied; a maximum of 0 is refused and changes nothing.
        new C2SApplyEnergyNetworkSettings(windowId, 2000.0, 8000, false, true, true, true).sendToServer();
        assertEquals(2000, distributor.maxEnergy);
        // Checked with no tick in between, so fresh statistics must reach the client while the
        // packet is handled.
        assertEquals(2000, EnergyNetClientUtils.lastStatistics.euMaxEnergy);
        new C2SApplyEnergyNetworkSettings(windowId, 0.0, 8000, false, true, true, true).sendToServer();
        assertEquals(2000, distributor.maxEnergy);
        // The refusal is checked in the notification's text, while the success above was checked
        // in its title.
        assertEquals(StatCollector.func_74838_a("energy.net.dashboard.apply.rejected"), lastNotification().text);

        game.clientPlayer.func_71053_j();
        game.player.field_71071_by.func_70299_a(game.player.field_71071_by.field_70461_c, null);
        game.player.func_70012_b(0.5, 65.0, 0.5, 0F, 0F);
        game.clientPlayer.func_70012_b(0.5, 65.0, 0.5, 0F, 0F);
    }

    private static NotifyFactory.Notification lastNotification() {
        // The newest notification is the last one in the list; an empty list makes this throw
        // rather than return null.
        return NotifyFactory.NOTIFICATIONS.get(NotifyFactory.NOTIFICATIONS.size() - 1);
    }
}
