/*
 * Checks the fluid reactor with a test fuel rod. Without a redstone signal nothing happens. Once
 * powered, each run turns as much coolant into hot coolant as the rod emits heat, and its energy
 * goes to the storage beside it. Heat that the coolant cannot take stays in the core, and without
 * the rod the reactor stops. The expected energy per run is built from IC2's balance settings and
 * the generator config, so it follows their values.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.generator.energy.reactor.fluid;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import ic2.api.reactor.IReactor;
import ic2.api.reactor.IReactorComponent;
import ic2.core.init.BlocksItems;
import ic2.core.init.InternalName;
import ic2.core.init.MainConfig;
import ic2.core.slot.SlotInvSlot;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.FluidStack;
import org.junit.jupiter.api.Test;
import su.ixneren.kislorod4ik.advanced.common.blocks.MetaBlockRegister;
import su.ixneren.kislorod4ik.advanced.common.tiles.generator.energy.TileEnergyGenerator;
import su.ixneren.kislorod4ik.advanced.common.tiles.misc.TileEnergyStorage;

class TileEnergyReactorTest {

    /**
     * A fuel rod as the pack's reactor mod gives it: each run it emits 4 heat into the coolant and
     * gives one pulse of output.
     */
    static class Rod extends Item implements IReactorComponent {
        @Override
        public void processChamber(IReactor reactor, ItemStack stack, int x, int y, boolean heatRun) {
            if (heatRun) reactor.addEmitHeat(4);
            else reactor.addOutput(1);
        }
    }

    @Test
    void aPoweredRodTurnsCoolantIntoHotCoolantAndEnergyForANeighbour() {
        Launch.Game game = Launch.start(new File("."));
        int x = 23100, y = 70, z = 100;
        // Ticks per reactor run, read from the generator config.
        int tickRate = TileEnergyGenerator.CONFIG.getBody().getReactorGenerator().getTickRate();
        float config = MainConfig.get().getFloat("balance/energy/FluidReactor/outputModifier") * MainConfig.get().getFloat("balance/energy/generator/nuclear");
        // Energy per run is 2 x outputModifier x nuclear balance x multiplier. Example: with
        // factors of 1, 5 and 1 that is 2 x 5 x 1 = 10 EU per run.
        double perRun = 2 * config * TileEnergyGenerator.CONFIG.getBody().getReactorGenerator().getMultiplier();
        try {
            assertTrue(game.place(new ItemStack(MetaBlockRegister.blockReactorEnergy), x, y, z));
            TileEnergyReactor reactor = (TileEnergyReactor) game.world.func_147438_o(x, y, z);
            assertTrue(game.place(new ItemStack(MetaBlockRegister.energyStorage), x + 1, y, z));
            TileEnergyStorage storage = (TileEnergyStorage) game.world.func_147438_o(x + 1, y, z);
            storage.setFacing((short) ForgeDirection.EAST.ordinal());

            game.player.func_70012_b(x + 0.5, y + 1, z + 0.5, 0F, 90F);
            assertTrue(game.use(x, y, z));
            Container container = game.player.field_71070_bA;
            Slot cell = null;
            // Picks the SlotInvSlot that wraps index 0 of the reactor's own slot inventory out of
            // all container slots.
            for (Object o : container.field_75151_b)
                if (o instanceof SlotInvSlot slot && slot.invSlot == reactor.getReactorSlots() && slot.index == 0) cell = slot;
            assertNotNull(cell);
            cell.func_75215_d(new ItemStack(new Rod()));
            // 6 mB of coolant covers one run's 4 heat and leaves 2 mB, which shows the shortfall
            // in the second run.
            assertEquals(6, reactor.fill(ForgeDirection.UP, new FluidStack(BlocksItems.getFluid(InternalName.fluidCoolant), 6), true));

            // Without a redstone signal the reactor stays cold.
            game.tick(tickRate);
            assertEquals(0.0, storage.energy);
            assertEquals(6, reactor.getResourceTank().getFluidAmount());
            assertNull(reactor.getProductTank().getFluid());

            // Powered: a run emits 4 heat into 4 mB of coolant and makes a pulse's worth of EU.
            assertTrue(game.place(new ItemStack(Blocks.field_150451_bE), x - 1, y, z));
            game.tick(tickRate);
            assertEquals(2, reactor.getResourceTank().getFluidAmount());
            assertEquals(new FluidStack(BlocksItems.getFluid(InternalName.fluidHotCoolant), 4), reactor.getProductTank().getFluid());
            assertEquals(4, reactor.getProductTank().getFluidAmount());
            // All 4 heat went into coolant, so the core holds none.
            assertEquals(0, reactor.getHeat());
            assertEquals(perRun, storage.energy, 1e-6);

            // The coolant runs out: the heat it can't take stays in the core.
            game.tick(tickRate);
            assertNull(reactor.getResourceTank().getFluid());
            assertEquals(6, reactor.getProductTank().getFluidAmount());
            assertEquals(2, reactor.getHeat());
            assertEquals(2 * perRun, storage.energy, 1e-6);

            // Without its rod it makes nothing more.
            cell.func_75215_d(null);
            game.tick(2 * tickRate);
            assertEquals(2 * perRun, storage.energy, 1e-6);
            assertEquals(2, reactor.getHeat());
        } finally {
            game.clientPlayer.func_71053_j();
            game.player.func_70012_b(0.5, 65.0, 0.5, 0F, 0F);
            game.runOnServer(() -> {
                // dx from -1 to 1 covers the signal block, the reactor and the storage.
                for (int dx = -1; dx <= 1; dx++) game.world.func_147468_f(x + dx, y, z);
            });
        }
    }
}
