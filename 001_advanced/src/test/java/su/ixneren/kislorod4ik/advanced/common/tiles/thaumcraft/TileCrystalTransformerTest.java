package su.ixneren.kislorod4ik.advanced.common.tiles.thaumcraft;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import ic2.core.slot.SlotInvSlot;
import minetweaker.api.item.WeightedItemStack;
import minetweaker.api.minecraft.MineTweakerMC;
import net.minecraft.init.Items;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import org.junit.jupiter.api.Test;
import su.ixneren.kislorod4ik.advanced.client.gui.thaumcraft.GuiCrystalTransformer;
import su.ixneren.kislorod4ik.advanced.common.containers.thaumcraft.ContainerCrystalTransformer;
import su.ixneren.kislorod4ik.advanced.modules.ModuleThaumcraft;
import su.ixneren.kislorod4ik.advanced.tweaker.thaumcraft.crystalTransformer.ZenCrystalTransformer;
import thaumcraft.api.aspects.Aspect;

class TileCrystalTransformerTest {

    @Test
    void scriptRecipeTransformsTheInputWithEssentia() {
        Launch.Game game = Launch.start(new File("."));
        int x = 730, y = 70, z = -730;
        // A pack's script: mods.metaadvanced.CrystalTransformer.addRecipe(<minecraft:cake>, [<minecraft:apple> * 2 % 100], 20, "ignis 8");
        ZenCrystalTransformer.addRecipe(MineTweakerMC.getIItemStack(new ItemStack(Items.field_151105_aU)),
            new WeightedItemStack[]{new WeightedItemStack(MineTweakerMC.getIItemStack(new ItemStack(Items.field_151034_e, 2)), 1F)}, 20, "ignis 8");

        assertTrue(game.place(new ItemStack(ModuleThaumcraft.blockCrystalTransformer), x, y, z));
        TileCrystalTransformer tile = (TileCrystalTransformer) game.world.func_147438_o(x, y, z);
        game.player.func_70012_b(x + 0.5, y + 1, z + 0.5, 0F, 90F);
        assertTrue(game.use(x, y, z));
        Container container = game.player.field_71070_bA;
        assertInstanceOf(ContainerCrystalTransformer.class, container);
        assertInstanceOf(GuiCrystalTransformer.class, game.mc.field_71462_r);
        Slot input = null;
        for (Object o : container.field_75151_b)
            if (o instanceof SlotInvSlot slot && slot.invSlot == tile.getInputSlots()) input = slot;
        assertNotNull(input);

        // A stick has no recipe: the slot refuses it, and one forced in stays put.
        assertFalse(input.func_75214_a(new ItemStack(Items.field_151055_y)));
        input.func_75215_d(new ItemStack(Items.field_151055_y));
        game.onServer(() -> { tile.getAspects().add(Aspect.FIRE, 8); return null; });
        game.tick(25);
        assertSame(Items.field_151055_y, tile.getInputSlots().get().func_77973_b());
        assertNull(tile.getOutputSlots().get(0));

        // The cake waits for nothing more: the 8 ignis are there, so 20 ticks later two apples come out.
        input.func_75215_d(new ItemStack(Items.field_151105_aU));
        game.tick();
        assertEquals(20, tile.getTickRate());
        assertEquals(8, tile.getCacheAspects().getInt(Aspect.FIRE));
        game.tick(20);
        assertNull(tile.getInputSlots().get());
        ItemStack out = tile.getOutputSlots().get(0);
        assertNotNull(out);
        assertSame(Items.field_151034_e, out.func_77973_b());
        assertEquals(2, out.field_77994_a);
        assertEquals(0, tile.getAspectAmount(Aspect.FIRE));

        game.clientPlayer.func_71053_j();
        game.player.func_70012_b(0.5, 65.0, 0.5, 0F, 0F);
    }
}
