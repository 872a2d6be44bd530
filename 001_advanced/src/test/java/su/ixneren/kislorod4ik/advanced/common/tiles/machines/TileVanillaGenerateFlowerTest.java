/*
 * Registers one drop for each flower generator kind through the script API, recalculates the drop
 * tables, then runs the same grow check on a vanilla generator and a botania one. Both kinds are
 * the same tile type, chosen by the block's item damage, and each shows its own screen class. Each
 * kind has a single drop, so the item asserted in its output is the only one its table holds.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.machines;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import minetweaker.api.minecraft.MineTweakerMC;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import net.minecraftforge.common.util.ForgeDirection;
import org.junit.jupiter.api.Test;
import su.ixneren.kislorod4ik.advanced.client.gui.machines.GuiBotaniaGenerateFlower;
import su.ixneren.kislorod4ik.advanced.client.gui.machines.GuiVanillaGenerateFlower;
import su.ixneren.kislorod4ik.advanced.common.blocks.MetaBlockRegister;
import su.ixneren.kislorod4ik.advanced.tweaker.flowergen.ZenFlowerGenDrop;

class TileVanillaGenerateFlowerTest {

    @Test
    void eachGeneratorGrowsItsOwnFlowerDropFromDirt() {
        Launch.Game game = Launch.start(new File("."));
        // A pack's script: mods.metaadvanced.FlowerGen.add("vanilla", <minecraft:apple>, 5);
        //                  mods.metaadvanced.FlowerGen.add("botania", <minecraft:diamond>, 1);
        //                  mods.metaadvanced.FlowerGen.recalculate();
        ZenFlowerGenDrop.add("vanilla", MineTweakerMC.getIItemStack(new ItemStack(Items.field_151034_e)), 5);
        ZenFlowerGenDrop.add("botania", MineTweakerMC.getIItemStack(new ItemStack(Items.field_151045_i)), 1);
        // recalculate comes after both adds, so the tables the generators read hold both drops.
        ZenFlowerGenDrop.recalculate();
        // Damage 0 places the vanilla kind and damage 1 the botania kind, two blocks apart along
        // x.
        grow(game, 0, 21090, GuiVanillaGenerateFlower.class, Items.field_151034_e);
        grow(game, 1, 21092, GuiBotaniaGenerateFlower.class, Items.field_151045_i);
    }

    /**
     * Two dirt and a stick: without energy nothing grows; with it one dirt gives one drop per 80
     * ticks at 80 EU/t, and the stick stays.
     */
    private static void grow(Launch.Game game, int meta, int x, Class<?> screen, Object drop) {
        int y = 70, z = 10;
        try {
            assertTrue(game.place(new ItemStack(MetaBlockRegister.flowerGenerator, 1, meta), x, y, z));
            TileVanillaGenerateFlower tile = (TileVanillaGenerateFlower) game.world.func_147438_o(x, y, z);
            game.player.func_70012_b(x + 0.5, y + 1, z + 0.5, 0F, 90F);
            assertTrue(game.use(x, y, z));
            assertInstanceOf(screen, game.mc.field_71462_r);

            // Two dirt go straight into input slot 0; twenty ticks with no energy grow nothing.
            tile.inputSlots.put(0, new ItemStack(Blocks.field_150346_d, 2));
            game.tick(20);
            assertNull(tile.outputSlots.get(0));

            game.onServer(() -> tile.injectEnergy(ForgeDirection.UNKNOWN, tile.maxEnergy, 32));
            game.tick(tile.operationLength);
            // The full buffer is spent on one run: 80 ticks × 80 EU = 6400 EU, so energy ends at
            // 0.
            assertEquals(0, tile.energy, 1e-6);
            // One of the two dirt is used, leaving 1.
            assertEquals(1, tile.inputSlots.get(0).field_77994_a);
            assertSame(drop, tile.outputSlots.get(0).func_77973_b());

            // put replaces the remaining dirt with a stick.
            tile.inputSlots.put(0, new ItemStack(Items.field_151055_y));
            game.onServer(() -> tile.injectEnergy(ForgeDirection.UNKNOWN, tile.maxEnergy, 32));
            game.tick(tile.operationLength);
            assertSame(Items.field_151055_y, tile.inputSlots.get(0).func_77973_b());
            // Output still holds 1 drop, so the stick grew nothing despite the refilled buffer.
            assertEquals(1, tile.outputSlots.get(0).field_77994_a);
        } finally {
            game.clientPlayer.func_71053_j();
            game.player.func_70012_b(0.5, 65.0, 0.5, 0F, 0F);
            game.runOnServer(() -> game.world.func_147468_f(x, y, z));
        }
    }
}
