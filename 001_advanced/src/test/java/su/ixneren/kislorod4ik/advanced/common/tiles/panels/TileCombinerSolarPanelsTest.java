/*
 * Checks the solar panel combiner: panel items in its slots make their summed day or night output
 * each tick, an auction upgrade module raises that output by a percentage, and a storage beside it
 * draws at most the panels' summed maxOutput a tick. World time is set to 6000 for day and 18000
 * for night. The original time is saved first and restored in finally, along with closing the
 * screen and removing both blocks. Expected values are computed from the test panels'
 * SolarPanelsConfig entries, so the assertions follow whatever those entries hold.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.panels;

import static org.junit.jupiter.api.Assertions.*;
import static su.ixneren.kislorod4ik.advanced.ScreenSlots.slot;

import java.io.File;

import cpw.mods.fml.common.registry.GameRegistry;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import net.minecraft.world.storage.WorldInfo;
import net.minecraftforge.common.util.ForgeDirection;
import org.junit.jupiter.api.Test;
import su.ixneren.kislorod4ik.advanced.Reference;
import su.ixneren.kislorod4ik.advanced.common.blocks.MetaBlockRegister;
import su.ixneren.kislorod4ik.advanced.common.tiles.misc.TileEnergyStorage;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.SolarPanelsConfig;

class TileCombinerSolarPanelsTest {

    @Test
    void panelsInTheSlotsMakeTheirSummedOutputRaisedByTheAuctionModuleForANeighbour() {
        Launch.Game game = Launch.start(new File("."));
        int x = 23300, y = 70, z = 300;
        SolarPanelsConfig.DataPanel one = SolarPanelsConfig.getInstance().findWithName("TestPanel1");
        SolarPanelsConfig.DataPanel two = SolarPanelsConfig.getInstance().findWithName("TestPanel2");
        WorldInfo info = game.world.func_72912_H();
        // Saved so the finally step can put the world clock back.
        long time = info.func_76073_f();
        try {
            info.func_76068_b(6000);
            assertTrue(game.place(new ItemStack(MetaBlockRegister.combinerSolarPanels, 1, 0), x, y, z));
            TileCombinerSolarPanels combiner = (TileCombinerSolarPanels) game.world.func_147438_o(x, y, z);
            game.player.func_70012_b(x + 0.5, y + 1, z + 0.5, 0F, 90F);
            assertTrue(game.use(x, y, z));
            Container container = game.player.field_71070_bA;

            // Without panels it makes nothing.
            game.tick();
            assertEquals(0.0, combiner.energy);

            // Two day-and-night panels and one that ignores the conditions, in sunlight.
            slot(container, combiner.panelsSlots, 0).func_75215_d(new ItemStack(GameRegistry.findBlock(Reference.MOD_ID, "solarPanelTestPanel1"), 2));
            slot(container, combiner.panelsSlots, 1).func_75215_d(new ItemStack(GameRegistry.findBlock(Reference.MOD_ID, "solarPanelTestPanel2")));
            // Slot 0 holds a stack of two of the first panel and slot 1 one of the second, so one
            // day tick adds 2 * day1 + day2.
            double day = 2 * one.getDay() + two.getDay();
            game.tick();
            assertEquals(day, combiner.energy, 1e-6);
            // At night the second panel keeps its output.
            info.func_76068_b(18000);
            double night = 2 * one.getNight() + two.getDay();
            game.tick();
            // Energy accumulates: one day tick plus one night tick.
            assertEquals(day + night, combiner.energy, 1e-6);

            // The solar combiner module of the first tier adds its percent.
            info.func_76068_b(6000);
            ItemStack module = new ItemStack(GameRegistry.findItem(Reference.MOD_ID, "auction_upgrade_module_solar_combiner"), 1, 0);
            Slot upgrade = slot(container, combiner.upgradeSlots, 0);
            // The upgrade slot must accept the module before it is put in.
            assertTrue(upgrade.func_75214_a(module));
            upgrade.func_75215_d(module);
            // The first tier adds 5 percent, so generation becomes day * 1.05, and after this tick
            // the stored energy is day + night + boosted.
            double boosted = day * 1.05;
            game.tick();
            assertEquals(boosted, combiner.getGeneratingEnergy(), 1e-6);
            assertEquals(day + night + boosted, combiner.energy, 1e-6);

            // An energy storage beside it takes at most the panels' summed maxOutput a tick.
            assertTrue(game.place(new ItemStack(MetaBlockRegister.energyStorage), x + 1, y, z));
            TileEnergyStorage storage = (TileEnergyStorage) game.world.func_147438_o(x + 1, y, z);
            storage.setFacing((short) ForgeDirection.EAST.ordinal());
            double maxOutput = 2 * one.getMaxOutput() + two.getMaxOutput();
            game.tick();
            assertEquals(maxOutput, storage.energy, 1e-6);
            // During this tick the combiner gains another boosted amount and gives maxOutput to
            // the storage, leaving day + night + 2 * boosted - maxOutput.
            assertEquals(day + night + 2 * boosted - maxOutput, combiner.energy, 1e-6);
        } finally {
            info.func_76068_b(time);
            game.clientPlayer.func_71053_j();
            game.player.func_70012_b(0.5, 65.0, 0.5, 0F, 0F);
            game.runOnServer(() -> {
                game.world.func_147468_f(x, y, z);
                game.world.func_147468_f(x + 1, y, z);
            });
        }
    }
}
