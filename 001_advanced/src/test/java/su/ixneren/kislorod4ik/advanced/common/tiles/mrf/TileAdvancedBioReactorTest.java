/*
 * Checks that the advanced bio reactor turns plantables into biofuel, making more biofuel per
 * operation when several kinds are present. Two items are registered with MFR as plantables for
 * the test. The reactor is then placed, filled directly and given energy for three operations.
 * Each stage runs one operation length of ticks and checks the tank, the inputs and the energy
 * left.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.mrf;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.FluidRegistry;
import org.junit.jupiter.api.Test;
import powercrystals.minefactoryreloaded.MFRRegistry;
import su.ixneren.kislorod4ik.advanced.modules.ModuleMineFactoryReloaded;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.fluid.BaseFluidMechanismConfig;

class TileAdvancedBioReactorTest {

    @Test
    void twoKindsOfPlantablesGiveTheBonusInBiofuel() {
        Launch.Game game = Launch.start(new File("."));
        int x = 22030, y = 70, z = 30;
        // MFR's plantables: apples and cakes (as seeds and saplings are in the game).
        MFRRegistry.getPlantables().put(Items.field_151034_e, (stack, forFermenting) -> true);
        MFRRegistry.getPlantables().put(Items.field_151105_aU, (stack, forFermenting) -> true);
        // The operation length and the per-tick energy cost come from the bio reactor config, so
        // the test's tick counts and energy follow whatever values it holds.
        int length = BaseFluidMechanismConfig.MRFBioReactor.defaultOperationLength;
        double cost = BaseFluidMechanismConfig.MRFBioReactor.energyCost;
        try {
            assertTrue(game.place(new ItemStack(ModuleMineFactoryReloaded.blockAdvancedBioReactor, 1, 0), x, y, z));
            TileAdvancedBioReactor tile = (TileAdvancedBioReactor) game.world.func_147438_o(x, y, z);
            // A stick is no plantable: the inputs refuse it.
            assertFalse(tile.inputSlots.accepts(new ItemStack(Items.field_151055_y)));
            tile.inputSlots.put(0, new ItemStack(Items.field_151034_e, 2));
            tile.inputSlots.put(4, new ItemStack(Items.field_151105_aU));
            // 3 × length × cost pays for three operations, one more than the inputs can use.
            game.onServer(() -> tile.injectEnergy(ForgeDirection.UNKNOWN, 3 * length * cost, 128));

            // Two kinds at once: the second bonus value, 5 mB, for an apple and a cake.
            game.tick(length);
            assertSame(FluidRegistry.getFluid("biofuel"), tile.getProductTank().getFluid().getFluid());
            // One apple and the cake are used together and yield 5 mB.
            assertEquals(5, tile.getProductTank().getFluidAmount());
            assertEquals(1, tile.inputSlots.get(0).field_77994_a);
            assertNull(tile.inputSlots.get(4));
            // One kind: 1 mB.
            game.tick(length);
            // Only the second apple is left, and one kind gives 1 mB: 5 + 1 = 6.
            assertEquals(6, tile.getProductTank().getFluidAmount());
            assertNull(tile.inputSlots.get(0));
            // Two operations have used 2 × length × cost, which leaves one operation's energy.
            assertEquals(length * cost, tile.energy, 1e-6);
            game.tick(length);
            // With no inputs left, another operation length of ticks leaves that energy unspent.
            assertEquals(length * cost, tile.energy, 1e-6);
        } finally {
            game.runOnServer(() -> game.world.func_147468_f(x, y, z));
        }
    }
}
