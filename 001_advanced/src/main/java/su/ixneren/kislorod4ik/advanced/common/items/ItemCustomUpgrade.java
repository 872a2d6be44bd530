/*
 * Lets an item decide whether a given upgrade stack fits a given upgradable block.
 */
package su.ixneren.kislorod4ik.advanced.common.items;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.misc.IMetaUpgradableBlock;

public interface ItemCustomUpgrade {
    boolean isMetaSuitableFor(ItemStack stack, IMetaUpgradableBlock base);
}
