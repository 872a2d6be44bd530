/*
 * Extends IC2's upgradable block with two optional hooks: this mod's property set and its upgrade
 * slot. Both return null by default, so callers must handle null for blocks that do not override
 * them.
 */
package su.ixneren.kislorod4ik.advanced.common.misc;

import ic2.core.upgrade.IUpgradableBlock;

import java.util.Set;

import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotUpgrade;

public interface IMetaUpgradableBlock extends IUpgradableBlock {
    default Set<MetaUpgradableProperty> getMetaUpgradableProperties() {
        return null;
    }

    default InvSlotUpgrade getUpgradeSlots() {
        return null;
    }
}
