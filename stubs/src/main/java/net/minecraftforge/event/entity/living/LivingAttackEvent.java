// Stand-in for Forge's LivingAttackEvent: posted when a living entity is attacked, before any damage; cancelling stops the attack.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.DamageSource;

public class LivingAttackEvent extends LivingEvent {
    public final DamageSource source;
    public final float ammount;

    public LivingAttackEvent(EntityLivingBase entity, DamageSource source, float ammount) {
        super(entity);
        this.source = source;
        this.ammount = ammount;
    }
}
