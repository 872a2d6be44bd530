/*
 * Covers the luck changer and the advanced luck changer, which break blocks from their input slots
 * into drops in their output slots. Input is accepted only when a MineTweaker whitelist names the
 * item. The first test shows a fortune module being set and one block taken per operation. The
 * second shows upgrades that let smelt-whitelisted blocks in and smelt their drops, and
 * chance-based multipliers that raise the drop count. Both drive an operation by injecting
 * energyConsume EU on the server before each of operationLength ticks, and both count output by
 * summing matching stacks across every output slot.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.luckchanger;

import static org.junit.jupiter.api.Assertions.*;
import static su.ixneren.kislorod4ik.advanced.ScreenSlots.slot;

import java.io.File;

import minetweaker.api.minecraft.MineTweakerMC;
import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.launchwrapper.Launch;
import net.minecraftforge.common.util.ForgeDirection;
import org.junit.jupiter.api.Test;
import su.ixneren.kislorod4ik.advanced.client.gui.luckchanger.GuiLuckChanger;
import su.ixneren.kislorod4ik.advanced.common.blocks.MetaBlockRegister;
import su.ixneren.kislorod4ik.advanced.common.containers.luckchanger.ContainerLuckChanger;
import su.ixneren.kislorod4ik.advanced.common.items.MetaItemRegister;
import su.ixneren.kislorod4ik.advanced.common.items.upgrade.UpgradeType;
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

        // A tick with no energy leaves the output empty.
        game.tick();
        assertNull(tile.outputSlots.get(0));
        // One operation: energyConsume EU is injected before each of its operationLength ticks.
        for (int i = 0; i < tile.operationLength; i++) {
            game.onServer(() -> tile.injectEnergy(ForgeDirection.UNKNOWN, tile.energyConsume, 128));
            game.tick();
        }

        // The damage-4 module sets fortuneLevel to 10, yet the whitelisted stone still drops a
        // single stone. One of the two blocks is used and one is left.
        assertEquals(10, tile.fortuneLevel);
        assertEquals(1, tile.inputSlots.get(0).field_77994_a);
        ItemStack out = tile.outputSlots.get(0);
        assertNotNull(out);
        assertSame(Item.func_150898_a(Blocks.field_150348_b), out.func_77973_b());
        assertEquals(1, out.field_77994_a);

        game.clientPlayer.func_71053_j();
        game.player.func_70012_b(0.5, 65.0, 0.5, 0F, 0F);
    }

    @Test
    void upgradesSmeltAndMultiplyTheDrops() {
        Launch.Game game = Launch.start(new File("."));
        int x = 28200, y = 70, z = 0;
        try {
            // A pack's script: mods.metaadvanced.LuckChanger.addToWhiteList(<minecraft:dirt>);
            // mods.metaadvanced.LuckChanger.addToSmeltWhiteList(<minecraft:cobblestone>);
            ZenLuckChangerAccept.addToWhiteList(MineTweakerMC.getIItemStack(new ItemStack(Blocks.field_150346_d)));
            ZenLuckChangerAccept.addToSmeltWhiteList(MineTweakerMC.getIItemStack(new ItemStack(Blocks.field_150347_e)));
            // Vanilla's furnace recipe: cobblestone smelts into stone.
            FurnaceRecipes.func_77602_a().func_151394_a(new ItemStack(Blocks.field_150347_e), new ItemStack(Blocks.field_150348_b), 0.1F);
            assertTrue(game.place(new ItemStack(MetaBlockRegister.advancedLuckChanger), x, y, z));
            TileAdvancedLuckChanger tile = (TileAdvancedLuckChanger) game.world.func_147438_o(x, y, z);
            game.player.func_70012_b(x + 0.5, y + 1, z + 0.5, 0F, 90F);
            assertTrue(game.use(x, y, z));
            Container container = game.player.field_71070_bA;

            // Without the melt upgrade the smelt whitelist's cobblestone is refused.
            Slot input = slot(container, tile.inputSlots, 0);
            // The smelt whitelist alone does not admit cobblestone while no melt upgrade is
            // installed.
            assertFalse(input.func_75214_a(new ItemStack(Blocks.field_150347_e)));
            slot(container, tile.upgradeSlots, 0).func_75215_d(upgrade(UpgradeType.LuckChangerMelt));
            slot(container, tile.upgradeSlots, 1).func_75215_d(upgrade(UpgradeType.AdvancedLuckChanger));
            // With melt in the first upgrade slot and the advanced upgrade in the second, the same
            // slot now accepts cobblestone.
            assertTrue(input.func_75214_a(new ItemStack(Blocks.field_150347_e)));

            // Melt and the advanced module (chance 0.5, times 2): the cobblestone comes out as
            // stone, and some of the 71 dirt blocks drop twice.
            input.func_75215_d(new ItemStack(Blocks.field_150347_e));
            // Every input slot but slot 0 gets one dirt: 71 blocks, as the count checks below
            // expect.
            fillDirt(container, tile);
            operation(game, tile);
            int stone = count(tile, Blocks.field_150348_b), dirt = count(tile, Blocks.field_150346_d);
            // The one cobblestone smelts to one stone, or to two if its drop was doubled.
            assertTrue(stone == 1 || stone == 2, "stone " + stone);
            assertEquals(0, count(tile, Blocks.field_150347_e));
            // Each of the 71 dirt drops once or twice, so the total lies between 72 and 142.
            assertTrue(dirt > 71 && dirt <= 142, "dirt " + dirt);

            // The x2 upgrade alone (chance 25%): again more dirt than blocks broken.
            slot(container, tile.upgradeSlots, 0).func_75215_d(upgrade(UpgradeType.LuckChangerX2));
            // Slot 0 now holds the x2 upgrade in place of melt, and slot 1 is cleared of the
            // advanced one, so cobblestone is refused again.
            slot(container, tile.upgradeSlots, 1).func_75215_d(null);
            assertFalse(input.func_75214_a(new ItemStack(Blocks.field_150347_e)));
            // Outputs are emptied so the count covers only this operation.
            for (int i = 0; i < tile.outputSlots.size(); i++) tile.outputSlots.put(i, null);
            fillDirt(container, tile);
            operation(game, tile);
            dirt = count(tile, Blocks.field_150346_d);
            assertTrue(dirt > 71 && dirt <= 142, "dirt " + dirt);
        } finally {
            game.clientPlayer.func_71053_j();
            game.player.func_70012_b(0.5, 65.0, 0.5, 0F, 0F);
            game.runOnServer(() -> game.world.func_147468_f(x, y, z));
        }
    }

    /**
     * The upgrade item's damage is the enum ordinal, so the order of UpgradeType decides which
     * upgrade each call builds.
     */
    private static ItemStack upgrade(UpgradeType type) {
        return new ItemStack(MetaItemRegister.upgradeModule, 1, type.ordinal());
    }

    private static void fillDirt(Container container, TileBaseLuckChanger tile) {
        // Slot 0 is skipped and left for the cobblestone; each other input slot gets a single
        // dirt.
        for (int i = 1; i < tile.inputSlots.size(); i++) slot(container, tile.inputSlots, i).func_75215_d(new ItemStack(Blocks.field_150346_d));
    }

    /** Energy for one operation, then its ticks. */
    private static void operation(Launch.Game game, TileBaseLuckChanger tile) {
        for (int i = 0; i < tile.operationLength; i++) {
            // EU is injected fresh before each tick, one tick's consumption at a time.
            game.onServer(() -> tile.injectEnergy(ForgeDirection.UNKNOWN, tile.energyConsume, 128));
            game.tick();
        }
    }

    private static int count(TileBaseLuckChanger tile, Block block) {
        int n = 0;
        for (int i = 0; i < tile.outputSlots.size(); i++) {
            ItemStack stack = tile.outputSlots.get(i);
            // Adds up the sizes of output stacks whose item is the block's item, skipping empty
            // slots; with no match it returns 0.
            if (stack != null && stack.func_77973_b() == Item.func_150898_a(block)) n += stack.field_77994_a;
        }
        return n;
    }
}
