/*
 * Registers a Forestry centrifuge recipe that turns coal into redstone and a diamond, each at
 * chance 1. It then places a tier 1 advanced centrifuge and loads two input slots through its open
 * screen. It checks that nothing runs without energy and that one coal is spun once energy is
 * given. A stick in the second input has no recipe and must stay. Products are summed over every
 * output slot, so the check does not depend on where each lands.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.forestry;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import forestry.api.recipes.RecipeManagers;
import ic2.core.slot.SlotInvSlot;
import net.minecraft.init.Items;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import net.minecraftforge.common.util.ForgeDirection;
import org.junit.jupiter.api.Test;
import su.ixneren.kislorod4ik.advanced.modules.ModuleForestry;

class TileAdvCentrifugeTest {

    @Test
    void forestryCentrifugeRecipeIsSpunOnEnergy() {
        Launch.Game game = Launch.start(new File("."));
        int x = -720, y = 70, z = 730;
        // A mod adds: coal -> redstone (always) + diamond (always), 20 ticks.
        Map<ItemStack, Float> products = new LinkedHashMap<>();
        products.put(new ItemStack(Items.field_151137_ax), 1F);
        products.put(new ItemStack(Items.field_151045_i), 1F);
        RecipeManagers.centrifugeManager.addRecipe(20, new ItemStack(Items.field_151044_h), products);

        // Tier 1: three input slots.
        assertTrue(game.place(new ItemStack(ModuleForestry.advCentrifuge, 1, 1), x, y, z));
        TileAdvCentrifuge tile = (TileAdvCentrifuge) game.world.func_147438_o(x, y, z);
        game.player.func_70012_b(x + 0.5, y + 1, z + 0.5, 0F, 90F);
        assertTrue(game.use(x, y, z));
        Container container = game.player.field_71070_bA;
        Slot first = null, second = null;
        // Screen slots are matched by their backing inventory slot and index.
        for (Object o : container.field_75151_b) {
            if (o instanceof SlotInvSlot slot && slot.invSlot == tile.inputSlots && slot.index == 0) first = slot;
            if (o instanceof SlotInvSlot slot && slot.invSlot == tile.inputSlots && slot.index == 1) second = slot;
        }
        assertNotNull(second, "no screen slots for the centrifuge's inputs");
        first.func_75215_d(new ItemStack(Items.field_151044_h, 2));
        // A stick has no centrifuge recipe: it stays.
        second.func_75215_d(new ItemStack(Items.field_151055_y, 3));

        // Five ticks without energy: the coal count must stay 2.
        game.tick(5);
        assertEquals(2, tile.inputSlots.get(0).field_77994_a);
        game.onServer(() -> tile.injectEnergy(ForgeDirection.UNKNOWN, tile.maxEnergy, 128));
        // 22 ticks cover one 20-tick run but not a second, so exactly one coal is used: 2 → 1.
        game.tick(22);

        assertEquals(1, tile.inputSlots.get(0).field_77994_a);
        assertEquals(3, tile.inputSlots.get(1).field_77994_a);
        int redstone = 0, diamonds = 0;
        for (int i = 0; i < tile.outputSlots.size(); i++) {
            ItemStack out = tile.outputSlots.get(i);
            if (out == null) continue;
            if (out.func_77973_b() == Items.field_151137_ax) redstone += out.field_77994_a;
            else if (out.func_77973_b() == Items.field_151045_i) diamonds += out.field_77994_a;
            else fail("unexpected output " + out);
        }
        // Each product has chance 1, so one run gives exactly one of each.
        assertEquals(1, redstone);
        assertEquals(1, diamonds);

        game.clientPlayer.func_71053_j();
        game.player.func_70012_b(0.5, 65.0, 0.5, 0F, 0F);
    }
}
