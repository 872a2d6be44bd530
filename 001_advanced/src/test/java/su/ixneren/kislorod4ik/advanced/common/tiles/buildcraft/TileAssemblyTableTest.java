/*
 * Checks the assembly table from start to finish. Two script recipes are added, and a table is
 * placed with a third-tier laser three blocks above it that is given 2000 RF. Items put in through
 * the open screen decide which recipes are craftable. Planning both recipes with select packets
 * gives the laser a target, and the table then crafts them in order, dropping each result on
 * itself. Energy totals and a save and load of both tiles close the test. The finally block
 * removes both blocks and any dropped items nearby.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.buildcraft;

import static org.junit.jupiter.api.Assertions.*;
import static su.ixneren.kislorod4ik.advanced.ScreenSlots.slot;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import minetweaker.api.item.IIngredient;
import minetweaker.api.minecraft.MineTweakerMC;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Items;
import net.minecraft.inventory.Container;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraftforge.common.util.ForgeDirection;
import org.junit.jupiter.api.Test;
import su.ixneren.kislorod4ik.advanced.client.gui.buildcraft.GuiMetaAssemblyTable;
import su.ixneren.kislorod4ik.advanced.common.packets.C2SAssemblyTableSelectRecipe;
import su.ixneren.kislorod4ik.advanced.modules.ModuleBuildCraft;
import su.ixneren.kislorod4ik.advanced.tweaker.buildcraft.assemblytable.ZenAssemblyTable;

class TileAssemblyTableTest {

    @Test
    void laserPowersTheTableWhichCraftsThePlannedRecipes() {
        Launch.Game game = Launch.start(new File("."));
        // These coordinates lie apart from those used by the other tests here, so blocks placed by
        // one never meet another's.
        int x = 28400, y = 70, z = 0;
        try {
            // A pack's script:
            // mods.metaadvanced.AssemblyTable.addRecipe([<minecraft:redstone> * 2, <minecraft:quartz>], <minecraft:blaze_rod>, 500);
            // mods.metaadvanced.AssemblyTable.addRecipe([<minecraft:bone> * 3], <minecraft:cake>, 300);
            ZenAssemblyTable.addRecipe(new IIngredient[] {
                MineTweakerMC.getIItemStack(new ItemStack(Items.field_151137_ax, 2)), MineTweakerMC.getIItemStack(new ItemStack(Items.field_151128_bU))
            }, MineTweakerMC.getIItemStack(new ItemStack(Items.field_151072_bj)), 500);
            // This recipe needs three bones, more than the two put in below, so it starts
            // uncraftable.
            ZenAssemblyTable.addRecipe(new IIngredient[] {MineTweakerMC.getIItemStack(new ItemStack(Items.field_151103_aS, 3))},
                MineTweakerMC.getIItemStack(new ItemStack(Items.field_151105_aU)), 300);
            assertTrue(game.place(new ItemStack(ModuleBuildCraft.assemblyTable), x, y, z));
            // The third laser tier sends 1000 RF a tick.
            assertTrue(game.place(new ItemStack(ModuleBuildCraft.laser, 1, 2), x, y + 3, z));
            TileAssemblyTable table = (TileAssemblyTable) game.world.func_147438_o(x, y, z);
            // Energy is later counted across both tiles, since the table holds RF of its own.
            TileLaser laser = (TileLaser) game.world.func_147438_o(x, y + 3, z);
            // RF from a neighbouring conduit.
            game.onServer(() -> laser.receiveEnergy(ForgeDirection.UP, 2000, false));

            game.player.func_70012_b(x + 0.5, y + 1, z + 0.5, 0F, 90F);
            assertTrue(game.use(x, y, z));
            assertInstanceOf(GuiMetaAssemblyTable.class, game.mc.field_71462_r);
            Container container = game.player.field_71070_bA;
            // Inputs are set through the open container's slots that map to the table's input
            // inventory.
            slot(container, table.inputSlots, 0).func_75215_d(new ItemStack(Items.field_151137_ax, 4));
            slot(container, table.inputSlots, 1).func_75215_d(new ItemStack(Items.field_151128_bU, 1));
            slot(container, table.inputSlots, 2).func_75215_d(new ItemStack(Items.field_151103_aS, 2));

            // Both recipes are shown; only the first has all it takes. Nothing is planned, so the
            // laser has no target and keeps its energy.
            game.tick();
            // Visible recipes are listed even when their inputs are incomplete.
            assertEquals(2, table.getVisibleRecipes().size());
            // Bit i of the mask stands for visible recipe i: 0b01 means only recipe 0 (two
            // redstone and a quartz) can be made.
            assertEquals(0b01, table.craftableMask);
            assertSame(Items.field_151072_bj, table.getRecipeSlots().get(0).func_77973_b());
            assertNull(table.getCurrentRecipe());
            // A targetY of -1 marks no target; once a recipe is current, it becomes the table's y.
            assertEquals(-1, laser.targetY);
            assertEquals(2000, laser.getStorageRF(), 1e-6);

            // The player plans both in the screen: the first is assembled with the laser's energy
            // (1000 RF a tick) and dropped on the table.
            new C2SAssemblyTableSelectRecipe(0).sendToServer();
            // Indexes follow the visible recipe order: 0 is the blaze rod recipe and 1 the cake
            // recipe.
            new C2SAssemblyTableSelectRecipe(1).sendToServer();
            // After this tick recipe 0 is current and the laser aims at the table, but nothing has
            // been dropped yet.
            game.tick();
            assertSame(Items.field_151072_bj, table.getCurrentRecipe().getOutputStack().func_77973_b());
            assertEquals(0b11, table.plannedMask);
            assertEquals(y, laser.targetY);
            // At 1000 RF a tick, the 500 RF recipe is finished within this one tick.
            game.tick();
            assertEquals(1, dropped(game, x, y, z, Items.field_151072_bj));
            // Four redstone minus two leaves 2; the single quartz is used up, which empties slot
            // 1.
            assertEquals(2, table.inputSlots.get(0).field_77994_a);
            assertNull(table.inputSlots.get(1));

            // The second recipe lacks a bone and waits; with it, it is made next.
            assertNull(table.getCurrentRecipe());
            slot(container, table.inputSlots, 3).func_75215_d(new ItemStack(Items.field_151103_aS, 1));
            // Three ticks are given for the bone recipe to be taken up and made.
            game.tick(3);
            assertEquals(1, dropped(game, x, y, z, Items.field_151105_aU));
            // The two bones in slot 2 and the one added in slot 3 make the three the recipe takes;
            // slot 2 is emptied.
            assertNull(table.inputSlots.get(2));
            // Of the 2000 RF the two recipes used 800.
            assertEquals(1200, laser.getStorageRF() + table.getStorageRF(), 1e-6);
            // Saved and loaded, the laser and the table keep what they hold.
            NBTTagCompound nbt = new NBTTagCompound();
            // Each tile is written into its own compound and read into a fresh tile; only stored
            // RF is compared.
            laser.func_145841_b(nbt);
            TileLaser loadedLaser = new TileLaser();
            loadedLaser.func_145839_a(nbt);
            nbt = new NBTTagCompound();
            table.func_145841_b(nbt);
            TileAssemblyTable loadedTable = new TileAssemblyTable();
            loadedTable.func_145839_a(nbt);
            assertEquals(laser.getStorageRF(), loadedLaser.getStorageRF(), 1e-6);
            assertEquals(table.getStorageRF(), loadedTable.getStorageRF(), 1e-6);
        } finally {
            game.clientPlayer.func_71053_j();
            game.player.func_70012_b(0.5, 65.0, 0.5, 0F, 0F);
            // Cleanup runs on the server: both blocks are removed, and every item entity in a box
            // from two below to three above the table is killed.
            game.runOnServer(() -> {
                game.world.func_147468_f(x, y, z);
                game.world.func_147468_f(x, y + 3, z);
                for (Object item : game.world.func_72872_a(EntityItem.class, AxisAlignedBB.func_72330_a(x - 2, y - 2, z - 2, x + 3, y + 3, z + 3)))
                    ((EntityItem) item).func_70106_y();
            });
        }
    }

    /** How many of the item lie dropped on the table. */
    private static int dropped(Launch.Game game, int x, int y, int z, Item item) {
        // Only items inside the table's own block space count, and their stack sizes are summed,
        // so one entity holding several items counts them all.
        int n = 0;
        List<?> found = new ArrayList<>(game.world.func_72872_a(EntityItem.class, AxisAlignedBB.func_72330_a(x, y, z, x + 1, y + 1, z + 1)));
        for (Object o : found) {
            ItemStack stack = ((EntityItem) o).func_92059_d();
            if (stack.func_77973_b() == item) n += stack.field_77994_a;
        }
        return n;
    }
}
