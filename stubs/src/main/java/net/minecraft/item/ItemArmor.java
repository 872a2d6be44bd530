// Stand-in for Minecraft's ItemArmor: an armour piece with material, render index and slot type.
package net.minecraft.item;

public class ItemArmor extends Item {
    public enum ArmorMaterial {
        CLOTH, CHAIN, IRON, GOLD, DIAMOND
    }

    public final int field_77881_a;
    public final int field_77879_b;
    public final int field_77880_c;
    private final ArmorMaterial material;

    public ItemArmor(ArmorMaterial material, int renderIndex, int armorType) {
        this.material = material;
        this.field_77881_a = armorType;
        this.field_77880_c = renderIndex;
        // This is always 0 here, while Minecraft derives it from the material and armour type and
        // also sets the maximum damage from the material.
        this.field_77879_b = 0;
        func_77625_d(1);
    }

    public ArmorMaterial func_82812_d() {
        return material;
    }

    public String getArmorTexture(ItemStack stack, net.minecraft.entity.Entity entity, int slot, String type) {
        return null;
    }

    public boolean isValidArmor(ItemStack stack, int armorType, net.minecraft.entity.Entity entity) {
        return armorType == field_77881_a;
    }
}
