/*
 * Checks that a fluid resonator moves its chosen fluid between an ME network and a 4000 mB tank
 * tile placed beside it. The network is first given 5000 mB of water and 3000 mB of lava.
 * Client-side button packets then pick the fluid or flip the transfer direction, and each server
 * tick moves fluid one way or the other. The test checks the amounts on both sides after each
 * step, and at the end saves the tile to NBT and loads it again. The finally block clears both
 * spots, so a failed assertion still leaves the world empty.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.applied.misc;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import appeng.api.config.Actionable;
import appeng.api.storage.IMEMonitor;
import appeng.api.storage.data.IAEFluidStack;
import appeng.util.item.AEFluidStack;
import appeng.util.item.AEFluidStackType;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTank;
import net.minecraftforge.fluids.FluidTankInfo;
import net.minecraftforge.fluids.IFluidHandler;
import org.junit.jupiter.api.Test;
import su.ixneren.kislorod4ik.advanced.common.utils.NetworkButton;
import su.ixneren.kislorod4ik.advanced.modules.ModuleApplied;

class TileFluidResonatorTest {

    @Test
    void resonatorFillsTheTankBesideItFromTheNetworkAndDrainsItBack() throws Exception {
        Launch.Game game = Launch.start(new File("."));
        // A spot that no other test in these files uses, so blocks placed by other tests cannot
        // sit beside this one.
        int x = 18100, y = 70, z = 100;
        try {
            assertTrue(game.place(new ItemStack(ModuleApplied.blockFluidResonator), x, y, z));
            // Reads the server-side tile at the placed spot; the cast fails if the block did not
            // create a resonator there.
            TileFluidResonator resonator = (TileFluidResonator) game.world.func_147438_o(x, y, z);
            // Another mod's 4-bucket tank stands beside it.
            Tank tank = new Tank();
            // The tank is placed on the server thread, one block east of the resonator, so the two
            // are neighbours.
            game.runOnServer(() -> game.world.func_147455_a(x + 1, y, z, tank));
            game.tick();
            // Gets the fluid monitor through the resonator's own grid proxy, so the fluid stored
            // here is on the same network the resonator reads from.
            IMEMonitor<IAEFluidStack> network = resonator.getProxy().getStorage().getMEMonitor(AEFluidStackType.FLUID_STACK_TYPE);
            // MODULATE really stores the fluid. After this line and the next, the network holds
            // 5000 mB of water and 3000 mB of lava.
            network.injectItems(AEFluidStack.create(new FluidStack(FluidRegistry.WATER, 5000)), Actionable.MODULATE, null);
            network.injectItems(AEFluidStack.create(new FluidStack(FluidRegistry.LAVA, 3000)), Actionable.MODULATE, null);

            // The screen's fluid slot clicked with a water container sends SET with water's id.
            TileEntity clientTile = game.clientWorld.func_147438_o(x, y, z);
            // The id is sent as a short. The next assertion runs before any tick, so the server
            // tile already holds the new name by the time send returns.
            NetworkButton.SET.send(clientTile, (short) FluidRegistry.WATER.getID());
            assertEquals("water", resonator.currentFluidName);
            game.tick();
            // The tank's 4000 mB capacity limits the fill: of the 5000 mB of water, 4000 go into
            // the tank and 1000 stay on the network, while the lava is left alone.
            assertEquals(4000, tank.tank.getFluidAmount());
            assertEquals(1000, stored(network, FluidRegistry.WATER));
            assertEquals(3000, stored(network, FluidRegistry.LAVA));

            // An id of no fluid changes nothing.
            NetworkButton.SET.send(clientTile, (short) 30000);
            assertEquals("water", resonator.currentFluidName);

            // Import mode drains the tank's water back into the network.
            NetworkButton.SWITCH_FLUID_MODE.send(clientTile);
            assertTrue(resonator.isFluidImportMode());
            game.tick();
            // In import mode one tick empties the tank, and its 4000 mB join the 1000 left on the
            // network, giving 5000.
            assertEquals(0, tank.tank.getFluidAmount());
            assertEquals(5000, stored(network, FluidRegistry.WATER));

            // Lava, filling again.
            NetworkButton.SWITCH_FLUID_MODE.send(clientTile);
            NetworkButton.SET.send(clientTile, (short) FluidRegistry.LAVA.getID());
            game.tick();
            assertSame(FluidRegistry.LAVA, tank.tank.getFluid().getFluid());
            assertEquals(3000, tank.tank.getFluidAmount());
            assertEquals(0, stored(network, FluidRegistry.LAVA));

            // Saved and loaded (a chunk reload), it keeps the picked fluid.
            NBTTagCompound nbt = new NBTTagCompound();
            // Writes the resonator's state into the compound, and a freshly made resonator reads
            // it back, as happens when a chunk reloads.
            resonator.func_145841_b(nbt);
            TileFluidResonator loaded = new TileFluidResonator();
            loaded.func_145839_a(nbt);
            assertEquals("lava", loaded.currentFluidName);
            // Checks the stored name and also the fluid stack rebuilt from it, so both values
            // survive the save and load.
            assertSame(FluidRegistry.LAVA, loaded.getCurrentFluidStack().getFluidStack().getFluid());
        } finally {
            // Removes the tank tile first and then clears the resonator's block, all on the server
            // thread.
            game.runOnServer(() -> {
                game.world.func_147475_p(x + 1, y, z);
                game.world.func_147468_f(x, y, z);
            });
        }
    }

    /**
     * Asks the network with a 1 mB probe of the fluid. The network answers with its own stack of
     * that fluid, or null when it holds none, and null is reported as 0.
     */
    private static long stored(IMEMonitor<IAEFluidStack> network, Fluid fluid) {
        IAEFluidStack here = network.getAvailableItem(AEFluidStack.create(new FluidStack(fluid, 1)), 0);
        return here == null ? 0 : here.getStackSize();
    }

    /** A plain tank of another mod, filled and drained from any side. */
    private static final class Tank extends TileEntity implements IFluidHandler {
        /**
         * Its 4000 mB capacity is what keeps 1000 mB of water on the network in the first
         * transfer.
         */
        final FluidTank tank = new FluidTank(4000);

        @Override
        public int fill(ForgeDirection from, FluidStack resource, boolean doFill) {
            return tank.fill(resource, doFill);
        }

        @Override
        public FluidStack drain(ForgeDirection from, FluidStack resource, boolean doDrain) {
            // A typed drain only takes fluid when the request matches what the tank holds;
            // otherwise it returns null and leaves the tank unchanged.
            return resource == null || !resource.isFluidEqual(tank.getFluid()) ? null : tank.drain(resource.amount, doDrain);
        }

        @Override
        public FluidStack drain(ForgeDirection from, int maxDrain, boolean doDrain) {
            // An untyped drain takes whatever the tank holds, up to maxDrain.
            return tank.drain(maxDrain, doDrain);
        }

        @Override
        public boolean canFill(ForgeDirection from, Fluid fluid) {
            return true;
        }

        @Override
        public boolean canDrain(ForgeDirection from, Fluid fluid) {
            return true;
        }

        @Override
        public FluidTankInfo[] getTankInfo(ForgeDirection from) {
            return new FluidTankInfo[]{tank.getInfo()};
        }
    }
}
