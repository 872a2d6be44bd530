package su.ixneren.kislorod4ik.advanced.common.items.armor;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ic2.api.item.IElectricItem;
import ic2.core.item.armor.ItemArmorElectric;

import lombok.Getter;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.Entity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.creativetabs.TabMetaAdvanced;
import su.ixneren.kislorod4ik.advanced.common.items.IMetaBaseItem;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.QuantumArmorConfig;

/**
 * Quantum armour piece (helmet, leggings or boots) of one set from QuantumArmorConfig, on IC2's electric armour: it absorbs its
 * share of a hit as far as its charge pays (energyPerDamage EU a point). The chest piece of the set is
 * ItemGraviPlate. Charge, transfer limit and protection come from the config entry.
 */
public class ItemQuantumArmor extends ItemArmorElectric implements IElectricItem, IMetaBaseItem, IMetaQuantumSet {

    @Getter
    private final QuantumArmorConfig.DataQuantumArmor dataArmor;
    @Getter
    private final String nameSet;
    @Getter
    private final ArmorType armorType;

    public ItemQuantumArmor(QuantumArmorConfig.DataQuantumArmor dataArmor, ArmorType armorType) {
        // The last argument is the piece's armour slot, 0 to 3, taken from ArmorType.
        super(ItemArmor.ArmorMaterial.DIAMOND, 0, armorType.getType());
        this.dataArmor = dataArmor;
        this.nameSet = dataArmor.getName();
        this.armorType = armorType;
        func_77656_e(27);
        // The unlocalized name takes the form <set>.quantum<piece>, for example <set>.quantumlegs.
        func_77655_b(nameSet + ".quantum" + armorType.getName());
        func_77637_a(TabMetaAdvanced.ARMOR_AND_TOOLS);
        // init() runs last, after every field above is set.
        init();
    }

    /**
     * Builds the whole set of one config entry: helmet, leggings, boots and the chest piece.
     */
    public static void registerSetFromData(QuantumArmorConfig.DataQuantumArmor data) {
        // The chest piece is ItemGraviPlate rather than this class, so PLATE is left out here.
        new ItemQuantumArmor(data, ArmorType.HELMET);
        new ItemQuantumArmor(data, ArmorType.LEGS);
        new ItemQuantumArmor(data, ArmorType.BOOTS);
        new ItemGraviPlate(data);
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
    public boolean canProvideEnergy(ItemStack stack) {
        // This armour is only ever charged and never supplies EU to other items.
        return false;
    }

    @Override
    public Item getChargedItem(ItemStack stack) {
        // Charged and empty are the same item, because the charge lives on the stack.
        return this;
    }

    @Override
    public Item getEmptyItem(ItemStack stack) {
        return this;
    }

    @Override
    public double getMaxCharge(ItemStack stack) {
        return dataArmor.getMaxCharge();
    }

    @Override
    public int getTier(ItemStack stack) {
        // The tier is fixed at 4 for every set, whatever the config says.
        return 4;
    }

    @Override
    public double getTransferLimit(ItemStack stack) {
        return dataArmor.getTransferLimit();
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_94581_a(IIconRegister iconRegister) {
        // The icon is metaadvanced:armor/<set>/quantum<piece>, for example .../quantumhelmet.
        field_77791_bV = iconRegister.func_94245_a("metaadvanced:armor/" + nameSet + "/quantum" + armorType.getName());
    }

    @Override
    public void gameRegister() {
        // The registry name uses the enum constant, for example <set>QuantumBOOTS, so renaming a
        // constant changes the name that existing items are registered under.
        GameRegistry.registerItem(this, nameSet + "Quantum" + armorType.name());
    }

    /**
     * Leggings use the second armour layer, the other pieces the first.
     */
    @Override
    @SideOnly(Side.CLIENT)
    public String getArmorTexture(ItemStack stack, Entity entity, int slot, String type) {
        // For example, helmet and boots use <set>_quantum1.png, and leggings use
        // <set>_quantum2.png.
        return "metaadvanced:textures/armor/" + nameSet + "_quantum" + (armorType == ArmorType.LEGS ? 2 : 1) + ".png";
    }
}
