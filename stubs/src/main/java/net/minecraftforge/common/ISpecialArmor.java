// Stand-in for Forge's ISpecialArmor: worn armour that decides how much of a hit it absorbs and pays for what it absorbed.
package net.minecraftforge.common;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;

public interface ISpecialArmor {
    ArmorProperties getProperties(EntityLivingBase entity, ItemStack armor, DamageSource source, double damage, int slot);

    void damageArmor(EntityLivingBase entity, ItemStack stack, DamageSource source, int damage, int slot);

    class ArmorProperties {
        public int Priority;
        public double AbsorbRatio;
        public int AbsorbMax;

        public ArmorProperties(int priority, double ratio, int max) {
            this.Priority = priority;
            this.AbsorbRatio = ratio;
            this.AbsorbMax = max;
        }

        /** Each worn ISpecialArmor piece takes its ratio of the hit, up to its max, and is damaged by what it took; returns the damage left. */
        public static float ApplyArmor(EntityLivingBase entity, ItemStack[] inventory, DamageSource source, double damage) {
            double left = damage;
            // Unlike Forge, Priority is ignored: pieces absorb in slot order.
            for (int slot = 0; slot < inventory.length; slot++) {
                ItemStack stack = inventory[slot];
                if (stack == null || !(stack.func_77973_b() instanceof ISpecialArmor armor)) continue;
                ArmorProperties prop = armor.getProperties(entity, stack, source, damage, slot);
                double absorbed = Math.min(left, Math.min(damage * prop.AbsorbRatio, prop.AbsorbMax));
                if (absorbed <= 0) continue;
                left -= absorbed;
                armor.damageArmor(entity, stack, source, (int) Math.ceil(absorbed), slot);
            }
            return (float) left;
        }
    }
}
