/*
 * Checks that an industrial chip fabric recipe added through the MineTweaker bridge runs only
 * while its lens item is in the lens slot. It consumes the inputs, leaves the lens in place and
 * draws energy for the recipe's length. Items go into the tile through the open container's slots,
 * which ScreenSlots.slot finds for each tile slot. Energy is injected once, on the server.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.chipfabric;

import static org.junit.jupiter.api.Assertions.*;
import static su.ixneren.kislorod4ik.advanced.ScreenSlots.slot;

import java.io.File;

import minetweaker.api.item.IItemStack;
import minetweaker.api.minecraft.MineTweakerMC;
import net.minecraft.init.Items;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import net.minecraftforge.common.util.ForgeDirection;
import org.junit.jupiter.api.Test;
import su.ixneren.kislorod4ik.advanced.client.gui.chipfabric.GuiChipFabricBase;
import su.ixneren.kislorod4ik.advanced.common.blocks.MetaBlockRegister;
import su.ixneren.kislorod4ik.advanced.common.containers.chipfabric.ContainerChipFabricIndustrial;
import su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.chipfabric.zen.ZenChipFabricIndustrial;

class TileChipFabricIndustrialTest {

    @Test
    void scriptRecipeMakesTheChipFromInputsLensAndEnergy() {
        Launch.Game game = Launch.start(new File("."));
        int x = -830, y = 70, z = 830;
        // mods.metaadvanced.ChipFabricIndustrial.addRecipe([<minecraft:redstone> * 2, <minecraft:quartz>],
        //     <minecraft:diamond>, <minecraft:blaze_rod>, 5, 10.0);
        ZenChipFabricIndustrial.addRecipe(new IItemStack[] {
                MineTweakerMC.getIItemStack(new ItemStack(Items.field_151137_ax, 2)),
                MineTweakerMC.getIItemStack(new ItemStack(Items.field_151128_bU)) },
            MineTweakerMC.getIItemStack(new ItemStack(Items.field_151045_i)),
            MineTweakerMC.getIItemStack(new ItemStack(Items.field_151072_bj)), 5, 10.0);

        // The recipe above needs 2 redstone and 1 quartz, with a diamond as lens, and gives a
        // blaze rod after 5 ticks at 10.0 EU a tick.
        assertTrue(game.place(new ItemStack(MetaBlockRegister.blockChipFabricIndustrial), x, y, z));
        TileChipFabricIndustrial tile = (TileChipFabricIndustrial) game.world.func_147438_o(x, y, z);
        game.player.func_70012_b(x + 0.5, y + 1, z + 0.5, 0F, 90F);
        assertTrue(game.use(x, y, z));
        Container container = game.player.field_71070_bA;
        assertInstanceOf(ContainerChipFabricIndustrial.class, container);
        assertInstanceOf(GuiChipFabricBase.class, game.mc.field_71462_r);

        // One redstone more than the recipe needs, so the single consumed operation can be checked
        // by what is left.
        slot(container, tile.inputSlots, 0).func_75215_d(new ItemStack(Items.field_151137_ax, 3));
        slot(container, tile.inputSlots, 1).func_75215_d(new ItemStack(Items.field_151128_bU));
        // 1000 EU is enough for the 5 × 10 EU the operation draws; the 128 is the voltage
        // argument.
        game.onServer(() -> tile.injectEnergy(ForgeDirection.UNKNOWN, 1000, 128));

        // Without the lens the fabric makes nothing.
        game.tick(10);
        // Ten ticks with full inputs and energy but no lens give no output and consume nothing.
        assertNull(tile.outputSlots.get(0));
        assertEquals(3, tile.inputSlots.get(0).field_77994_a);

        slot(container, tile.lensSlots, 0).func_75215_d(new ItemStack(Items.field_151045_i));
        // Five ticks match the recipe's length.
        game.tick(5);

        ItemStack out = tile.outputSlots.get(0);
        assertNotNull(out);
        assertSame(Items.field_151072_bj, out.func_77973_b());
        // 3 redstone − 2 used = 1; the single quartz is gone entirely.
        assertEquals(1, tile.inputSlots.get(0).field_77994_a);
        assertNull(tile.inputSlots.get(1));
        // The lens stays; the energy went at 10 EU a tick for 5 ticks.
        assertSame(Items.field_151045_i, tile.lensSlots.get(0).func_77973_b());
        // 1000 − 10 × 5 = 950; energy is a double, so it is compared within a small tolerance.
        assertEquals(950, tile.energy, 1e-6);

        game.clientPlayer.func_71053_j();
        game.player.func_70012_b(0.5, 65.0, 0.5, 0F, 0F);
    }
}
