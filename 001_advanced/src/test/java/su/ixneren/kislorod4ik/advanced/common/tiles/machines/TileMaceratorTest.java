/*
 * Adds a cake-to-apples macerator recipe through the script API, places a macerator, and grinds a
 * cake put in through the player's open screen while a stick without a recipe stays in the next
 * slot. The tile is then written to NBT, read into a fresh instance made with the no-argument
 * constructor and set at the same position. That loaded tile must grind a second cake on top of
 * the saved output.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.machines;

import static org.junit.jupiter.api.Assertions.*;
import static su.ixneren.kislorod4ik.advanced.ScreenSlots.slot;

import java.io.File;

import minetweaker.api.minecraft.MineTweakerMC;
import net.minecraft.init.Items;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.util.ForgeDirection;
import org.junit.jupiter.api.Test;
import su.ixneren.kislorod4ik.advanced.client.gui.machines.GuiMacerator;
import su.ixneren.kislorod4ik.advanced.common.blocks.MetaBlockRegister;
import su.ixneren.kislorod4ik.advanced.common.containers.machines.ContainerMachine;
import su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.ZenMacerator;

class TileMaceratorTest {

    @Test
    void scriptRecipeGrindsTheInputWithNetEnergy() {
        Launch.Game game = Launch.start(new File("."));
        int x = 404, y = 70, z = 404;
        // A pack's script: mods.metaadvanced.Macerator.addRecipe(<minecraft:cake>, <minecraft:apple> * 3);
        ZenMacerator.addRecipe(MineTweakerMC.getIItemStack(new ItemStack(Items.field_151105_aU)),
            MineTweakerMC.getIItemStack(new ItemStack(Items.field_151034_e, 3)));

        // The tier-2 item block (meta 1) places a tier-1 macerator with three input slots.
        assertTrue(game.place(new ItemStack(MetaBlockRegister.macerator, 1, 1), x, y, z));
        TileMacerator tile = (TileMacerator) game.world.func_147438_o(x, y, z);
        assertEquals(1, tile.tier);
        assertEquals(3, tile.inputSlots.size());

        game.player.func_70012_b(x + 0.5, y + 1, z + 0.5, 0F, 90F);
        assertTrue(game.use(x, y, z));
        Container container = game.player.field_71070_bA;
        assertInstanceOf(ContainerMachine.class, container);
        assertInstanceOf(GuiMacerator.class, game.mc.field_71462_r);
        // The player puts a cake into the first input slot and a stick (no recipe) into the second.
        slot(container, tile.inputSlots, 0).func_75215_d(new ItemStack(Items.field_151105_aU));
        slot(container, tile.inputSlots, 1).func_75215_d(new ItemStack(Items.field_151055_y));

        // One tick with no energy yields nothing.
        game.tick();
        assertNull(tile.outputSlots.get(0));
        // The buffer is filled to maxEnergy before the run of operationLength ticks.
        game.onServer(() -> tile.injectEnergy(ForgeDirection.UNKNOWN, tile.maxEnergy, 128));
        game.tick(tile.operationLength);

        assertNull(tile.inputSlots.get(0));
        ItemStack out = tile.outputSlots.get(0);
        assertNotNull(out);
        assertSame(Items.field_151034_e, out.func_77973_b());
        assertEquals(3, out.field_77994_a);
        // The stick has no recipe and stays where it was.
        assertSame(Items.field_151055_y, tile.inputSlots.get(1).func_77973_b());
        assertEquals(1, tile.inputSlots.get(1).field_77994_a);

        // Saved and loaded again (through the no-argument constructor, as a chunk loads it), the
        // macerator keeps its slots and still grinds.
        game.clientPlayer.func_71053_j();
        NBTTagCompound nbt = new NBTTagCompound();
        tile.func_145841_b(nbt);
        TileMacerator loaded = new TileMacerator();
        loaded.func_145839_a(nbt);
        // The loaded tile is put at the same coordinates on the server, in place of the old one.
        game.runOnServer(() -> game.world.func_147455_a(x, y, z, loaded));
        // The cake goes straight into the slot, without the screen.
        loaded.inputSlots.put(0, new ItemStack(Items.field_151105_aU));
        game.tick();
        game.onServer(() -> loaded.injectEnergy(ForgeDirection.UNKNOWN, loaded.maxEnergy, 128));
        game.tick(loaded.operationLength);
        // 6 is the 3 apples read back from NBT plus 3 from the new cake, so the output slot
        // survived the save and load.
        assertEquals(6, loaded.outputSlots.get(0).field_77994_a);

        game.clientPlayer.func_71053_j();
        game.player.func_70012_b(0.5, 65.0, 0.5, 0F, 0F);
    }
}
