/*
 * Checks that the fusion reactor, given recipes through its script bridge, turns an item plus a
 * resource fluid into a product fluid plus an item. The test places the reactor, opens its screen,
 * fills the item slot and fills the resource tank from above. It then advances the game by ticks
 * with energy injected through game.onServer. Fluid is read back by draining from below, and the
 * progress getters the screen uses are checked mid-reaction. The two recipes run in turn, and then
 * an item with no recipe is shown to stay put.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.machines.fusionreactor;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import ic2.core.init.BlocksItems;
import ic2.core.init.InternalName;
import minetweaker.api.minecraft.MineTweakerMC;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import org.junit.jupiter.api.Test;
import su.ixneren.kislorod4ik.advanced.client.gui.machines.GuiFusionReactor;
import su.ixneren.kislorod4ik.advanced.common.blocks.MetaBlockRegister;
import su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.fusionreactor.ZenFusionReactor;

class TileFusionReactorTest {

    @Test
    void reactorFusesEachScriptRecipeIntoFluidAndItem() {
        Launch.Game game = Launch.start(new File("."));
        int x = 21050, y = 70, z = 10;
        // IC2's coolant fluid is the second recipe's product and is compared by identity after
        // draining.
        Fluid coolant = BlocksItems.getFluid(InternalName.fluidCoolant);
        // A pack's script: mods.metaadvanced.FusionReactor.addRecipe(<liquid:water> * 100, <minecraft:apple>, <liquid:lava> * 50, <minecraft:stick>, 8, 30);
        //                  mods.metaadvanced.FusionReactor.addRecipe(<liquid:lava> * 200, <minecraft:diamond> * 2, <liquid:ic2coolant> * 400, <minecraft:redstone> * 3, 4, 50);
        ZenFusionReactor.addRecipe(MineTweakerMC.getILiquidStack(new FluidStack(FluidRegistry.WATER, 100)),
            MineTweakerMC.getIItemStack(new ItemStack(Items.field_151034_e)), MineTweakerMC.getILiquidStack(new FluidStack(FluidRegistry.LAVA, 50)),
            MineTweakerMC.getIItemStack(new ItemStack(Items.field_151055_y)), 8, 30);
        ZenFusionReactor.addRecipe(MineTweakerMC.getILiquidStack(new FluidStack(FluidRegistry.LAVA, 200)),
            MineTweakerMC.getIItemStack(new ItemStack(Items.field_151045_i, 2)), MineTweakerMC.getILiquidStack(new FluidStack(coolant, 400)),
            MineTweakerMC.getIItemStack(new ItemStack(Items.field_151137_ax, 3)), 4, 50);
        try {
            assertTrue(game.place(new ItemStack(MetaBlockRegister.blockFusionReactor, 1, 0), x, y, z));
            TileFusionReactor tile = (TileFusionReactor) game.world.func_147438_o(x, y, z);
            game.player.func_70012_b(x + 0.5, y + 1, z + 0.5, 0F, 90F);
            assertTrue(game.use(x, y, z));
            assertInstanceOf(GuiFusionReactor.class, game.mc.field_71462_r);

            // An apple and water, but no energy yet: nothing reacts.
            tile.inputSlots.put(new ItemStack(Items.field_151034_e));
            // The whole 100 mB is accepted through the top face.
            assertEquals(100, tile.fill(ForgeDirection.UP, new FluidStack(FluidRegistry.WATER, 100), true));
            game.tick(10);
            // Without energy the reaction has not started, so the screen has no bar to draw and
            // the product tank stays empty.
            assertFalse(tile.needRenderProgressBar());
            assertNull(tile.getProductTank().getFluid());

            game.onServer(() -> tile.injectEnergy(ForgeDirection.UNKNOWN, tile.maxEnergy, 2048));
            game.tick(3);
            // The screen's bar counts down the reaction.
            assertEquals(8, tile.getMaxRecipeTickRate());
            // After 3 of the 8 ticks the counter reads 5, so it counts the ticks remaining, down
            // from getMaxRecipeTickRate.
            assertEquals(5, tile.getRecipeTickRate());
            assertEquals(30, tile.getEnergyConsume(), 1e-6);
            // Five more ticks make the full 8. The apple and all 100 mB of water are consumed, and
            // the buffer is down by 8 × 30 = 240.
            game.tick(5);
            assertNull(tile.inputSlots.get());
            assertEquals(0, tile.getResourceTank().getFluidAmount());
            assertSame(Items.field_151055_y, tile.outputSlots.get(0).func_77973_b());
            assertEquals(tile.maxEnergy - 8 * 30, tile.energy, 1e-6);
            // Asking for 1000 mB from below returns only 50, which shows the product tank held
            // exactly the recipe's output; draining it also leaves that tank empty for the next
            // recipe.
            FluidStack lava = tile.drain(ForgeDirection.DOWN, 1000, true);
            assertSame(FluidRegistry.LAVA, lava.getFluid());
            assertEquals(50, lava.amount);

            // The stick is taken out; two diamonds react with lava.
            tile.outputSlots.put(0, null);
            tile.inputSlots.put(new ItemStack(Items.field_151045_i, 2));
            // No new energy is injected: the lava recipe's 4 × 50 = 200 comes from the buffer left
            // at maxEnergy - 240.
            tile.fill(ForgeDirection.UP, new FluidStack(FluidRegistry.LAVA, 200), true);
            game.tick(4);
            assertNull(tile.inputSlots.get());
            assertEquals(3, tile.outputSlots.get(0).field_77994_a);
            // Draining from below now yields the second recipe's 400 mB of coolant as a fresh
            // stack.
            FluidStack out = tile.drain(ForgeDirection.DOWN, 1000, true);
            assertSame(coolant, out.getFluid());
            assertEquals(400, out.amount);

            // A cake has no recipe and stays.
            tile.inputSlots.put(new ItemStack(Items.field_151105_aU));
            tile.fill(ForgeDirection.UP, new FluidStack(FluidRegistry.WATER, 100), true);
            // Ten ticks pass with energy still in the buffer, yet the cake and the 100 mB of water
            // both remain, so no recipe matched them.
            game.tick(10);
            assertSame(Items.field_151105_aU, tile.inputSlots.get().func_77973_b());
            assertEquals(100, tile.getResourceTank().getFluidAmount());
        } finally {
            game.clientPlayer.func_71053_j();
            game.player.func_70012_b(0.5, 65.0, 0.5, 0F, 0F);
            game.runOnServer(() -> game.world.func_147468_f(x, y, z));
        }
    }
}
