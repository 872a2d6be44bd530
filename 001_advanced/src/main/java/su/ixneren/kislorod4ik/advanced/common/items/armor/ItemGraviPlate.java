/*
 * Defines a chest plate on top of ItemGraviChestPlate whose stats all come from one
 * QuantumArmorConfig.DataQuantumArmor entry. The constructor takes nameSet from the entry and
 * builds every name and path from it. The absorption, energy, charge and transfer overrides read
 * the entry on each call rather than copying its values.
 */
package su.ixneren.kislorod4ik.advanced.common.items.armor;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import gravisuite.item.ItemGraviChestPlate;

import lombok.Getter;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.Entity;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.creativetabs.TabMetaAdvanced;
import su.ixneren.kislorod4ik.advanced.common.items.IMetaBaseItem;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.QuantumArmorConfig;

public class ItemGraviPlate extends ItemGraviChestPlate implements IMetaBaseItem, IMetaQuantumSet {

    @Getter
    private final QuantumArmorConfig.DataQuantumArmor dataArmor;
    @Getter
    private final String nameSet;
    @Getter
    private final ArmorType armorType;

    public ItemGraviPlate(QuantumArmorConfig.DataQuantumArmor dataArmor) {
        // The parent gets DIAMOND material and ArmorType.PLATE's type, while the overrides below
        // supply the energy and absorption figures.
        super(ItemArmor.ArmorMaterial.DIAMOND, 0, ArmorType.PLATE.getType());
        this.dataArmor = dataArmor;
        this.nameSet = dataArmor.getName();
        this.armorType = ArmorType.PLATE;
        // For a set named alpha, this passes alpha.gravi here, registers as alphaGravi, and uses
        // icon metaadvanced:armor/alpha/gravi and texture
        // metaadvanced:textures/armor/alpha_gravi.png.
        func_77655_b(nameSet + ".gravi");
        func_77637_a(TabMetaAdvanced.ARMOR_AND_TOOLS);
        init();
    }

    @Override
    public double getDamageAbsorptionRatio() {
        return dataArmor.getAbsorptionRatio();
    }

    @Override
    public int getEnergyPerDamage() {
        return dataArmor.getEnergyPerDamage();
    }

    @Override
    public double getMaxCharge(ItemStack itemStack) {
        // The stack argument is ignored, so every stack of this item has the same capacity from
        // the entry.
        return dataArmor.getMaxChargeGravi();
    }

    @Override
    public double getTransferLimit(ItemStack itemStack) {
        return dataArmor.getTransferLimit();
    }

    @SideOnly(Side.CLIENT)
    public void func_94581_a(IIconRegister iconRegister) {
        field_77791_bV = iconRegister.func_94245_a("metaadvanced:armor/" + nameSet + "/gravi");
    }

    @Override
    public void gameRegister() {
        GameRegistry.registerItem(this, nameSet + "Gravi");
    }

    @Override
    @SideOnly(Side.CLIENT)
    public String getArmorTexture(ItemStack stack, Entity entity, int slot, String type) {
        return "metaadvanced:textures/armor/" + nameSet + "_gravi.png" ;
    }

}
