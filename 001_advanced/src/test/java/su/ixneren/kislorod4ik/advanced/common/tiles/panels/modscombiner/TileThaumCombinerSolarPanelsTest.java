/*
 * Checks that the Thaumcraft combiner pulls primal aspects from the ME network it sits on, and
 * boosts its panel only once all six primals are in its store. Each drain interval it draws up to
 * rate of each aspect the grid holds. With a full set, one tick's output is multiplied and perTick
 * is burnt from the store, as the air and perditio counts show. The stored helper reads what the
 * grid still holds, and the world time is saved and restored around the run.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.panels.modscombiner;

import static org.junit.jupiter.api.Assertions.*;
import static su.ixneren.kislorod4ik.advanced.common.tiles.thaumcraft.TileCrystalTransformerTest.stored;

import java.io.File;

import appeng.api.config.Actionable;
import appeng.api.storage.IMEMonitor;
import appeng.api.storage.data.IAEEssentiaStack;
import appeng.util.item.AEEssentiaStack;
import appeng.util.item.AEEssentiaStackType;
import cpw.mods.fml.common.registry.GameRegistry;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import net.minecraft.world.storage.WorldInfo;
import org.junit.jupiter.api.Test;
import su.ixneren.kislorod4ik.advanced.Reference;
import su.ixneren.kislorod4ik.advanced.modules.ModuleThaumcraft;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.ModsSolarCombinerConfig;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.SolarPanelsConfig;
import thaumcraft.api.aspects.Aspect;

class TileThaumCombinerSolarPanelsTest {

    @Test
    void primalAspectsFromTheGridBoostThePanels() throws Exception {
        Launch.Game game = Launch.start(new File("."));
        int x = 25090, y = 70, z = 10;
        double day = SolarPanelsConfig.getInstance().findWithName("TestPanel1").getDay();
        ModsSolarCombinerConfig.ThaumCombiner thaum = ModsSolarCombinerConfig.getInstance().getThaumData("thaum").orElseThrow();
        int rate = thaum.getAspectDrainRate(), interval = thaum.getAspectDrainRange(), perTick = thaum.getFuelAmountPerTick();
        Aspect[] primals = {Aspect.AIR, Aspect.EARTH, Aspect.FIRE, Aspect.WATER, Aspect.ORDER, Aspect.ENTROPY};
        WorldInfo info = game.world.func_72912_H();
        long time = info.func_76073_f();
        try {
            info.func_76068_b(6000);
            assertTrue(game.place(new ItemStack(ModuleThaumcraft.thaumCombinerSolarPanels), x, y, z));
            TileThaumCombinerSolarPanels combiner = (TileThaumCombinerSolarPanels) game.world.func_147438_o(x, y, z);
            game.tick();
            combiner.panelsSlots.put(0, new ItemStack(GameRegistry.findBlock(Reference.MOD_ID, "solarPanelTestPanel1")));
            // The ME network it is on holds one and a half drains of every primal but perditio.
            IMEMonitor<IAEEssentiaStack> grid = combiner.getProxy().getStorage().getMEMonitor(AEEssentiaStackType.ESSENTIA_STACK_TYPE);
            // The loop stops before index 5, leaving out perditio. rate * 3L / 2 does its
            // arithmetic as long.
            for (int i = 0; i < 5; i++) grid.injectItems(AEEssentiaStack.create(primals[i], rate * 3L / 2), Actionable.MODULATE, null);

            // Over a drain interval it draws a drain of each; with perditio missing there is no boost and nothing is burnt.
            game.tick(interval);
            // No boost over the whole interval: interval ticks of plain day output.
            assertEquals(interval * day, combiner.energy, 1e-6);
            assertEquals(rate, combiner.getAspectMap().getInt(Aspect.AIR));
            // The grid held 1.5 rate and one drain took rate, leaving rate / 2.
            assertEquals(rate / 2, stored(grid, Aspect.AIR));
            assertEquals(0, combiner.getAspectMap().getInt(Aspect.ENTROPY));

            // With perditio in the grid the next drain completes the set: that tick's output is boosted.
            grid.injectItems(AEEssentiaStack.create(Aspect.ENTROPY, rate * 3L / 2), Actionable.MODULATE, null);
            game.tick(interval);
            // Over 2 * interval ticks all but one are plain, and the one boosted tick gives day *
            // multiplier instead of day.
            assertEquals((2 * interval - 1) * day + day * thaum.getEnergyMultiplier(), combiner.energy, 1e-6);
            assertEquals(rate - perTick, combiner.getAspectMap().getInt(Aspect.ENTROPY));
            // Air is the first drain's rate plus the rate / 2 the grid still had, minus one
            // perTick burnt.
            assertEquals(rate * 3 / 2 - perTick, combiner.getAspectMap().getInt(Aspect.AIR));
            assertEquals(0, stored(grid, Aspect.AIR));
            // Perditio went into the grid at 1.5 rate, and one drain of rate leaves rate / 2.
            assertEquals(rate / 2, stored(grid, Aspect.ENTROPY));
        } finally {
            info.func_76068_b(time);
            game.runOnServer(() -> game.world.func_147468_f(x, y, z));
        }
    }
}
