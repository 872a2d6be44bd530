/*
 * Fills the neutronium stabilizer's two input tanks on the server, water into the first and lava
 * into the second. It then clicks the tank bars in its screen and checks that each click empties
 * only its own tank through C2SNeutroniumStabilizer. A direct packet with index 2 checks that an
 * index past the two tanks leaves them as they are. Clicks use pressAt from C2SCellLoaderTest at
 * offsets from the screen's corner: the left bar is at x 60, the right bar at x 190, and both are
 * at y 191.
 */
package su.ixneren.kislorod4ik.advanced.common.packets;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import org.junit.jupiter.api.Test;
import org.lwjgl.input.Mouse;
import su.ixneren.kislorod4ik.advanced.client.gui.avaritia.GuiNeutroniumStabilizer;
import su.ixneren.kislorod4ik.advanced.common.tiles.avaritia.stabilizer.TileNeutroniumStabilizer;
import su.ixneren.kislorod4ik.advanced.modules.ModuleAvaritia;

class C2SNeutroniumStabilizerTest {

    @Test
    void clickOnATankInTheScreenEmptiesOnlyThatTank() {
        Launch.Game game = Launch.start(new File("."));
        int x = 640, y = 70, z = -640;
        try {
            game.player.func_70012_b(x + 0.5, y + 1, z + 2.5, 0F, 0F);
            game.clientPlayer.func_70012_b(x + 0.5, y + 1, z + 2.5, 0F, 0F);
            assertTrue(game.place(new ItemStack(ModuleAvaritia.blockNeutronStabilizer), x, y, z));
            TileNeutroniumStabilizer tile = (TileNeutroniumStabilizer) game.world.func_147438_o(x, y, z);
            game.runOnServer(() -> {
                // Both fills go in through ForgeDirection.UNKNOWN, and the two amount checks below
                // show that each fluid ends up in its own tank.
                tile.fill(ForgeDirection.UNKNOWN, new FluidStack(FluidRegistry.WATER, 1000), true);
                tile.fill(ForgeDirection.UNKNOWN, new FluidStack(FluidRegistry.LAVA, 500), true);
            });
            assertEquals(1000, tile.getFirstInputTank().getFluidAmount());
            assertEquals(500, tile.getSecondInputTank().getFluidAmount());
            assertTrue(game.use(x, y, z));
            GuiNeutroniumStabilizer gui = assertInstanceOf(GuiNeutroniumStabilizer.class, game.mc.field_71462_r);
            int left = gui.field_147003_i, top = gui.field_147009_r;

            // A click on the second (right) tank bar empties the lava tank only.
            C2SCellLoaderTest.pressAt(gui, left + 190, top + 191);
            // Emptied is checked as a null fluid, not as an amount of 0.
            assertNull(tile.getSecondInputTank().getFluid());
            assertEquals(1000, tile.getFirstInputTank().getFluidAmount());

            // A tank index the stabilizer lacks empties nothing.
            new C2SNeutroniumStabilizer(2).sendToServer();
            assertEquals(1000, tile.getFirstInputTank().getFluidAmount());

            // A click on the first (left) tank bar empties the water tank.
            C2SCellLoaderTest.pressAt(gui, left + 60, top + 191);
            assertNull(tile.getFirstInputTank().getFluid());
        } finally {
            // Releases the simulated button if a failure left pressAt halfway through.
            Mouse.hold(-1);
            game.clientPlayer.func_71053_j();
            game.player.func_70012_b(0.5, 65.0, 0.5, 0F, 0F);
            game.clientPlayer.func_70012_b(0.5, 65.0, 0.5, 0F, 0F);
        }
    }
}
