// Stand-in for Minecraft's RenderManager: the entity renderers and view angles; rendering an entity is a no-op.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.Entity;

public class RenderManager {
    public static RenderManager field_78727_a = new RenderManager();

    public final Map<Class<? extends Entity>, Render> field_78729_o = new HashMap<>();
    public float field_78735_i;

    public boolean func_147940_a(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
        // Draws nothing; Minecraft renders the entity.
        return entity != null;
    }
}
