// Stand-in for GraviSuite's ItemAdvancedJetPack: electric jetpack (IC2 electric armour that absorbs nothing) whose engine and hover state live in the stack's NBT.
package gravisuite.item;

import ic2.api.item.IElectricItem;
import ic2.core.item.armor.ItemArmorElectric;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;

public class ItemAdvancedJetPack extends ItemArmorElectric implements IElectricItem {
    public ItemAdvancedJetPack(ItemArmor.ArmorMaterial material, int renderIndex, int armorType) {
        super(material, renderIndex, armorType);
    }

    /** A plain jetpack absorbs nothing. */
    public double getDamageAbsorptionRatio() {
        return 0;
    }

    public int getEnergyPerDamage() {
        return 0;
    }

    public double getMaxCharge(ItemStack stack) {
        return 3000000;
    }

    public double getTransferLimit(ItemStack stack) {
        return 3000;
    }

    public boolean canProvideEnergy(ItemStack stack) {
        return false;
    }

    public Item getChargedItem(ItemStack stack) {
        return this;
    }

    public Item getEmptyItem(ItemStack stack) {
        return this;
    }

    public int getTier(ItemStack stack) {
        return 2;
    }

    public static boolean readFlyStatus(ItemStack stack) {
        return ItemGraviChestPlate.tag(stack).func_74767_n("isFlyActive");
    }

    public static boolean readWorkMode(ItemStack stack) {
        return ItemGraviChestPlate.tag(stack).func_74767_n("isHoverActive");
    }

    public static int getCharge(ItemStack stack) {
        return (int) ItemGraviChestPlate.tag(stack).func_74769_h("charge");
    }

    private static boolean switchFlyState(EntityPlayer player, ItemStack stack) {
        boolean fly = !readFlyStatus(stack);
        ItemGraviChestPlate.tag(stack).func_74757_a("isFlyActive", fly);
        return fly;
    }
}
