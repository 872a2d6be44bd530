/*
 * Checks that a quantum processor adds up the crafting storage and crafting units put into its
 * screen slots, and that its CPU cluster reports the same totals to AE2. After placing the block
 * and ticking once so its proxy is active, the test opens the screen, shows each slot refuses the
 * wrong kind of item, fills both slot groups and ticks. It then clears one storage slot and checks
 * the byte count drops. The finally block closes the screen, moves the player back and removes the
 * block.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.applied.crafting;

import static org.junit.jupiter.api.Assertions.*;
import static su.ixneren.kislorod4ik.advanced.ScreenSlots.slot;

import java.io.File;

import appeng.me.cluster.implementations.CraftingCPUCluster;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import org.junit.jupiter.api.Test;
import su.ixneren.kislorod4ik.advanced.client.gui.applied.crafting.GuiQuantumProcessor;
import su.ixneren.kislorod4ik.advanced.modules.ModuleApplied;
import su.ixneren.lib.utils.ItemStackUtils;

class TileQuantumProcessorTest {

    @Test
    void processorCountsBytesAndCoProcessorsOfTheUnitsPutIn() {
        Launch.Game game = Launch.start(new File("."));
        int x = 18120, y = 70, z = 120;
        try {
            assertTrue(game.place(new ItemStack(ModuleApplied.blockQuantumProcessor), x, y, z));
            TileQuantumProcessor processor = (TileQuantumProcessor) game.world.func_147438_o(x, y, z);
            game.tick();
            assertTrue(processor.getProxy().isActive());
            game.player.func_70012_b(x + 0.5, y + 1, z + 0.5, 0F, 90F);
            assertTrue(game.use(x, y, z));
            assertInstanceOf(GuiQuantumProcessor.class, game.mc.field_71462_r);
            Container container = game.player.field_71070_bA;

            // quantum_processor.json: crafting storage meta 0 = 1024 bytes, meta 1 = 4096; crafting
            // unit meta 1 = 1 co-processor, meta 2 = 4.
            ItemStack storage1k = ItemStackUtils.getItemStack("appliedenergistics2:tile.BlockCraftingStorage", 0, "", 2);
            ItemStack storage4k = ItemStackUtils.getItemStack("appliedenergistics2:tile.BlockCraftingStorage", 1, "", 1);
            ItemStack unit = ItemStackUtils.getItemStack("appliedenergistics2:tile.BlockCraftingUnit", 1, "", 3);
            ItemStack unit4 = ItemStackUtils.getItemStack("appliedenergistics2:tile.BlockCraftingUnit", 2, "", 1);
            // Units are no storage, and stone is neither.
            assertFalse(slot(container, processor.getStorageInput(), 0).func_75214_a(unit));
            assertFalse(slot(container, processor.getAcceleratorInput(), 0).func_75214_a(new ItemStack(Blocks.field_150348_b)));
            slot(container, processor.getStorageInput(), 0).func_75215_d(storage1k);
            slot(container, processor.getStorageInput(), 1).func_75215_d(storage4k);
            slot(container, processor.getAcceleratorInput(), 0).func_75215_d(unit);
            // Slot 5 is used to show units count wherever they sit among the accelerator slots.
            slot(container, processor.getAcceleratorInput(), 5).func_75215_d(unit4);
            game.tick();
            // Totals follow the config values per item times stack size: 2 × 1024 + 1 × 4096 =
            // 6144 bytes, and 3 × 1 + 1 × 4 = 7 co-processors.
            assertEquals(2 * 1024 + 4096, processor.getBytes());
            assertEquals(3 + 4, processor.getAccelerators());
            // Its CPU cluster reports them to the crafting grid.
            CraftingCPUCluster cluster = assertInstanceOf(CraftingCPUCluster.class, processor.getCluster());
            assertEquals(2 * 1024 + 4096, cluster.getAvailableStorage());
            assertEquals(7, cluster.getCoProcessors());

            // Emptying storage slot 1 removes the 4k storage, leaving 2 × 1024 = 2048 bytes after
            // the next tick.
            slot(container, processor.getStorageInput(), 1).func_75215_d(null);
            game.tick();
            assertEquals(2 * 1024, processor.getBytes());
        } finally {
            game.clientPlayer.func_71053_j();
            game.player.func_70012_b(0.5, 65.0, 0.5, 0F, 0F);
            game.runOnServer(() -> game.world.func_147468_f(x, y, z));
        }
    }
}
