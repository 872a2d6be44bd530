/*
 * Registers two neutronium stabilizer recipes through the script API and runs each of them in a
 * placed stabilizer. Each call takes the core, the item inputs, the fluid inputs, the output, the
 * EU per tick and the duration in ticks. Inputs and the core go in through the screen's slots,
 * while fluids and energy are given on the server thread. After each recipe's duration the test
 * checks the output, how much of each input and fluid was used, that the core was kept, and the
 * energy left. The second recipe runs on the energy and leftovers of the first.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.avaritia.stabilizer;

import static org.junit.jupiter.api.Assertions.*;
import static su.ixneren.kislorod4ik.advanced.ScreenSlots.slot;

import java.io.File;

import minetweaker.api.item.IItemStack;
import minetweaker.api.liquid.ILiquidStack;
import minetweaker.api.minecraft.MineTweakerMC;
import net.minecraft.init.Items;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import org.junit.jupiter.api.Test;
import su.ixneren.kislorod4ik.advanced.client.gui.avaritia.GuiNeutroniumStabilizer;
import su.ixneren.kislorod4ik.advanced.modules.ModuleAvaritia;
import su.ixneren.kislorod4ik.advanced.tweaker.avaritia.stabilizer.ZenNeutroniumStabilizer;

class TileNeutroniumStabilizerTest {

    @Test
    void scriptRecipesStabilizeInputsAndFluidsAroundTheirCore() {
        Launch.Game game = Launch.start(new File("."));
        int x = 26020, y = 70, z = 0;
        // mods.metaadvanced.NeutroniumStabilizer.addRecipe(<minecraft:diamond>, [<minecraft:redstone> * 2, <minecraft:quartz>],
        //     [<liquid:water> * 1000, <liquid:lava> * 500], <minecraft:blaze_rod>, 10.0, 20);
        ZenNeutroniumStabilizer.addRecipe(stack(new ItemStack(Items.field_151045_i)),
            new IItemStack[] { stack(new ItemStack(Items.field_151137_ax, 2)), stack(new ItemStack(Items.field_151128_bU)) },
            new ILiquidStack[] { MineTweakerMC.getILiquidStack(new FluidStack(FluidRegistry.WATER, 1000)),
                MineTweakerMC.getILiquidStack(new FluidStack(FluidRegistry.LAVA, 500)) },
            stack(new ItemStack(Items.field_151072_bj)), 10.0, 20);
        // mods.metaadvanced.NeutroniumStabilizer.addRecipe(<minecraft:coal>, [<minecraft:apple>], [], <minecraft:cake>, 5.0, 10);
        ZenNeutroniumStabilizer.addRecipe(stack(new ItemStack(Items.field_151044_h)), new IItemStack[] { stack(new ItemStack(Items.field_151034_e)) },
            new ILiquidStack[0], stack(new ItemStack(Items.field_151105_aU)), 5.0, 10);
        try {
            assertTrue(game.place(new ItemStack(ModuleAvaritia.blockNeutronStabilizer), x, y, z));
            TileNeutroniumStabilizer tile = (TileNeutroniumStabilizer) game.world.func_147438_o(x, y, z);
            game.player.func_70012_b(x + 0.5, y + 1, z + 0.5, 0F, 90F);
            assertTrue(game.use(x, y, z));
            Container container = game.player.field_71070_bA;
            assertInstanceOf(GuiNeutroniumStabilizer.class, game.mc.field_71462_r);
            Slot core = slot(container, tile.getCoreSlots(), 0);
            Slot output = slot(container, tile.outputSlots, 0);

            // A core goes only into the core slot; a stick is in no recipe.
            assertFalse(slot(container, tile.inputSlots, 0).func_75214_a(new ItemStack(Items.field_151045_i)));
            assertFalse(slot(container, tile.inputSlots, 0).func_75214_a(new ItemStack(Items.field_151055_y)));
            // The core slot refuses an item that is no recipe's core.
            assertFalse(core.func_75214_a(new ItemStack(Items.field_151034_e)));
            // Three redstone go in, one more than the recipe needs, so one should be left over.
            slot(container, tile.inputSlots, 0).func_75215_d(new ItemStack(Items.field_151137_ax, 3));
            slot(container, tile.inputSlots, 1).func_75215_d(new ItemStack(Items.field_151128_bU));
            core.func_75215_d(new ItemStack(Items.field_151045_i));
            game.runOnServer(() -> {
                // The water exactly covers the recipe's 1000 mB, while the lava is 100 mB more
                // than the 500 mB it needs.
                tile.fill(ForgeDirection.UNKNOWN, new FluidStack(FluidRegistry.WATER, 1000), true);
                tile.fill(ForgeDirection.UNKNOWN, new FluidStack(FluidRegistry.LAVA, 600), true);
                tile.injectEnergy(ForgeDirection.UNKNOWN, 1000, 128);
            });
            // 20 ticks is the first recipe's duration.
            game.tick(20);

            assertSame(Items.field_151072_bj, output.func_75211_c().func_77973_b());
            // Two of the three redstone were used, and the quartz is gone.
            assertEquals(1, tile.inputSlots.get(0).field_77994_a);
            assertNull(tile.inputSlots.get(1));
            // The core is checked against recipes but is not used up.
            assertSame(Items.field_151045_i, tile.getCoreSlots().get().func_77973_b());
            assertEquals(0, tile.getFirstInputTank().getFluidAmount());
            // 600 − 500 = 100 mB of lava left.
            assertEquals(100, tile.getSecondInputTank().getFluidAmount());
            // 1000 − 10 × 20 = 800 EU left.
            assertEquals(800, tile.energy, 1e-6);

            // The player takes the rod and swaps the core for coal; the apple recipe needs no fluid.
            output.func_75209_a(64);
            core.func_75209_a(64);
            core.func_75215_d(new ItemStack(Items.field_151044_h));
            slot(container, tile.inputSlots, 1).func_75215_d(new ItemStack(Items.field_151034_e));
            // 10 ticks is the coal recipe's duration.
            game.tick(10);

            assertSame(Items.field_151105_aU, output.func_75211_c().func_77973_b());
            assertNull(tile.inputSlots.get(1));
            // The leftover redstone is not part of the apple recipe, so it stays untouched.
            assertEquals(1, tile.inputSlots.get(0).field_77994_a);
            // The apple recipe uses no fluid, so the leftover lava is untouched.
            assertEquals(100, tile.getSecondInputTank().getFluidAmount());
            // 800 − 5 × 10 = 750 EU left.
            assertEquals(750, tile.energy, 1e-6);
        } finally {
            game.clientPlayer.func_71053_j();
            game.player.func_70012_b(0.5, 65.0, 0.5, 0F, 0F);
            game.runOnServer(() -> game.world.func_147468_f(x, y, z));
        }
    }

    /**
     * Wraps a plain stack into the script API's item type that addRecipe takes.
     */
    private static IItemStack stack(ItemStack stack) {
        return MineTweakerMC.getIItemStack(stack);
    }
}
