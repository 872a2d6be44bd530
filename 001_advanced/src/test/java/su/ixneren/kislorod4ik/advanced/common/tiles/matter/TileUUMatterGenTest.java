/*
 * Checks that the UU matter generator fills its tank from full energy buffers, at a fixed amount
 * per operation set by its tier, and that an upgrade module scales that amount. The first test
 * feeds the buffer in halves to show that an operation needs it full. It then fills the tank to
 * capacity to show that the machine stops and keeps its energy. The second test places the same
 * tier, puts a module straight into the upgrade slots and checks the larger yield from one buffer.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.matter;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import cpw.mods.fml.common.registry.GameRegistry;
import ic2.core.init.BlocksItems;
import ic2.core.init.InternalName;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidStack;
import org.junit.jupiter.api.Test;
import su.ixneren.kislorod4ik.advanced.Reference;
import su.ixneren.kislorod4ik.advanced.client.gui.matter.GuiUUMaterGen;
import su.ixneren.kislorod4ik.advanced.common.blocks.MetaBlockRegister;

class TileUUMatterGenTest {

    @Test
    void fullEnergyBufferMakesTierPlusOneMbOfUuMatterUntilTheTankIsFull() {
        Launch.Game game = Launch.start(new File("."));
        int x = 810, y = 70, z = -810;
        try {
            // The fourth generator (meta 3): its lore says 4 mb per operation.
            assertTrue(game.place(new ItemStack(MetaBlockRegister.uuMatterGen, 1, 3), x, y, z));
            TileUUMatterGen tile = (TileUUMatterGen) game.world.func_147438_o(x, y, z);
            game.player.func_70012_b(x + 0.5, y + 1, z + 0.5, 0F, 90F);
            assertTrue(game.use(x, y, z));
            assertInstanceOf(GuiUUMaterGen.class, game.mc.field_71462_r);
            Fluid uu = BlocksItems.getFluid(InternalName.fluidUuMatter);

            // Half a buffer and one tick give no fluid, so an operation does not run on a partly
            // filled buffer.
            game.onServer(() -> tile.injectEnergy(ForgeDirection.UNKNOWN, tile.maxEnergy / 2, 2048));
            game.tick();
            assertNull(tile.getFluidTank().getFluid());
            // The second half completes the buffer, and one tick turns all of it into one
            // operation, leaving the energy at 0.
            game.onServer(() -> tile.injectEnergy(ForgeDirection.UNKNOWN, tile.maxEnergy / 2, 2048));
            game.tick();
            FluidStack made = tile.getFluidTank().getFluid();
            assertNotNull(made);
            assertSame(uu, made.getFluid());
            // Meta 3 plus one gives 4 mB, which matches fluidPerOperation.
            assertEquals(4, made.amount);
            assertEquals(4, tile.fluidPerOperation);
            assertEquals(0, tile.energy, 1e-6);

            // A full tank: the next operation waits and keeps its energy.
            int room = tile.getFluidTank().getCapacity() - 4;
            assertTrue(room > 0);
            assertEquals(room, tile.fill(ForgeDirection.UP, new FluidStack(uu, room), true));
            game.onServer(() -> tile.injectEnergy(ForgeDirection.UNKNOWN, tile.maxEnergy, 2048));
            game.tick();
            // The amount stays at capacity (room + 4) and the full buffer is untouched, so the
            // operation is held back rather than run with no place for its fluid.
            assertEquals(room + 4, tile.getFluidTank().getFluidAmount());
            assertEquals(tile.maxEnergy, tile.energy, 1e-6);
        } finally {
            game.clientPlayer.func_71053_j();
            game.player.func_70012_b(0.5, 65.0, 0.5, 0F, 0F);
            game.runOnServer(() -> game.world.func_147468_f(x, y, z));
        }
    }

    @Test
    void theLiquidMatterModuleMultipliesTheUuMatterOfAnOperation() {
        Launch.Game game = Launch.start(new File("."));
        int x = 23510, y = 70, z = 510;
        try {
            assertTrue(game.place(new ItemStack(MetaBlockRegister.uuMatterGen, 1, 3), x, y, z));
            TileUUMatterGen tile = (TileUUMatterGen) game.world.func_147438_o(x, y, z);
            // The first tier of the module: 4 mB x 1.25 = 5 mB an operation.
            ItemStack module = new ItemStack(GameRegistry.findItem(Reference.MOD_ID, "auction_upgrade_module_liquid_matter_multiplier"), 1, 0);
            // The module is put in without the screen, and accepts must first confirm that it fits
            // the upgrade slots.
            assertTrue(tile.upgradeSlots.accepts(module));
            tile.upgradeSlots.put(0, module);
            game.onServer(() -> tile.injectEnergy(ForgeDirection.UNKNOWN, tile.maxEnergy, 2048));
            // One full buffer and one tick give one operation of 4 × 1.25 = 5 mB.
            game.tick();
            assertEquals(5, tile.getFluidTank().getFluidAmount());
        } finally {
            game.runOnServer(() -> game.world.func_147468_f(x, y, z));
        }
    }
}
