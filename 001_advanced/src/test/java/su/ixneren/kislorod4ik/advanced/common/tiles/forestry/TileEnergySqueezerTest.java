/*
 * Registers a Forestry squeezer recipe of two apples into 300 mB water and a stick. It puts three
 * apples in one input slot of a placed energy squeezer and checks that a run starts only once
 * there is energy. After one run the tank holds the water, one apple is left and the stick is
 * output. A further wait shows that one apple is too few for a second run.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.forestry;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import forestry.api.recipes.RecipeManagers;
import ic2.core.slot.SlotInvSlot;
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

class TileEnergySqueezerTest {

    @Test
    void forestrySqueezerRecipeIsSqueezedOnEnergy() {
        Launch.Game game = Launch.start(new File("."));
        int x = -640, y = 70, z = 640;
        // A mod adds: 2 apples -> 300 mB water + a stick (100 %), 20 ticks.
        RecipeManagers.squeezerManager.addRecipe(20, new ItemStack[] {new ItemStack(Items.field_151034_e, 2)},
            new FluidStack(FluidRegistry.WATER, 300), new ItemStack(Items.field_151055_y), 100);

        assertTrue(game.place(new ItemStack(ModuleForestry.energySqueezer, 1, 0), x, y, z));
        TileEnergySqueezer tile = (TileEnergySqueezer) game.world.func_147438_o(x, y, z);
        game.player.func_70012_b(x + 0.5, y + 1, z + 0.5, 0F, 90F);
        assertTrue(game.use(x, y, z));
        Container container = game.player.field_71070_bA;
        Slot input = null;
        // The screen slot backed by index 3 of the input inventory is found by scanning the
        // container's slots.
        for (Object o : container.field_75151_b)
            if (o instanceof SlotInvSlot slot && slot.invSlot == tile.inputSlots && slot.index == 3) input = slot;
        assertNotNull(input, "no screen slot for the squeezer's inputs");
        input.func_75215_d(new ItemStack(Items.field_151034_e, 3));

        // Five ticks without energy leave the tank empty, so its fluid is null rather than 0 mB.
        game.tick(5);
        assertNull(tile.fluidTank.getFluid());
        game.onServer(() -> tile.injectEnergy(ForgeDirection.UNKNOWN, tile.maxEnergy, 128));
        // 25 ticks cover one 20-tick run: 3 − 2 = 1 apple left and 300 mB of water.
        game.tick(25);

        assertNotNull(tile.fluidTank.getFluid());
        assertSame(FluidRegistry.WATER, tile.fluidTank.getFluid().getFluid());
        assertEquals(300, tile.fluidTank.getFluidAmount());
        assertEquals(1, tile.inputSlots.get(3).field_77994_a);
        ItemStack out = tile.outputSlots.get(0);
        assertNotNull(out);
        // The stick is given at 100 %, so one run always outputs it.
        assertSame(Items.field_151055_y, out.func_77973_b());
        // One apple is left, too few for another run.
        game.tick(25);
        assertEquals(300, tile.fluidTank.getFluidAmount());

        game.clientPlayer.func_71053_j();
        game.player.func_70012_b(0.5, 65.0, 0.5, 0F, 0F);
    }
}
