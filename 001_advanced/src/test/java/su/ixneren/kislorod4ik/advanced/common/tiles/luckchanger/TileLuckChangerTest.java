package su.ixneren.kislorod4ik.advanced.common.tiles.luckchanger;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import ic2.core.block.invslot.InvSlot;
import ic2.core.slot.SlotInvSlot;
import minetweaker.api.minecraft.MineTweakerMC;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import net.minecraftforge.common.util.ForgeDirection;
import org.junit.jupiter.api.Test;
import su.ixneren.kislorod4ik.advanced.client.gui.luckchanger.GuiLuckChanger;
import su.ixneren.kislorod4ik.advanced.common.blocks.MetaBlockRegister;
import su.ixneren.kislorod4ik.advanced.common.containers.luckchanger.ContainerLuckChanger;
import su.ixneren.kislorod4ik.advanced.common.items.MetaItemRegister;
import su.ixneren.kislorod4ik.advanced.tweaker.luckchanger.ZenLuckChangerAccept;

class TileLuckChangerTest {

    @Test
    void scriptWhitelistedBlockIsBrokenWithTheModuleFortune() {
        Launch.Game game = Launch.start(new File("."));
        int x = -830, y = 70, z = -830;
        // A pack's script: mods.metaadvanced.LuckChanger.addToWhiteList(<minecraft:stone>);
        ZenLuckChangerAccept.addToWhiteList(MineTweakerMC.getIItemStack(new ItemStack(Blocks.field_150348_b)));

        assertTrue(game.place(new ItemStack(MetaBlockRegister.luckChanger), x, y, z));
        TileLuckChanger tile = (TileLuckChanger) game.world.func_147438_o(x, y, z);

        game.player.func_70012_b(x + 0.5, y + 1, z + 0.5, 0F, 90F);
        assertTrue(game.use(x, y, z));
        Container container = game.player.field_71070_bA;
        assertInstanceOf(ContainerLuckChanger.class, container);
        assertInstanceOf(GuiLuckChanger.class, game.mc.field_71462_r);

        Slot input = slot(container, tile.inputSlots, 0);
        // Cobblestone was never whitelisted: the input slot refuses it.
        assertFalse(input.func_75214_a(new ItemStack(Blocks.field_150347_e)));
        assertTrue(input.func_75214_a(new ItemStack(Blocks.field_150348_b)));
        input.func_75215_d(new ItemStack(Blocks.field_150348_b, 2));
        // Luck module of damage 4 is the fortune 10 module.
        slot(container, tile.luckModule, 0).func_75215_d(new ItemStack(MetaItemRegister.luckModule, 1, 4));

        game.tick();
        assertNull(tile.outputSlots.get(0));
        for (int i = 0; i < tile.operationLength; i++) {
            game.onServer(() -> tile.injectEnergy(ForgeDirection.UNKNOWN, tile.energyConsume, 128));
            game.tick();
        }

        assertEquals(10, tile.fortuneLevel);
        assertEquals(1, tile.inputSlots.get(0).field_77994_a);
        ItemStack out = tile.outputSlots.get(0);
        assertNotNull(out);
        assertSame(Item.func_150898_a(Blocks.field_150348_b), out.func_77973_b());
        assertEquals(1, out.field_77994_a);

        game.clientPlayer.func_71053_j();
        game.player.func_70012_b(0.5, 65.0, 0.5, 0F, 0F);
    }

    private static Slot slot(Container container, InvSlot invSlot, int index) {
        for (Object o : container.field_75151_b)
            if (o instanceof SlotInvSlot slot && slot.invSlot == invSlot && slot.index == index) return slot;
        throw new AssertionError("no container slot for " + invSlot.name + " " + index);
    }
}
