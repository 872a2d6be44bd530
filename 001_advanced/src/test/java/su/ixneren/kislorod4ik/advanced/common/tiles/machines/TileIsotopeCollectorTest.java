/*
 * Registers two isotope collector recipes through the script API, each a list of input stacks, one
 * output stack, a duration in ticks and an energy rate per tick. The collector is a two-block
 * structure: placing the core and ticking once adds a nozzle above it that points back to the
 * core. Items go into the core's input slots through the player's open screen, and the assertions
 * check slot contents and the energy left after each recipe's run. The finally block removes the
 * nozzle and then the core.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.machines;

import static org.junit.jupiter.api.Assertions.*;
import static su.ixneren.kislorod4ik.advanced.ScreenSlots.slot;

import java.io.File;

import minetweaker.api.item.IItemStack;
import minetweaker.api.minecraft.MineTweakerMC;
import net.minecraft.init.Items;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import net.minecraftforge.common.util.ForgeDirection;
import org.junit.jupiter.api.Test;
import su.ixneren.kislorod4ik.advanced.client.gui.machines.GuiIsotopeCollector;
import su.ixneren.kislorod4ik.advanced.common.blocks.MetaBlockRegister;
import su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.isotope.ZenIsotope;

class TileIsotopeCollectorTest {

    @Test
    void recipesOfSeveralInputsTurnIntoTheirOutputsWithEnergy() {
        Launch.Game game = Launch.start(new File("."));
        int x = 19010, y = 70, z = 10;
        // A pack's script:
        // mods.metaadvanced.Isotope.addRecipe([<minecraft:redstone> * 2, <minecraft:coal>], <minecraft:diamond>, 20, 10.0);
        // mods.metaadvanced.Isotope.addRecipe([<minecraft:quartz>], <minecraft:apple> * 3, 10, 5.0);
        ZenIsotope.addRecipe(new IItemStack[]{MineTweakerMC.getIItemStack(new ItemStack(Items.field_151137_ax, 2)),
            MineTweakerMC.getIItemStack(new ItemStack(Items.field_151044_h))}, MineTweakerMC.getIItemStack(new ItemStack(Items.field_151045_i)), 20, 10.0);
        ZenIsotope.addRecipe(new IItemStack[]{MineTweakerMC.getIItemStack(new ItemStack(Items.field_151128_bU))},
            MineTweakerMC.getIItemStack(new ItemStack(Items.field_151034_e, 3)), 10, 5.0);
        try {
            // The item places the core, which on its first tick puts its nozzle on top and links it.
            assertTrue(game.place(new ItemStack(MetaBlockRegister.blockIsotopeCollector), x, y, z));
            TileIsotopeCollector tile = (TileIsotopeCollector) game.world.func_147438_o(x, y, z);
            // One tick lets the core place its nozzle at y + 1.
            game.tick();
            TileIsotopeCollectorNozzle nozzle = (TileIsotopeCollectorNozzle) game.world.func_147438_o(x, y + 1, z);
            assertSame(tile, nozzle.getPrimaryTile());

            // The player stands at y + 2, above the nozzle, and the screen is opened by using the
            // core at y directly.
            game.player.func_70012_b(x + 0.5, y + 2, z + 0.5, 0F, 90F);
            assertTrue(game.use(x, y, z));
            assertInstanceOf(GuiIsotopeCollector.class, game.mc.field_71462_r);
            Container container = game.player.field_71070_bA;
            // A stick has no recipe: the input slots refuse it.
            assertFalse(slot(container, tile.inputSlots, 0).func_75214_a(new ItemStack(Items.field_151055_y)));
            slot(container, tile.inputSlots, 0).func_75215_d(new ItemStack(Items.field_151137_ax, 2));
            // The recipe's two inputs sit in slots 0 and 4, which are not next to each other, and
            // still match.
            slot(container, tile.inputSlots, 4).func_75215_d(new ItemStack(Items.field_151044_h, 1));

            // No energy: nothing runs.
            game.tick(3);
            assertNull(tile.outputSlots.get(0));
            // Only 1000 EU go in rather than a full buffer, so the amount left can be checked
            // exactly.
            game.onServer(() -> tile.injectEnergy(ForgeDirection.UNKNOWN, 1000, 2048));
            game.tick(20);
            assertTrue(tile.inputSlots.isEmpty());
            // 1000 − 20 × 10.0 = 800 EU remain after the diamond recipe.
            assertEquals(1000 - 20 * 10.0, tile.energy, 1e-6);
            // The player takes the diamond out.
            assertSame(Items.field_151045_i, slot(container, tile.outputSlots, 0).func_75209_a(1).func_77973_b());

            // The second recipe, with its own time and energy.
            slot(container, tile.inputSlots, 2).func_75215_d(new ItemStack(Items.field_151128_bU));
            game.tick(10);
            assertTrue(tile.inputSlots.isEmpty());
            assertSame(Items.field_151034_e, tile.outputSlots.get(0).func_77973_b());
            assertEquals(3, tile.outputSlots.get(0).field_77994_a);
            // 800 − 10 × 5.0 = 750 EU remain, so the second recipe spent only its own rate over
            // its own time.
            assertEquals(800 - 10 * 5.0, tile.energy, 1e-6);
        } finally {
            game.clientPlayer.func_71053_j();
            game.player.func_70012_b(0.5, 65.0, 0.5, 0F, 0F);
            game.runOnServer(() -> {
                game.world.func_147468_f(x, y + 1, z);
                game.world.func_147468_f(x, y, z);
            });
        }
    }
}
