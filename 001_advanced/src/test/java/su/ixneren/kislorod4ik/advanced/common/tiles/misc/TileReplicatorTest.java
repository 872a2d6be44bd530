/*
 * Checks two parts of the replicator: copying a scanned item from UU matter in its tank, and
 * emptying UU matter containers placed in its fluid slot. The first test registers a replication
 * cost through the script bridge and scans a diamond. It selects that diamond and a single-copy
 * mode with network buttons sent from the client-side tile, then feeds UU matter and energy tick
 * by tick. The second test registers two container kinds with Forge's fluid container registry and
 * inserts them at the tile's flat inventory index. Each test places its own replicator at its own
 * coordinates.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.misc;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import ic2.core.Ic2Items;
import ic2.core.block.invslot.InvSlot;
import minetweaker.api.minecraft.MineTweakerMC;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidContainerRegistry;
import net.minecraftforge.fluids.FluidStack;
import org.junit.jupiter.api.Test;
import su.ixneren.kislorod4ik.advanced.client.gui.misc.GuiReplicator;
import su.ixneren.kislorod4ik.advanced.common.blocks.MetaBlockRegister;
import su.ixneren.kislorod4ik.advanced.common.utils.NetworkButton;
import su.ixneren.kislorod4ik.advanced.tweaker.RecipesManager;
import su.ixneren.kislorod4ik.advanced.tweaker.replicator.ZenReplicator;

class TileReplicatorTest {

    @Test
    void scannedDiamondIsCopiedOnceFromUuMatterInTheTank() {
        Launch.Game game = Launch.start(new File("."));
        int x = 840, y = 70, z = -840;
        try {
            // A pack's script: mods.metaadvanced.Replicator.add(<minecraft:diamond>, 2500);  (2.5 mB)
            ZenReplicator.add(MineTweakerMC.getIItemStack(new ItemStack(Items.field_151045_i)), 2500);
            assertTrue(game.place(new ItemStack(MetaBlockRegister.replicator, 1, 0), x, y, z));
            TileReplicator tile = (TileReplicator) game.world.func_147438_o(x, y, z);
            game.player.func_70012_b(x + 0.5, y + 1, z + 0.5, 0F, 90F);
            assertTrue(game.use(x, y, z));
            assertInstanceOf(GuiReplicator.class, game.mc.field_71462_r);

            tile.scannerSlots.put(new ItemStack(Items.field_151045_i));
            game.tick();
            // One tick with the diamond in the scanner slot records it as the first scanned stack.
            assertEquals(1, tile.scannedStacks.size());
            assertSame(Items.field_151045_i, tile.scannedStacks.get(0).func_77973_b());

            TileEntity clientTile = game.clientWorld.func_147438_o(x, y, z);
            // The buttons are sent through the client world's tile, and the assertions then read
            // index 0 and mode 1 on the server tile.
            NetworkButton.SET.send(clientTile, (short) 0);
            NetworkButton.ONE.send(clientTile);
            assertEquals(0, tile.currentScannedIndex);
            assertEquals(1, tile.mode);

            // No UU matter yet: nothing runs.
            game.onServer(() -> tile.injectEnergy(ForgeDirection.UNKNOWN, tile.energyConsume, 2048));
            game.tick();
            assertEquals(0, tile.progress);
            assertEquals(2500, tile.currentNeedAmountMatter, 1e-6);

            // 3 mB covers one copy at 2.5 mB, and all 3 are accepted from the top.
            assertEquals(3, tile.fill(ForgeDirection.UP,
                new FluidStack(RecipesManager.getInstance().uuMatter, 3), true));
            // The buffer gets energyConsume before each tick, so each of the operationLength ticks
            // has one tick's worth of energy.
            for (int i = 0; i < tile.operationLength; i++) {
                game.onServer(() -> tile.injectEnergy(ForgeDirection.UNKNOWN, tile.energyConsume, 2048));
                game.tick();
            }
            ItemStack copy = tile.outputSlots.get(0);
            assertNotNull(copy);
            assertSame(Items.field_151045_i, copy.func_77973_b());
            assertEquals(1, copy.field_77994_a);
            // Trace: 3 mB is 3000 of the cost units. 2500 go into the diamond, the tank is
            // emptied, and the remaining 500 are kept in dopFluidStore.
            assertEquals(0, tile.getFluidTank().getFluidAmount());
            assertEquals(500, tile.dopFluidStore);
            // The mode falls back to 0 after the single copy.
            assertEquals(0, tile.mode);
        } finally {
            game.clientPlayer.func_71053_j();
            game.player.func_70012_b(0.5, 65.0, 0.5, 0F, 0F);
            game.runOnServer(() -> game.world.func_147468_f(x, y, z));
        }
    }

    @Test
    void uuMatterContainersInTheFluidSlotAreEmptiedIntoTheTank() {
        Launch.Game game = Launch.start(new File("."));
        int x = 28300, y = 70, z = 0;
        try {
            // Two UU matter containers a mod registers: a cell of 1000 mB that leaves an empty cell,
            // and a capsule of 250 mB that is used up.
            Fluid uu = RecipesManager.getInstance().uuMatter;
            // Two new Item instances are registered below as UU matter containers, and the
            // registry entries tell the replicator how much each one holds.
            ItemStack cell = new ItemStack(new Item().func_77655_b("uuMatterCell"));
            ItemStack capsule = new ItemStack(new Item().func_77655_b("uuMatterCapsule"));
            FluidContainerRegistry.registerFluidContainer(new FluidContainerRegistry.FluidContainerData(new FluidStack(uu, 1000), cell, Ic2Items.cell));
            FluidContainerRegistry.registerFluidContainer(new FluidContainerRegistry.FluidContainerData(new FluidStack(uu, 250), capsule, null));
            assertTrue(game.place(new ItemStack(MetaBlockRegister.replicator, 1, 0), x, y, z));
            TileReplicator tile = (TileReplicator) game.world.func_147438_o(x, y, z);
            // The fluid slot's flat inventory index is the total size of the slot groups listed
            // before fluidSlots in invSlots; the loop stops when it reaches fluidSlots.
            int fluidSlot = 0;
            for (InvSlot slot : tile.invSlots) {
                if (slot == tile.fluidSlots) break;
                fluidSlot += slot.size();
            }

            // A pipe from above: lava is refused, the UU cell goes in and is emptied.
            assertFalse(tile.func_102007_a(fluidSlot, new ItemStack(Items.field_151129_at), 1));
            assertTrue(tile.func_102007_a(fluidSlot, cell, 1));
            tile.func_70299_a(fluidSlot, cell.func_77946_l());
            game.tick();
            // One tick empties the cell: the tank holds 1000 mB, the fluid slot is empty, and the
            // empty cell sits in the first empty-container slot.
            assertEquals(1000, tile.getFluidTank().getFluidAmount());
            assertNull(tile.fluidSlots.get());
            assertTrue(tile.fluidEmptySots.get(0).func_77969_a(Ic2Items.cell));

            tile.func_70299_a(fluidSlot, capsule.func_77946_l());
            game.tick();
            // The capsule adds its 250 mB (1000 + 250 = 1250) and leaves nothing behind, so the
            // empty-container slot still holds just the one cell.
            assertEquals(1250, tile.getFluidTank().getFluidAmount());
            assertNull(tile.fluidSlots.get());
            assertEquals(1, tile.fluidEmptySots.get(0).field_77994_a);
        } finally {
            game.runOnServer(() -> game.world.func_147468_f(x, y, z));
        }
    }
}
