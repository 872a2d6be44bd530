/*
 * Runs the advanced Immersive Engineering fermenter through two recipes the test registers itself:
 * apples to ethanol, and cake to ethanol plus a stick. The fermenter is charged for three
 * operations. Input slots, the fluid tank and stored energy are read after each operation's worth
 * of ticks. The test also shows that an input too small for its recipe is left alone. The block
 * and the player's position are cleaned up in a finally block.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.immersive;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import blusunrize.immersiveengineering.api.energy.DieselHandler;
import ic2.core.slot.SlotInvSlot;
import net.minecraft.init.Items;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;
import su.ixneren.kislorod4ik.advanced.MetaAdvanced;
import su.ixneren.kislorod4ik.advanced.modules.ModuleImmersive;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.immersive.BaseImmersiveConfig;

/** The advanced fermenter exists only in the development environment (standin.dev). */
@Tag("dev")
class TileAdvancedIEFermenterTest {

    @Test
    void fermenterRecipesTurnApplesAndCakeIntoEthanol() {
        assertTrue(MetaAdvanced.IS_DEV);
        Launch.Game game = Launch.start(new File("."));
        int x = 22090, y = 70, z = 90;
        // Immersive Engineering's fermenter: 2 apples -> 50 mB ethanol; a cake -> 80 mB ethanol + a stick.
        FluidRegistry.registerFluid(new Fluid("ethanol"));
        // The fluid is looked up by name after registering, so the recipes use whichever fluid the
        // registry holds under that name.
        Fluid ethanol = FluidRegistry.getFluid("ethanol");
        DieselHandler.fermenterList.add(new DieselHandler.FermenterRecipe(new ItemStack(Items.field_151034_e, 2), null, new FluidStack(ethanol, 50)));
        DieselHandler.fermenterList.add(new DieselHandler.FermenterRecipe(new ItemStack(Items.field_151105_aU), new ItemStack(Items.field_151055_y), new FluidStack(ethanol, 80)));
        // Operation length and EU per tick come from the fermenter's config, so the expected
        // numbers follow any change to them.
        int length = BaseImmersiveConfig.AdvancedFermenter.defaultOperationLength;
        double perTick = BaseImmersiveConfig.AdvancedFermenter.energyPerTick;
        try {
            assertTrue(game.place(new ItemStack(ModuleImmersive.blockAdvancedIEFermenter, 1, 0), x, y, z));
            TileAdvancedIEFermenter tile = (TileAdvancedIEFermenter) game.world.func_147438_o(x, y, z);
            game.player.func_70012_b(x + 0.5, y + 1, z + 0.5, 0F, 90F);
            assertTrue(game.use(x, y, z));
            Slot apples = null, cake = null;
            for (Object o : game.player.field_71070_bA.field_75151_b) {
                // Slot 0 is used for apples and slot 5 for the cake. Both are found among the open
                // screen's slots by their backing inventory and index.
                if (o instanceof SlotInvSlot slot && slot.invSlot == tile.inputSlots && slot.index == 0) apples = slot;
                if (o instanceof SlotInvSlot slot && slot.invSlot == tile.inputSlots && slot.index == 5) cake = slot;
            }
            assertNotNull(cake, "no screen slots for the fermenter's inputs");
            // A stick has no fermenter recipe: the inputs refuse it.
            assertFalse(cake.func_75214_a(new ItemStack(Items.field_151055_y)));
            apples.func_75215_d(new ItemStack(Items.field_151034_e, 3));
            cake.func_75215_d(new ItemStack(Items.field_151105_aU));
            // This is enough energy for three operations of length ticks each, though only two
            // recipes can run.
            double energy = 3 * length * perTick;
            game.onServer(() -> tile.injectEnergy(ForgeDirection.UNKNOWN, energy, 128));

            game.tick(length);
            assertEquals(50, tile.fluidTank.getFluidAmount());
            assertEquals(1, tile.inputSlots.get(0).field_77994_a);
            // The first operation took two of the three apples and made 50 mB, using length *
            // perTick EU.
            assertEquals(energy - length * perTick, tile.energy, 1e-6);
            // One tick beyond an operation's length lets the cake recipe finish. The tank then
            // holds 50 + 80 = 130 mB, and the stick lands in the first output slot.
            game.tick(length + 1);
            assertEquals(130, tile.fluidTank.getFluidAmount());
            assertNull(tile.inputSlots.get(5));
            assertSame(Items.field_151055_y, tile.outputSlots.get(0).func_77973_b());
            // One apple is too few for its recipe: it stays.
            game.tick(length + 1);
            assertEquals(1, tile.inputSlots.get(0).field_77994_a);
            assertEquals(130, tile.fluidTank.getFluidAmount());
        } finally {
            game.clientPlayer.func_71053_j();
            game.player.func_70012_b(0.5, 65.0, 0.5, 0F, 0F);
            game.runOnServer(() -> game.world.func_147468_f(x, y, z));
        }
    }
}
