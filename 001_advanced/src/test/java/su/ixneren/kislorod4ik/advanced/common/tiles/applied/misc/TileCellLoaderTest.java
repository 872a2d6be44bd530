/*
 * Checks that a cell loader tops up its storage cells with a chosen resource from the AE2 network,
 * either once or repeatedly. Cobblestone is loaded in ONE mode at 40 per cell, then diamonds in
 * LOOP mode while the network starts short, showing the low-resource flag and a later catch-up
 * once more diamonds arrive. STOP resets the mode. The class also shares two stack constants and
 * the held counting helpers with TileAdvancedIOPortTest. The finally block closes the screen,
 * moves the player back and removes the loader.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.applied.misc;

import static org.junit.jupiter.api.Assertions.*;
import static su.ixneren.kislorod4ik.advanced.ScreenSlots.slot;

import java.io.File;

import appeng.api.AEApi;
import appeng.api.config.Actionable;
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
import net.minecraft.tileentity.TileEntity;
import org.junit.jupiter.api.Test;
import su.ixneren.kislorod4ik.advanced.client.gui.applied.misc.GuiCellLoader;
import su.ixneren.kislorod4ik.advanced.common.packets.C2SCellLoader;
import su.ixneren.kislorod4ik.advanced.common.utils.NetworkButton;
import su.ixneren.kislorod4ik.advanced.modules.ModuleApplied;

class TileCellLoaderTest {
    /**
     * Single-item stacks that serve only as keys when counting a cell or network with held.
     */
    static final ItemStack COBBLESTONE = new ItemStack(Blocks.field_150347_e);
    static final ItemStack DIAMOND = new ItemStack(Items.field_151045_i);

    @Test
    void loaderTopsItsCellsUpFromTheNetworkOnceOrInALoop() throws Exception {
        Launch.Game game = Launch.start(new File("."));
        int x = 18000, y = 70, z = 0;
        try {
            assertTrue(game.place(new ItemStack(ModuleApplied.blockCellLoader), x, y, z));
            TileCellLoader loader = (TileCellLoader) game.world.func_147438_o(x, y, z);
            game.tick();
            // Another device puts 100 cobblestone and 5 diamonds into the loader's network.
            IMEMonitor<IAEItemStack> network = loader.getProxy().getStorage().getMEMonitor(AEItemStackType.ITEM_STACK_TYPE);
            network.injectItems(AEItemStack.create(new ItemStack(Blocks.field_150347_e, 100)), Actionable.MODULATE, null);
            network.injectItems(AEItemStack.create(new ItemStack(Items.field_151045_i, 5)), Actionable.MODULATE, null);

            // The player puts two empty 1k cells in, cobblestone as the resource, types 40 and presses ONE.
            game.player.func_70012_b(x + 0.5, y + 1, z + 0.5, 0F, 90F);
            assertTrue(game.use(x, y, z));
            assertInstanceOf(GuiCellLoader.class, game.mc.field_71462_r);
            Container container = game.player.field_71070_bA;
            ItemStack first = AEApi.instance().definitions().items().cell1k().maybeStack(1).get();
            ItemStack second = AEApi.instance().definitions().items().cell1k().maybeStack(1).get();
            slot(container, loader.inputSlots, 0).func_75215_d(first);
            slot(container, loader.inputSlots, 1).func_75215_d(second);
            // An apple is no storage cell: the cell slot refuses it.
            assertFalse(slot(container, loader.inputSlots, 2).func_75214_a(new ItemStack(Items.field_151034_e)));
            slot(container, loader.resourceSlots, 0).func_75215_d(new ItemStack(Blocks.field_150347_e));
            // 40 is sent as the amount each cell should hold of the resource.
            new C2SCellLoader(40).sendToServer();
            TileEntity clientTile = game.clientWorld.func_147438_o(x, y, z);
            NetworkButton.ONE.send(clientTile);
            // mode reads 1 in ONE mode, 2 in LOOP and 0 when stopped; after one tick ONE falls
            // back to 0.
            assertEquals(1, loader.mode);
            game.tick();
            assertEquals(40, held(loader.inputSlots.get(0), COBBLESTONE));
            assertEquals(40, held(loader.inputSlots.get(1), COBBLESTONE));
            // Worked trace: two cells take 40 each from the network's 100 cobblestone, leaving 20.
            assertEquals(20, held(network, COBBLESTONE));
            assertEquals(0, loader.mode);
            assertFalse(loader.isLowResource());

            // Diamonds on LOOP: the network has only 5, so the first cell gets them and the loader
            // says it lacks resources; once the network has more, both cells are topped up.
            slot(container, loader.resourceSlots, 0).func_75215_d(new ItemStack(Items.field_151045_i));
            NetworkButton.LOOP.send(clientTile);
            game.tick();
            // Only 5 diamonds exist, so cell 0 gets all of them, cell 1 gets none and
            // isLowResource turns true.
            assertEquals(5, held(loader.inputSlots.get(0), DIAMOND));
            assertEquals(0, held(loader.inputSlots.get(1), DIAMOND));
            assertTrue(loader.isLowResource());
            network.injectItems(AEItemStack.create(new ItemStack(Items.field_151045_i, 100)), Actionable.MODULATE, null);
            game.tick(2);
            // With 105 diamonds, cell 0 gets 35 more and cell 1 gets 40, leaving 105 − 75 = 30 − 5
            // = 25 on the network.
            assertEquals(40, held(loader.inputSlots.get(0), DIAMOND));
            assertEquals(40, held(loader.inputSlots.get(1), DIAMOND));
            assertEquals(25, held(network, DIAMOND));
            assertFalse(loader.isLowResource());
            // Unlike ONE, LOOP keeps mode at 2 after the cells are full.
            assertEquals(2, loader.mode);
            NetworkButton.STOP.send(clientTile);
            assertEquals(0, loader.mode);
        } finally {
            game.clientPlayer.func_71053_j();
            game.player.func_70012_b(0.5, 65.0, 0.5, 0F, 0F);
            game.runOnServer(() -> game.world.func_147468_f(x, y, z));
        }
    }

    /**
     * Opens the cell stack's item inventory through AE2's cell registry and counts one item in it.
     */
    @SuppressWarnings("unchecked")
    static long held(ItemStack cell, ItemStack what) {
        return held((IMEInventory<IAEItemStack>) AEApi.instance().registries().cell().getCellInventory(cell, null, AEItemStackType.ITEM_STACK_TYPE), what);
    }

    /**
     * Returns how many of the item the inventory holds, or 0 when getAvailableItem returns null.
     */
    static long held(IMEInventory<IAEItemStack> inventory, ItemStack what) {
        IAEItemStack here = inventory.getAvailableItem(AEItemStack.create(what), 0);
        return here == null ? 0 : here.getStackSize();
    }
}
