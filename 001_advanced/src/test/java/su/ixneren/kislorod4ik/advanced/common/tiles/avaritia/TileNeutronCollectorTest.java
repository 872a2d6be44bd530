/*
 * Checks that a tier-8 ingot neutron collector makes one neutron ingot and, in a second slot, the
 * extra drop set in its config, once its full cycle has run. The config's static stack is replaced
 * with a diamond for this test and put back in the finally block, so later tests see the original
 * config. The test ticks one short of the cycle to see that nothing has come out yet, then ticks
 * once more.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.avaritia;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import org.junit.jupiter.api.Test;
import su.ixneren.kislorod4ik.advanced.client.gui.avaritia.GuiNeutronCollector;
import su.ixneren.kislorod4ik.advanced.common.utils.avaritia.AvaritiaUtils;
import su.ixneren.kislorod4ik.advanced.common.utils.avaritia.NeutronResults;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.NeutronCollectorsDropConfig;

class TileNeutronCollectorTest {

    @Test
    void ingotCollectorMakesAnIngotAndItsConfiguredExtraDropOverItsTime() {
        Launch.Game game = Launch.start(new File("."));
        int x = -645, y = 70, z = -645;
        // The original static value is kept so that it can be restored.
        ItemStack configured = NeutronCollectorsDropConfig.Ingot.stack;
        try {
            // A pack's config: the ingot collectors also drop a diamond (chance 100 %).
            NeutronCollectorsDropConfig.Ingot.stack = new ItemStack(Items.field_151045_i);
            // The tier-8 item block (meta 7) places the fastest collector.
            assertTrue(game.place(new ItemStack(NeutronResults.INGOT.getBlock(), 1, 7), x, y, z));
            TileNeutronCollector collector = (TileNeutronCollector) game.world.func_147438_o(x, y, z);
            game.player.func_70012_b(x + 0.5, y + 1, z + 0.5, 0F, 90F);
            assertTrue(game.use(x, y, z));
            assertInstanceOf(GuiNeutronCollector.class, game.mc.field_71462_r);

            // The cycle length for meta 7, which is the tier-8 collector.
            int time = AvaritiaUtils.TICKS_FOR_NEUTRON_COLLECTORS[7];
            game.tick(time - 1);
            // One tick short of the cycle there is no output yet, though the progress bar is
            // already shown.
            assertNull(collector.getOutputSlots().get(0));
            assertTrue(collector.needRenderProgressBar());
            game.tick();
            ItemStack ingot = collector.getOutputSlots().get(0);
            assertNotNull(ingot);
            assertTrue(NeutronResults.INGOT.stack.func_77969_a(ingot));
            assertEquals(1, ingot.field_77994_a);
            // The configured extra drop goes into output slot 1, next to the ingot.
            ItemStack extra = collector.getOutputSlots().get(1);
            assertNotNull(extra);
            assertSame(Items.field_151045_i, extra.func_77973_b());
            // Progress goes back to 0 after the cycle finishes, so the next cycle starts fresh.
            assertEquals(0, collector.progress);
        } finally {
            // The config is restored first, before anything else in the cleanup that could fail.
            NeutronCollectorsDropConfig.Ingot.stack = configured;
            game.clientPlayer.func_71053_j();
            game.player.func_70012_b(0.5, 65.0, 0.5, 0F, 0F);
            game.runOnServer(() -> game.world.func_147468_f(x, y, z));
        }
    }
}
