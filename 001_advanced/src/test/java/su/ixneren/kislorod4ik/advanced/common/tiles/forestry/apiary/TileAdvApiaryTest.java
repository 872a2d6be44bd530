/*
 * Places an advanced apiary, checks its container and screen types, and puts a queen of the
 * example species in its bee slot. It then runs operations until a product appears. Each operation
 * refills energy to the maximum and ticks one full operationLength, for at most eight operations.
 * The product must be stone, and the queen must still be in the input slot afterwards.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.forestry.apiary;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import forestry.plugins.PluginApiculture;
import ic2.core.slot.SlotInvSlot;
import net.minecraft.init.Items;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import net.minecraftforge.common.util.ForgeDirection;
import org.junit.jupiter.api.Test;
import su.ixneren.kislorod4ik.advanced.client.gui.forestry.GuiAdvApiary;
import su.ixneren.kislorod4ik.advanced.common.containers.machines.ContainerMachine;
import su.ixneren.kislorod4ik.advanced.modules.ModuleForestry;

class TileAdvApiaryTest {

    @Test
    void queenOfTheConfiguredSpeciesMakesItsProducts() {
        Launch.Game game = Launch.start(new File("."));
        int x = -610, y = 70, z = 610;
        // bees.json: ixneren.speciesExample makes stone (80 %).
        List<ItemStack> queens = new ArrayList<>();
        PluginApiculture.items.beeQueenGE.addCreativeItems(queens, false);
        // The queen is picked from the creative queen list by its species string. orElseThrow
        // fails the test if that species is not registered.
        ItemStack queen = queens.stream()
            .filter(s -> "ixneren.speciesExample".equals(s.func_77978_p().func_74779_i("species")))
            .findFirst().orElseThrow();

        assertTrue(game.place(new ItemStack(ModuleForestry.advApiary, 1, 0), x, y, z));
        TileAdvApiary tile = (TileAdvApiary) game.world.func_147438_o(x, y, z);
        game.player.func_70012_b(x + 0.5, y + 1, z + 0.5, 0F, 90F);
        assertTrue(game.use(x, y, z));
        Container container = game.player.field_71070_bA;
        assertInstanceOf(ContainerMachine.class, container);
        assertInstanceOf(GuiAdvApiary.class, game.mc.field_71462_r);
        Slot beeSlot = null;
        for (Object o : container.field_75151_b)
            if (o instanceof SlotInvSlot slot && slot.invSlot == tile.inputSlots && slot.index == 0) beeSlot = slot;
        assertNotNull(beeSlot);
        // A stick is no bee: the slot refuses it.
        assertFalse(beeSlot.func_75214_a(new ItemStack(Items.field_151055_y)));
        assertTrue(beeSlot.func_75214_a(queen));
        beeSlot.func_75215_d(queen.func_77946_l());

        // One tick with no energy gives no product.
        game.tick();
        assertNull(tile.outputSlots.get(0));
        ItemStack out = null;
        // At 80 % per operation, eight misses in a row have chance 0.2^8 ≈ 0.0000026. The loop
        // stops as soon as output slot 0 holds something.
        for (int op = 0; op < 8 && out == null; op++) {
            // Energy is refilled to the maximum before every operation.
            game.onServer(() -> tile.injectEnergy(ForgeDirection.UNKNOWN, tile.maxEnergy, 128));
            game.tick(tile.operationLength);
            out = tile.outputSlots.get(0);
        }
        assertNotNull(out, "no product after 8 operations at 80 %");
        assertSame(Item.func_150898_a(net.minecraft.init.Blocks.field_150348_b), out.func_77973_b());
        // The queen keeps working.
        assertSame(PluginApiculture.items.beeQueenGE, tile.inputSlots.get(0).func_77973_b());

        game.clientPlayer.func_71053_j();
        game.player.func_70012_b(0.5, 65.0, 0.5, 0F, 0F);
    }
}
