/*
 * Checks that the blood generator turns injected EU into life essence, fills the soul network of
 * the orb's owner up to the orb's maximum, and keeps the surplus in its own fluid tank. The test
 * places the block, opens its screen, finds the container slot backed by the tile's orb slot and
 * puts a tagged orb there, then feeds one operation's energy and ticks, five times. The finally
 * block closes the screen, moves the player back and removes the block.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.blood;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import WayofTime.alchemicalWizardry.api.items.interfaces.IBloodOrb;
import WayofTime.alchemicalWizardry.api.soulNetwork.SoulNetworkHandler;
import ic2.core.slot.SlotInvSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.util.ForgeDirection;
import org.junit.jupiter.api.Test;
import su.ixneren.kislorod4ik.advanced.modules.ModuleBlood;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.BloodGeneratorConfig;

class TileBloodGenTest {

    /** A blood orb whose owner's network holds up to 25 LP. */
    private static final class SmallOrb extends Item implements IBloodOrb {
        @Override
        public int getMaxEssence() {
            // Kept below the blood that five operations make, so the network cap is reached and
            // the rest has to stay in the tank.
            return 25;
        }
    }

    @Test
    void lifeEssenceFillsTheOrbOwnersNetworkUpToTheOrb() {
        Launch.Game game = Launch.start(new File("."));
        int x = 22060, y = 70, z = 60;
        String owner = "OrbOwner22";
        ItemStack orb = new ItemStack(new SmallOrb());
        NBTTagCompound tag = new NBTTagCompound();
        // The owner name in the orb's tag links the orb to the network whose essence is read at
        // the end.
        tag.func_74778_a("ownerName", owner);
        orb.func_77982_d(tag);
        BloodGeneratorConfig config = BloodGeneratorConfig.getInstance();
        try {
            assertTrue(game.place(new ItemStack(ModuleBlood.bloodGen, 1, 0), x, y, z));
            TileBloodGen tile = (TileBloodGen) game.world.func_147438_o(x, y, z);
            // Pitch 90 makes the player look straight down at the block, so the use call below
            // hits it.
            game.player.func_70012_b(x + 0.5, y + 1, z + 0.5, 0F, 90F);
            assertTrue(game.use(x, y, z));
            SlotInvSlot orbSlot = null;
            // Matches by identity of the backing inventory slot, so the order of the container's
            // slots does not matter.
            for (Object o : game.player.field_71070_bA.field_75151_b)
                if (o instanceof SlotInvSlot slot && slot.invSlot == tile.getOrbSlots()) orbSlot = slot;
            assertNotNull(orbSlot, "no screen slot for the orb");
            orbSlot.func_75215_d(orb);

            // Each tick one operation: energyPerOperation EU into bloodPerOperation (10) mB.
            for (int i = 0; i < 5; i++) {
                // Runs on the server side; the 128 is the voltage argument of the energy call.
                game.onServer(() -> tile.injectEnergy(ForgeDirection.UNKNOWN, config.getEnergyPerOperation(0), 128));
                game.tick();
            }
            assertEquals(25, SoulNetworkHandler.getCurrentEssence(owner));
            // With 10 mB per operation this is 5 × 10 − 25 = 25 mB left in the tank.
            assertEquals(5 * config.getBloodPerOperation(0) - 25, tile.getFluidTank().getFluidAmount());
        } finally {
            game.clientPlayer.func_71053_j();
            game.player.func_70012_b(0.5, 65.0, 0.5, 0F, 0F);
            game.runOnServer(() -> game.world.func_147468_f(x, y, z));
        }
    }
}
