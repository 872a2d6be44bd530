/*
 * Checks how the Thaumcraft crucible encoder steps through the crucible recipes that start from
 * one catalyst, and how it encodes the chosen one. Two recipes with different research keys and
 * outputs are registered for the same catalyst stack. The test opens the screen, puts a core item
 * into the core slot, and sends the catalyst as input. It then uses the RIGHT, LEFT and SAVE
 * button packets, and the server tile's fields show which recipe is current, that the index wraps
 * at both ends, and what was written into the pattern slot.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.applied.thaum;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import ic2.core.slot.SlotInvSlot;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import net.minecraft.tileentity.TileEntity;
import org.junit.jupiter.api.Test;
import su.ixneren.kislorod4ik.advanced.client.gui.applied.thaum.GuiAE2ThaumCrucibleEncoder;
import su.ixneren.kislorod4ik.advanced.client.utils.MetaButtons;
import su.ixneren.kislorod4ik.advanced.common.packets.C2SSetEncoderInputs;
import su.ixneren.kislorod4ik.advanced.modules.ModuleApplied;
import thaumcraft.api.ThaumcraftApi;
import thaumcraft.api.aspects.AspectList;
import thaumcraft.api.crafting.CrucibleRecipe;

class TileAE2ThaumCrucibleEncoderTest {

    @Test
    void stepsThroughTheCatalystsRecipesAndSavesTheChosenOne() {
        Launch.Game game = Launch.start(new File("."));
        int x = 24002, y = 70, z = 0;
        // The two recipes below are both keyed to this exact stack, including its damage value.
        ItemStack catalyst = new ItemStack(Items.field_151103_aS, 1, 24002);
        // Two crucible recipes start from the same catalyst.
        ThaumcraftApi.getCraftingRecipes().add(new CrucibleRecipe("KEY_DIAMOND", new ItemStack(Items.field_151045_i), catalyst, new AspectList()));
        ThaumcraftApi.getCraftingRecipes().add(new CrucibleRecipe("KEY_APPLE", new ItemStack(Items.field_151034_e), catalyst, new AspectList()));
        try {
            assertTrue(game.place(new ItemStack(ModuleApplied.thaumCrucibleBlockEncoder), x, y, z));
            TileAE2ThaumCrucibleEncoder encoder = (TileAE2ThaumCrucibleEncoder) game.world.func_147438_o(x, y, z);
            TileEntity clientTile = game.clientWorld.func_147438_o(x, y, z);
            game.player.func_70012_b(x + 0.5, y + 1, z + 0.5, 0F, 90F);
            assertTrue(game.use(x, y, z));
            assertInstanceOf(GuiAE2ThaumCrucibleEncoder.class, game.mc.field_71462_r);
            // Finds the screen slot backed by the encoder's core inventory by comparing identity,
            // then places a core item through that slot.
            for (Object o : game.player.field_71070_bA.field_75151_b)
                if (o instanceof SlotInvSlot slot && slot.invSlot == encoder.coreSlots)
                    slot.func_75215_d(new ItemStack(ModuleApplied.thaumCrucibleItemCore));
            // The inputs packet goes from the client to the server, and the tick that follows lets
            // the server apply it.
            new C2SSetEncoderInputs(new ItemStack[]{catalyst}).sendToServer();
            game.tick();
            // The first of the catalyst's recipes becomes current: index 0 with its research key,
            // and its output shown in output slot 0.
            assertEquals(0, encoder.currentRecipeIndex);
            assertEquals("KEY_DIAMOND", encoder.currentRecipeResearchKey);
            assertSame(Items.field_151045_i, encoder.outputSlots.get(0).func_77973_b());

            // RIGHT goes to the next recipe and round again; LEFT goes back.
            MetaButtons.RIGHT.net.send(clientTile);
            assertEquals("KEY_APPLE", encoder.currentRecipeResearchKey);
            assertSame(Items.field_151034_e, encoder.outputSlots.get(0).func_77973_b());
            // With two recipes, RIGHT from index 1 wraps round to 0.
            MetaButtons.RIGHT.net.send(clientTile);
            assertEquals(0, encoder.currentRecipeIndex);
            // LEFT from 0 wraps backward to the last index, 1.
            MetaButtons.LEFT.net.send(clientTile);
            assertEquals(1, encoder.currentRecipeIndex);

            // SAVE writes the chosen recipe into the core.
            MetaButtons.SAVE.net.send(clientTile);
            assertTrue(encoder.isCurrentRecipeAlready);
            assertEquals(1, encoder.amountRecipes);
            assertSame(Items.field_151034_e, encoder.patternSlots.get(0).func_77973_b());

            // A catalyst of no recipe encodes nothing.
            new C2SSetEncoderInputs(new ItemStack[]{new ItemStack(Items.field_151055_y, 1, 24002)}).sendToServer();
            game.tick();
            assertFalse(encoder.hasCurrentRecipe);
            assertEquals(-1, encoder.currentRecipeIndex);
        } finally {
            // Closes the screen and moves both the server player and the client player back to the
            // start point.
            game.clientPlayer.func_71053_j();
            game.player.func_70012_b(0.5, 65.0, 0.5, 0F, 0F);
            game.clientPlayer.func_70012_b(0.5, 65.0, 0.5, 0F, 0F);
            game.runOnServer(() -> game.world.func_147468_f(x, y, z));
        }
    }
}
