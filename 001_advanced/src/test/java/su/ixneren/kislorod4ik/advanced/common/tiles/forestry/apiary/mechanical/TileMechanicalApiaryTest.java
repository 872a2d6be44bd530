/*
 * Checks that a mechanical apiary runs a script-added recipe only once the infinite-fluid upgrade
 * is in, and that the upgrade is still read after a save and load. The recipe is registered first.
 * The block is then placed and opened, so the test can reach the container slots for the tile's
 * input and upgrade inventories. Ticks drive the tile, and outputs are read straight from the
 * tile's slot lists rather than through the screen.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.forestry.apiary.mechanical;

import static org.junit.jupiter.api.Assertions.*;
import static su.ixneren.kislorod4ik.advanced.ScreenSlots.slot;

import java.io.File;

import minetweaker.api.minecraft.MineTweakerMC;
import net.minecraft.init.Items;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import org.junit.jupiter.api.Test;
import su.ixneren.kislorod4ik.advanced.common.recipes.AdvancedRecipeManager;
import su.ixneren.kislorod4ik.advanced.common.recipes.forestry.MechanicalApiaryRecipe;
import su.ixneren.kislorod4ik.advanced.modules.ModuleForestry;

class TileMechanicalApiaryTest {

    @Test
    void apiaryInputGivesDropsWithInfiniteFluidUpgrade() {
        Launch.Game game = Launch.start(new File("."));
        int x = -745, y = 70, z = 745;
        // A script adds: an apple "queen" with 100 mB water -> 2 sticks (always).
        AdvancedRecipeManager.getMechanicalApiary().addRecipe(new MechanicalApiaryRecipe(new ItemStack(Items.field_151034_e),
            new FluidStack(FluidRegistry.WATER, 100),
            new Object[] {MineTweakerMC.getIItemStack(new ItemStack(Items.field_151055_y, 2)), 1.0}));

        assertTrue(game.place(new ItemStack(ModuleForestry.mechanicalApiary, 1, 0), x, y, z));
        TileMechanicalApiary tile = (TileMechanicalApiary) game.world.func_147438_o(x, y, z);
        game.player.func_70012_b(x + 0.5, y + 1, z + 0.5, 0F, 90F);
        assertTrue(game.use(x, y, z));
        Container container = game.player.field_71070_bA;
        // slot finds the container slot for index 0 of the given tile inventory and yields null
        // when the screen shows none, which the two asserts below report by name.
        Slot input = slot(container, tile.inputSlots, 0), upgrade = slot(container, tile.apiaryUpgradeSlots, 0);
        assertNotNull(input, "no screen slot for the apiary's inputs");
        assertNotNull(upgrade, "no screen slot for the apiary's upgrades");
        input.func_75215_d(new ItemStack(Items.field_151034_e));

        // The tank is empty: nothing comes out.
        game.tick(tile.getOperationLength() + 5);
        // The run gets five ticks more than one operation, so an empty output here cannot be put
        // down to the run not having finished yet.
        assertNull(tile.outputSlots.get(0));

        Item infinity = (Item) Item.field_150901_e.func_82594_a("metaadvanced:upgrade_mech_apiary_infinity_fluid");
        assertNotNull(infinity);
        upgrade.func_75215_d(new ItemStack(infinity, 1, 0));
        // With the upgrade in, one operation plus a tick is enough for the recipe to finish, even
        // though no fluid was ever piped in.
        game.tick(tile.getOperationLength() + 1);

        ItemStack out = tile.outputSlots.get(0);
        assertNotNull(out);
        assertSame(Items.field_151055_y, out.func_77973_b());
        assertEquals(2, out.field_77994_a);
        // The apple is still in the input after a finished run, so the recipe does not use up its
        // queen.
        assertSame(Items.field_151034_e, tile.inputSlots.get(0).func_77973_b());

        // Loaded again with the upgrade inside (a chunk reload), the apiary still reads it.
        NBTTagCompound nbt = new NBTTagCompound();
        // The tile is written to NBT and read into a new, unplaced tile, so hasInfinityFluid can
        // only come from the saved upgrade data.
        tile.func_145841_b(nbt);
        TileMechanicalApiary loaded = new TileMechanicalApiary();
        loaded.func_145839_a(nbt);
        assertTrue(loaded.hasInfinityFluid());

        // Closes the screen and moves the player back to a fixed spot once the checks are done.
        game.clientPlayer.func_71053_j();
        game.player.func_70012_b(0.5, 65.0, 0.5, 0F, 0F);
    }
}
