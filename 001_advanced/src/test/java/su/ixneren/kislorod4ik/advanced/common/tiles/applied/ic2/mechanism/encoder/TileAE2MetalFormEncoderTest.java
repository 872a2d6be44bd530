/*
 * Checks that a metal-former encoder encodes the recipe of its current mode, switches mode through
 * the screen's tile event, and saves it into a core. Two recipes with the same input, a blaze rod
 * of meta 24000, are added for extrusion and rolling, so the encoded output tells which mode is in
 * use. SAVE is sent twice to show a recipe already in the core is not added again, CROSS clears
 * the input, and the taken-out core is used while sneaking to empty its stored recipe list. The
 * finally block stops sneaking, closes the screen, moves both players back and removes the block.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.applied.ic2.mechanism.encoder;

import static org.junit.jupiter.api.Assertions.*;
import static su.ixneren.kislorod4ik.advanced.ScreenSlots.slot;

import java.io.File;

import ic2.core.IC2;
import minetweaker.api.minecraft.MineTweakerMC;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import net.minecraft.tileentity.TileEntity;
import org.junit.jupiter.api.Test;
import su.ixneren.kislorod4ik.advanced.client.gui.applied.ic2.GuiAE2MetalFormEncoder;
import su.ixneren.kislorod4ik.advanced.client.utils.MetaButtons;
import su.ixneren.kislorod4ik.advanced.common.packets.C2SSetEncoderInputs;
import su.ixneren.kislorod4ik.advanced.common.utils.MetaFormMode;
import su.ixneren.kislorod4ik.advanced.modules.ModuleApplied;
import su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.ZenExtrusion;
import su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.ZenRolling;

class TileAE2MetalFormEncoderTest {

    @Test
    void encodesTheRecipeOfTheChosenModeAndSavesIt() {
        Launch.Game game = Launch.start(new File("."));
        int x = 24000, y = 70, z = 0;
        ItemStack rod = new ItemStack(Items.field_151072_bj, 1, 24000);
        // A pack's script: mods.metaadvanced.Extrusion.addRecipe(<minecraft:blaze_rod:24000>, <minecraft:stick> * 3);
        //                  mods.metaadvanced.Rolling.addRecipe(<minecraft:blaze_rod:24000>, <minecraft:coal>);
        ZenExtrusion.addRecipe(MineTweakerMC.getIItemStack(rod), MineTweakerMC.getIItemStack(new ItemStack(Items.field_151055_y, 3)));
        ZenRolling.addRecipe(MineTweakerMC.getIItemStack(rod), MineTweakerMC.getIItemStack(new ItemStack(Items.field_151044_h)));
        try {
            assertTrue(game.place(new ItemStack(ModuleApplied.metalFormerBlockEncoder), x, y, z));
            TileAE2MetalFormEncoder encoder = (TileAE2MetalFormEncoder) game.world.func_147438_o(x, y, z);
            // The client-side tile is what IC2 tile events and button packets are sent through.
            TileEntity clientTile = game.clientWorld.func_147438_o(x, y, z);
            game.player.func_70012_b(x + 0.5, y + 1, z + 0.5, 0F, 90F);
            assertTrue(game.use(x, y, z));
            assertInstanceOf(GuiAE2MetalFormEncoder.class, game.mc.field_71462_r);
            slot(game.player.field_71070_bA, encoder.coreSlots, 0).func_75215_d(new ItemStack(ModuleApplied.metalFormerItemCore));
            // The input is sent as a packet, as the screen does, and one tick lets the server pick
            // the recipe.
            new C2SSetEncoderInputs(new ItemStack[]{rod}).sendToServer();
            game.tick();
            // Extrusion is the first mode: the rod is extruded into sticks.
            assertEquals(MetaFormMode.EXTRUSION, encoder.mode);
            assertSame(Items.field_151055_y, encoder.outputSlots.get(0).func_77973_b());

            // The screen's mode button (event 0) moves to rolling, whose recipe is encoded instead.
            IC2.network.get().initiateClientTileEntityEvent(clientTile, 0);
            assertEquals(MetaFormMode.ROLLING, encoder.mode);
            assertSame(Items.field_151044_h, encoder.outputSlots.get(0).func_77973_b());

            MetaButtons.SAVE.net.send(clientTile);
            // After the first SAVE the encoder marks the current recipe as already in the core,
            // and the core holds 1 recipe.
            assertTrue(encoder.isCurrentRecipeAlready);
            assertEquals(1, encoder.amountRecipes);
            // SAVE again writes nothing twice; CROSS clears the input.
            MetaButtons.SAVE.net.send(clientTile);
            // The second SAVE leaves the count at 1 because the recipe is already there.
            assertEquals(1, encoder.amountRecipes);
            MetaButtons.CROSS.net.send(clientTile);
            assertNull(encoder.inputSlots.get(0));
            assertFalse(encoder.hasCurrentRecipe);

            // Shift + right click with the core (its tooltip's promise) forgets its recipes.
            ItemStack core = slot(game.player.field_71070_bA, encoder.coreSlots, 0).func_75209_a(1);
            // 10 is the NBT compound tag type, so this counts the compound entries in the core's
            // "p" list.
            assertEquals(1, core.func_77978_p().func_150295_c("p", 10).func_74745_c());
            game.player.func_70095_a(true);
            // The use runs on the server thread while the player is sneaking; afterwards the "p"
            // list is empty.
            game.runOnServer(() -> core.func_77973_b().func_77659_a(core, game.world, game.player));
            assertEquals(0, core.func_77978_p().func_150295_c("p", 10).func_74745_c());
        } finally {
            // Sneaking is switched off again even if an assertion failed while it was on.
            game.player.func_70095_a(false);
            game.clientPlayer.func_71053_j();
            game.player.func_70012_b(0.5, 65.0, 0.5, 0F, 0F);
            game.clientPlayer.func_70012_b(0.5, 65.0, 0.5, 0F, 0F);
            game.runOnServer(() -> game.world.func_147468_f(x, y, z));
        }
    }
}
