/*
 * Fires snow gun missiles from the player at the player and checks what each mode does on impact.
 * ALL_POTIONS applies every potion in PotionsUtils.negativePotions, DROP_RANDOM_ITEM throws the
 * only inventory stack into the world, BLOCK_GUIS switches a client flag that closes screens until
 * a second hit, and BABAX primes one TNT and ends the missile. The hit helper builds the missile
 * and calls its impact method on the server thread with the player as target, so no flight is
 * simulated. The first test saves the inventory array and restores it in a finally block along
 * with the flag, effects, dropped items and position, because later tests share the same world and
 * player.
 */
package su.ixneren.kislorod4ik.advanced.common.misc;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.item.EntityTNTPrimed;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import net.minecraft.potion.Potion;
import net.minecraft.util.MovingObjectPosition;
import org.junit.jupiter.api.Test;
import su.ixneren.kislorod4ik.advanced.client.events.OnTickHandler;

class EntityMissileTest {

    /** A snow gun missile of the mode, shot by the player, hits the player. */
    private static void hit(Launch.Game game, Mode mode) {
        game.runOnServer(() -> new EntityMissile(game.world, game.player, mode).func_70184_a(new MovingObjectPosition(game.player)));
    }

    @Test
    void potionDropAndGuiBlockingModesActOnTheHitPlayer() {
        Launch.Game game = Launch.start(new File("."));
        // clone copies the array of slots, not the stacks in it; the finally block puts this array
        // back in place.
        ItemStack[] inventory = game.player.field_71071_by.field_70462_a.clone();
        game.player.func_70012_b(30200.5, 70, 200.5, 0F, 0F);
        try {
            game.player.func_70674_bp();
            hit(game, Mode.ALL_POTIONS);
            // Guards against an empty list, which would let the loop below pass without checking
            // anything.
            assertFalse(PotionsUtils.negativePotions.isEmpty());
            for (Potion potion : PotionsUtils.negativePotions) assertTrue(game.player.func_82165_m(potion.func_76396_c()));

            // The only item in the inventory is thrown out next to the player.
            Arrays.fill(game.player.field_71071_by.field_70462_a, null);
            ItemStack apples = new ItemStack(Items.field_151034_e, 5);
            game.player.field_71071_by.func_70299_a(20, apples);
            hit(game, Mode.DROP_RANDOM_ITEM);
            assertNull(game.player.field_71071_by.field_70462_a[20]);
            // Compares by identity: the dropped entity must carry the very stack that was put in
            // slot 20.
            assertTrue(game.world.field_72996_f.stream().anyMatch(e -> e instanceof EntityItem item && item.func_92059_d() == apples));

            // The client closes every screen until a second hit lifts the block.
            hit(game, Mode.BLOCK_GUIS);
            game.mc.func_147108_a(new GuiScreen());
            game.tick();
            // The tick lets the client handler act on the flag set by the first hit and close the
            // screen just opened.
            assertNull(game.mc.field_71462_r);
            hit(game, Mode.BLOCK_GUIS);
            game.mc.func_147108_a(new GuiScreen());
            game.tick();
            assertNotNull(game.mc.field_71462_r);
        } finally {
            // Resets the static client flag directly, since a failure between the two BLOCK_GUIS
            // hits would otherwise leave screens blocked for every later test.
            OnTickHandler.NEED_CLOSE_ALL_GUIS = false;
            game.mc.func_147108_a(null);
            game.player.func_70674_bp();
            game.player.field_71071_by.field_70462_a = inventory;
            game.world.field_72996_f.stream().filter(e -> e instanceof EntityItem).forEach(e -> e.func_70106_y());
            game.tick();
            game.player.func_70012_b(0.5, 65.0, 0.5, 0F, 0F);
        }
    }

    @Test
    void explosiveHitPrimesOneTntAndEndsTheMissile() {
        Launch.Game game = Launch.start(new File("."));
        EntityMissile missile = game.onServer(() -> new EntityMissile(game.world, game.player, Mode.BABAX));
        // The size taken before the hit lets subList pick out only the entities the impact
        // appended to the end of the list.
        int before = game.world.field_72996_f.size();
        game.runOnServer(() -> missile.func_70184_a(new MovingObjectPosition(game.player)));
        assertTrue(missile.field_70128_L);
        List<?> spawned = game.world.field_72996_f.subList(before, game.world.field_72996_f.size());
        assertEquals(1, spawned.stream().filter(e -> e instanceof EntityTNTPrimed).count());
        // Removes everything the hit added, TNT included; the tick lets the world drop them before
        // the next test.
        spawned.forEach(e -> ((Entity) e).func_70106_y());
        game.tick();
    }
}
