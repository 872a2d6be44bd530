/*
 * Exercises the resource combiners. A liquid combiner burns tank fuel to multiply its panel's
 * output, sends that energy into a special buffer that yields a crystal item when full, and feeds
 * a neighbouring storage. A mana combiner then burns received mana the same way. The test shrinks
 * the blood entry's special buffer capacity for its run, so the saved capacity is put back in
 * finally, along with the world time, the screen, the player position and the four-block span.
 * Expected values come from the config entries, so the assertions track them.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.panels.modscombiner;

import static org.junit.jupiter.api.Assertions.*;
import static su.ixneren.kislorod4ik.advanced.ScreenSlots.slot;

import java.io.File;

import cpw.mods.fml.common.registry.GameRegistry;
import net.minecraft.init.Items;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import net.minecraft.world.storage.WorldInfo;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import org.junit.jupiter.api.Test;
import su.ixneren.kislorod4ik.advanced.Reference;
import su.ixneren.kislorod4ik.advanced.common.blocks.MetaBlockRegister;
import su.ixneren.kislorod4ik.advanced.common.tiles.misc.TileEnergyStorage;
import su.ixneren.kislorod4ik.advanced.modules.ModuleBotania;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.ModsSolarCombinerConfig;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.SolarPanelsConfig;

class TileAbstractModsCombinerSolarPanelsTest {

    @Test
    void fuelBoostsThePanelsAndTheirEnergyFillsTheSpecialBufferAndANeighbour() {
        Launch.Game game = Launch.start(new File("."));
        int x = 23400, y = 70, z = 400;
        double day = SolarPanelsConfig.getInstance().findWithName("TestPanel1").getDay();
        // orElseThrow fails the test at once if the config has no such entry.
        ModsSolarCombinerConfig.LiquidCombiner blood = ModsSolarCombinerConfig.getInstance().getLiquidData("blood").orElseThrow();
        ModsSolarCombinerConfig.ManaCombiner mana = ModsSolarCombinerConfig.getInstance().getManaData("mana").orElseThrow();
        double capacity = blood.getSpecialBufferCapacity();
        WorldInfo info = game.world.func_72912_H();
        long time = info.func_76073_f();
        try {
            info.func_76068_b(6000);
            // A pack with a smaller special buffer: one crystal per 1.5 days' output of the panel.
            blood.setSpecialBufferCapacity(1.5 * blood.getEnergyMultiplier() * day);
            assertTrue(game.place(new ItemStack(MetaBlockRegister.liquidCombinerSolarPanels, 1, 0), x, y, z));
            TileLiquidCombinerSolarPanels liquid = (TileLiquidCombinerSolarPanels) game.world.func_147438_o(x, y, z);
            assertEquals(1500, liquid.fill(ForgeDirection.UP, new FluidStack(FluidRegistry.WATER, 1500), true));

            // Without panels it makes nothing and keeps its fuel.
            game.tick();
            assertEquals(0.0, liquid.energy);
            assertEquals(1500, liquid.getTankAmount());

            game.player.func_70012_b(x + 0.5, y + 1, z + 0.5, 0F, 90F);
            assertTrue(game.use(x, y, z));
            Container container = game.player.field_71070_bA;
            slot(container, liquid.panelsSlots, 0).func_75215_d(new ItemStack(GameRegistry.findBlock(Reference.MOD_ID, "solarPanelTestPanel1")));
            // A tick's fuel multiplies the panel's output; then the fuel is short and the output plain.
            game.tick();
            assertEquals(day * blood.getEnergyMultiplier(), liquid.energy, 1e-6);
            // Exactly one tick's fuel amount was drawn for the boosted tick.
            assertEquals(1500 - blood.getFuelAmountPerTick(), liquid.getTankAmount());
            assertNull(liquid.specialOutputSlot.get());
            game.tick();
            assertEquals(day * blood.getEnergyMultiplier() + day, liquid.energy, 1e-6);
            // The tank is unchanged on the second tick, because what is left is short of one
            // tick's amount and that tick runs plain.
            assertEquals(1500 - blood.getFuelAmountPerTick(), liquid.getTankAmount());
            // The special buffer filled with that energy and gave its crystal.
            ItemStack crystal = liquid.specialOutputSlot.get();
            assertNotNull(crystal);
            assertSame(Items.field_151045_i, crystal.func_77973_b());
            assertEquals(day - 0.5 * blood.getEnergyMultiplier() * day, liquid.getStoredSpecialBufferEnergy(), 1e-6);

            // An energy storage beside it takes at most the panel's maxOutput a tick.
            assertTrue(game.place(new ItemStack(MetaBlockRegister.energyStorage), x + 1, y, z));
            TileEnergyStorage storage = (TileEnergyStorage) game.world.func_147438_o(x + 1, y, z);
            storage.setFacing((short) ForgeDirection.EAST.ordinal());
            game.tick();
            // The storage took maxOutput in one tick, while the combiner holds more than that.
            assertEquals(SolarPanelsConfig.getInstance().findWithName("TestPanel1").getMaxOutput(), storage.energy, 1e-6);

            // The mana combiner burns mana from a burst the same way.
            game.clientPlayer.func_71053_j();
            assertTrue(game.place(new ItemStack(ModuleBotania.manaCombinerSolarPanels), x + 3, y, z));
            TileManaCombinerSolarPanels manaCombiner = (TileManaCombinerSolarPanels) game.world.func_147438_o(x + 3, y, z);
            // The panel goes straight into panelsSlots, since the liquid combiner's screen was
            // closed above.
            manaCombiner.panelsSlots.put(0, new ItemStack(GameRegistry.findBlock(Reference.MOD_ID, "solarPanelTestPanel1")));
            // Exactly one tick's mana, so of the two ticks only the first is boosted: day *
            // multiplier + day, with the mana at 0 afterwards.
            manaCombiner.recieveMana(mana.getFuelAmountPerTick());
            game.tick(2);
            assertEquals(day * mana.getEnergyMultiplier() + day, manaCombiner.energy, 1e-6);
            assertEquals(0, manaCombiner.getCurrentMana());
        } finally {
            blood.setSpecialBufferCapacity(capacity);
            info.func_76068_b(time);
            game.clientPlayer.func_71053_j();
            game.player.func_70012_b(0.5, 65.0, 0.5, 0F, 0F);
            game.runOnServer(() -> {
                // Removes x through x + 3, which covers both combiners, the storage and the empty
                // block between them.
                for (int dx = 0; dx <= 3; dx++) game.world.func_147468_f(x + dx, y, z);
            });
        }
    }
}
