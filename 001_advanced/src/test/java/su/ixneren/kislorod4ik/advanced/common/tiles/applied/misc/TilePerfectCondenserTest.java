/*
 * Opens the perfect condenser's screen and checks each of its three output settings. Items are
 * voided through the screen's slots and fluid through fill. In TRASH mode the voided input only
 * disappears. With a 1k storage component and MATTER_BALLS, each voided item adds 1 power, each
 * 1000 mB adds 1, and 256 power becomes one matter ball. With a 64k component and SINGULARITY,
 * 256000 power becomes one singularity, and the power left over carries into the next step.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.applied.misc;

import static org.junit.jupiter.api.Assertions.*;
import static su.ixneren.kislorod4ik.advanced.ScreenSlots.slot;

import java.io.File;

import appeng.api.AEApi;
import appeng.api.config.CondenserOutput;
import appeng.api.config.Settings;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import org.junit.jupiter.api.Test;
import su.ixneren.kislorod4ik.advanced.client.gui.applied.misc.GuiPerfectCondenser;
import su.ixneren.kislorod4ik.advanced.modules.ModuleApplied;

class TilePerfectCondenserTest {

    @Test
    void voidedItemsAndFluidBecomeMatterBallsAndSingularities() {
        Launch.Game game = Launch.start(new File("."));
        // Coordinates that no other test in these files uses.
        int x = 18060, y = 70, z = 60;
        try {
            assertTrue(game.place(new ItemStack(ModuleApplied.blockPerfectCondenser), x, y, z));
            TilePerfectCondenser condenser = (TilePerfectCondenser) game.world.func_147438_o(x, y, z);
            // Puts the player just above the block, looking straight down, so that using the block
            // hits it and opens its screen.
            game.player.func_70012_b(x + 0.5, y + 1, z + 0.5, 0F, 90F);
            assertTrue(game.use(x, y, z));
            assertInstanceOf(GuiPerfectCondenser.class, game.mc.field_71462_r);
            Container container = game.player.field_71070_bA;
            var materials = AEApi.instance().definitions().materials();

            // TRASH (the default) only voids.
            slot(container, condenser.getInputSlots(), 0).func_75215_d(new ItemStack(Blocks.field_150347_e, 64));
            game.tick();
            // TRASH voids the 64 items, and they add no stored power.
            assertNull(condenser.getInputSlots().get(0));
            assertEquals(0, condenser.getStoredPower());

            // A 1k component (8192 power) and the mode button (as its packet turns the setting) set
            // to matter balls (256 power each); a component is no input to void.
            ItemStack component = materials.cell1kPart().maybeStack(1).get();
            // The storage component is refused by the input slots and has to go into its own
            // component slot instead.
            assertFalse(slot(container, condenser.getInputSlots(), 1).func_75214_a(component));
            slot(container, condenser.getStorageComponentSlot(), 0).func_75215_d(component);
            // Sets the output mode directly on the config manager, which is the same setting the
            // mode button's packet changes.
            condenser.getConfigManager().putSetting(Settings.CONDENSER_OUTPUT, CondenserOutput.MATTER_BALLS);
            game.tick();
            slot(container, condenser.getInputSlots(), 0).func_75215_d(new ItemStack(Blocks.field_150347_e, 64));
            slot(container, condenser.getInputSlots(), 1).func_75215_d(new ItemStack(Blocks.field_150348_b, 64));
            slot(container, condenser.getInputSlots(), 2).func_75215_d(new ItemStack(Blocks.field_150347_e, 64));
            slot(container, condenser.getInputSlots(), 3).func_75215_d(new ItemStack(Blocks.field_150347_e, 64));
            // A pipe voids 2 buckets of water: 2 more.
            assertEquals(2000, condenser.fill(ForgeDirection.UP, new FluidStack(FluidRegistry.WATER, 2000), true));
            game.tick();
            ItemStack ball = condenser.getOutputSlots().get(0);
            assertTrue(materials.matterBall().maybeStack(1).get().func_77969_a(ball));
            assertEquals(1, ball.field_77994_a);
            // Four stacks of 64 make 256 power and the water adds 2, giving 258. One matter ball
            // costs 256, which leaves 2.
            assertEquals(256 + 2 - 256, condenser.getStoredPower(), 1e-9);

            // Singularities (256000 power) need a 64k component (524288); 260000 buckets' worth.
            condenser.getOutputSlots().put(0, null);
            slot(container, condenser.getStorageComponentSlot(), 0).func_75215_d(materials.cell64kPart().maybeStack(1).get());
            condenser.getConfigManager().putSetting(Settings.CONDENSER_OUTPUT, CondenserOutput.SINGULARITY);
            game.tick();
            // 260,000,000 mB counts as 260000 buckets, so it adds 260000 power.
            condenser.fill(ForgeDirection.UP, new FluidStack(FluidRegistry.LAVA, 260_000_000), true);
            game.tick();
            assertTrue(materials.singularity().maybeStack(1).get().func_77969_a(condenser.getOutputSlots().get(0)));
            // The 2 carried over plus 260000 makes 260002, and one singularity at 256000 leaves
            // 4002.
            assertEquals(2 + 260000 - 256000, condenser.getStoredPower(), 1e-9);
        } finally {
            // Closes the screen and moves the player back to the shared start point, so the next
            // test begins from the same place.
            game.clientPlayer.func_71053_j();
            game.player.func_70012_b(0.5, 65.0, 0.5, 0F, 0F);
            game.runOnServer(() -> game.world.func_147468_f(x, y, z));
        }
    }
}
