// Stand-in for MineFactory Reloaded's IFactoryPlantable: an item the planter can plant.
package powercrystals.minefactoryreloaded.api;

import net.minecraft.item.ItemStack;

public interface IFactoryPlantable {
    boolean canBePlanted(ItemStack stack, boolean forFermenting);
}
