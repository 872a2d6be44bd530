/*
 * Registers Thaumcraft aspects for coal and diamond and places a tier-2 infernal oven. It checks
 * that one powered operation burns one item from each input slot into essentia stored in the
 * oven's Applied Energistics grid. Items go in through the open screen's slots, found with the
 * shared slot helper. Grid totals are read with stored from the crystal transformer test. A stick,
 * which has no aspects, is refused by the slot but can still be put in, and it is never burnt.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.inferal;

import static org.junit.jupiter.api.Assertions.*;
import static su.ixneren.kislorod4ik.advanced.ScreenSlots.slot;
import static su.ixneren.kislorod4ik.advanced.common.tiles.thaumcraft.TileCrystalTransformerTest.stored;

import java.io.File;
import java.util.List;

import appeng.api.storage.IMEMonitor;
import appeng.api.storage.data.IAEEssentiaStack;
import appeng.util.item.AEEssentiaStackType;
import net.minecraft.init.Items;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import net.minecraftforge.common.util.ForgeDirection;
import org.junit.jupiter.api.Test;
import su.ixneren.kislorod4ik.advanced.client.gui.inferal.GuiInfernalOven;
import su.ixneren.kislorod4ik.advanced.common.containers.inferal.ContainerInfernalOven;
import su.ixneren.kislorod4ik.advanced.modules.ModuleThaumcraft;
import thaumcraft.api.ThaumcraftApi;
import thaumcraft.api.aspects.Aspect;
import thaumcraft.api.aspects.AspectList;

class TileInfernalOvenTest {

    @Test
    void itemsBurnIntoTheirAspectsInTheGrid() throws Exception {
        Launch.Game game = Launch.start(new File("."));
        int x = 25070, y = 70, z = 10;
        // Thaumcraft's object aspects: coal is ignis 2, terra 1; a diamond ordo 4, terra 2.
        AspectList coal = new AspectList();
        coal.aspects.put(Aspect.FIRE, 2);
        coal.aspects.put(Aspect.EARTH, 1);
        // Aspects are registered under the item with metadata 0.
        ThaumcraftApi.objectTags.put(List.of(Items.field_151044_h, 0), coal);
        AspectList diamond = new AspectList();
        diamond.aspects.put(Aspect.ORDER, 4);
        diamond.aspects.put(Aspect.EARTH, 2);
        ThaumcraftApi.objectTags.put(List.of(Items.field_151045_i, 0), diamond);
        try {
            // The tier-2 item block (meta 1) places an oven with three input slots.
            assertTrue(game.place(new ItemStack(ModuleThaumcraft.inferalOven, 1, 1), x, y, z));
            TileInfernalOven oven = (TileInfernalOven) game.world.func_147438_o(x, y, z);
            assertEquals(3, oven.inputSlots.size());
            // The grid's essentia monitor is taken after the oven has ticked once.
            game.tick();
            IMEMonitor<IAEEssentiaStack> grid = oven.getProxy().getStorage().getMEMonitor(AEEssentiaStackType.ESSENTIA_STACK_TYPE);

            game.player.func_70012_b(x + 0.5, y + 1, z + 0.5, 0F, 90F);
            assertTrue(game.use(x, y, z));
            Container container = game.player.field_71070_bA;
            assertInstanceOf(ContainerInfernalOven.class, container);
            assertInstanceOf(GuiInfernalOven.class, game.mc.field_71462_r);
            // Two coal and a diamond go in; a stick has no aspects: refused, and one forced in stays.
            slot(container, oven.inputSlots, 0).func_75215_d(new ItemStack(Items.field_151044_h, 2));
            slot(container, oven.inputSlots, 1).func_75215_d(new ItemStack(Items.field_151045_i));
            Slot third = slot(container, oven.inputSlots, 2);
            assertFalse(third.func_75214_a(new ItemStack(Items.field_151055_y)));
            // The stick is placed straight through the slot, even though the acceptance check just
            // refused it.
            third.func_75215_d(new ItemStack(Items.field_151055_y));

            // Without energy nothing burns.
            game.tick(oven.operationLength);
            // A full operation's ticks with nothing stored leave no earth essentia in the grid.
            assertEquals(0, stored(grid, Aspect.EARTH));
            // An operation's energy burns one coal and the diamond into their aspects in the grid.
            game.onServer(() -> oven.injectEnergy(ForgeDirection.UNKNOWN, oven.maxEnergy, 128));
            game.tick(oven.operationLength);
            assertEquals(2, stored(grid, Aspect.FIRE));
            // Earth adds up from both items: 1 from the coal and 2 from the diamond.
            assertEquals(3, stored(grid, Aspect.EARTH));
            assertEquals(4, stored(grid, Aspect.ORDER));
            // Only one of the two coal burns per operation. The diamond slot empties, and the
            // stick is still in slot 2.
            assertEquals(1, oven.inputSlots.get(0).field_77994_a);
            assertNull(oven.inputSlots.get(1));
            assertSame(Items.field_151055_y, oven.inputSlots.get(2).func_77973_b());
        } finally {
            game.clientPlayer.func_71053_j();
            game.player.func_70012_b(0.5, 65.0, 0.5, 0F, 0F);
            game.runOnServer(() -> game.world.func_147468_f(x, y, z));
        }
    }
}
