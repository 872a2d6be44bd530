/*
 * Checks that an advanced IO port, in its default setting, empties a storage cell into the AE2
 * network and moves it to the output, then, after its settings are switched, fills an empty cell
 * from the network. A 1k cell is preloaded directly through AE2's cell registry, so the port is
 * the only thing moving its items. Counts are read with the held helpers and stack constants from
 * TileCellLoaderTest. The finally block closes the screen, moves the player back and removes the
 * port.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.applied.misc;

import static org.junit.jupiter.api.Assertions.*;
import static su.ixneren.kislorod4ik.advanced.ScreenSlots.slot;
import static su.ixneren.kislorod4ik.advanced.common.tiles.applied.misc.TileCellLoaderTest.COBBLESTONE;
import static su.ixneren.kislorod4ik.advanced.common.tiles.applied.misc.TileCellLoaderTest.DIAMOND;
import static su.ixneren.kislorod4ik.advanced.common.tiles.applied.misc.TileCellLoaderTest.held;

import java.io.File;

import appeng.api.AEApi;
import appeng.api.config.Actionable;
import appeng.api.config.FullnessMode;
import appeng.api.config.OperationMode;
import appeng.api.config.Settings;
import appeng.api.storage.IMEInventory;
import appeng.api.storage.IMEMonitor;
import appeng.api.storage.data.IAEItemStack;
import appeng.util.item.AEItemStack;
import appeng.util.item.AEItemStackType;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import org.junit.jupiter.api.Test;
import su.ixneren.kislorod4ik.advanced.client.gui.applied.misc.GuiAdvancedIOPort;
import su.ixneren.kislorod4ik.advanced.modules.ModuleApplied;

class TileAdvancedIOPortTest {

    @Test
    @SuppressWarnings("unchecked")
    void portEmptiesCellsIntoTheNetworkAndFillsThemFromIt() throws Exception {
        Launch.Game game = Launch.start(new File("."));
        int x = 18080, y = 70, z = 80;
        try {
            assertTrue(game.place(new ItemStack(ModuleApplied.blockAdvancedIOPort), x, y, z));
            TileAdvancedIOPort port = (TileAdvancedIOPort) game.world.func_147438_o(x, y, z);
            game.tick();
            IMEMonitor<IAEItemStack> network = port.getProxy().getStorage().getMEMonitor(AEItemStackType.ITEM_STACK_TYPE);

            // A 1k cell filled elsewhere with 100 cobblestone and 10 diamonds.
            ItemStack full = AEApi.instance().definitions().items().cell1k().maybeStack(1).get();
            // The cell's inventory is opened straight from AE2's cell registry, so items injected
            // here are written into the cell stack.
            IMEInventory<IAEItemStack> cell = (IMEInventory<IAEItemStack>) AEApi.instance().registries().cell()
                .getCellInventory(full, null, AEItemStackType.ITEM_STACK_TYPE);
            cell.injectItems(AEItemStack.create(new ItemStack(Blocks.field_150347_e, 100)), Actionable.MODULATE, null);
            cell.injectItems(AEItemStack.create(new ItemStack(Items.field_151045_i, 10)), Actionable.MODULATE, null);

            // The player puts it in (default: empty the cell, move it on once empty); an apple is
            // no cell and is refused.
            game.player.func_70012_b(x + 0.5, y + 1, z + 0.5, 0F, 90F);
            assertTrue(game.use(x, y, z));
            assertInstanceOf(GuiAdvancedIOPort.class, game.mc.field_71462_r);
            Container container = game.player.field_71070_bA;
            // The apple check uses input slot 1 while slot 0 is still empty.
            assertFalse(slot(container, port.getInputSlots(), 1).func_75214_a(new ItemStack(Items.field_151034_e)));
            slot(container, port.getInputSlots(), 0).func_75215_d(full);
            // Two ticks are enough for the whole cell to be emptied and moved on.
            game.tick(2);
            assertEquals(100, held(network, COBBLESTONE));
            assertEquals(10, held(network, DIAMOND));
            // The emptied cell leaves input slot 0 and lands in output slot 0, holding nothing.
            assertNull(port.getInputSlots().get(0));
            ItemStack emptied = port.getOutputSlots().get(0);
            assertEquals(0, held(emptied, COBBLESTONE) + held(emptied, DIAMOND));

            // The screen's buttons (as their packet turns the settings): fill cells, move them on
            // once full. The network now has more cobblestone than a 1k cell holds (8192 items).
            port.getConfigManager().putSetting(Settings.OPERATION_MODE, OperationMode.FILL);
            port.getConfigManager().putSetting(Settings.FULLNESS_MODE, FullnessMode.FULL);
            // The network then holds 100 + 9000 = 9100 cobblestone and 10 diamonds, 9110 items in
            // all, more than one 1k cell can take.
            network.injectItems(AEItemStack.create(new ItemStack(Blocks.field_150347_e, 9000)), Actionable.MODULATE, null);
            ItemStack empty = AEApi.instance().definitions().items().cell1k().maybeStack(1).get();
            slot(container, port.getInputSlots(), 0).func_75215_d(empty);
            game.tick(3);
            assertNull(port.getInputSlots().get(0));
            // The emptied cell still sits in output slot 0, so the filled one goes to slot 1.
            ItemStack filled = port.getOutputSlots().get(1);
            // Cobblestone and diamonds are summed because the test only fixes how much goes in,
            // 8192 items, not which kind.
            assertEquals(8192, held(filled, COBBLESTONE) + held(filled, DIAMOND));
            // Worked trace: 9110 items on the network minus the 8192 moved into the cell leaves
            // 918.
            assertEquals(9110 - 8192, held(network, COBBLESTONE) + held(network, DIAMOND));
        } finally {
            game.clientPlayer.func_71053_j();
            game.player.func_70012_b(0.5, 65.0, 0.5, 0F, 0F);
            game.runOnServer(() -> game.world.func_147468_f(x, y, z));
        }
    }
}
