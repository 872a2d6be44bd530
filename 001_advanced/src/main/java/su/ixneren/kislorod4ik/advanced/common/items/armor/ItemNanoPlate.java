/*
 * Defines a chest plate on top of ItemAdvancedNanoChestPlate whose stats all come from one
 * NanoArmorConfig.DataNanoArmor entry. The constructor takes nameSet from the entry and builds
 * every name and path from it. The absorption, energy, charge and transfer overrides read the
 * entry on each call rather than copying its values.
 */
package su.ixneren.kislorod4ik.advanced.common.items.armor;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import gravisuite.item.ItemAdvancedNanoChestPlate;

import lombok.Getter;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.Entity;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.creativetabs.TabMetaAdvanced;
import su.ixneren.kislorod4ik.advanced.common.items.IMetaBaseItem;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.NanoArmorConfig;

public class ItemNanoPlate extends ItemAdvancedNanoChestPlate implements IMetaBaseItem, IMetaNanoSet {

    @Getter
    private final NanoArmorConfig.DataNanoArmor dataArmor;
    @Getter
    private final String nameSet;
    @Getter
    private final ArmorType armorType;

    public ItemNanoPlate(NanoArmorConfig.DataNanoArmor dataArmor) {
        // The parent gets DIAMOND material and ArmorType.PLATE's type, while the overrides below
        // supply the energy and absorption figures.
        super(ItemArmor.ArmorMaterial.DIAMOND, 0, ArmorType.PLATE.getType());
        this.dataArmor = dataArmor;
        this.nameSet = dataArmor.getName();
        this.armorType = ArmorType.PLATE;
        // For a set named alpha, this passes alpha.nanoplate here, registers as alphaNanoPlate,
        // and uses icon metaadvanced:armor/alpha/nanoplate and texture
        // metaadvanced:textures/armor/alpha_nanoplate.png.
        func_77655_b(nameSet + ".nanoplate");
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
        // The capacity comes from the nano entry's getMaxChargeGravi value. The stack is ignored,
        // so all stacks share it.
        return dataArmor.getMaxChargeGravi();
    }

    @Override
    public double getTransferLimit(ItemStack itemStack) {
        return dataArmor.getTransferLimit();
    }

    @SideOnly(Side.CLIENT)
    public void func_94581_a(IIconRegister iconRegister) {
        field_77791_bV = iconRegister.func_94245_a("metaadvanced:armor/" + nameSet + "/nanoplate");
    }

    @Override
    public void gameRegister() {
        GameRegistry.registerItem(this, nameSet + "NanoPlate");
    }

    @Override
    @SideOnly(Side.CLIENT)
    public String getArmorTexture(ItemStack stack, Entity entity, int slot, String type) {
        return "metaadvanced:textures/armor/" + nameSet + "_nanoplate.png";
    }

}
