/*
 * Places one configured test solar panel and checks that it stores its day output in daytime and
 * its night output at night. With an energy storage beside it, the panel hands that neighbour at
 * most maxOutput a tick. The world time is saved first and restored in finally, where both placed
 * blocks are also removed.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.panels;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import cpw.mods.fml.common.registry.GameRegistry;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import net.minecraft.world.storage.WorldInfo;
import org.junit.jupiter.api.Test;
import su.ixneren.kislorod4ik.advanced.Reference;
import su.ixneren.kislorod4ik.advanced.common.blocks.MetaBlockRegister;
import su.ixneren.kislorod4ik.advanced.common.tiles.misc.TileEnergyStorage;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.SolarPanelsConfig;

class TileSolarPanelTest {

    @Test
    void configuredPanelStoresItsDayOutputInSunlightAndFeedsANeighbourUpToItsMaxOutput() {
        Launch.Game game = Launch.start(new File("."));
        int x = -430, y = 70, z = 430;
        SolarPanelsConfig.DataPanel data = SolarPanelsConfig.getInstance().findWithName("TestPanel1");
        WorldInfo info = game.world.func_72912_H();
        long time = info.func_76073_f();
        try {
            info.func_76068_b(6000);
            assertTrue(game.place(new ItemStack(GameRegistry.findBlock(Reference.MOD_ID, "solarPanelTestPanel1")), x, y, z));
            TileSolarPanel panel = (TileSolarPanel) game.world.func_147438_o(x, y, z);
            game.tick(3);
            // Three day ticks; the check uses exact equality with no tolerance.
            assertEquals(3 * data.getDay(), panel.energy);

            // Night: the panel makes its night output.
            info.func_76068_b(18000);
            game.tick(2);
            // The sum keeps the three day ticks and adds two night ticks.
            assertEquals(3 * data.getDay() + 2 * data.getNight(), panel.energy);

            // Day again, with an energy storage beside it: it takes at most maxOutput a tick.
            info.func_76068_b(6000);
            assertTrue(game.place(new ItemStack(MetaBlockRegister.energyStorage), x + 1, y, z));
            TileEnergyStorage storage = (TileEnergyStorage) game.world.func_147438_o(x + 1, y, z);
            storage.setFacing((short) 2);
            game.tick(2);
            assertEquals(2 * data.getMaxOutput(), storage.energy);
            // Two more day ticks bring the total to 5 * day + 2 * night, less the 2 * maxOutput
            // the storage took.
            assertEquals(5 * data.getDay() + 2 * data.getNight() - 2 * data.getMaxOutput(), panel.energy);
        } finally {
            info.func_76068_b(time);
            game.runOnServer(() -> {
                game.world.func_147468_f(x, y, z);
                game.world.func_147468_f(x + 1, y, z);
            });
        }
    }
}
