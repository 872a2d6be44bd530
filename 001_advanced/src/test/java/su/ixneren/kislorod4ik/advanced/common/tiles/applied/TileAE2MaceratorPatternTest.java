/*
 * Follows one macerator recipe from the encoder screen to a finished craft. A script recipe is
 * registered, the encoder screen is opened with an empty core, and quartz is sent as the input.
 * SAVE then writes the recipe into the core. Moved into the assembler, the core makes AE2 list the
 * diamonds and offer a single pattern with the assembler as its medium. A push is refused for a
 * recipe the cores do not hold and accepted for the encoded one. One operation later, the 2
 * diamonds sit in the assembler's network. The finally block closes the screens and moves both
 * players back.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.applied;

import static org.junit.jupiter.api.Assertions.*;
import static su.ixneren.kislorod4ik.advanced.ScreenSlots.slot;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import appeng.api.networking.crafting.ICraftingPatternDetails;
import appeng.api.networking.crafting.ICraftingProviderHelper;
import appeng.api.storage.data.IAEItemStack;
import appeng.api.storage.data.IAEStack;
import appeng.util.item.AEItemStack;
import appeng.util.item.AEItemStackType;
import minetweaker.api.minecraft.MineTweakerMC;
import net.minecraft.init.Items;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import org.junit.jupiter.api.Test;
import su.ixneren.kislorod4ik.advanced.client.gui.applied.ic2.GuiMaceratorEncoder;
import su.ixneren.kislorod4ik.advanced.client.utils.MetaButtons;
import su.ixneren.kislorod4ik.advanced.common.applied.base.FuckingRecipe;
import su.ixneren.kislorod4ik.advanced.common.applied.ic2.RecipeHelperAE2BaseMechanism;
import su.ixneren.kislorod4ik.advanced.common.packets.C2SSetEncoderInputs;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.ic2.mechanism.assembler.TileAE2MaceratorAssembler;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.ic2.mechanism.encoder.TileAE2MaceratorEncoder;
import su.ixneren.kislorod4ik.advanced.modules.ModuleApplied;
import su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.ZenMacerator;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.AppliedAddonConfig;

class TileAE2MaceratorPatternTest {

    @Test
    void encodedCoreMakesTheAssemblerOfferAndCraftTheRecipe() throws Exception {
        Launch.Game game = Launch.start(new File("."));
        // The assembler sits two blocks along x from the encoder, and both are placed at y 70.
        int x = 610, y = 70, z = 610;
        // A pack's script: quartz grinds into 2 diamonds, coal into an apple.
        ZenMacerator.addRecipe(MineTweakerMC.getIItemStack(new ItemStack(Items.field_151128_bU)),
            MineTweakerMC.getIItemStack(new ItemStack(Items.field_151045_i, 2)));
        ZenMacerator.addRecipe(MineTweakerMC.getIItemStack(new ItemStack(Items.field_151044_h)),
            MineTweakerMC.getIItemStack(new ItemStack(Items.field_151034_e)));
        try {
            // Both blocks are placed from their items, so their tiles are set up as in play.
            assertTrue(game.place(new ItemStack(ModuleApplied.maceratorBlockEncoder), x, y, z));
            assertTrue(game.place(new ItemStack(ModuleApplied.maceratorBlockAssembler), x + 2, y, z));
            TileAE2MaceratorEncoder encoder = (TileAE2MaceratorEncoder) game.world.func_147438_o(x, y, z);
            TileAE2MaceratorAssembler assembler = (TileAE2MaceratorAssembler) game.world.func_147438_o(x + 2, y, z);

            // The player opens the encoder, puts an empty core in, and the screen sends quartz as input.
            game.player.func_70012_b(x + 0.5, y + 1, z + 0.5, 0F, 90F);
            assertTrue(game.use(x, y, z));
            assertInstanceOf(GuiMaceratorEncoder.class, game.mc.field_71462_r);
            // The open encoder container lets the core be put in through its slot, as a player's
            // click would.
            Container container = game.player.field_71070_bA;
            slot(container, encoder.coreSlots, 0).func_75215_d(new ItemStack(ModuleApplied.maceratorItemCore));
            // The input packet goes to the server, and the tick below lets the encoder look up the
            // quartz recipe.
            new C2SSetEncoderInputs(new ItemStack[]{new ItemStack(Items.field_151128_bU)}).sendToServer();
            game.tick();
            assertTrue(encoder.hasCurrentRecipe);
            // The encoder previews the recipe's output, diamonds, but the core is not yet written.
            assertSame(Items.field_151045_i, encoder.outputSlots.get(0).func_77973_b());
            assertFalse(encoder.isCurrentRecipeAlready);

            // SAVE, as the screen's button sends it, writes the recipe into the core.
            MetaButtons.SAVE.net.send(game.clientWorld.func_147438_o(x, y, z));
            assertTrue(encoder.isCurrentRecipeAlready);
            // amountRecipes counts the patterns now stored in the core.
            assertEquals(1, encoder.amountRecipes);
            // Taking one item from the slot removes the core from the encoder.
            ItemStack core = slot(container, encoder.coreSlots, 0).func_75209_a(1);
            assertSame(ModuleApplied.maceratorItemCore, core.func_77973_b());
            // The core's "p" list of compound tags holds exactly one pattern.
            assertEquals(1, core.func_77978_p().func_150295_c("p", 10).func_74745_c());

            // In the assembler the core's recipe is offered to AE2 with the assembler as its medium:
            // its grid, which has listed no diamonds yet, lists them after the next tick.
            IAEItemStack diamonds = AEItemStack.create(new ItemStack(Items.field_151045_i));
            // Before the core is inserted, the assembler's grid has no crafting entry for
            // diamonds.
            assertTrue(assembler.getProxy().getCrafting().getCraftingFor(diamonds).isEmpty());
            game.runOnServer(() -> assembler.coreSlots.put(0, core));
            // One tick lets the assembler read the core and announce its pattern to the grid.
            game.tick();
            assertEquals(1, assembler.getProxy().getCrafting().getCraftingFor(diamonds).size());
            List<ICraftingPatternDetails> offered = new ArrayList<>();
            // This helper stands in for AE2's collector: it checks that each offer names the
            // assembler as its medium and keeps the details.
            ICraftingProviderHelper providerHelper = (medium, details) -> {
                assertSame(assembler, medium);
                offered.add(details);
            };
            assembler.provideCrafting(providerHelper);
            assertEquals(1, offered.size());
            FuckingRecipe<?, ?> pattern = assertInstanceOf(FuckingRecipe.class, offered.get(0));
            IAEStack<?> offeredOutput = pattern.getAEOutputs()[0];
            assertSame(Items.field_151045_i, ((IAEItemStack) offeredOutput).getItemStack().func_77973_b());
            // The offered output keeps the recipe's count of 2.
            assertEquals(2, offeredOutput.getStackSize());
            assertSame(Items.field_151128_bU, ((IAEItemStack) pattern.getAEInputs()[0]).getItemStack().func_77973_b());

            // A coal pattern is not in the assembler's cores and is refused; the quartz one is taken.
            RecipeHelperAE2BaseMechanism helper = RecipeHelperAE2BaseMechanism.getMacerator();
            ItemStack[] coal = {new ItemStack(Items.field_151044_h)};
            // The coal recipe exists, but it is encoded into a new core that the assembler never
            // received.
            FuckingRecipe<?, ?> notServed = FuckingRecipe.ofFromEncoder(
                new ItemStack(ModuleApplied.maceratorItemCore), helper.findRecipeForEncoder(coal), helper, coal);
            // The CPU's table sits in a container nobody opens (AE2's ContainerNull).
            InventoryCrafting table = new InventoryCrafting(new Container() {
                @Override
                public boolean func_75145_c(net.minecraft.entity.player.EntityPlayer player) {
                    return false;
                }
            }, 1, 1);
            // The table holds the quartz input, as the CPU would place it before pushing.
            table.func_70299_a(0, new ItemStack(Items.field_151128_bU));
            // Refused because the pattern is not among the assembler's cores; the quartz pattern
            // is then accepted.
            assertFalse(assembler.pushPattern(notServed, table));
            assertTrue(assembler.pushPattern(pattern, table));

            // AE2 ticks the assembler; after one operation the 2 diamonds go to its network (the
            // assembler alone is one).
            assembler.tickingRequest(null, AppliedAddonConfig.operationLength);
            // An empty pendingOutputs means the diamonds were handed to the network rather than
            // held back.
            assertTrue(assembler.pendingOutputs.isEmpty());
            IAEItemStack out = assembler.getProxy().getStorage().getMEMonitor(AEItemStackType.ITEM_STACK_TYPE)
                .getAvailableItem(AEItemStack.create(new ItemStack(Items.field_151045_i)), 0);
            assertEquals(2, out.getStackSize());
        } finally {
            // The finally block closes the player's screen and returns both players to the spawn
            // point so later tests start from there.
            game.clientPlayer.func_71053_j();
            game.player.func_70012_b(0.5, 65.0, 0.5, 0F, 0F);
            game.clientPlayer.func_70012_b(0.5, 65.0, 0.5, 0F, 0F);
        }
    }
}
