/*
 * Checks that the power convertor accepts RF on one side and passes it on as EU to a neighbour.
 * The EU per tick is set by the config bandwidth and raised by upgrade modules. The static config
 * fields are changed for the test and restored in the finally block, so later code in the same run
 * does not see the test's values. RF is pushed in through the RF receive call, and ticks then show
 * how much EU reaches an adjacent storage.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.misc;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import net.minecraftforge.common.util.ForgeDirection;
import org.junit.jupiter.api.Test;
import su.ixneren.kislorod4ik.advanced.common.blocks.MetaBlockRegister;
import su.ixneren.kislorod4ik.advanced.common.items.MetaItemRegister;
import su.ixneren.kislorod4ik.advanced.common.items.upgrade.UpgradeType;
import su.ixneren.kislorod4ik.advanced.server.config.PowerConvertorConfig;

class TilePowerConvertorTest {

    @Test
    void rfInBecomesEuForANeighbourAtTheBandwidthItsUpgradesRaise() {
        Launch.Game game = Launch.start(new File("."));
        int x = 23600, y = 70, z = 600;
        // The current config values are saved so the finally block can put them back even when an
        // assertion fails.
        double bandwidth = PowerConvertorConfig.defaultBandwidth, additional = PowerConvertorConfig.additionalBandwidth;
        try {
            // A pack's config/metaadvanced/power_convertor.json with smaller bandwidths.
            PowerConvertorConfig.defaultBandwidth = 50_000;
            PowerConvertorConfig.additionalBandwidth = 100_000;
            assertTrue(game.place(new ItemStack(MetaBlockRegister.powerConvertor), x, y, z));
            TilePowerConvertor convertor = (TilePowerConvertor) game.world.func_147438_o(x, y, z);
            assertTrue(game.place(new ItemStack(MetaBlockRegister.energyStorage), x + 1, y, z));
            TileEnergyStorage storage = (TileEnergyStorage) game.world.func_147438_o(x + 1, y, z);
            // The storage at x + 1 faces east, away from the convertor, so what it receives stays
            // in it.
            storage.setFacing((short) ForgeDirection.EAST.ordinal());

            // Without RF nothing goes out.
            game.tick();
            assertEquals(0.0, storage.energy);

            // An RF cable beside it pushes RF in; the EU side passes on the default bandwidth a tick.
            int rf = (int) (500_000 * PowerConvertorConfig.EU_2_RF);
            assertEquals(rf, convertor.receiveEnergy(ForgeDirection.WEST, rf, false));
            game.tick();
            // One tick moves 50,000 EU, the default bandwidth set above.
            assertEquals(50_000, storage.energy, 1e-6);

            // An upgrade in its upgrade slots (the convertor has no screen) adds its bandwidth.
            ItemStack upgrade = new ItemStack(MetaItemRegister.upgradeModule, 1, UpgradeType.EnergyAdvancedStorage1.ordinal());
            assertTrue(convertor.getUpgradeSlots().accepts(upgrade));
            convertor.getUpgradeSlots().put(0, upgrade);
            game.tick();
            // With one EnergyAdvancedStorage1 upgrade the bandwidth is 50,000 + 100,000 = 150,000.
            // The storage therefore reaches 200,000, and the convertor keeps 500,000 − 200,000 =
            // 300,000 EU.
            assertEquals(200_000, storage.energy, 1e-6);
            assertEquals(300_000, convertor.energy, 1e-6);
        } finally {
            PowerConvertorConfig.defaultBandwidth = bandwidth;
            PowerConvertorConfig.additionalBandwidth = additional;
            game.runOnServer(() -> {
                game.world.func_147468_f(x, y, z);
                game.world.func_147468_f(x + 1, y, z);
            });
        }
    }
}
