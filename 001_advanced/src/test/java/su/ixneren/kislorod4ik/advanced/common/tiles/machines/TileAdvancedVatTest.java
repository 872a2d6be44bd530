/*
 * Registers two Advanced Vat recipes as a MineTweaker script would. It then feeds the vat items
 * through its screen slots and fluid through fill, and checks the product drained after each run.
 * The first recipe turns two apples, a stick and 500 mB of water into 250 mB of lava. The second
 * turns a diamond and 100 mB of lava into 300 mB of IC2 coolant. The test also shows that nothing
 * runs without energy, and that too few items leave both the fluid and the items untouched.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.machines;

import static org.junit.jupiter.api.Assertions.*;
import static su.ixneren.kislorod4ik.advanced.ScreenSlots.slot;

import java.io.File;

import ic2.core.init.BlocksItems;
import ic2.core.init.InternalName;
import minetweaker.api.item.IItemStack;
import minetweaker.api.minecraft.MineTweakerMC;
import net.minecraft.init.Items;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import org.junit.jupiter.api.Test;
import su.ixneren.kislorod4ik.advanced.client.gui.machines.GuiAdvancedVat;
import su.ixneren.kislorod4ik.advanced.common.blocks.MetaBlockRegister;
import su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.advancedvat.ZenAdvancedVat;

class TileAdvancedVatTest {

    @Test
    void vatBrewsEachScriptRecipeFromItemsAndFluid() {
        Launch.Game game = Launch.start(new File("."));
        int x = 21030, y = 70, z = 10;
        Fluid coolant = BlocksItems.getFluid(InternalName.fluidCoolant);
        // A pack's script: mods.metaadvanced.AdvancedVat.addRecipe(10, 5, <liquid:water> * 500, [<minecraft:apple> * 2, <minecraft:stick>], <liquid:lava> * 250);
        //                  mods.metaadvanced.AdvancedVat.addRecipe(4, 10, <liquid:lava> * 100, [<minecraft:diamond>], <liquid:ic2coolant> * 300);
        ZenAdvancedVat.addRecipe(10, 5, MineTweakerMC.getILiquidStack(new FluidStack(FluidRegistry.WATER, 500)),
            new IItemStack[] {item(new ItemStack(Items.field_151034_e, 2)), item(new ItemStack(Items.field_151055_y))},
            MineTweakerMC.getILiquidStack(new FluidStack(FluidRegistry.LAVA, 250)));
        ZenAdvancedVat.addRecipe(4, 10, MineTweakerMC.getILiquidStack(new FluidStack(FluidRegistry.LAVA, 100)),
            new IItemStack[] {item(new ItemStack(Items.field_151045_i))}, MineTweakerMC.getILiquidStack(new FluidStack(coolant, 300)));
        try {
            assertTrue(game.place(new ItemStack(MetaBlockRegister.blockAdvancedVat), x, y, z));
            TileAdvancedVat tile = (TileAdvancedVat) game.world.func_147438_o(x, y, z);
            game.player.func_70012_b(x + 0.5, y + 1, z + 0.5, 0F, 90F);
            assertTrue(game.use(x, y, z));
            assertInstanceOf(GuiAdvancedVat.class, game.mc.field_71462_r);
            Container container = game.player.field_71070_bA;

            // Apples and a stick in the grid, water piped in; nothing runs without energy.
            slot(container, tile.inputSlots, 0).func_75215_d(new ItemStack(Items.field_151034_e, 3));
            slot(container, tile.inputSlots, 5).func_75215_d(new ItemStack(Items.field_151055_y));
            // fill returns the amount taken: all 500 mB here.
            assertEquals(500, tile.fill(ForgeDirection.UP, new FluidStack(FluidRegistry.WATER, 500), true));
            // 15 ticks, more than the 10-tick recipe needs, still make no product without energy.
            game.tick(15);
            assertNull(tile.getProductTank().getFluid());

            game.onServer(() -> tile.injectEnergy(ForgeDirection.UNKNOWN, tile.maxEnergy, 2048));
            game.tick(10);
            assertEquals(1, tile.inputSlots.get(0).field_77994_a);
            assertNull(tile.inputSlots.get(5));
            assertEquals(0, tile.getResourceTank().getFluidAmount());
            // Ten ticks at 5 EU used 50 EU from the full buffer.
            assertEquals(tile.maxEnergy - 10 * 5, tile.energy, 1e-6);
            // Draining up to 1000 mB returns everything in the product tank: the 250 mB of lava.
            FluidStack lava = tile.drain(ForgeDirection.DOWN, 1000, true);
            assertSame(FluidRegistry.LAVA, lava.getFluid());
            assertEquals(250, lava.amount);

            // A diamond and lava make coolant.
            slot(container, tile.inputSlots, 1).func_75215_d(new ItemStack(Items.field_151045_i));
            // The second recipe runs on what is left of the first charge.
            tile.fill(ForgeDirection.UP, new FluidStack(FluidRegistry.LAVA, 100), true);
            game.tick(4);
            assertNull(tile.inputSlots.get(1));
            FluidStack out = tile.drain(ForgeDirection.DOWN, 1000, true);
            assertSame(coolant, out.getFluid());
            assertEquals(300, out.amount);

            // The last apple with water makes nothing: the recipe wants two and a stick.
            tile.fill(ForgeDirection.UP, new FluidStack(FluidRegistry.WATER, 500), true);
            game.tick(15);
            assertEquals(1, tile.inputSlots.get(0).field_77994_a);
            assertEquals(500, tile.getResourceTank().getFluidAmount());
            assertNull(tile.getProductTank().getFluid());
        } finally {
            game.clientPlayer.func_71053_j();
            game.player.func_70012_b(0.5, 65.0, 0.5, 0F, 0F);
            game.runOnServer(() -> game.world.func_147468_f(x, y, z));
        }
    }

    /**
     * Wraps a stack as MineTweaker's item type for addRecipe.
     */
    private static IItemStack item(ItemStack stack) {
        return MineTweakerMC.getIItemStack(stack);
    }
}
