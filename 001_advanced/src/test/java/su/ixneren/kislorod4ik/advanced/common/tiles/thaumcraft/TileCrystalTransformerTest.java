/*
 * Runs the crystal transformer in a started game: it registers two script recipes, places the
 * block, puts essentia into its ME network and feeds the machine through its GUI input slot while
 * advancing ticks. The checks show that a recipe draws from the grid only the aspects it still
 * lacks, keeps what it has drawn across a save and load, waits while an aspect is missing and
 * finishes after the recipe's tick count. The static stored helper reads grid amounts and is also
 * used by the compressed infusion matrix test.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.thaumcraft;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import appeng.api.config.Actionable;
import appeng.api.storage.IMEMonitor;
import appeng.api.storage.data.IAEEssentiaStack;
import appeng.util.item.AEEssentiaStack;
import appeng.util.item.AEEssentiaStackType;
import ic2.core.slot.SlotInvSlot;
import minetweaker.api.item.WeightedItemStack;
import minetweaker.api.minecraft.MineTweakerMC;
import net.minecraft.init.Items;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import net.minecraft.nbt.NBTTagCompound;
import org.junit.jupiter.api.Test;
import su.ixneren.kislorod4ik.advanced.client.gui.thaumcraft.GuiCrystalTransformer;
import su.ixneren.kislorod4ik.advanced.common.containers.thaumcraft.ContainerCrystalTransformer;
import su.ixneren.kislorod4ik.advanced.modules.ModuleThaumcraft;
import su.ixneren.kislorod4ik.advanced.tweaker.thaumcraft.crystalTransformer.ZenCrystalTransformer;
import thaumcraft.api.aspects.Aspect;

public class TileCrystalTransformerTest {

    @Test
    void scriptRecipesTransformTheInputWithEssentiaFromTheGrid() throws Exception {
        Launch.Game game = Launch.start(new File("."));
        // The block sits at x 25010, away from the matrix test's 25030, so the two tests never
        // place at the same position.
        int x = 25010, y = 70, z = 10;
        // A pack's script: mods.metaadvanced.CrystalTransformer.addRecipe(<minecraft:cake>, [<minecraft:apple> * 2 % 100], 20, "ignis 8");
        // and .addRecipe(<minecraft:bone>, [<minecraft:arrow> * 3 % 100], 10, "aqua 5, ordo 3");
        ZenCrystalTransformer.addRecipe(MineTweakerMC.getIItemStack(new ItemStack(Items.field_151105_aU)),
            new WeightedItemStack[]{new WeightedItemStack(MineTweakerMC.getIItemStack(new ItemStack(Items.field_151034_e, 2)), 1F)}, 20, "ignis 8");
        // This second recipe needs two aspects, so the grid can be given one and not the other to
        // test a partial draw.
        ZenCrystalTransformer.addRecipe(MineTweakerMC.getIItemStack(new ItemStack(Items.field_151103_aS)),
            new WeightedItemStack[]{new WeightedItemStack(MineTweakerMC.getIItemStack(new ItemStack(Items.field_151032_g, 3)), 1F)}, 10, "aqua 5, ordo 3");
        try {
            assertTrue(game.place(new ItemStack(ModuleThaumcraft.blockCrystalTransformer), x, y, z));
            TileCrystalTransformer tile = (TileCrystalTransformer) game.world.func_147438_o(x, y, z);
            game.tick();
            // The ME network it is on holds 20 ignis.
            IMEMonitor<IAEEssentiaStack> grid = tile.getProxy().getStorage().getMEMonitor(AEEssentiaStackType.ESSENTIA_STACK_TYPE);
            // MODULATE makes the insertion real rather than simulated, so the amounts read back
            // through stored change.
            grid.injectItems(AEEssentiaStack.create(Aspect.FIRE, 20), Actionable.MODULATE, null);

            game.player.func_70012_b(x + 0.5, y + 1, z + 0.5, 0F, 90F);
            assertTrue(game.use(x, y, z));
            Container container = game.player.field_71070_bA;
            assertInstanceOf(ContainerCrystalTransformer.class, container);
            assertInstanceOf(GuiCrystalTransformer.class, game.mc.field_71462_r);
            // The container also holds the player's inventory slots, so the input is found by
            // matching the wrapped inventory slot by reference.
            Slot input = null;
            for (Object o : container.field_75151_b)
                if (o instanceof SlotInvSlot slot && slot.invSlot == tile.getInputSlots()) input = slot;
            assertNotNull(input);

            // A stick has no recipe: the slot refuses it, and one forced in stays put and draws nothing.
            assertFalse(input.func_75214_a(new ItemStack(Items.field_151055_y)));
            // putStack skips the isItemValid check that just refused the stick, so this tests the
            // tile's own handling of an item with no recipe.
            input.func_75215_d(new ItemStack(Items.field_151055_y));
            game.tick(25);
            assertSame(Items.field_151055_y, tile.getInputSlots().get().func_77973_b());
            assertNull(tile.getOutputSlots().get(0));
            assertEquals(20, stored(grid, Aspect.FIRE));

            // The cake draws just its 8 ignis from the grid; 20 ticks later two apples come out.
            input.func_75215_d(new ItemStack(Items.field_151105_aU));
            game.tick();
            // The tick rate comes from the cake recipe's 20.
            assertEquals(20, tile.getTickRate());
            assertEquals(8, tile.getCacheAspects().getInt(Aspect.FIRE));
            // 20 ignis minus the 8 drawn leaves 12.
            assertEquals(12, stored(grid, Aspect.FIRE));
            // With the one tick above, 21 ticks have passed, enough for the 20-tick recipe.
            game.tick(20);
            assertNull(tile.getInputSlots().get());
            ItemStack out = tile.getOutputSlots().get(0);
            assertNotNull(out);
            assertSame(Items.field_151034_e, out.func_77973_b());
            assertEquals(2, out.field_77994_a);
            assertEquals(0, tile.getAspectAmount(Aspect.FIRE));
            assertEquals(12, stored(grid, Aspect.FIRE));

            // The bone needs aqua and ordo; the grid has the aqua but no ordo, so it waits.
            grid.injectItems(AEEssentiaStack.create(Aspect.WATER, 5), Actionable.MODULATE, null);
            input.func_75215_d(new ItemStack(Items.field_151103_aS));
            // 30 ticks is three times the bone recipe's 10, so the bone still being there means
            // the craft never began.
            game.tick(30);
            assertSame(Items.field_151103_aS, tile.getInputSlots().get().func_77973_b());
            // The 5 aqua has already been drawn even though no ordo is available.
            assertEquals(5, tile.getAspectAmount(Aspect.WATER));
            // Saved and loaded, it keeps the aspects it holds.
            NBTTagCompound nbt = new NBTTagCompound();
            tile.func_145841_b(nbt);
            // A fresh tile with no world reads the saved tag, so the 5 aqua can only come from the
            // NBT.
            TileCrystalTransformer loaded = new TileCrystalTransformer();
            loaded.func_145839_a(nbt);
            assertEquals(5, loaded.getAspectAmount(Aspect.WATER));
            assertEquals(0, stored(grid, Aspect.WATER));
            // Once the grid has ordo, it takes the 3 it lacks and makes three arrows.
            grid.injectItems(AEEssentiaStack.create(Aspect.ORDER, 10), Actionable.MODULATE, null);
            // Ten ticks match the bone recipe's tick rate.
            game.tick(10);
            assertNull(tile.getInputSlots().get());
            // The apples still fill output slot 0, so the arrows land in slot 1.
            assertEquals(3, tile.getOutputSlots().get(1).field_77994_a);
            assertSame(Items.field_151032_g, tile.getOutputSlots().get(1).func_77973_b());
            // Only the missing 3 ordo is drawn: 10 minus 3 leaves 7.
            assertEquals(7, stored(grid, Aspect.ORDER));
            assertEquals(12, stored(grid, Aspect.FIRE));
            assertEquals(0, tile.getAspectAmount(Aspect.ORDER));
        } finally {
            // The screen is closed, the player moved to 0.5, 65, 0.5 and the block removed even
            // when an assertion fails.
            game.clientPlayer.func_71053_j();
            game.player.func_70012_b(0.5, 65.0, 0.5, 0F, 0F);
            game.runOnServer(() -> game.world.func_147468_f(x, y, z));
        }
    }

    /** What the grid holds of an aspect. */
    public static long stored(IMEMonitor<IAEEssentiaStack> grid, Aspect aspect) {
        IAEEssentiaStack here = grid.getAvailableItem(AEEssentiaStack.create(aspect, 1), 0);
        // An aspect the grid does not hold comes back as null and counts as 0.
        return here == null ? 0 : here.getStackSize();
    }
}
