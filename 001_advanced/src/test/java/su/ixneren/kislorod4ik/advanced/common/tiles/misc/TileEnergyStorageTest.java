/*
 * Checks that an energy storage block passes EU to a neighbour only out of the face it is set to,
 * and at most maxOutput per tick. Two storages are placed side by side and faced with setFacing.
 * The first is charged through an injection, and both are compared after a few ticks.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.misc;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import net.minecraftforge.common.util.ForgeDirection;
import org.junit.jupiter.api.Test;
import su.ixneren.kislorod4ik.advanced.common.blocks.MetaBlockRegister;

class TileEnergyStorageTest {

    @Test
    void storageTakesEuAndGivesItOutOnItsFacingUpToMaxOutput() {
        Launch.Game game = Launch.start(new File("."));
        int x = -430, y = 70, z = 440;
        try {
            assertTrue(game.place(new ItemStack(MetaBlockRegister.energyStorage), x, y, z));
            // The second storage sits at x + 1, east of the first, which is why facing EAST points
            // the first one at it.
            assertTrue(game.place(new ItemStack(MetaBlockRegister.energyStorage), x + 1, y, z));
            TileEnergyStorage from = (TileEnergyStorage) game.world.func_147438_o(x, y, z);
            TileEnergyStorage to = (TileEnergyStorage) game.world.func_147438_o(x + 1, y, z);
            from.setFacing((short) ForgeDirection.EAST.ordinal());
            // The receiver faces north, away from the first storage, so it is not expected to send
            // the energy back.
            to.setFacing((short) ForgeDirection.NORTH.ordinal());
            game.tick();
            // Injecting 10000 through the west face returns 0.0, meaning none of it was refused.
            assertEquals(0.0, game.onServer(() -> from.injectEnergy(ForgeDirection.WEST, 10000, 512)));
            game.tick();
            // After one tick exactly maxOutput has moved. Two more ticks move the rest, so all
            // 10000 is across within three ticks.
            assertEquals(from.maxOutput, to.energy);
            assertEquals(10000 - from.maxOutput, from.energy);
            game.tick(2);
            assertEquals(10000.0, to.energy);
            assertEquals(0.0, from.energy);

            // Turned away from its neighbour, it gives nothing out.
            from.setFacing((short) ForgeDirection.SOUTH.ordinal());
            game.onServer(() -> from.injectEnergy(ForgeDirection.WEST, 10000, 512));
            game.tick(2);
            assertEquals(10000.0, to.energy);
            assertEquals(10000.0, from.energy);
        } finally {
            game.runOnServer(() -> {
                game.world.func_147468_f(x, y, z);
                game.world.func_147468_f(x + 1, y, z);
            });
        }
    }
}
