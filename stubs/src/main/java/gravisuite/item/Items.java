// Stand-in for GraviSuite's Items: the GraviSuite item instances.
package gravisuite.item;

import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;

public class Items {
    public static Item advNanoChestPlate = new ItemAdvancedNanoChestPlate(ItemArmor.ArmorMaterial.DIAMOND, 0, 1);
    public static Item advJetpack = new ItemAdvancedJetPack(ItemArmor.ArmorMaterial.DIAMOND, 0, 1);
    /**
     * A bare Item here, not GraviSuite's wearable electric lappack.
     */
    public static Item ultimateLappack = new Item();
    public static Item advLappack = new Item();
}
