// Stand-in for GraviSuite's ItemGraviChestPlate: electric chest plate (IC2 electric armour) whose flight and hover state live in the stack's NBT.
package gravisuite.item;

import ic2.api.item.IElectricItem;
import ic2.core.item.armor.ItemArmorElectric;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class ItemGraviChestPlate extends ItemArmorElectric implements IElectricItem {
    public ItemGraviChestPlate(ItemArmor.ArmorMaterial material, int renderIndex, int armorType) {
        super(material, renderIndex, armorType);
    }

    public double getDamageAbsorptionRatio() {
        return 1.1;
    }

    public int getEnergyPerDamage() {
        return 20000;
    }

    public double getMaxCharge(ItemStack stack) {
        return 3.0E7;
    }

    public double getTransferLimit(ItemStack stack) {
        return 100000;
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
        return 4;
    }

    static NBTTagCompound tag(ItemStack stack) {
        if (stack.func_77978_p() == null) stack.func_77982_d(new NBTTagCompound());
        return stack.func_77978_p();
    }

    public static boolean readFlyStatus(ItemStack stack) {
        return tag(stack).func_74767_n("isFlyActive");
    }

    public static boolean readWorkMode(ItemStack stack) {
        return tag(stack).func_74767_n("isHoverActive");
    }

    public static int getCharge(ItemStack stack) {
        return (int) tag(stack).func_74769_h("charge");
    }

    private static boolean switchFlyState(EntityPlayer player, ItemStack stack) {
        boolean fly = !readFlyStatus(stack);
        tag(stack).func_74757_a("isFlyActive", fly);
        return fly;
    }
}
