/*
 * Registers two fabricator recipes through the script API, each an item, a fluid product and a
 * required temperature, then places the fabricator and feeds items in through the player's open
 * screen. The tile must heat up before a recipe runs, draws energy on each tick it heats or works,
 * and puts the product in a tank that is drained from below. Three cases run in order on the same
 * tile: the apple makes water, the diamond makes lava, and a stick with no recipe neither heats
 * the tile nor leaves the input slot.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.machines;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import ic2.core.slot.SlotInvSlot;
import minetweaker.api.minecraft.MineTweakerMC;
import net.minecraft.init.Items;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import org.junit.jupiter.api.Test;
import su.ixneren.kislorod4ik.advanced.client.gui.machines.GuiFluidFabricator;
import su.ixneren.kislorod4ik.advanced.common.blocks.MetaBlockRegister;
import su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.fluidfabricator.ZenFluidFabricator;

class TileFluidFabricatorTest {

    @Test
    void fabricatorHeatsUpAndMakesEachScriptFluid() {
        Launch.Game game = Launch.start(new File("."));
        int x = 21040, y = 70, z = 10;
        // A pack's script: mods.metaadvanced.FluidFabricator.addRecipe(<minecraft:apple>, <liquid:water> * 100, 10);
        //                  mods.metaadvanced.FluidFabricator.addRecipe(<minecraft:diamond>, <liquid:lava> * 200, 30);
        ZenFluidFabricator.addRecipe(MineTweakerMC.getIItemStack(new ItemStack(Items.field_151034_e)),
            MineTweakerMC.getILiquidStack(new FluidStack(FluidRegistry.WATER, 100)), 10);
        ZenFluidFabricator.addRecipe(MineTweakerMC.getIItemStack(new ItemStack(Items.field_151045_i)),
            MineTweakerMC.getILiquidStack(new FluidStack(FluidRegistry.LAVA, 200)), 30);
        try {
            assertTrue(game.place(new ItemStack(MetaBlockRegister.blockFluidFabricator), x, y, z));
            TileFluidFabricator tile = (TileFluidFabricator) game.world.func_147438_o(x, y, z);
            game.player.func_70012_b(x + 0.5, y + 1, z + 0.5, 0F, 90F);
            assertTrue(game.use(x, y, z));
            assertInstanceOf(GuiFluidFabricator.class, game.mc.field_71462_r);
            // Finds the container slot bound to tile.inputSlots, so items go in through the screen
            // as a player's would; the assertion below fails if no such slot exists.
            Slot input = null;
            for (Object o : game.player.field_71070_bA.field_75151_b)
                if (o instanceof SlotInvSlot slot && slot.invSlot == tile.inputSlots) input = slot;
            assertNotNull(input);

            // Without energy the apple waits cold.
            input.func_75215_d(new ItemStack(Items.field_151034_e));
            game.tick(10);
            // With no energy the temperature stays at 0 and the apple is not taken.
            assertEquals(0, tile.getTemperature());
            assertNotNull(tile.inputSlots.get());

            // Each tick 1000 EU heat it by 5 and it cools by 3: 10 degrees after 5 ticks, then 5 ticks of work.
            game.onServer(() -> tile.injectEnergy(ForgeDirection.UNKNOWN, tile.maxEnergy, 2048));
            game.tick(8);
            // Eight ticks at a net gain of 5 − 3 = 2 degrees each give 16; the recipe has not
            // finished, so the product tank is still empty.
            assertEquals(16, tile.getTemperature());
            assertNull(tile.getProductTank().getFluid());
            game.tick();
            assertNull(tile.inputSlots.get());
            // The ninth tick finishes the apple, and each of the nine ticks drew 1000 EU whether
            // heating or working, so energy is maxEnergy − 9000.
            assertEquals(tile.maxEnergy - 9 * 1000, tile.energy, 1e-6);
            // Draining from below with room for 1000 mB yields exactly the 100 mB of water.
            FluidStack water = tile.drain(ForgeDirection.DOWN, 1000, true);
            assertSame(FluidRegistry.WATER, water.getFluid());
            assertEquals(100, water.amount);

            // The diamond needs 30 degrees.
            input.func_75215_d(new ItemStack(Items.field_151045_i));
            // Twenty ticks are enough to reach 30 degrees and finish the diamond.
            game.tick(20);
            assertNull(tile.inputSlots.get());
            FluidStack lava = tile.drain(ForgeDirection.DOWN, 1000, true);
            assertSame(FluidRegistry.LAVA, lava.getFluid());
            assertEquals(200, lava.amount);

            // A stick has no recipe: no heating, and it stays.
            input.func_75215_d(new ItemStack(Items.field_151055_y));
            double energy = tile.energy;
            game.tick(20);
            // Energy unchanged over 20 ticks shows that no heating was paid for, and the
            // temperature has fallen back to 0 while idle.
            assertEquals(energy, tile.energy, 1e-6);
            assertEquals(0, tile.getTemperature());
            assertNotNull(tile.inputSlots.get());
            assertNull(tile.getProductTank().getFluid());
        } finally {
            game.clientPlayer.func_71053_j();
            game.player.func_70012_b(0.5, 65.0, 0.5, 0F, 0F);
            game.runOnServer(() -> game.world.func_147468_f(x, y, z));
        }
    }
}
