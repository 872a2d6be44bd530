package su.ixneren.kislorod4ik.advanced.common.tiles.thaumcraft;

import static org.junit.jupiter.api.Assertions.*;
import static su.ixneren.kislorod4ik.advanced.ScreenSlots.slot;
import static su.ixneren.kislorod4ik.advanced.common.tiles.thaumcraft.TileCrystalTransformerTest.stored;

import java.io.File;

import appeng.api.config.Actionable;
import appeng.api.storage.IMEMonitor;
import appeng.api.storage.data.IAEEssentiaStack;
import appeng.util.item.AEEssentiaStack;
import appeng.util.item.AEEssentiaStackType;
import net.minecraft.init.Items;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import net.minecraft.nbt.NBTTagCompound;
import org.junit.jupiter.api.Test;
import su.ixneren.kislorod4ik.advanced.client.gui.thaumcraft.GuiCompressedInfusionMatrix;
import su.ixneren.kislorod4ik.advanced.common.containers.thaumcraft.ContainerCompressedInfusionMatrix;
import su.ixneren.kislorod4ik.advanced.modules.ModuleThaumcraft;
import thaumcraft.api.ThaumcraftApi;
import thaumcraft.api.aspects.Aspect;
import thaumcraft.api.aspects.AspectList;
import thaumcraft.api.crafting.InfusionRecipe;

class TileCompressedInfusionMatrixTest {

    @Test
    @SuppressWarnings("unchecked")
    void infusionRecipesRunFromTheMatrixSlotsWithEssentiaFromTheGrid() throws Exception {
        Launch.Game game = Launch.start(new File("."));
        int x = 25030, y = 70, z = 10;
        // Thaumcraft's list: diamond infused with two redstone and a quartz for 16 ordo gives a blaze rod,
        // and a bone infused with two sticks for 6 aqua and 4 ordo gives one too.
        AspectList aspects = new AspectList();
        aspects.aspects.put(Aspect.ORDER, 16);
        ThaumcraftApi.getCraftingRecipes().add(new InfusionRecipe("TEST", new ItemStack(Items.field_151072_bj), 1, aspects,
            new ItemStack(Items.field_151045_i), new ItemStack[]{new ItemStack(Items.field_151137_ax), new ItemStack(Items.field_151137_ax), new ItemStack(Items.field_151128_bU)}));
        AspectList boneAspects = new AspectList();
        boneAspects.aspects.put(Aspect.WATER, 6);
        boneAspects.aspects.put(Aspect.ORDER, 4);
        ThaumcraftApi.getCraftingRecipes().add(new InfusionRecipe("TEST", new ItemStack(Items.field_151072_bj), 1, boneAspects,
            new ItemStack(Items.field_151103_aS), new ItemStack[]{new ItemStack(Items.field_151055_y), new ItemStack(Items.field_151055_y)}));
        try {
            assertTrue(game.place(new ItemStack(ModuleThaumcraft.blockCompressedInfusionMatrix), x, y, z));
            TileCompressedInfusionMatrix tile = (TileCompressedInfusionMatrix) game.world.func_147438_o(x, y, z);
            game.tick();
            // The ME network it is on holds 40 ordo.
            IMEMonitor<IAEEssentiaStack> grid = tile.getProxy().getStorage().getMEMonitor(AEEssentiaStackType.ESSENTIA_STACK_TYPE);
            grid.injectItems(AEEssentiaStack.create(Aspect.ORDER, 40), Actionable.MODULATE, null);

            game.player.func_70012_b(x + 0.5, y + 1, z + 0.5, 0F, 90F);
            assertTrue(game.use(x, y, z));
            Container container = game.player.field_71070_bA;
            assertInstanceOf(ContainerCompressedInfusionMatrix.class, container);
            assertInstanceOf(GuiCompressedInfusionMatrix.class, game.mc.field_71462_r);

            // The diamond in the centre, one redstone and the quartz in the ring: a component short, nothing runs or is drawn.
            slot(container, tile.getInputSlots(), 0).func_75215_d(new ItemStack(Items.field_151045_i));
            slot(container, tile.getInputSlots(), 3).func_75215_d(new ItemStack(Items.field_151137_ax));
            slot(container, tile.getInputSlots(), 9).func_75215_d(new ItemStack(Items.field_151128_bU));
            game.tick(100);
            assertNull(tile.getOutputSlots().get(0));
            assertSame(Items.field_151045_i, tile.getInputSlots().get(0).func_77973_b());
            assertEquals(40, stored(grid, Aspect.ORDER));

            // The second redstone completes it: it draws just its 16 ordo, and 80 ticks later the blaze rod is out.
            slot(container, tile.getInputSlots(), 12).func_75215_d(new ItemStack(Items.field_151137_ax));
            game.tick();
            assertEquals(16, tile.getCacheAspects().getInt(Aspect.ORDER));
            assertEquals(24, stored(grid, Aspect.ORDER));
            game.tick(tile.getTickRate());
            ItemStack out = tile.getOutputSlots().get(0);
            assertNotNull(out);
            assertSame(Items.field_151072_bj, out.func_77973_b());
            for (int i = 0; i < tile.getInputSlots().size(); i++) assertNull(tile.getInputSlots().get(i));
            assertEquals(0, tile.getAspectAmount(Aspect.ORDER));

            // The bone and two sticks: the grid has the ordo but no aqua, so it draws the ordo and waits.
            slot(container, tile.getInputSlots(), 0).func_75215_d(new ItemStack(Items.field_151103_aS));
            slot(container, tile.getInputSlots(), 1).func_75215_d(new ItemStack(Items.field_151055_y));
            slot(container, tile.getInputSlots(), 2).func_75215_d(new ItemStack(Items.field_151055_y));
            game.tick(100);
            assertEquals(1, tile.getOutputSlots().get(0).field_77994_a);
            assertEquals(4, tile.getAspectAmount(Aspect.ORDER));
            // Saved and loaded, it keeps the aspects it holds.
            NBTTagCompound nbt = new NBTTagCompound();
            tile.func_145841_b(nbt);
            TileCompressedInfusionMatrix loaded = new TileCompressedInfusionMatrix();
            loaded.func_145839_a(nbt);
            assertEquals(4, loaded.getAspectAmount(Aspect.ORDER));
            assertEquals(20, stored(grid, Aspect.ORDER));
            // With aqua in the grid it takes the 6 it lacks and makes the second rod.
            grid.injectItems(AEEssentiaStack.create(Aspect.WATER, 10), Actionable.MODULATE, null);
            game.tick(tile.getTickRate());
            assertEquals(2, tile.getOutputSlots().get(0).field_77994_a);
            assertNull(tile.getInputSlots().get(0));
            assertEquals(4, stored(grid, Aspect.WATER));
            assertEquals(20, stored(grid, Aspect.ORDER));
        } finally {
            game.clientPlayer.func_71053_j();
            game.player.func_70012_b(0.5, 65.0, 0.5, 0F, 0F);
            game.runOnServer(() -> game.world.func_147468_f(x, y, z));
        }
    }
}
