/*
 * Places an advanced steam boiler and checks that it turns water into steam only when water is in
 * its tank, burning one fuel-item operation per operation length. The steps run in order: first a
 * dry run that must leave the fuel untouched, then a water fill, then two operations that each
 * burn fuel and turn water into steam. The finally step removes the block whether or not an
 * assertion failed.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.mrf;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import org.junit.jupiter.api.Test;
import su.ixneren.kislorod4ik.advanced.modules.ModuleMineFactoryReloaded;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.fluid.BaseFluidMechanismConfig;

class TileAdvancedSteamBoilerTest {

    @Test
    void coalAndAStickBoilWaterIntoSteam() {
        Launch.Game game = Launch.start(new File("."));
        int x = 22040, y = 70, z = 40;
        // length is the ticks of one operation and cost the energy per tick. So the 2 * length *
        // cost injected below pays for exactly two operations, and length * cost is left after the
        // first, as the energy check shows.
        int length = BaseFluidMechanismConfig.MRFAdvancedSteamBoiler.defaultOperationLength;
        double cost = BaseFluidMechanismConfig.MRFAdvancedSteamBoiler.energyCost;
        try {
            assertTrue(game.place(new ItemStack(ModuleMineFactoryReloaded.blockAdvancedSteamBoiler, 1, 0), x, y, z));
            TileAdvancedSteamBoiler tile = (TileAdvancedSteamBoiler) game.world.func_147438_o(x, y, z);
            // An apple is no furnace fuel: the inputs refuse it; lava is no water.
            assertFalse(tile.inputSlots.accepts(new ItemStack(Items.field_151034_e)));
            assertEquals(0, tile.fill(ForgeDirection.UP, new FluidStack(FluidRegistry.LAVA, 1000), true));
            tile.inputSlots.put(0, new ItemStack(Items.field_151044_h, 2));
            tile.inputSlots.put(1, new ItemStack(Items.field_151055_y));
            game.onServer(() -> tile.injectEnergy(ForgeDirection.UNKNOWN, 2 * length * cost, 128));

            // No water: the fuel stays.
            game.tick(length + 5);
            assertEquals(2, tile.inputSlots.get(0).field_77994_a);
            assertEquals(0, tile.getProductTank().getFluidAmount());

            // All 300 mB go in, and each fuel item burnt uses 100 mB. So after the first operation
            // 100 mB remain, and after the second none.
            assertEquals(300, tile.fill(ForgeDirection.UP, new FluidStack(FluidRegistry.WATER, 300), true));
            // Coal (1600) and a stick (100) together: 200 mB of water into 1700 mB of steam.
            game.tick(length);
            assertSame(FluidRegistry.getFluid("steam"), tile.getProductTank().getFluid().getFluid());
            assertEquals(1700, tile.getProductTank().getFluidAmount());
            assertEquals(100, tile.getResourceTank().getFluidAmount());
            assertEquals(1, tile.inputSlots.get(0).field_77994_a);
            assertNull(tile.inputSlots.get(1));
            assertEquals(length * cost, tile.energy, 1e-6);
            // The last coal alone: 100 mB of water into 1600 mB of steam.
            game.tick(length);
            // 1700 + 1600 = 3300: the steam of both operations adds up in the product tank.
            assertEquals(3300, tile.getProductTank().getFluidAmount());
            assertEquals(0, tile.getResourceTank().getFluidAmount());
        } finally {
            game.runOnServer(() -> game.world.func_147468_f(x, y, z));
        }
    }
}
