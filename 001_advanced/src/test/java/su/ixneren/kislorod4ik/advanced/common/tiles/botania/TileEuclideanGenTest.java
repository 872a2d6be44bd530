package su.ixneren.kislorod4ik.advanced.common.tiles.botania;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import org.junit.jupiter.api.Test;
import su.ixneren.kislorod4ik.advanced.modules.ModuleBotania;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.BotaniaAddonConfig;
import thaumcraft.common.config.ConfigItems;

class TileEuclideanGenTest {

    @Test
    void manaBecomesTheFilteredWispEssence() {
        Launch.Game game = Launch.start(new File("."));
        int x = 27012, y = 70, z = 0;
        // Mana for one operation: manaConsume for each of the operationLength ticks.
        int length = BotaniaAddonConfig.EuclideanGen.operationLength, perOperation = BotaniaAddonConfig.EuclideanGen.manaConsume * length;
        try {
            // The tier-2 generator (meta 1) makes 4 essence an operation.
            assertTrue(game.place(new ItemStack(ModuleBotania.euclideanGen, 1, 1), x, y, z));
            TileEuclideanGen tile = (TileEuclideanGen) game.world.func_147438_o(x, y, z);
            assertEquals(4, tile.getAmountEssence());
            // A spark fills it with mana for two operations.
            tile.recieveMana(2 * perOperation);

            // With no essence in the filter it makes nothing and keeps its mana.
            game.tick(length);
            assertNull(tile.getOutputSlots().get(0));
            // Nothing was made, so no mana was spent.
            assertEquals(2 * perOperation, tile.getCurrentMana());

            // The essence in the filter decides what is produced.
            tile.getFilterSlots().put(0, new ItemStack(ConfigItems.itemWispEssence));
            game.tick(length);
            assertSame(ConfigItems.itemWispEssence, tile.getOutputSlots().get(0).func_77973_b());
            assertEquals(4, tile.getOutputSlots().get(0).field_77994_a);
            // One operation took perOperation mana and gave 4 essence.
            assertEquals(perOperation, tile.getCurrentMana());

            // The mana lasts for one more operation only.
            game.tick(2 * length);
            assertEquals(8, tile.getOutputSlots().get(0).field_77994_a);
            // 4 + 4 = 8 after two operations. The extra length ticks make nothing once the mana is
            // gone.
            assertEquals(0, tile.getCurrentMana());
        } finally {
            game.runOnServer(() -> game.world.func_147468_f(x, y, z));
        }
    }
}
