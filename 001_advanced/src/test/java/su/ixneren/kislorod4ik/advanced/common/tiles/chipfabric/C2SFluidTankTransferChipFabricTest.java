/*
 * Checks how the server handles C2SFluidTankTransfer on a forestry chip fabric. The packet carries
 * two numbers, the second being the tank index, and the stack on the player's cursor; the server
 * then moves fluid between the held container and that tank. A script recipe with lava is added
 * first so the tank accepts lava. The test opens the screen, sets the cursor stack, sends three
 * packets and checks the tank amount and cursor item after each one. The finally block clears the
 * cursor, closes the screen and moves the player back.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.chipfabric;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import minetweaker.api.item.IItemStack;
import minetweaker.api.minecraft.MineTweakerMC;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTank;
import org.junit.jupiter.api.Test;
import su.ixneren.kislorod4ik.advanced.client.gui.chipfabric.GuiChipFabricBase;
import su.ixneren.kislorod4ik.advanced.common.packets.C2SFluidTankTransfer;
import su.ixneren.kislorod4ik.advanced.modules.ModuleForestry;
import su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.chipfabric.zen.ZenChipFabricForestry;

class C2SFluidTankTransferChipFabricTest {

    @Test
    void tankButtonPoursTheHeldBucketInAndFillsItBack() {
        Launch.Game game = Launch.start(new File("."));
        int x = -850, y = 70, z = 850;
        // A forestry fabric recipe with lava makes lava an accepted input fluid.
        ZenChipFabricForestry.addRecipe(new IItemStack[] { MineTweakerMC.getIItemStack(new ItemStack(Items.field_151044_h)) },
            MineTweakerMC.getILiquidStack(new FluidStack(FluidRegistry.LAVA, 100)),
            MineTweakerMC.getIItemStack(new ItemStack(Items.field_151045_i)),
            MineTweakerMC.getIItemStack(new ItemStack(Items.field_151072_bj)), 5, 10.0);
        try {
            assertTrue(game.place(new ItemStack(ModuleForestry.blockChipFabricForestry), x, y, z));
            TileChipFabricForestry tile = (TileChipFabricForestry) game.world.func_147438_o(x, y, z);
            FluidTank tank = tile.getTankGroup().getTanks()[0];
            game.player.func_70012_b(x + 0.5, y + 1, z + 0.5, 0F, 90F);
            assertTrue(game.use(x, y, z));
            assertInstanceOf(GuiChipFabricBase.class, game.mc.field_71462_r);

            // Shift + right click on the tank with a lava bucket held pours it in.
            game.player.field_71071_by.func_70437_b(new ItemStack(Items.field_151129_at));
            new C2SFluidTankTransfer(1, 0, new ItemStack(Items.field_151129_at)).sendToServer();
            // A bucket holds 1000 mB, so the whole bucket went in.
            assertEquals(1000, tank.getFluidAmount());
            assertSame(FluidRegistry.LAVA, tank.getFluid().getFluid());
            // The full bucket on the cursor is swapped for an empty one.
            assertSame(Items.field_151133_ar, game.player.field_71071_by.func_70445_o().func_77973_b());

            // The fabric has one tank: a request for a second one moves nothing.
            new C2SFluidTankTransfer(0, 1, new ItemStack(Items.field_151133_ar)).sendToServer();
            // Tank index 1 is out of range on this one-tank machine, so both the tank and the
            // cursor stay as they were.
            assertEquals(1000, tank.getFluidAmount());
            assertSame(Items.field_151133_ar, game.player.field_71071_by.func_70445_o().func_77973_b());

            // Shift + left click with the empty bucket takes the lava back.
            new C2SFluidTankTransfer(0, 0, new ItemStack(Items.field_151133_ar)).sendToServer();
            // The tank is emptied by exactly one bucket, and the cursor holds the lava bucket
            // again.
            assertEquals(0, tank.getFluidAmount());
            assertSame(Items.field_151129_at, game.player.field_71071_by.func_70445_o().func_77973_b());
        } finally {
            game.player.field_71071_by.func_70437_b(null);
            game.clientPlayer.func_71053_j();
            game.player.func_70012_b(0.5, 65.0, 0.5, 0F, 0F);
        }
    }
}
