/*
 * Checks the multiblock neutron collector, which runs scheme items with energy and makes each
 * scheme's products. The chance of scheme 1's first special product is set to 1.0 so the diamond
 * always comes, and it is put back in the finally block. Scheme 1 runs for 100 ticks at 1000 EU a
 * tick. Scheme 3 then takes its place and runs 100 ticks at 3000 EU. The test checks the outputs
 * and the energy left after each run.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.avaritia.multiblock;

import static org.junit.jupiter.api.Assertions.*;
import static su.ixneren.kislorod4ik.advanced.ScreenSlots.slot;

import java.io.File;

import cpw.mods.fml.common.registry.GameRegistry;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import net.minecraftforge.common.util.ForgeDirection;
import org.junit.jupiter.api.Test;
import su.ixneren.kislorod4ik.advanced.client.gui.avaritia.GuiNeutroniumCollectorMultiblock;
import su.ixneren.kislorod4ik.advanced.modules.ModuleAvaritia;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.avaritia.NeutronSchemeConfig;

class TileNeutronCollectorTest {

    @Test
    void schemesMakeTheirProductsWithEnergyAndTheSpecialOneByItsChance() {
        Launch.Game game = Launch.start(new File("."));
        int x = 26010, y = 70, z = 0;
        // The first entry in the scheme settings holds scheme 1's special product, whose chance is
        // saved here so it can be restored later.
        NeutronSchemeConfig.SpecialResource special = NeutronSchemeConfig.Scheme.settings.get(0).specialProducts.get(0);
        float chance = special.chance;
        try {
            // A pack's neutron_scheme config: scheme 1's diamond always comes (chance 1.0).
            special.chance = 1.0F;
            assertTrue(game.place(new ItemStack(ModuleAvaritia.blockNeutronCollector), x, y, z));
            TileNeutronCollector tile = (TileNeutronCollector) game.world.func_147438_o(x, y, z);
            game.player.func_70012_b(x + 0.5, y + 1, z + 0.5, 0F, 90F);
            assertTrue(game.use(x, y, z));
            Container container = game.player.field_71070_bA;
            assertInstanceOf(GuiNeutroniumCollectorMultiblock.class, game.mc.field_71462_r);
            Slot scheme = slot(container, tile.inputSlots, 0);
            // Only a scheme goes in.
            assertFalse(scheme.func_75214_a(new ItemStack(Items.field_151045_i)));

            // Scheme 1: stone and the diamond, 100 ticks at 1000 EU.
            scheme.func_75215_d(new ItemStack(schemeItem("1")));
            // Fills the tile to maxEnergy. The energy checks below show that this is 1,000,000 EU.
            game.onServer(() -> tile.injectEnergy(ForgeDirection.UNKNOWN, tile.maxEnergy, 128));
            game.tick(100);
            assertSame(Item.func_150898_a(Blocks.field_150348_b), tile.outputSlots.get(0).func_77973_b());
            assertSame(Items.field_151045_i, tile.outputSlots.get(1).func_77973_b());
            // 1,000,000 − 100 × 1000 = 900,000 EU left.
            assertEquals(1_000_000 - 100 * 1000, tile.energy, 1e-6);
            // The scheme stays in its slot and is not used up.
            assertNotNull(tile.inputSlots.get());

            // Scheme 3: dirt for 3000 EU a tick (its diamond keeps the default even chance).
            tile.inputSlots.put(0, new ItemStack(schemeItem("3")));
            game.tick(100);
            // Output slots 0 and 1 still hold the first run's stone and diamond, so the dirt is
            // looked for in slot 2.
            ItemStack dirt = tile.outputSlots.get(2);
            assertNotNull(dirt);
            assertSame(Item.func_150898_a(Blocks.field_150346_d), dirt.func_77973_b());
            // 900,000 − 100 × 3000 = 600,000 EU left.
            assertEquals(1_000_000 - 100 * 1000 - 100 * 3000, tile.energy, 1e-6);
        } finally {
            special.chance = chance;
            game.clientPlayer.func_71053_j();
            game.player.func_70012_b(0.5, 65.0, 0.5, 0F, 0F);
            game.runOnServer(() -> game.world.func_147468_f(x, y, z));
        }
    }

    /**
     * Looks up a scheme item by mod id and registry name; the result is null if no such item is
     * registered.
     */
    private static Item schemeItem(String name) {
        return GameRegistry.findItem("metaadvanced", "item_neutron_scheme_" + name);
    }
}
