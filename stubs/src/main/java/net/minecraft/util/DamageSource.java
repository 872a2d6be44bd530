// Stand-in for Minecraft's DamageSource: a named kind of damage, optionally from an entity.
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;

public class DamageSource {
    public static final DamageSource field_76379_h = new DamageSource("fall");
    public static final DamageSource field_76380_i = new DamageSource("outOfWorld").func_76348_h();
    public static final DamageSource field_76376_m = new DamageSource("magic").func_76348_h();
    public static final DamageSource field_76372_a = new DamageSource("inFire");
    public static final DamageSource field_76377_j = new DamageSource("generic").func_76348_h();

    public final String field_76373_n;
    private boolean unblockable;

    public DamageSource(String type) {
        this.field_76373_n = type;
    }

    protected DamageSource func_76348_h() {
        unblockable = true;
        return this;
    }

    public boolean func_76363_c() {
        return unblockable;
    }

    public String func_76355_l() {
        return field_76373_n;
    }

    public Entity func_76346_g() {
        return null;
    }

    public static DamageSource func_76365_a(EntityPlayer player) {
        return new EntityDamageSource("player", player);
    }

    /**
     * Nested here; Minecraft's EntityDamageSource is a top-level class in the same package.
     */
    public static class EntityDamageSource extends DamageSource {
        private final Entity source;

        public EntityDamageSource(String type, Entity source) {
            super(type);
            this.source = source;
        }

        @Override
        public Entity func_76346_g() {
            return source;
        }
    }
}
