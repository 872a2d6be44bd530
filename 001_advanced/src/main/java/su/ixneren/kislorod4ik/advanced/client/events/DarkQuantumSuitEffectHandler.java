package su.ixneren.kislorod4ik.advanced.client.events;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

import java.util.Map;
import java.util.WeakHashMap;

import lombok.NoArgsConstructor;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

import su.ixneren.kislorod4ik.advanced.client.utils.EntityStreak;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.QuantumArmorConfig;

/**
 * The suit effect of the quantum armor sets: every player in the client world who wears a full
 * set whose config has streakRender gets one EntityStreak following them (drawn by
 * EntityRendererStreak). A streak removes itself when its player is gone; a new one is made when
 * the player wears a set again.
 */
@NoArgsConstructor
public class DarkQuantumSuitEffectHandler {

    private final Map<EntityPlayer, EntityStreak> streaks = new WeakHashMap<>();

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        World world = Minecraft.func_71410_x().field_71441_e;
        if (world == null) {
            streaks.clear();
            return;
        }
        for (EntityPlayer player : world.field_73010_i) {
            EntityStreak streak = streaks.get(player);
            if (streak != null && !streak.field_70128_L && streak.field_70170_p == world) continue;
            EntityStreak candidate = new EntityStreak(world, player);
            QuantumArmorConfig.DataQuantumArmor set = candidate.getArmorSet();
            if (set == null || !set.isStreakRender()) continue;
            world.func_72838_d(candidate);
            streaks.put(player, candidate);
        }
    }
}
