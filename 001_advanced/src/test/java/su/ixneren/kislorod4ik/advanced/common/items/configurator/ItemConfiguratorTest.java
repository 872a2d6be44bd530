/*
 * Checks that the configurator copies a machine's settings: a sneaking use on a machine stores
 * them under "config" in the item's tag, and a plain use on another machine of the same kind
 * applies them. Macerators get their upgrades from the player's inventory, as many as are carried;
 * perfect condensers get the output mode; energy carpenters get the ghost crafting grid. Settings
 * saved from one kind of machine are not applied to another. Machines sit on a two-block grid from
 * 30300, 70, 300 and, with the held and spare stacks, are removed in the finally block.
 */
package su.ixneren.kislorod4ik.advanced.common.items.configurator;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import appeng.api.config.CondenserOutput;
import appeng.api.config.Settings;
import cpw.mods.fml.common.registry.GameRegistry;
import ic2.core.util.StackUtil;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import org.junit.jupiter.api.Test;
import su.ixneren.kislorod4ik.advanced.common.blocks.MetaBlockRegister;
import su.ixneren.kislorod4ik.advanced.common.items.MetaItemRegister;
import su.ixneren.kislorod4ik.advanced.common.items.upgrade.UpgradeType;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.misc.TilePerfectCondenser;
import su.ixneren.kislorod4ik.advanced.common.tiles.forestry.TileEnergyCarpenter;
import su.ixneren.kislorod4ik.advanced.common.tiles.machines.TileMacerator;
import su.ixneren.kislorod4ik.advanced.modules.ModuleApplied;
import su.ixneren.kislorod4ik.advanced.modules.ModuleForestry;

class ItemConfiguratorTest {

    /** Right-clicks the block with the held configurator as the server player, sneaking or not. */
    private static boolean click(Launch.Game game, ItemStack configurator, boolean sneaking, int x, int y, int z) {
        // The sneak flag is set only for this call and cleared after, so later clicks and tests
        // don't inherit it.
        game.player.func_70095_a(sneaking);
        // Runs on the server thread with a fixed hit on side 1 at the block's centre; the result
        // is whether the item took the use.
        boolean used = game.onServer(() -> configurator.func_77973_b().onItemUseFirst(configurator, game.player, game.world, x, y, z, 1, 0.5F, 0.5F, 0.5F));
        game.player.func_70095_a(false);
        return used;
    }

    @Test
    void savesAMachinesSettingsAndLoadsThemOntoAnotherOfItsKind() {
        Launch.Game game = Launch.start(new File("."));
        int x = 30300, y = 70, z = 300;
        ItemStack configurator = new ItemStack(GameRegistry.findItem("metaadvanced", "item_configurator"));
        ItemStack overclocker = new ItemStack(MetaItemRegister.upgradeModule, 1, UpgradeType.OverclockerUpgrade1.ordinal());
        // The spare slot is any hotbar slot but the held one: 8, or 7 when the player holds slot
        // 8.
        int held = game.player.field_71071_by.field_70461_c, spare = held == 8 ? 7 : 8;
        game.player.field_71071_by.func_70299_a(held, configurator);
        try {
            // Two macerators: the first with two overclockers saves them, the second takes them from the player.
            assertTrue(game.place(new ItemStack(MetaBlockRegister.macerator, 1, 0), x, y, z));
            assertTrue(game.place(new ItemStack(MetaBlockRegister.macerator, 1, 0), x + 2, y, z));
            TileMacerator first = (TileMacerator) game.world.func_147438_o(x, y, z);
            TileMacerator second = (TileMacerator) game.world.func_147438_o(x + 2, y, z);
            first.upgradeSlots.put(0, StackUtil.copyWithSize(overclocker, 2));
            // Once the tile is marked changed, operationLength below 100 shows the overclockers
            // took effect and gives a value to compare the second macerator with.
            first.func_70296_d();
            assertTrue(first.operationLength < 100);
            assertTrue(click(game, configurator, true, x, y, z));
            assertTrue(configurator.func_77978_p().func_74764_b("config"));

            // The player carries 3 overclockers; loading needs 2, which leaves 1 in the spare
            // slot.
            game.player.field_71071_by.func_70299_a(spare, StackUtil.copyWithSize(overclocker, 3));
            assertTrue(click(game, configurator, false, x + 2, y, z));
            assertEquals(2, second.upgradeSlots.get(0).field_77994_a);
            // Equal operation lengths show the second macerator recomputed itself from the loaded
            // upgrades.
            assertEquals(first.operationLength, second.operationLength);
            assertEquals(1, game.player.field_71071_by.func_70301_a(spare).field_77994_a);
            // Carrying too few, the machine gets what the player has.
            second.upgradeSlots.put(0, null);
            assertTrue(click(game, configurator, false, x + 2, y, z));
            assertEquals(1, second.upgradeSlots.get(0).field_77994_a);
            assertNull(game.player.field_71071_by.func_70301_a(spare));

            // Perfect condensers carry their output mode; a condenser's settings don't go onto a macerator.
            assertTrue(game.place(new ItemStack(ModuleApplied.blockPerfectCondenser), x, y, z + 2));
            assertTrue(game.place(new ItemStack(ModuleApplied.blockPerfectCondenser), x + 2, y, z + 2));
            TilePerfectCondenser condenser = (TilePerfectCondenser) game.world.func_147438_o(x, y, z + 2);
            TilePerfectCondenser other = (TilePerfectCondenser) game.world.func_147438_o(x + 2, y, z + 2);
            // The output mode is changed on the server thread before saving.
            game.runOnServer(() -> condenser.getConfigManager().putSetting(Settings.CONDENSER_OUTPUT, CondenserOutput.MATTER_BALLS));
            assertTrue(click(game, configurator, true, x, y, z + 2));
            assertTrue(click(game, configurator, false, x + 2, y, z + 2));
            assertSame(CondenserOutput.MATTER_BALLS, other.getConfigManager().getSetting(Settings.CONDENSER_OUTPUT));
            // Both the config manager's setting and the tile's output field must carry the loaded
            // mode.
            assertSame(CondenserOutput.MATTER_BALLS, other.output);
            // The configurator now holds condenser settings: loading them onto the emptied
            // macerator, with 3 overclockers on hand, must put nothing into its upgrade slot.
            second.upgradeSlots.put(0, null);
            game.player.field_71071_by.func_70299_a(spare, StackUtil.copyWithSize(overclocker, 3));
            assertTrue(click(game, configurator, false, x + 2, y, z));
            assertNull(second.upgradeSlots.get(0));

            // Energy carpenters carry their ghost crafting pattern.
            assertTrue(game.place(new ItemStack(ModuleForestry.energyCarpenter), x, y, z + 4));
            assertTrue(game.place(new ItemStack(ModuleForestry.energyCarpenter), x + 2, y, z + 4));
            TileEnergyCarpenter carpenter = (TileEnergyCarpenter) game.world.func_147438_o(x, y, z + 4);
            // A stick in matrix slot 4 of the first carpenter is the pattern to carry over.
            carpenter.getMatrixSlots().put(4, new ItemStack(Items.field_151055_y));
            assertTrue(click(game, configurator, true, x, y, z + 4));
            assertTrue(click(game, configurator, false, x + 2, y, z + 4));
            // The second carpenter is fetched from the world again, and its slot 4 must hold a
            // stick.
            ItemStack cell = ((TileEnergyCarpenter) game.world.func_147438_o(x + 2, y, z + 4)).getMatrixSlots().get(4);
            assertSame(Items.field_151055_y, cell.func_77973_b());
        } finally {
            // Removes all six machines: x offsets 0 and 2 times z offsets 0, 2 and 4.
            for (int dx : new int[]{0, 2}) for (int dz : new int[]{0, 2, 4}) game.world.func_147468_f(x + dx, y, z + dz);
            game.player.field_71071_by.func_70299_a(held, null);
            game.player.field_71071_by.func_70299_a(spare, null);
            game.tick();
        }
    }
}
