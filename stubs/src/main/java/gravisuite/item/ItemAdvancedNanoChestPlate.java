// Stand-in for GraviSuite's ItemAdvancedNanoChestPlate: a jetpack that is also nano armour.
package gravisuite.item;

import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;

public class ItemAdvancedNanoChestPlate extends ItemAdvancedJetPack {
    public ItemAdvancedNanoChestPlate(ItemArmor.ArmorMaterial material, int renderIndex, int armorType) {
        super(material, renderIndex, armorType);
    }

    public double getDamageAbsorptionRatio() {
        return 0.9;
    }

    public int getEnergyPerDamage() {
        return 5000;
    }

    @Override
    public double getMaxCharge(ItemStack stack) {
        return 1.0E7;
    }
}
