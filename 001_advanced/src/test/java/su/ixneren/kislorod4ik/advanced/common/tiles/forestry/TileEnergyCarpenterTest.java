/*
 * Two tests of the energy carpenter, each registering its own Forestry carpenter recipe. The first
 * sets a pattern in the matrix slots and supplies matching items in an input slot, with tank water
 * and energy. A mismatched pattern must yield nothing, while the matching one must make one
 * diamond, taking its ingredients from the input slot and 100 mB from the tank. The second puts a
 * lava bucket in the container slot and checks that one tick moves its contents into the tank.
 * Only the second test removes its block afterwards.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.forestry;

import static org.junit.jupiter.api.Assertions.*;
import static su.ixneren.kislorod4ik.advanced.ScreenSlots.slot;

import java.io.File;

import forestry.api.recipes.RecipeManagers;
import net.minecraft.init.Items;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import org.junit.jupiter.api.Test;
import su.ixneren.kislorod4ik.advanced.modules.ModuleForestry;

class TileEnergyCarpenterTest {

    @Test
    void forestryCarpenterRecipeIsMadeFromPatternInputsAndFluid() {
        Launch.Game game = Launch.start(new File("."));
        int x = -710, y = 70, z = 710;
        // A mod adds: 2 sticks side by side + 100 mB water -> a diamond, 10 ticks, no box.
        RecipeManagers.carpenterManager.addRecipe(10, new FluidStack(FluidRegistry.WATER, 100), null,
            new ItemStack(Items.field_151045_i), "##", '#', new ItemStack(Items.field_151055_y));

        assertTrue(game.place(new ItemStack(ModuleForestry.energyCarpenter, 1, 0), x, y, z));
        TileEnergyCarpenter tile = (TileEnergyCarpenter) game.world.func_147438_o(x, y, z);
        game.player.func_70012_b(x + 0.5, y + 1, z + 0.5, 0F, 90F);
        assertTrue(game.use(x, y, z));
        Container container = game.player.field_71070_bA;
        // Matrix slots 0 and 1 are the two cells of the side-by-side "##" shape; the ingredients
        // go in input slot 4.
        Slot cell0 = slot(container, tile.matrixSlots, 0), cell1 = slot(container, tile.matrixSlots, 1);
        Slot input = slot(container, tile.inputSlots, 4);
        assertNotNull(cell0, "no screen slot for the carpenter's pattern");
        assertNotNull(input, "no screen slot for the carpenter's inputs");
        input.func_75215_d(new ItemStack(Items.field_151055_y, 5));
        // 1000 mB of water is enough for ten 100 mB runs.
        assertEquals(1000, tile.fill(ForgeDirection.UP, new FluidStack(FluidRegistry.WATER, 1000), true));
        game.onServer(() -> tile.injectEnergy(ForgeDirection.UNKNOWN, tile.maxEnergy, 128));

        // A pattern no recipe has (a stick and an apple) makes nothing.
        cell0.func_75215_d(new ItemStack(Items.field_151055_y));
        cell1.func_75215_d(new ItemStack(Items.field_151034_e));
        // 20 ticks, twice the recipe time, still produce nothing, and all five sticks stay.
        game.tick(20);
        assertNull(tile.outputSlots.get(0));
        assertEquals(5, tile.inputSlots.get(4).field_77994_a);

        // A stick in cell 1 completes the pattern.
        cell1.func_75215_d(new ItemStack(Items.field_151055_y));
        // 15 ticks cover one 10-tick run but not two.
        game.tick(15);
        ItemStack out = tile.outputSlots.get(0);
        assertNotNull(out);
        assertSame(Items.field_151045_i, out.func_77973_b());
        assertEquals(1, out.field_77994_a);
        // Sticks drop from 5 to 3: the pattern cells only select the recipe, and the two sticks it
        // needs come from the input slot.
        assertEquals(3, tile.inputSlots.get(4).field_77994_a);
        // 1000 − 100 = 900 mB.
        assertEquals(900, tile.fluidTank.getFluidAmount());
        assertSame(Items.field_151045_i, tile.visualResultSlots.get(0).func_77973_b());

        game.clientPlayer.func_71053_j();
        game.player.func_70012_b(0.5, 65.0, 0.5, 0F, 0F);
    }

    @Test
    void lavaBucketInTheContainerSlotEmptiesIntoTheTank() {
        Launch.Game game = Launch.start(new File("."));
        int x = 22050, y = 70, z = 50;
        // A mod adds a carpenter recipe that uses lava: an apple + 500 mB lava -> a blaze rod.
        RecipeManagers.carpenterManager.addRecipe(10, new FluidStack(FluidRegistry.LAVA, 500), null,
            new ItemStack(Items.field_151072_bj), "#", '#', new ItemStack(Items.field_151034_e));
        try {
            assertTrue(game.place(new ItemStack(ModuleForestry.energyCarpenter, 1, 0), x, y, z));
            TileEnergyCarpenter tile = (TileEnergyCarpenter) game.world.func_147438_o(x, y, z);
            game.player.func_70012_b(x + 0.5, y + 1, z + 0.5, 0F, 90F);
            assertTrue(game.use(x, y, z));
            Slot toFluid = slot(game.player.field_71070_bA, tile.stack2fluidSlots, 0);
            assertNotNull(toFluid, "no screen slot for the carpenter's container slot");
            toFluid.func_75215_d(new ItemStack(Items.field_151129_at));

            // A single tick is enough to empty the bucket.
            game.tick();
            assertSame(FluidRegistry.LAVA, tile.fluidTank.getFluid().getFluid());
            // One full bucket gives 1000 mB.
            assertEquals(1000, tile.fluidTank.getFluidAmount());
            // The slot is left holding a different item rather than being cleared.
            assertSame(Items.field_151133_ar, tile.stack2fluidSlots.get(0).func_77973_b());
        } finally {
            game.clientPlayer.func_71053_j();
            game.player.func_70012_b(0.5, 65.0, 0.5, 0F, 0F);
            game.runOnServer(() -> game.world.func_147468_f(x, y, z));
        }
    }
}
