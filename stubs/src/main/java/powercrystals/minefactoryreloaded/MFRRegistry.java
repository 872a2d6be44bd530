// Stand-in for MineFactory Reloaded's MFRRegistry: the plantables by item.
package powercrystals.minefactoryreloaded;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.Item;

import powercrystals.minefactoryreloaded.api.IFactoryPlantable;

public class MFRRegistry {
    private static final Map<Item, IFactoryPlantable> plantables = new HashMap<>();

    public static Map<Item, IFactoryPlantable> getPlantables() {
        return plantables;
    }
}
