package su.ixneren.kislorod4ik.advanced.common.events;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import lombok.NoArgsConstructor;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraftforge.common.ISpecialArmor;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

import su.ixneren.kislorod4ik.advanced.common.items.armor.IMetaQuantumSet;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.QuantumArmorConfig;

/**
 * Full quantum set: damage of the set's ignoreDamageTypes does not reach its wearer, and damage of its
 * noByPassDamageTypes that would bypass armour is taken by the set's pieces like any other hit.
 */
@NoArgsConstructor
public class ArmorHandler {

    @SubscribeEvent
    public void onLivingAttack(LivingAttackEvent event) {
        QuantumArmorConfig.DataQuantumArmor set = getFullQuantumSet(event.entityLiving);
        if (set != null && set.getIgnoreDamageTypes().contains(event.source.func_76355_l())) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public void onLivingHurt(LivingHurtEvent event) {
        QuantumArmorConfig.DataQuantumArmor set = getFullQuantumSet(event.entityLiving);
        String type = event.source.func_76355_l();
        if (set != null && event.source.func_76363_c() && set.getNoByPassDamageTypes().contains(type)) {
            // The same hit without the bypass, so each piece takes its share as it would of any other.
            event.ammount = ISpecialArmor.ArmorProperties.ApplyArmor(event.entityLiving, event.entityLiving.func_70035_c(), new DamageSource(type), event.ammount);
        }
    }

    /**
     * The config entry of the set when all four armour slots hold pieces of one quantum set, else null.
     */
    private static QuantumArmorConfig.DataQuantumArmor getFullQuantumSet(EntityLivingBase entity) {
        QuantumArmorConfig.DataQuantumArmor set = null;
        for (int slot = 1; slot <= 4; slot++) {
            ItemStack stack = entity.func_71124_b(slot);
            if (stack == null || !(stack.func_77973_b() instanceof IMetaQuantumSet piece) || set != null && piece.getDataArmor() != set) {
                return null;
            }
            set = piece.getDataArmor();
        }
        return set;
    }
}
