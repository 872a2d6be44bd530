// Stand-in for Minecraft's EffectRenderer: keeps the particles added to it (never drawn here).
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.List;

public class EffectRenderer {
    private final List<EntityFX> effects = new ArrayList<>();

    /**
     * Only kept; Minecraft also ticks and draws them.
     */
    public void func_78873_a(EntityFX effect) { effects.add(effect); }
}
