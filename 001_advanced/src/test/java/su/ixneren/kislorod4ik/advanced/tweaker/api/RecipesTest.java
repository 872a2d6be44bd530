/*
 * Checks that extractor and replicator recipe changes made through the script classes reach a
 * machine that is already placed and whose screen is already open. The test places an extractor
 * and opens it through the open helper. It then probes the first input slot with func_75214_a
 * before and after ZenExtractor adds and removes a stick recipe, and runs one full operation after
 * each change. It repeats the probe on the replicator's scanner slot around a ZenReplicator
 * addition and an undone action. The finally block closes the screen, moves the player and clears
 * both machine positions, even when an assertion fails.
 */
package su.ixneren.kislorod4ik.advanced.tweaker.api;

import static org.junit.jupiter.api.Assertions.*;
import static su.ixneren.kislorod4ik.advanced.ScreenSlots.slot;

import java.io.File;

import ic2.core.block.invslot.InvSlot;
import minetweaker.MineTweakerAPI;
import minetweaker.api.minecraft.MineTweakerMC;
import net.minecraft.init.Items;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import net.minecraftforge.common.util.ForgeDirection;
import org.junit.jupiter.api.Test;
import su.ixneren.kislorod4ik.advanced.common.blocks.MetaBlockRegister;
import su.ixneren.kislorod4ik.advanced.common.tiles.machines.TileExtractor;
import su.ixneren.kislorod4ik.advanced.common.tiles.misc.TileReplicator;
import su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.ZenExtractor;
import su.ixneren.kislorod4ik.advanced.tweaker.replicator.ZenReplicator;

class RecipesTest {

    /**
     * Calls func_70012_b with the centre of the block's top face (x + 0.5, y + 1, z + 0.5) and
     * pitch 90, then requires game.use on the block to succeed. It returns slot 0 of the given
     * InvSlot in the container that use opened, which the test then probes with func_75214_a.
     */
    private static Slot open(Launch.Game game, int x, int y, int z, InvSlot invSlot) {
        game.player.func_70012_b(x + 0.5, y + 1, z + 0.5, 0F, 90F);
        assertTrue(game.use(x, y, z));
        return slot(game.player.field_71070_bA, invSlot, 0);
    }

    @Test
    void scriptRecipesAddedOrRemovedAfterALookupAreSeen() {
        Launch.Game game = Launch.start(new File("."));
        // x and rx are two blocks apart, so the two machines never share a position and both can
        // be cleared at the end.
        int x = 20020, y = 70, z = 0, rx = 20022;
        try {
            assertTrue(game.place(new ItemStack(MetaBlockRegister.extractor, 1, 0), x, y, z));
            TileExtractor tile = (TileExtractor) game.world.func_147438_o(x, y, z);
            Slot input = open(game, x, y, z, tile.inputSlots);
            // Before any script call func_75214_a is false for a stick, so the true answer below
            // can only come from the added recipe.
            assertFalse(input.func_75214_a(new ItemStack(Items.field_151055_y)));
            // A pack's script: mods.metaadvanced.Extractor.addRecipe(<minecraft:stick>, <minecraft:redstone>);
            ZenExtractor.addRecipe(MineTweakerMC.getIItemStack(new ItemStack(Items.field_151055_y)),
                MineTweakerMC.getIItemStack(new ItemStack(Items.field_151137_ax)));
            assertTrue(input.func_75214_a(new ItemStack(Items.field_151055_y)));
            // Two sticks go in so that exactly one is left after one operation, for the removal
            // check further down.
            input.func_75215_d(new ItemStack(Items.field_151055_y, 2));
            // Energy is injected on the server before ticking operationLength, so one full
            // operation can finish; one redstone in the output then shows exactly one stick was
            // worked.
            game.onServer(() -> tile.injectEnergy(ForgeDirection.UNKNOWN, tile.maxEnergy, 128));
            game.tick(tile.operationLength);
            assertEquals(1, tile.outputSlots.get(0).field_77994_a);

            // mods.metaadvanced.Extractor.removeRecipe(<minecraft:redstone>);  the stick left is not worked any more.
            ZenExtractor.removeRecipe(MineTweakerMC.getIItemStack(new ItemStack(Items.field_151137_ax)));
            // The recipe is removed by naming its output, and the slot that is already open must
            // refuse the stick at once.
            assertFalse(input.func_75214_a(new ItemStack(Items.field_151055_y)));
            game.onServer(() -> tile.injectEnergy(ForgeDirection.UNKNOWN, tile.maxEnergy, 128));
            game.tick(tile.operationLength);
            // After a second powered run, the input still holds one stick and the output still one
            // redstone, so the removal also stopped the running machine, not only the slot check.
            assertEquals(1, tile.inputSlots.get(0).field_77994_a);
            assertEquals(1, tile.outputSlots.get(0).field_77994_a);
            // The extractor screen is closed before the replicator's screen is opened.
            game.clientPlayer.func_71053_j();

            // Replicator: a blaze rod can be scanned only while a script gives it a matter cost.
            assertTrue(game.place(new ItemStack(MetaBlockRegister.replicator, 1, 0), rx, y, z));
            TileReplicator replicator = (TileReplicator) game.world.func_147438_o(rx, y, z);
            Slot scanner = open(game, rx, y, z, replicator.scannerSlots);
            assertFalse(scanner.func_75214_a(new ItemStack(Items.field_151072_bj)));
            // mods.metaadvanced.Replicator.add(<minecraft:blaze_rod>, 1000);
            ZenReplicator.add(MineTweakerMC.getIItemStack(new ItemStack(Items.field_151072_bj)), 1000);
            assertTrue(scanner.func_75214_a(new ItemStack(Items.field_151072_bj)));
            // A script reload undoes the addition.
            MineTweakerAPI.appliedActions.remove(MineTweakerAPI.appliedActions.size() - 1).undo();
            assertFalse(scanner.func_75214_a(new ItemStack(Items.field_151072_bj)));
        } finally {
            // Runs even after a failed assertion: it closes the screen, puts the player back near
            // the origin and runs func_147468_f at both machine positions on the server.
            game.clientPlayer.func_71053_j();
            game.player.func_70012_b(0.5, 65.0, 0.5, 0F, 0F);
            game.runOnServer(() -> {
                game.world.func_147468_f(x, y, z);
                game.world.func_147468_f(rx, y, z);
            });
        }
    }
}
