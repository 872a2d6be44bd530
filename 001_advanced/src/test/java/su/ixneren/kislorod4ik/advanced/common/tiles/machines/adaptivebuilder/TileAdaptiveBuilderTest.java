/*
 * Checks that the adaptive builder crafts recipes added through its script bridge, taking the
 * ingredients from any slots of its input ring. Two recipes are registered before the game acts.
 * The test then places the machine, opens its screen, puts items straight into the slots and
 * advances by ticks. The energy check shows the third recipe argument is drawn each tick, for the
 * number of ticks given by the fourth. Every stage shares one tile, so each one builds on the
 * slots and energy the last one left.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.machines.adaptivebuilder;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import minetweaker.api.item.IItemStack;
import minetweaker.api.minecraft.MineTweakerMC;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import net.minecraftforge.common.util.ForgeDirection;
import org.junit.jupiter.api.Test;
import su.ixneren.kislorod4ik.advanced.client.gui.machines.GuiAdaptiveBuilder;
import su.ixneren.kislorod4ik.advanced.common.blocks.MetaBlockRegister;
import su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.adaptivebuilder.ZenAdaptiveBuilder;

class TileAdaptiveBuilderTest {

    @Test
    void builderAssemblesEachScriptRecipeFromItsRing() {
        Launch.Game game = Launch.start(new File("."));
        int x = 21060, y = 70, z = 10;
        // A pack's script: mods.metaadvanced.AdaptiveBuilder.addRecipe([<minecraft:apple> * 2, <minecraft:stick>], <minecraft:diamond>, 40, 6);
        //                  mods.metaadvanced.AdaptiveBuilder.addRecipe([<minecraft:cake>], <minecraft:redstone> * 4, 10, 3);
        ZenAdaptiveBuilder.addRecipe(new IItemStack[] {item(new ItemStack(Items.field_151034_e, 2)), item(new ItemStack(Items.field_151055_y))},
            item(new ItemStack(Items.field_151045_i)), 40, 6);
        ZenAdaptiveBuilder.addRecipe(new IItemStack[] {item(new ItemStack(Items.field_151105_aU))},
            item(new ItemStack(Items.field_151137_ax, 4)), 10, 3);
        try {
            assertTrue(game.place(new ItemStack(MetaBlockRegister.blockAdaptiveBuilder, 1, 0), x, y, z));
            TileAdaptiveBuilder tile = (TileAdaptiveBuilder) game.world.func_147438_o(x, y, z);
            game.player.func_70012_b(x + 0.5, y + 1, z + 0.5, 0F, 90F);
            assertTrue(game.use(x, y, z));
            assertInstanceOf(GuiAdaptiveBuilder.class, game.mc.field_71462_r);

            // Apples and a stick on the ring wait for energy.
            tile.inputSlots.put(3, new ItemStack(Items.field_151034_e, 2));
            tile.inputSlots.put(12, new ItemStack(Items.field_151055_y, 2));
            game.tick(10);
            assertNull(tile.outputSlots.get(0));

            // The buffer is filled only once here; the cake recipe later runs on what this leaves,
            // with no second injection.
            game.onServer(() -> tile.injectEnergy(ForgeDirection.UNKNOWN, tile.maxEnergy, 2048));
            game.tick(6);
            assertNull(tile.inputSlots.get(3));
            assertEquals(1, tile.inputSlots.get(12).field_77994_a);
            assertSame(Items.field_151045_i, tile.outputSlots.get(0).func_77973_b());
            // 6 ticks at 40 a tick take 240 off the buffer.
            assertEquals(tile.maxEnergy - 6 * 40, tile.energy, 1e-6);

            // A cake makes redstone once the diamond is taken out.
            tile.outputSlots.put(0, null);
            tile.inputSlots.put(0, new ItemStack(Items.field_151105_aU));
            // Three ticks match the cake recipe's length; its 3 × 10 = 30 energy comes from the
            // buffer left at maxEnergy - 240.
            game.tick(3);
            assertNull(tile.inputSlots.get(0));
            assertEquals(4, tile.outputSlots.get(0).field_77994_a);
            assertSame(Items.field_151137_ax, tile.outputSlots.get(0).func_77973_b());

            // The stick left over has no recipe of its own and stays.
            game.tick(10);
            // Ten more ticks: the single stick matches neither recipe, because the first also
            // needs two apples, so slot 12 and the output keep their counts.
            assertEquals(1, tile.inputSlots.get(12).field_77994_a);
            assertEquals(4, tile.outputSlots.get(0).field_77994_a);
        } finally {
            game.clientPlayer.func_71053_j();
            game.player.func_70012_b(0.5, 65.0, 0.5, 0F, 0F);
            game.runOnServer(() -> game.world.func_147468_f(x, y, z));
        }
    }

    /**
     * Wraps a plain stack as the script API's item type, which ZenAdaptiveBuilder.addRecipe takes.
     */
    private static IItemStack item(ItemStack stack) {
        return MineTweakerMC.getIItemStack(stack);
    }
}
