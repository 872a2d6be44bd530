/*
 * Checks that a level maintainer, set through its screen's packets, keeps an AE2 network stocked
 * from a neighbouring macerator assembler. The assembler's core gets two encoded recipes, the
 * network gets their inputs, and three rows are set: one batched, one unbatched, one that nothing
 * can craft. Stock counts are checked after ticking and again later to show nothing is made past a
 * row's count. The config file is then rewritten to lower the batch-size cap, reloaded, and a
 * too-large batch is checked to be clamped. The finally block restores the file and the static
 * cap, closes the screen, moves the player back and removes both blocks.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.applied.crafting;

import static org.junit.jupiter.api.Assertions.*;
import static su.ixneren.kislorod4ik.advanced.ScreenSlots.slot;

import java.io.File;
import java.nio.file.Files;

import appeng.api.config.Actionable;
import appeng.api.storage.IMEMonitor;
import appeng.api.storage.data.IAEItemStack;
import appeng.util.item.AEItemStack;
import appeng.util.item.AEItemStackType;
import minetweaker.api.minecraft.MineTweakerMC;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import org.junit.jupiter.api.Test;
import su.ixneren.kislorod4ik.advanced.client.gui.applied.crafting.GuiLevelMaintainer;
import su.ixneren.kislorod4ik.advanced.common.applied.base.FuckingRecipe;
import su.ixneren.kislorod4ik.advanced.common.applied.ic2.RecipeHelperAE2BaseMechanism;
import su.ixneren.kislorod4ik.advanced.common.packets.C2SLevelMaintainer;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.ic2.mechanism.assembler.TileAE2MaceratorAssembler;
import su.ixneren.kislorod4ik.advanced.modules.ModuleApplied;
import su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.ZenMacerator;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.applied.LevelMaintainerConfig;
import su.ixneren.lib.api.config.MetaConfigUtils;

class TileLevelMaintainerTest {

    @Test
    void maintainerRequestsCraftsWhileStockIsUnderItsRowsAndNotAbove() throws Exception {
        Launch.Game game = Launch.start(new File("."));
        // Each test in this document places its blocks at its own x (18000, 18020, 18080, 18120,
        // 19020, 24000), so their machines never touch one another.
        int x = 18020, y = 70, z = 20;
        File config = MetaConfigUtils.getFile(LevelMaintainerConfig.class);
        // The file's original text is kept so the finally block can write it back after the
        // batch-cap edit below.
        String written = Files.readString(config.toPath());
        // A pack's scripts: mods.metaadvanced.Macerator.addRecipe(<minecraft:redstone>, <minecraft:blaze_rod> * 2);
        // and mods.metaadvanced.Macerator.addRecipe(<minecraft:dirt>, <minecraft:stick> * 2);
        ZenMacerator.addRecipe(MineTweakerMC.getIItemStack(new ItemStack(Items.field_151137_ax)),
            MineTweakerMC.getIItemStack(new ItemStack(Items.field_151072_bj, 2)));
        ZenMacerator.addRecipe(MineTweakerMC.getIItemStack(new ItemStack(Blocks.field_150346_d)),
            MineTweakerMC.getIItemStack(new ItemStack(Items.field_151055_y, 2)));
        try {
            // A macerator assembler beside the maintainer, its core encoded with both recipes.
            assertTrue(game.place(new ItemStack(ModuleApplied.blockLevelMaintainer), x, y, z));
            assertTrue(game.place(new ItemStack(ModuleApplied.maceratorBlockAssembler), x + 1, y, z));
            TileLevelMaintainer maintainer = (TileLevelMaintainer) game.world.func_147438_o(x, y, z);
            TileAE2MaceratorAssembler assembler = (TileAE2MaceratorAssembler) game.world.func_147438_o(x + 1, y, z);
            ItemStack core = new ItemStack(ModuleApplied.maceratorItemCore);
            NBTTagList patterns = new NBTTagList();
            RecipeHelperAE2BaseMechanism helper = RecipeHelperAE2BaseMechanism.getMacerator();
            // One pattern per input: the helper finds the macerator recipe for that single-item
            // input, and FuckingRecipe.ofFromEncoder turns it into a pattern whose NBT is added to
            // the list.
            for (ItemStack input : new ItemStack[]{new ItemStack(Items.field_151137_ax), new ItemStack(Blocks.field_150346_d)}) {
                ItemStack[] inputs = {input};
                patterns.func_74742_a(FuckingRecipe.ofFromEncoder(core, helper.findRecipeForEncoder(inputs), helper, inputs).writeToNBT());
            }
            // The core gets a fresh tag whose "p" list holds both patterns; the metal-former test
            // reads that same key to count a core's recipes.
            core.func_77982_d(new NBTTagCompound());
            core.func_77978_p().func_74782_a("p", patterns);
            // The core goes into the assembler on the server side, and one tick passes before the
            // network is read and filled.
            game.runOnServer(() -> assembler.coreSlots.put(0, core));
            game.tick();
            IMEMonitor<IAEItemStack> network = maintainer.getProxy().getStorage().getMEMonitor(AEItemStackType.ITEM_STACK_TYPE);
            // Only raw inputs go in: 3 redstone and 1 dirt, each macerated into 2 blaze rods or 2
            // sticks.
            network.injectItems(AEItemStack.create(new ItemStack(Items.field_151137_ax, 3)), Actionable.MODULATE, null);
            network.injectItems(AEItemStack.create(new ItemStack(Blocks.field_150346_d, 1)), Actionable.MODULATE, null);

            // In the screen: blaze rods kept at 4 in batches of 2, sticks at 2 (no batch: the
            // shortfall), apples at 5 (nothing on the network makes them).
            game.player.func_70012_b(x + 0.5, y + 1, z + 0.5, 0F, 90F);
            assertTrue(game.use(x, y, z));
            assertInstanceOf(GuiLevelMaintainer.class, game.mc.field_71462_r);
            Container container = game.player.field_71070_bA;
            slot(container, maintainer.getFakeSlots(), 0).func_75215_d(new ItemStack(Items.field_151072_bj));
            slot(container, maintainer.getFakeSlots(), 1).func_75215_d(new ItemStack(Items.field_151055_y));
            slot(container, maintainer.getFakeSlots(), 2).func_75215_d(new ItemStack(Items.field_151034_e));
            // Each edit is a packet name and "index:value"; rows 0 to 2 are switched on and given
            // counts 4, 2 and 5, "32:2" gives the blaze-rod row its batch of 2, and row 0 gets
            // priority 5.
            for (String[] edit : new String[][]{{"stateChange", "0:1"}, {"countChange", "0:4"}, {"countChange", "32:2"},
                {"priorityChange", "0:5"}, {"stateChange", "1:1"}, {"countChange", "1:2"}, {"stateChange", "2:1"}, {"countChange", "2:5"}})
                new C2SLevelMaintainer(edit[0], edit[1]).sendToServer();

            // Worked trace: blaze rods need 4, so two batches use 2 redstone and leave 1; sticks
            // need 2, so one craft uses the only dirt; apples have no pattern and stay at 0.
            game.tick(300);
            assertEquals(4, stored(network, new ItemStack(Items.field_151072_bj)));
            assertEquals(2, stored(network, new ItemStack(Items.field_151055_y)));
            assertEquals(0, stored(network, new ItemStack(Items.field_151034_e)));
            assertEquals(1, stored(network, new ItemStack(Items.field_151137_ax)));
            assertEquals(0, stored(network, new ItemStack(Blocks.field_150346_d)));
            // 150 more ticks change nothing: stock already meets each row, so the last redstone is
            // not turned into 2 more rods.
            game.tick(150);
            assertEquals(4, stored(network, new ItemStack(Items.field_151072_bj)));
            assertEquals(1, stored(network, new ItemStack(Items.field_151137_ax)));

            // The pack's config file limits the batch size the screen may set.
            Files.writeString(config.toPath(), written.replace(String.valueOf(Long.MAX_VALUE), "100"));
            MetaConfigUtils.loadStaticMapConfig(LevelMaintainerConfig.class);
            assertEquals(100, LevelMaintainerConfig.maxCountCrafting);
            new C2SLevelMaintainer("countChange", "35:500").sendToServer();
            // A batch of 500 sent for index 35 is stored as the cap, 100.
            assertEquals(100, maintainer.getCount(35));
        } finally {
            Files.writeString(config.toPath(), written);
            // The file is restored but not reloaded, so the static cap is set back by hand.
            LevelMaintainerConfig.maxCountCrafting = Long.MAX_VALUE;
            game.clientPlayer.func_71053_j();
            game.player.func_70012_b(0.5, 65.0, 0.5, 0F, 0F);
            game.runOnServer(() -> {
                game.world.func_147468_f(x, y, z);
                game.world.func_147468_f(x + 1, y, z);
            });
        }
    }

    /**
     * Amount of an item on the network, or 0 when getAvailableItem finds none and returns null.
     */
    private static long stored(IMEMonitor<IAEItemStack> network, ItemStack what) {
        IAEItemStack here = network.getAvailableItem(AEItemStack.create(what), 0);
        return here == null ? 0 : here.getStackSize();
    }
}
