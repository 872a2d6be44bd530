/*
 * Checks the level-0 geothermal generator from end to end. Its screen's fluid slot accepts a lava
 * bucket but not coal. The bucket is emptied into the tank in one tick and moved to the output
 * slot, and the tank amount survives an NBT round trip. One burn period then turns fuelConsume mB
 * into energy. The expected energy is built from the generator config and IC2's geothermal balance
 * setting, so it follows their values.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.generator.energy.liquid;

import static org.junit.jupiter.api.Assertions.*;
import static su.ixneren.kislorod4ik.advanced.ScreenSlots.slot;

import java.io.File;

import ic2.core.init.MainConfig;
import net.minecraft.init.Items;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import org.junit.jupiter.api.Test;
import su.ixneren.kislorod4ik.advanced.common.blocks.MetaBlockRegister;
import su.ixneren.kislorod4ik.advanced.common.containers.generator.energy.ContainerGeothermalEnergyGenerator;
import su.ixneren.kislorod4ik.advanced.common.tiles.generator.energy.TileEnergyGenerator;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.EnergyGeneratorConfig;

class TileEnergyGeothermalGeneratorTest {

    @Test
    void lavaFromABucketBurnsIntoTheConfiguredEnergy() {
        Launch.Game game = Launch.start(new File("."));
        int x = -630, y = 70, z = -630;
        // Level 0's data matches the meta-0 block placed below.
        EnergyGeneratorConfig.GeothermalGenerator data = TileEnergyGenerator.CONFIG.getGeothermalData(0);
        try {
            assertTrue(game.place(new ItemStack(MetaBlockRegister.blockGeothermalEnergyGenerator, 1, 0), x, y, z));
            TileEnergyGeothermalGenerator generator = (TileEnergyGeothermalGenerator) game.world.func_147438_o(x, y, z);

            game.player.func_70012_b(x + 0.5, y + 1, z + 0.5, 0F, 90F);
            assertTrue(game.use(x, y, z));
            Container container = game.player.field_71070_bA;
            assertInstanceOf(ContainerGeothermalEnergyGenerator.class, container);
            Slot fluid = slot(container, generator.getFluidSlots(), 0);
            // Coal holds no lava: the fluid slot refuses it.
            assertFalse(fluid.func_75214_a(new ItemStack(Items.field_151044_h)));
            assertTrue(fluid.func_75214_a(new ItemStack(Items.field_151129_at)));
            fluid.func_75215_d(new ItemStack(Items.field_151129_at));

            // The bucket empties into the tank and goes to the output; the run starts at once.
            game.tick();
            assertNull(generator.getFluidSlots().get());
            assertSame(Items.field_151133_ar, generator.getOutputSlots().get().func_77973_b());
            assertEquals(1000, generator.getFluidTank().getFluidAmount());
            assertEquals(0.0, generator.getEnergy());
            // Saved and loaded again (a chunk reload), the tank keeps its lava.
            NBTTagCompound saved = new NBTTagCompound();
            generator.func_145841_b(saved);
            // A new tile is built from the saved tag alone, so the 1000 mB read back can only come
            // from the written tank data.
            TileEnergyGeothermalGenerator loaded = (TileEnergyGeothermalGenerator) TileEntity.func_145827_c(saved);
            assertEquals(1000, loaded.getFluidTank().getFluidAmount());

            // After the level's burn time its lava is used for fuelConsume x balance x multiplier EU.
            game.tick(data.getFuelBurnRate() - 1);
            assertEquals(1000 - data.getFuelConsume(), generator.getFluidTank().getFluidAmount());
            // Example: with fuelConsume 10, a balance of 2 and a multiplier of 1.5, one burn makes
            // 10 x 2 x 1.5 = 30 EU.
            double made = data.getFuelConsume() * MainConfig.get().getFloat("balance/energy/generator/geothermal") * data.getMultiplier();
            assertEquals(made, generator.getEnergy(), 1e-6);
            // No neighbour takes energy, so all of what is stored is still on offer.
            assertEquals(made, generator.getOfferedEnergy(), 1e-6);

            // With the tank empty nothing more is made.
            game.tick(data.getFuelBurnRate());
            assertEquals(made, generator.getEnergy(), 1e-6);
        } finally {
            game.clientPlayer.func_71053_j();
            game.player.func_70012_b(0.5, 65.0, 0.5, 0F, 0F);
            game.runOnServer(() -> game.world.func_147468_f(x, y, z));
        }
    }
}
