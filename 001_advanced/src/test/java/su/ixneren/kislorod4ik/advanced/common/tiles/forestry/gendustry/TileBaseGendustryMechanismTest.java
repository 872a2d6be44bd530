/*
 * Checks the advanced DNA extractor and protein liquifier. Each accepts only items with a recipe
 * for its own fluid and puts the product into a tank, and the extractor also spends one labware
 * per run. The class also supplies two helpers that the mutagen test uses: fluid registers a fluid
 * by name, and runPowered tops a machine's energy up before every tick. Both machines are placed
 * in turn at the same spot, and each is removed in its own finally.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.forestry.gendustry;

import static org.junit.jupiter.api.Assertions.*;
import static su.ixneren.kislorod4ik.advanced.ScreenSlots.slot;

import java.io.File;

import net.minecraft.init.Items;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import org.junit.jupiter.api.Test;
import su.ixneren.kislorod4ik.advanced.client.gui.forestry.GuiGendustryMechanism;
import su.ixneren.kislorod4ik.advanced.common.tiles.machines.TileMachine;
import su.ixneren.kislorod4ik.advanced.modules.ModuleGendustry;
import team.luxinfine.javagendustry.recipes.FluidRecipesManager;

class TileBaseGendustryMechanismTest {

    /**
     * The fluid handed back is looked up in the registry after registering, so callers get
     * whatever instance the registry holds under that name.
     */
    static Fluid fluid(String name) {
        FluidRegistry.registerFluid(new Fluid(name));
        return FluidRegistry.getFluid(name);
    }

    /** Ticks with an energy-net neighbour that tops the machine up every tick. */
    static void runPowered(Launch.Game game, TileMachine<?> tile, int ticks) {
        for (int i = 0; i < ticks; i++) {
            // Only the shortfall up to maxEnergy is injected, and this happens before each tick,
            // so the machine starts every tick full and energy never limits the run.
            game.onServer(() -> tile.injectEnergy(ForgeDirection.UNKNOWN, tile.maxEnergy - tile.energy, 128));
            game.tick();
        }
    }

    @Test
    void extractorMakesDnaWithLabwareAndLiquifierProtein() {
        Launch.Game game = Launch.start(new File("."));
        int x = 22020, y = 70, z = 20;
        // Gendustry's recipes: an apple gives 100 mB of DNA, a cake 40 mB; quartz 75 mB of protein.
        Fluid dna = fluid("liquiddna"), protein = fluid("protein");
        FluidRecipesManager.dna.put(new ItemStack(Items.field_151034_e), new FluidStack(dna, 100));
        FluidRecipesManager.dna.put(new ItemStack(Items.field_151105_aU), new FluidStack(dna, 40));
        FluidRecipesManager.protein.put(new ItemStack(Items.field_151128_bU), new FluidStack(protein, 75));
        try {
            assertTrue(game.place(new ItemStack(ModuleGendustry.blockAdvancedExtractor, 1, 0), x, y, z));
            TileAdvancedExtractor extractor = (TileAdvancedExtractor) game.world.func_147438_o(x, y, z);
            game.player.func_70012_b(x + 0.5, y + 1, z + 0.5, 0F, 90F);
            assertTrue(game.use(x, y, z));
            assertInstanceOf(GuiGendustryMechanism.class, game.mc.field_71462_r);
            Container container = game.player.field_71070_bA;
            // Screen slots for index 0 of the tile's special (labware) inventory and of its input
            // inventory.
            Slot labware = slot(container, extractor.specialSlots, 0), input = slot(container, extractor.inputSlots, 0);
            assertFalse(labware.func_75214_a(new ItemStack(Items.field_151055_y)));
            assertTrue(labware.func_75214_a(ModuleGendustry.labWareStack));
            input.func_75215_d(new ItemStack(Items.field_151034_e));

            // Without labware the apple stays.
            runPowered(game, extractor, extractor.operationLength + 5);
            assertEquals(0, extractor.getProductTank().getFluidAmount());
            assertNotNull(extractor.inputSlots.get(0));

            // A copy is used, so setting its size to 2 leaves the shared
            // ModuleGendustry.labWareStack unchanged.
            ItemStack two = ModuleGendustry.labWareStack.func_77946_l();
            two.field_77994_a = 2;
            labware.func_75215_d(two);
            // One run uses the apple and one labware: the tank gets 100 mB of DNA, and 2 - 1 = 1
            // labware is left.
            runPowered(game, extractor, extractor.operationLength);
            assertNull(extractor.inputSlots.get(0));
            assertEquals(100, extractor.getProductTank().getFluidAmount());
            assertSame(dna, extractor.getProductTank().getFluid().getFluid());
            assertEquals(1, extractor.specialSlots.get(0).field_77994_a);

            input.func_75215_d(new ItemStack(Items.field_151105_aU));
            // The cake adds 40 mB to the 100 mB already there (140 mB) and spends the last
            // labware, which empties the slot.
            runPowered(game, extractor, extractor.operationLength);
            assertEquals(140, extractor.getProductTank().getFluidAmount());
            assertNull(extractor.specialSlots.get(0));
        } finally {
            game.clientPlayer.func_71053_j();
            game.player.func_70012_b(0.5, 65.0, 0.5, 0F, 0F);
            game.runOnServer(() -> game.world.func_147468_f(x, y, z));
        }

        // The liquifier uses the same coordinates, so it can only go in after the extractor has
        // been removed above.
        try {
            assertTrue(game.place(new ItemStack(ModuleGendustry.blockAdvancedLiquifier, 1, 0), x, y, z));
            TileAdvancedLiquifier liquifier = (TileAdvancedLiquifier) game.world.func_147438_o(x, y, z);
            // An apple gives DNA, not protein: the liquifier refuses it.
            assertFalse(liquifier.inputSlots.accepts(new ItemStack(Items.field_151034_e)));
            // The two quartz end up in input slot 0, which the last assert reads.
            liquifier.inputSlots.put(new ItemStack(Items.field_151128_bU, 2));
            // One operation turns one quartz into 75 mB of protein and leaves 1 of the 2.
            runPowered(game, liquifier, liquifier.operationLength);
            assertEquals(75, liquifier.getProductTank().getFluidAmount());
            assertSame(protein, liquifier.getProductTank().getFluid().getFluid());
            assertEquals(1, liquifier.inputSlots.get(0).field_77994_a);
        } finally {
            game.runOnServer(() -> game.world.func_147468_f(x, y, z));
        }
    }
}
