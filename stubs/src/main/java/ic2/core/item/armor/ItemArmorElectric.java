// Stand-in for IC2's ItemArmorElectric: electric armour whose charge pays for the share of each hit it absorbs.
package ic2.core.item.armor;

import ic2.api.item.ElectricItem;
import ic2.api.item.IElectricItem;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraftforge.common.ISpecialArmor;

public abstract class ItemArmorElectric extends ItemArmor implements ISpecialArmor, IElectricItem {
    public ItemArmorElectric(ItemArmor.ArmorMaterial material, int renderIndex, int armorType) {
        super(material, renderIndex, armorType);
    }

    /** How much of its share of a hit the piece takes (1 = all of it). */
    public abstract double getDamageAbsorptionRatio();

    /** EU spent per point of damage absorbed. */
    public abstract int getEnergyPerDamage();

    /** Each of the four pieces takes a quarter of a hit times its ratio, as far as its charge pays; damage that bypasses armour is not taken. */
    @Override
    public ArmorProperties getProperties(EntityLivingBase entity, ItemStack armor, DamageSource source, double damage, int slot) {
        int energyPerDamage = getEnergyPerDamage();
        if (source.func_76363_c() || energyPerDamage <= 0) return new ArmorProperties(0, 0, 0);
        return new ArmorProperties(0, 0.25 * getDamageAbsorptionRatio(), (int) (ElectricItem.manager.getCharge(armor) / energyPerDamage));
    }

    @Override
    public void damageArmor(EntityLivingBase entity, ItemStack stack, DamageSource source, int damage, int slot) {
        ElectricItem.manager.discharge(stack, (double) damage * getEnergyPerDamage(), Integer.MAX_VALUE, true, false, false);
    }
}
