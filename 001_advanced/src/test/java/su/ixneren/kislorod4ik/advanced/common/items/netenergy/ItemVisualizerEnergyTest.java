/*
 * Checks the energy visualizer: used on a plain block it links nothing, used on the energy
 * distributor it writes a "link" tag with dimension and coordinates, and findLinked then resolves
 * the player's distributor. Right-clicking the linked stack on the client opens the energy-net
 * dashboard. After energy is injected into the distributor and twenty ticks pass, the macerator
 * two blocks away holds energy and the client's statistics show input, output and a record for
 * that macerator.
 */
package su.ixneren.kislorod4ik.advanced.common.items.netenergy;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.util.ForgeDirection;
import org.junit.jupiter.api.Test;
import su.ixneren.kislorod4ik.advanced.client.gui.energynet.GuiEnergyNet;
import su.ixneren.kislorod4ik.advanced.client.utils.EnergyNetClientUtils;
import su.ixneren.kislorod4ik.advanced.common.blocks.MetaBlockRegister;
import su.ixneren.kislorod4ik.advanced.common.energynet.EnergyNetworkStatistics;
import su.ixneren.kislorod4ik.advanced.common.energynet.StatisticsRecordTile;
import su.ixneren.kislorod4ik.advanced.common.tiles.TileBaseEnergy;
import su.ixneren.kislorod4ik.advanced.common.tiles.energynet.TileEnergyDistributor;
import su.ixneren.kislorod4ik.advanced.modules.energynet.ModuleEnergyNet;

class ItemVisualizerEnergyTest {

    @Test
    void visualizerLinksToTheDistributorAndOpensItsDashboard() {
        Launch.Game game = Launch.start(new File("."));
        int x = 328, y = 70, z = 328;
        assertTrue(game.place(new ItemStack(ModuleEnergyNet.energyDistributor), x, y, z));
        assertTrue(game.place(new ItemStack(MetaBlockRegister.macerator), x + 2, y, z));
        // Stone at z + 4 serves as the plain block with no tile entity.
        game.world.func_147449_b(x, y, z + 4, Blocks.field_150348_b);
        ItemStack visualizer = new ItemStack(ModuleEnergyNet.visualizerEnergy);
        game.player.field_71071_by.func_70299_a(game.player.field_71071_by.field_70461_c, visualizer);
        game.tick();

        // A plain block: the client keeps the use to itself, and the server links nothing either.
        assertTrue(use(game, visualizer, x, y, z + 4, true));
        assertTrue(use(game, visualizer, x, y, z + 4, false));
        // The stack may have no tag at all, so both parts are checked before looking for "link".
        assertFalse(visualizer.func_77942_o() && visualizer.func_77978_p().func_74764_b("link"));

        // The distributor: the client lets the use through, the server links the stack to it.
        assertFalse(use(game, visualizer, x, y, z, true));
        assertTrue(use(game, visualizer, x, y, z, false));
        NBTTagCompound link = visualizer.func_77978_p().func_74775_l("link");
        // Dimension 0 and the distributor's own coordinates must be stored in the tag.
        assertArrayEquals(new int[]{0, x, y, z}, new int[]{link.func_74762_e("dim"), link.func_74762_e("x"), link.func_74762_e("y"), link.func_74762_e("z")});
        TileEnergyDistributor distributor = (TileEnergyDistributor) game.world.func_147438_o(x, y, z);
        // findLinked must return the same tile object that sits at x, y, z.
        assertSame(distributor, TileEnergyDistributor.findLinked(game.player));

        // The linked stack reaches the client; right-clicking the air there opens the dashboard,
        // which gets the network's statistics while the distributor feeds the macerator.
        game.tick();
        ItemStack clientStack = game.clientPlayer.func_70694_bm();
        // The item's right-click is called with the client player and world, so the screen opens
        // on the client side.
        clientStack.func_77973_b().func_77659_a(clientStack, game.clientWorld, game.clientPlayer);
        assertInstanceOf(GuiEnergyNet.class, game.mc.field_71462_r);
        // Energy is put in on the server thread; twenty ticks later the macerator must hold energy
        // and the client statistics must be filled.
        game.onServer(() -> distributor.injectEnergy(ForgeDirection.UNKNOWN, 5000, 512));
        game.tick(20);
        assertTrue(((TileBaseEnergy) game.world.func_147438_o(x + 2, y, z)).energy > 0);
        EnergyNetworkStatistics statistics = EnergyNetClientUtils.lastStatistics;
        assertTrue(statistics.euInput > 0 && statistics.euOutput > 0);
        // The record is matched only by the macerator's coordinates, x + 2, y, z.
        assertTrue(statistics.list.stream().anyMatch(record ->
            record instanceof StatisticsRecordTile tile && tile.x == x + 2 && tile.y == y && tile.z == z));

        // Closes the dashboard, empties the held slot and returns both players to 0.5, 65, 0.5.
        game.clientPlayer.func_71053_j();
        game.player.field_71071_by.func_70299_a(game.player.field_71071_by.field_70461_c, null);
        game.player.func_70012_b(0.5, 65.0, 0.5, 0F, 0F);
        game.clientPlayer.func_70012_b(0.5, 65.0, 0.5, 0F, 0F);
    }

    /** Looks down at x,y,z from the block above it and uses the visualizer there on one side. */
    private static boolean use(Launch.Game game, ItemStack stack, int x, int y, int z, boolean client) {
        // The client use runs straight on the test thread with the client player and world; the
        // server use goes through onServer.
        if (client) {
            game.clientPlayer.func_70012_b(x + 0.5, y + 1, z + 0.5, 0F, 90F);
            return stack.func_77973_b().onItemUseFirst(stack, game.clientPlayer, game.clientWorld, x, y, z, 1, 0.5F, 0.5F, 0.5F);
        }
        game.player.func_70012_b(x + 0.5, y + 1, z + 0.5, 0F, 90F);
        return game.onServer(() -> stack.func_77973_b().onItemUseFirst(stack, game.player, game.world, x, y, z, 1, 0.5F, 0.5F, 0.5F));
    }
}
