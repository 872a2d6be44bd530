/*
 * Registers an upgrade-bee recipe through the project's recipe manager, then drives a placed
 * upgrade bee table through its screen. The recipe turns a queen of one species, chip implants of
 * metas 0 and 1 and 1000 mB of water into a diamond over 40 ticks. With only one implant nothing
 * happens. Once the second is added in another implant slot, the output appears between tick 39
 * and tick 41, and the queen, both implants and 1000 mB of water are used up. The finally block
 * undoes the world changes.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.forestry;

import static org.junit.jupiter.api.Assertions.*;
import static su.ixneren.kislorod4ik.advanced.ScreenSlots.slot;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import cpw.mods.fml.common.registry.GameRegistry;
import forestry.plugins.PluginApiculture;
import minetweaker.api.item.IItemStack;
import minetweaker.api.minecraft.MineTweakerMC;
import net.minecraft.init.Items;
import net.minecraft.inventory.Container;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import org.junit.jupiter.api.Test;
import su.ixneren.kislorod4ik.advanced.common.recipes.AdvancedRecipeManager;
import su.ixneren.kislorod4ik.advanced.modules.ModuleForestry;

class TileUpgradeBeeTableTest {

    @Test
    void queenWithBothImplantsAndWaterIsUpgraded() {
        Launch.Game game = Launch.start(new File("."));
        int x = 22010, y = 70, z = 10;
        // The pack's BeeChip item (bee_table_implants.json lists metatweaker:BeeChip metas 0-3).
        if (GameRegistry.findItem("metatweaker", "BeeChip") == null)
            GameRegistry.registerItem(new Item(), "BeeChip", "metatweaker");
        Item chip = GameRegistry.findItem("metatweaker", "BeeChip");
        // metaadvanced.RecipeManager.getUpgradeBee().addRecipe("ixneren.speciesExample",
        //     [<metatweaker:BeeChip>, <metatweaker:BeeChip:1>], <liquid:water> * 1000, <minecraft:diamond>, 40);
        AdvancedRecipeManager.getUpgradeBee().addRecipe("ixneren.speciesExample",
            new IItemStack[] {MineTweakerMC.getIItemStack(new ItemStack(chip, 1, 0)), MineTweakerMC.getIItemStack(new ItemStack(chip, 1, 1))},
            MineTweakerMC.getILiquidStack(new FluidStack(FluidRegistry.WATER, 1000)),
            MineTweakerMC.getIItemStack(new ItemStack(Items.field_151045_i)), 40);
        List<ItemStack> queens = new ArrayList<>();
        // The queen is picked from the creative queen list by its species string. orElseThrow
        // fails the test if that species is not registered.
        PluginApiculture.items.beeQueenGE.addCreativeItems(queens, false);
        ItemStack queen = queens.stream()
            .filter(s -> "ixneren.speciesExample".equals(s.func_77978_p().func_74779_i("species")))
            .findFirst().orElseThrow();
        try {
            assertTrue(game.place(new ItemStack(ModuleForestry.upgradeBeeTable, 1, 0), x, y, z));
            TileUpgradeBeeTable tile = (TileUpgradeBeeTable) game.world.func_147438_o(x, y, z);
            game.player.func_70012_b(x + 0.5, y + 1, z + 0.5, 0F, 90F);
            assertTrue(game.use(x, y, z));
            Container container = game.player.field_71070_bA;
            slot(container, tile.queenSlots, 0).func_75215_d(queen.func_77946_l());
            // Only the meta 1 implant goes in first, at implant slot 0.
            slot(container, tile.implantsSlots, 0).func_75215_d(new ItemStack(chip, 1, 1));
            // With 1500 mB, one 1000 mB run leaves 500.
            assertEquals(1500, tile.fill(ForgeDirection.UP, new FluidStack(FluidRegistry.WATER, 1500), true));

            // One implant of the two: no recipe, nothing is used.
            game.tick(45);
            assertNull(tile.outputSlots.get(0));
            assertNotNull(tile.queenSlots.get(0));
            assertEquals(1500, tile.fluidTank.getFluidAmount());

            // The other implant, in another place: the queen is upgraded after the recipe's 40 ticks.
            slot(container, tile.implantsSlots, 2).func_75215_d(new ItemStack(chip, 1, 0));
            // 39 ticks are one short of the recipe time, so there is no output yet; two more ticks
            // pass it.
            game.tick(39);
            assertNull(tile.outputSlots.get(0));
            game.tick(2);
            ItemStack out = tile.outputSlots.get(0);
            assertNotNull(out);
            assertSame(Items.field_151045_i, out.func_77973_b());
            assertNull(tile.queenSlots.get(0));
            assertTrue(tile.implantsSlots.isEmpty());
            // 1500 − 1000 = 500 mB.
            assertEquals(500, tile.fluidTank.getFluidAmount());
        } finally {
            game.clientPlayer.func_71053_j();
            game.player.func_70012_b(0.5, 65.0, 0.5, 0F, 0F);
            game.runOnServer(() -> game.world.func_147468_f(x, y, z));
        }
    }
}
