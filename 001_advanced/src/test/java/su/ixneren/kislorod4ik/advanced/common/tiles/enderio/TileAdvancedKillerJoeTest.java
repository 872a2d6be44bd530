package su.ixneren.kislorod4ik.advanced.common.tiles.enderio;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import cpw.mods.fml.common.registry.GameRegistry;
import crazypants.enderio.EnderIO;
import ic2.api.item.ElectricItem;
import ic2.core.slot.SlotInvSlot;
import net.minecraft.entity.monster.EntitySkeleton;
import net.minecraft.init.Items;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.launchwrapper.Launch;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.FluidStack;
import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;
import su.ixneren.kislorod4ik.advanced.MetaAdvanced;
import su.ixneren.kislorod4ik.advanced.client.gui.enderio.GuiAdvancedKillerJoe;
import su.ixneren.kislorod4ik.advanced.modules.ModuleEnderIO;

/** The Killer Joe exists in the development environment only: this test's game is started as there. */
@Tag("dev")
class TileAdvancedKillerJoeTest {

    /** A skeleton whose loot is two bones, so what it drops is known. */
    static class BoneSkeleton extends EntitySkeleton {
        /**
         * Stands the skeleton at the given point, so the test decides which side of the machine it
         * is on.
         */
        BoneSkeleton(World world, double x, double y, double z) {
            super(world);
            func_70012_b(x, y, z, 0F, 0F);
        }

        /**
         * The drop hook is overridden so the loot is fixed: always two bones, whatever the looting
         * level or whether a player hit it.
         */
        @Override
        protected void func_70628_a(boolean hitByPlayer, int looting) {
            func_145779_a(Items.field_151103_aS, 2);
        }
    }

    @Test
    void weaponKillsTheMobBesideItForFluidAndItsDropsAndExperienceAreCollected() {
        // Each test in these files uses its own far-apart position, so blocks from one test do not
        // sit beside another's.
        Launch.Game game = Launch.start(new File("."));
        int x = 28500, y = 70, z = 0;
        try {
            assertTrue(MetaAdvanced.IS_DEV);
            assertTrue(game.place(new ItemStack(ModuleEnderIO.blockAdvancedKillerJoe), x, y, z));
            TileAdvancedKillerJoe tile = (TileAdvancedKillerJoe) game.world.func_147438_o(x, y, z);
            game.player.func_70012_b(x + 0.5, y + 1, z + 0.5, 0F, 90F);
            assertTrue(game.use(x, y, z));
            assertInstanceOf(GuiAdvancedKillerJoe.class, game.mc.field_71462_r);
            Slot weapon = null;
            // Finds the screen slot bound to the tile's input slots. The weapon is set through
            // that slot below, so it has to be found here.
            for (Object o : game.player.field_71070_bA.field_75151_b)
                if (o instanceof SlotInvSlot slot && slot.invSlot == tile.getInputSlots()) weapon = slot;
            // The player steps out of its reach (it strikes at every living thing beside it).
            game.player.func_70012_b(x + 0.5, y + 5, z + 0.5, 0F, 90F);
            // A bone is refused, so the slot filters what may go in.
            assertFalse(weapon.func_75214_a(new ItemStack(Items.field_151103_aS)));
            weapon.func_75215_d(new ItemStack(new ItemSword(Item.ToolMaterial.IRON)));
            BoneSkeleton first = new BoneSkeleton(game.world, x + 1.5, y, z + 0.5);
            game.world.func_72838_d(first);

            // No nutrient distillation: the skeleton beside it keeps its health.
            game.tick(20);
            assertEquals(20, first.func_110143_aJ());

            // 100 mB piped in: a swing every 10 ticks, 5 damage and 20 mB each; the fourth kills it,
            // and its bones and experience are picked up.
            assertEquals(100, tile.fill(ForgeDirection.UP, new FluidStack(EnderIO.fluidNutrientDistillation, 100), true));
            // Another Killer Joe's tank stays empty.
            assertEquals(0, new TileAdvancedKillerJoe().getResourceTank().getFluidAmount());
            // 40 ticks give swings at ticks 10, 20, 30 and 40. Four swings of 5 damage take the
            // full 20 health. 100 - 4 * 20 leaves 20 mB.
            game.tick(40);
            assertFalse(first.func_70089_S());
            assertEquals(20, tile.getResourceTank().getFluidAmount());
            assertEquals(2, tile.getOutputSlots().get(0).field_77994_a);
            assertSame(EnderIO.fluidXpJuice, tile.getXpTank().getFluid().getFluid());
            // One skeleton's experience comes out as 5 mB of XP juice.
            assertEquals(5, tile.getXpTank().getFluidAmount());

            // A charged quantum saber kills the next one with one swing.
            ItemStack saber = new ItemStack(GameRegistry.findItem("metaadvanced", "quantumSaber"));
            // The last two arguments ignore the transfer limit and charge for real, not as a
            // simulation.
            ElectricItem.manager.charge(saber, 10000, 4, true, false);
            weapon.func_75215_d(saber);
            BoneSkeleton second = new BoneSkeleton(game.world, x + 0.5, y, z - 0.5);
            game.world.func_72838_d(second);
            // 20 ticks hold one swing. It uses the last 20 mB, which leaves the tank at 0.
            game.tick(20);
            assertFalse(second.func_70089_S());
            assertEquals(0, tile.getResourceTank().getFluidAmount());
            // Bones and experience add up over both kills: 2 + 2 = 4 bones and 5 + 5 = 10 mB.
            assertEquals(4, tile.getOutputSlots().get(0).field_77994_a);
            assertEquals(10, tile.getXpTank().getFluidAmount());
        } finally {
            // Runs even when an assertion fails, so the shared game is left with the player at
            // 0.5, 65, 0.5 and the block gone.
            game.clientPlayer.func_71053_j();
            game.player.func_70012_b(0.5, 65.0, 0.5, 0F, 0F);
            game.runOnServer(() -> game.world.func_147468_f(x, y, z));
        }
    }
}
