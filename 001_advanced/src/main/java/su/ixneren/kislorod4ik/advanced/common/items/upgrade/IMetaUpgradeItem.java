/*
 * Lets upgrade items declare which meta upgradable properties they suit. They also report
 * per-block operation multipliers and extra tank capacity, and give their UpgradeType from either
 * a stack or a meta value.
 */
package su.ixneren.kislorod4ik.advanced.common.items.upgrade;

import ic2.core.upgrade.IUpgradableBlock;

import java.util.Set;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.misc.MetaUpgradableProperty;

public interface IMetaUpgradeItem {
    boolean isMetaSuitableFor(ItemStack upgradeItem, Set<MetaUpgradableProperty> prop);

    int getOperationsMultiplier(ItemStack upgradeItem, IUpgradableBlock block);

    int getExtraTankCapacity(ItemStack upgradeItem, IUpgradableBlock block);

    UpgradeType getType(ItemStack upgradeItem);

    UpgradeType getType(int meta);
}
