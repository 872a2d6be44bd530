/*
 * Checks that the advanced spawner turns mob souls into loot from the spawnerDrop config and draws
 * each soul's configured energy every tick. Blacklisted items are never produced, and the looting
 * upgrade rolls each drop once more. A soul with no config entry falls back to its base mob's own
 * drops. The test writes config entries straight into the singleton's map and adds a custom soul
 * and a blacklist entry through MineTweaker. It first records how many actions were applied, so
 * the finally block can undo only the ones added here and then remove the config entries. Souls
 * and upgrades go in through the open container's slots.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.draconic;

import static org.junit.jupiter.api.Assertions.*;
import static su.ixneren.kislorod4ik.advanced.ScreenSlots.slot;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import com.brandon3055.draconicevolution.common.ModItems;
import minetweaker.MineTweakerAPI;
import minetweaker.api.minecraft.MineTweakerMC;
import net.minecraft.init.Items;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.util.ForgeDirection;
import org.junit.jupiter.api.Test;
import su.ixneren.kislorod4ik.advanced.client.gui.draconic.GuiAdvSpawner;
import su.ixneren.kislorod4ik.advanced.modules.ModuleDraconic;
import su.ixneren.kislorod4ik.advanced.tweaker.draconic.ZenDraconic;
import su.ixneren.kislorod4ik.advanced.tweaker.draconic.spawner.ZenSpawner;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.SpawnerDropConfig;

class TileAdvancedSpawnerTest {

    @Test
    void soulsGiveTheirMobsConfiguredLootForEnergyLessTheBlacklistAndMoreWithLooting() {
        Launch.Game game = Launch.start(new File("."));
        int x = 26030, y = 70, z = 0;
        // A pack's spawnerDrop config: skeletons give two bones (marked as spawner-made) and an arrow,
        // ghouls three coal; their souls cost 50 and 30 EU a tick.
        Map<String, SpawnerDropConfig.DataDrop> drops = SpawnerDropConfig.getInstance().getBody();
        // A chance of 100 makes each roll certain, which the exact counts below depend on.
        // addTag(true) is what marks the bones with spawnerGeneration.
        drops.put("Skeleton", SpawnerDropConfig.DataDrop.builder().energy(50).items(Arrays.asList(
            SpawnerDropConfig.DataItem.builder().id("minecraft:bone").nbt("").chance(100).dropCount(2).addTag(true).build(),
            SpawnerDropConfig.DataItem.builder().id("minecraft:arrow").nbt("").chance(100).dropCount(1).build())).build());
        drops.put("Ghoul", SpawnerDropConfig.DataDrop.builder().energy(30).items(Collections.singletonList(
            SpawnerDropConfig.DataItem.builder().id("minecraft:coal").nbt("").chance(100).dropCount(3).build())).build());
        // The size recorded here is the point the finally block rolls the applied actions back to.
        int actions = MineTweakerAPI.appliedActions.size();
        // mods.metaadvanced.Draconic.createSoul("Ghoul", "Skeleton", "metaadvanced:textures/entity/ghoul.png", 3);
        ZenDraconic.createSoul("Ghoul", "Skeleton", "metaadvanced:textures/entity/ghoul.png", 3);
        // mods.metaadvanced.Spawner.addBlackListLoot(<minecraft:arrow>);
        ZenSpawner.addBlackListLoot(MineTweakerMC.getIItemStack(new ItemStack(Items.field_151032_g)));
        try {
            // The fourth spawner (meta 3) is the "mob" tier.
            assertTrue(game.place(new ItemStack(ModuleDraconic.spawner, 1, 3), x, y, z));
            TileAdvancedSpawner tile = (TileAdvancedSpawner) game.world.func_147438_o(x, y, z);
            game.player.func_70012_b(x + 0.5, y + 1, z + 0.5, 0F, 90F);
            assertTrue(game.use(x, y, z));
            Container container = game.player.field_71070_bA;
            assertInstanceOf(GuiAdvSpawner.class, game.mc.field_71462_r);

            // A dragon's soul is of another tier and stays out.
            assertFalse(slot(container, tile.getSoulsSlots(), 0).func_75214_a(soul("EnderDragon")));
            slot(container, tile.getSoulsSlots(), 0).func_75215_d(soul("Skeleton"));
            slot(container, tile.getSoulsSlots(), 1).func_75215_d(soul("Ghoul"));
            // The 128 is the voltage argument; 100 000 EU covers one operation of both souls.
            game.onServer(() -> tile.injectEnergy(ForgeDirection.UNKNOWN, 100_000, 128));
            game.tick(tile.defaultOperationLength);

            ItemStack bones = tile.getOutputSlots().get(0);
            assertSame(Items.field_151103_aS, bones.func_77973_b());
            assertEquals(2, bones.field_77994_a);
            // Only the bone entry set addTag, so only bones carry the spawnerGeneration flag.
            assertTrue(bones.func_77978_p().func_74767_n("spawnerGeneration"));
            ItemStack coal = tile.getOutputSlots().get(1);
            assertSame(Items.field_151044_h, coal.func_77973_b());
            assertEquals(3, coal.field_77994_a);
            assertFalse(coal.func_77942_o());
            // The arrow is blacklisted.
            assertNull(tile.getOutputSlots().get(2));
            // The two souls cost 50 + 30 = 80 EU a tick. The literal 100 stands for the operation
            // length, so this expects defaultOperationLength to be 100: 80 × 100 = 8000 EU taken,
            // leaving 92 000.
            assertEquals(100_000 - 80 * 100, tile.energy, 1e-6);

            // The looting upgrade (looting 1 by its config) rolls each drop once more.
            slot(container, tile.getUpgLootingSlots(), 0).func_75215_d(new ItemStack(ModuleDraconic.lootingSpawnerUpgrade));
            game.tick(tile.defaultOperationLength);
            // Outputs pile up across operations: bones 2 + 2 × 2 = 6 and coal 3 + 2 × 3 = 9, since
            // looting doubles each roll.
            assertEquals(6, tile.getOutputSlots().get(0).field_77994_a);
            assertEquals(9, tile.getOutputSlots().get(1).field_77994_a);
            assertNull(tile.getOutputSlots().get(2));

            // With no config entry the ghoul's soul gives what its base mob, a skeleton, drops itself
            // (mixed into the mob: bones, and arrows, which are blacklisted); no coal any more.
            drops.remove("Ghoul");
            // Removing the skeleton soul leaves only the ghoul's soul, which now has no config
            // entry, in the second slot.
            slot(container, tile.getSoulsSlots(), 0).func_75215_d(null);
            // Outputs are cleared on the server so that only drops from the fallback path are
            // checked.
            game.runOnServer(() -> tile.getOutputSlots().clear());
            // Ten operations are run, with energy topped up to maxEnergy every tick so it never
            // holds the spawner back; 2048 is the voltage passed.
            for (int i = 0; i < 10 * tile.defaultOperationLength; i++) {
                game.onServer(() -> tile.injectEnergy(ForgeDirection.UNKNOWN, tile.maxEnergy, 2048));
                game.tick();
            }
            ItemStack own = tile.getOutputSlots().get(0);
            assertSame(Items.field_151103_aS, own.func_77973_b());
            // Fallback drops carry no tag, unlike the configured bones earlier.
            assertFalse(own.func_77942_o());
            // No coal any more, and the skeleton's arrows are blacklisted, so the second output
            // slot stays empty.
            assertNull(tile.getOutputSlots().get(1));
        } finally {
            drops.remove("Skeleton");
            drops.remove("Ghoul");
            // Undoes actions from the newest back to the recorded count, removing each one from
            // the list as it goes.
            while (MineTweakerAPI.appliedActions.size() > actions)
                MineTweakerAPI.appliedActions.remove(MineTweakerAPI.appliedActions.size() - 1).undo();
            game.clientPlayer.func_71053_j();
            game.player.func_70012_b(0.5, 65.0, 0.5, 0F, 0F);
            game.runOnServer(() -> game.world.func_147468_f(x, y, z));
        }
    }

    /**
     * Builds a mob soul item whose Name tag names the mob; the spawner reads the soul's mob from
     * that tag.
     */
    static ItemStack soul(String mob) {
        ItemStack soul = new ItemStack(ModItems.mobSoul);
        NBTTagCompound tag = new NBTTagCompound();
        tag.func_74778_a("Name", mob);
        soul.func_77982_d(tag);
        return soul;
    }
}
