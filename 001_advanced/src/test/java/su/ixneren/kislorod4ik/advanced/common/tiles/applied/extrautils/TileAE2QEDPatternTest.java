/*
 * Checks the QED path end to end: an Extra Utilities shaped recipe is registered, its 3x3 grid is
 * sent to a QED encoder, saved into a core, and the core is handed to a QED assembler that crafts
 * for AE2. A grid that matches nothing is tried first, to show the encoder then has no current
 * recipe. The assembler's offered patterns are collected through provideCrafting, one is pushed
 * with an empty crafting table, and after one operation's length of ticking the outputs are read
 * from the assembler's own network. The recipe is removed from the handler list in the finally
 * block along with the two blocks.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.applied.extrautils;

import static org.junit.jupiter.api.Assertions.*;
import static su.ixneren.kislorod4ik.advanced.ScreenSlots.slot;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import appeng.api.networking.crafting.ICraftingPatternDetails;
import appeng.api.storage.data.IAEItemStack;
import appeng.util.item.AEItemStack;
import appeng.util.item.AEItemStackType;
import com.rwtema.extrautils.tileentity.enderconstructor.EnderConstructorRecipesHandler;
import net.minecraft.init.Items;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.ShapedRecipes;
import net.minecraft.launchwrapper.Launch;
import org.junit.jupiter.api.Test;
import su.ixneren.kislorod4ik.advanced.client.utils.MetaButtons;
import su.ixneren.kislorod4ik.advanced.common.applied.base.FuckingRecipe;
import su.ixneren.kislorod4ik.advanced.common.packets.C2SSetEncoderInputs;
import su.ixneren.kislorod4ik.advanced.modules.ModuleApplied;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.AppliedAddonConfig;

class TileAE2QEDPatternTest {

    @Test
    void encodedQedGridIsMatchedThroughTheFakeCraftingGridAndCrafted() throws Exception {
        Launch.Game game = Launch.start(new File("."));
        int x = 19020, y = 70, z = 20;
        // A pack's QED recipe: eight coal around a quartz make 2 diamonds.
        ItemStack[] grid = new ItemStack[9];
        // All nine cells start as the same coal stack instance; only the middle cell is then
        // replaced by quartz.
        Arrays.fill(grid, new ItemStack(Items.field_151044_h));
        grid[4] = new ItemStack(Items.field_151128_bU);
        // The recipe object is kept so the test can check the assembler's pattern points at this
        // very instance and remove it afterwards.
        IRecipe recipe = new ShapedRecipes(3, 3, grid, new ItemStack(Items.field_151045_i, 2));
        EnderConstructorRecipesHandler.recipes.add(recipe);
        try {
            assertTrue(game.place(new ItemStack(ModuleApplied.qedBlockEncoder), x, y, z));
            // The assembler sits two blocks away, so it is not adjacent to the encoder.
            assertTrue(game.place(new ItemStack(ModuleApplied.qedBlockAssembler), x + 2, y, z));
            TileAE2QEDEncoder encoder = (TileAE2QEDEncoder) game.world.func_147438_o(x, y, z);
            TileAE2QEDAssembler assembler = (TileAE2QEDAssembler) game.world.func_147438_o(x + 2, y, z);
            game.player.func_70012_b(x + 0.5, y + 1, z + 0.5, 0F, 90F);
            assertTrue(game.use(x, y, z));
            Container container = game.player.field_71070_bA;
            slot(container, encoder.coreSlots, 0).func_75215_d(new ItemStack(ModuleApplied.qedItemCore));

            // Redstone in the middle matches no QED recipe.
            ItemStack[] wrong = grid.clone();
            wrong[4] = new ItemStack(Items.field_151137_ax);
            new C2SSetEncoderInputs(wrong).sendToServer();
            game.tick();
            assertFalse(encoder.hasCurrentRecipe);

            // The screen sends the grid; the encoder finds the recipe and SAVE writes it into the core.
            new C2SSetEncoderInputs(grid).sendToServer();
            game.tick();
            assertTrue(encoder.hasCurrentRecipe);
            assertSame(Items.field_151045_i, encoder.outputSlots.get(0).func_77973_b());
            // SAVE is sent from the client-side tile; the core is then taken back out of the
            // encoder's slot, one item.
            MetaButtons.SAVE.net.send(game.clientWorld.func_147438_o(x, y, z));
            ItemStack core = slot(container, encoder.coreSlots, 0).func_75209_a(1);

            // The assembler reads the core's pattern (matched again on its grid) and crafts it for AE2.
            game.runOnServer(() -> assembler.coreSlots.put(0, core));
            List<ICraftingPatternDetails> offered = new ArrayList<>();
            // Every pattern the assembler offers is collected; with one saved recipe exactly one
            // is expected.
            assembler.provideCrafting((medium, details) -> offered.add(details));
            assertEquals(1, offered.size());
            FuckingRecipe<?, ?> pattern = assertInstanceOf(FuckingRecipe.class, offered.get(0));
            assertSame(recipe, pattern.recipe);
            // The throwaway Container exists only because InventoryCrafting needs one; the 3x3
            // table stays empty and is passed to pushPattern.
            InventoryCrafting table = new InventoryCrafting(new Container() {
                @Override
                public boolean func_75145_c(net.minecraft.entity.player.EntityPlayer player) {
                    return false;
                }
            }, 3, 3);
            assertTrue(assembler.pushPattern(pattern, table));
            // After one operation the 2 diamonds go to its network (the assembler alone is one).
            game.tick();
            // One call with AppliedAddonConfig.operationLength ticks is enough to finish the
            // single pushed operation.
            assembler.tickingRequest(null, AppliedAddonConfig.operationLength);
            IAEItemStack out = assembler.getProxy().getStorage().getMEMonitor(AEItemStackType.ITEM_STACK_TYPE)
                .getAvailableItem(AEItemStack.create(new ItemStack(Items.field_151045_i)), 0);
            // Exactly the recipe's output of 2 diamonds reaches the network.
            assertEquals(2, out.getStackSize());
        } finally {
            EnderConstructorRecipesHandler.recipes.remove(recipe);
            game.clientPlayer.func_71053_j();
            game.player.func_70012_b(0.5, 65.0, 0.5, 0F, 0F);
            game.runOnServer(() -> {
                game.world.func_147468_f(x, y, z);
                game.world.func_147468_f(x + 2, y, z);
            });
        }
    }
}
