/*
 * Places an aspect energy generator on its own ME grid and fills the grid with two and a half
 * drains' worth of the generator's aspect. It then follows the generator through one drain
 * interval and one run of the tick rate. Every expected amount is computed from the generator
 * config rather than fixed numbers. A save and load then checks that the held aspects survive. The
 * finally block removes the generator.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.generator.energy.aspect;

import static org.junit.jupiter.api.Assertions.*;
import static su.ixneren.kislorod4ik.advanced.common.tiles.thaumcraft.TileCrystalTransformerTest.stored;

import java.io.File;

import appeng.api.config.Actionable;
import appeng.api.storage.IMEMonitor;
import appeng.api.storage.data.IAEEssentiaStack;
import appeng.util.item.AEEssentiaStack;
import appeng.util.item.AEEssentiaStackType;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import net.minecraft.nbt.NBTTagCompound;
import org.junit.jupiter.api.Test;
import su.ixneren.kislorod4ik.advanced.common.tiles.generator.energy.TileEnergyGenerator;
import su.ixneren.kislorod4ik.advanced.modules.ModuleThaumcraft;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.EnergyGeneratorConfig;
import thaumcraft.api.aspects.Aspect;

class TileEnergyThaumGeneratorTest {

    @Test
    void aspectFromTheGridBurnsIntoTheConfiguredEnergy() throws Exception {
        Launch.Game game = Launch.start(new File("."));
        int x = 25050, y = 70, z = 10;
        // The config is read before the try, and all later expectations derive from it.
        EnergyGeneratorConfig.ThaumGenerator data = TileEnergyGenerator.CONFIG.getThaumData();
        try {
            assertTrue(game.place(new ItemStack(ModuleThaumcraft.energyThaumGenerator, 1, 0), x, y, z));
            TileEnergyThaumGenerator generator = (TileEnergyThaumGenerator) game.world.func_147438_o(x, y, z);
            Aspect aer = generator.getRequiredAspect();
            game.tick();
            // The ME network it is on holds two and a half drains' worth of its aspect.
            IMEMonitor<IAEEssentiaStack> grid = generator.getProxy().getStorage().getMEMonitor(AEEssentiaStackType.ESSENTIA_STACK_TYPE);
            // Computed in long: with a drain rate of 40, held is 40 × 5 / 2 = 100, that is two
            // full drains and half of one.
            long held = data.getAspectDrainRate() * 5L / 2;
            grid.injectItems(AEEssentiaStack.create(aer, held), Actionable.MODULATE, null);

            // Within one drain interval it draws one drain's worth.
            game.tick(data.getAspectDrainRange());
            // Exactly one drain has been taken, and no energy has been made yet.
            assertEquals(data.getAspectDrainRate(), generator.getAspectAmount(aer));
            assertEquals(held - data.getAspectDrainRate(), stored(grid, aer));
            assertEquals(0.0, generator.getEnergy());

            // A run later it has drawn all the grid held and burnt one portion into energyAmount EU.
            game.tick(data.getTickRate());
            // The grid is empty, so the half drain has been drawn as well, and one fuel portion
            // has been burnt from the held total.
            assertEquals(0, stored(grid, aer));
            assertEquals(held - data.getFuelConsume(), generator.getAspectAmount(aer));
            // Saved and loaded, it keeps the aspects it holds.
            NBTTagCompound nbt = new NBTTagCompound();
            generator.func_145841_b(nbt);
            TileEnergyThaumGenerator loaded = new TileEnergyThaumGenerator();
            loaded.func_145839_a(nbt);
            assertEquals(held - data.getFuelConsume(), loaded.getAspectAmount(aer));
            // The single burnt portion yields exactly the configured energy amount, checked on the
            // original generator.
            assertEquals(TileEnergyGenerator.CONFIG.getEnergyAmount(data), generator.getEnergy(), 1e-6);
        } finally {
            game.runOnServer(() -> game.world.func_147468_f(x, y, z));
        }
    }
}
