/*
 * Checks that a matter generator makes a script-defined recipe's output from its input and stored
 * energy, and that its tier and upgrade modules lower the energy an operation needs. One recipe is
 * set by index. The test then puts items in through the open screen's container slots and feeds
 * energy by injecting exactly what the tile demands. Each operation shows up as the input count
 * falling by two and the output count rising by one. The last stage shows the energy being held
 * when the input is short.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.matter;

import static org.junit.jupiter.api.Assertions.*;
import static su.ixneren.kislorod4ik.advanced.ScreenSlots.slot;

import java.io.File;

import cpw.mods.fml.common.registry.GameRegistry;
import minetweaker.api.minecraft.MineTweakerMC;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import net.minecraftforge.common.util.ForgeDirection;
import org.junit.jupiter.api.Test;
import su.ixneren.kislorod4ik.advanced.Reference;
import su.ixneren.kislorod4ik.advanced.common.blocks.matter.EnumBlockMatterGen;
import su.ixneren.kislorod4ik.advanced.tweaker.matter.ZenMatterGen;

class TileMatterGenTest {

    @Test
    void inputAndEnergyMakeTheRecipesMatterForItsCostLessTheDiscounts() {
        Launch.Game game = Launch.start(new File("."));
        int x = 23500, y = 70, z = 500;
        // mods.metaadvanced.MatterGen.setRecipe(0, <minecraft:cobblestone> * 2, <minecraft:diamond>, 1000.0);
        ZenMatterGen.setRecipe(0, MineTweakerMC.getIItemStack(new ItemStack(Blocks.field_150347_e, 2)),
            MineTweakerMC.getIItemStack(new ItemStack(Items.field_151045_i)), 1000.0);
        try {
            // The second tier of the first generator: 5% less energy.
            assertTrue(game.place(new ItemStack(EnumBlockMatterGen.COMMON.getBlockMatterGen(), 1, 1), x, y, z));
            TileMatterGen tile = (TileMatterGen) game.world.func_147438_o(x, y, z);
            // Meta 1 is the second tier, and its 5% cut gives cost = base × 0.95; a base of 1000
            // would give 950.
            double cost = EnumBlockMatterGen.COMMON.getEnergy() * 0.95;
            assertEquals(cost, tile.energyPerOperation, 1e-3);
            game.player.func_70012_b(x + 0.5, y + 1, z + 0.5, 0F, 90F);
            assertTrue(game.use(x, y, z));
            Container container = game.player.field_71070_bA;
            // Five cobblestone go into the first input slot through the screen's container: enough
            // for two operations, with one left over.
            slot(container, tile.inputSlots, 0).func_75215_d(new ItemStack(Blocks.field_150347_e, 5));

            // Without energy nothing is made.
            game.tick();
            assertNull(tile.outputSlots.get(0));

            // A neighbour gives what it demands: one operation's energy.
            game.onServer(() -> tile.injectEnergy(ForgeDirection.UNKNOWN, tile.getDemandedEnergy(), 128));
            game.tick();
            assertSame(Items.field_151045_i, tile.outputSlots.get(0).func_77973_b());
            assertEquals(3, tile.inputSlots.get(0).field_77994_a);
            assertEquals(0.0, tile.energy, 1e-3);

            // The solid matter module of the first tier takes its share off the cost.
            ItemStack module = new ItemStack(GameRegistry.findItem(Reference.MOD_ID, "auction_upgrade_module_solid_matter_discount"), 1, 0);
            Slot upgrade = slot(container, tile.upgradeSlots, 0);
            assertTrue(upgrade.func_75214_a(module));
            upgrade.func_75215_d(module);
            // One tick after the module goes in, energyPerOperation already reflects it.
            game.tick();
            // The first module tier takes 2.5% off the tier-reduced cost, so a cost of 950 becomes
            // 950 × 0.975 = 926.25.
            double discounted = cost * (1 - 0.025);
            assertEquals(discounted, tile.energyPerOperation, 1e-3);
            game.onServer(() -> tile.injectEnergy(ForgeDirection.UNKNOWN, tile.getDemandedEnergy(), 128));
            game.tick();
            // The second operation runs at the discounted cost: the output goes to 2, the input
            // from 3 to 1, and the buffer is empty again.
            assertEquals(2, tile.outputSlots.get(0).field_77994_a);
            assertEquals(1, tile.inputSlots.get(0).field_77994_a);
            assertEquals(0.0, tile.energy, 1e-3);

            // One cobblestone is short of the recipe: the energy waits.
            game.onServer(() -> tile.injectEnergy(ForgeDirection.UNKNOWN, tile.getDemandedEnergy(), 128));
            game.tick();
            assertEquals(2, tile.outputSlots.get(0).field_77994_a);
            assertEquals(discounted, tile.energy, 1e-3);
        } finally {
            game.clientPlayer.func_71053_j();
            game.player.func_70012_b(0.5, 65.0, 0.5, 0F, 0F);
            game.runOnServer(() -> game.world.func_147468_f(x, y, z));
        }
    }
}
