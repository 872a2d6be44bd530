package su.ixneren.kislorod4ik.advanced.client.render;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

import su.ixneren.kislorod4ik.advanced.client.utils.EntityStreak;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.QuantumArmorConfig;

/**
 * Renderer of the streak that follows a player in a full quantum set: the texture is the set's
 * streakName (textures/streaks/<name>.png). Nothing is drawn while the parent wears no full set.
 * Drawing is reduced to choosing and binding the texture.
 */
public class EntityRendererStreak extends Render {

    /**
     * One ResourceLocation per streak name, built once and reused every frame. It grows with each
     * distinct name seen.
     */
    private static final Map<String, ResourceLocation> TEXTURES = new HashMap<>();

    @Override
    public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
        // A streak without a parent has no armor set to read and draws nothing.
        if (!(entity instanceof EntityStreak streak) || streak.parent == null) return;
        QuantumArmorConfig.DataQuantumArmor set = streak.getArmorSet();
        // A set with streak rendering turned off draws nothing either.
        if (set == null || !set.isStreakRender()) return;
        ResourceLocation texture = func_110775_a(entity);
        Minecraft.func_71410_x().field_71446_o.func_110577_a(texture);
    }

    @Override
    protected ResourceLocation func_110775_a(Entity entity) {
        // Used when there is no parent, no set or no name: textures/streaks/tron.png.
        String name = "tron";
        if (entity instanceof EntityStreak streak && streak.parent != null) {
            QuantumArmorConfig.DataQuantumArmor set = streak.getArmorSet();
            if (set != null && set.getStreakName() != null) name = set.getStreakName();
        }
        // For example, the name "gold" resolves to metaadvanced:textures/streaks/gold.png.
        return TEXTURES.computeIfAbsent(name, key -> new ResourceLocation("metaadvanced", "textures/streaks/" + key + ".png"));
    }
}
