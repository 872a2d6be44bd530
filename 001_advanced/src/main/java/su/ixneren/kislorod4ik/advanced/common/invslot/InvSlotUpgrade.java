/*
 * Extends IC2's upgrade slot section so that it accepts three kinds of item: meta upgrades,
 * auction modules and ordinary IC2 upgrades. Meta upgrades are checked against the owning tile's
 * meta-upgradable properties. Auction modules are checked against the tile's simple class name,
 * and IC2 upgrades against the tile's upgradable properties. Both property sets are read from the
 * tile once, when the section is built. Two queries let the owning tile ask whether a meta upgrade
 * type is installed and which auction bonus applies.
 */
package su.ixneren.kislorod4ik.advanced.common.invslot;

import ic2.core.block.TileEntityInventory;
import ic2.core.upgrade.IUpgradableBlock;
import ic2.core.upgrade.IUpgradeItem;
import ic2.core.upgrade.UpgradableProperty;

import java.util.Set;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.items.upgrade.IMetaUpgradeItem;
import su.ixneren.kislorod4ik.advanced.common.items.upgrade.UpgradeType;
import su.ixneren.kislorod4ik.advanced.common.items.upgrade.auction.ItemAuctionUpgradeModule;
import su.ixneren.kislorod4ik.advanced.common.misc.IMetaUpgradableBlock;
import su.ixneren.kislorod4ik.advanced.common.misc.MetaUpgradableProperty;

public class InvSlotUpgrade extends ic2.core.block.invslot.InvSlotUpgrade {

    private final Set<MetaUpgradableProperty> metaUpgradableProperties;
    private final Set<UpgradableProperty> upgradableProperties;

    public InvSlotUpgrade(TileEntityInventory base, String name, int c) {
        super(base, name, -1, c);
        // Each property set stays null when the tile lacks the matching interface. The meta check
        // is skipped in that case, so such a tile admits no meta upgrades through it.
        this.metaUpgradableProperties =
            base instanceof IMetaUpgradableBlock ? ((IMetaUpgradableBlock) base).getMetaUpgradableProperties() : null;
        this.upgradableProperties =
            base instanceof IUpgradableBlock ? ((IUpgradableBlock) base).getUpgradableProperties() : null;
    }

    @Override
    public boolean accepts(ItemStack itemStack) {
        // The checks run in order and the first success returns true. An item that fails an
        // earlier check still reaches the later ones.
        Item i = itemStack.field_151002_e;
        if (i instanceof IMetaUpgradeItem item) {
            if (metaUpgradableProperties != null) {
                if (item.isMetaSuitableFor(itemStack, metaUpgradableProperties)) {
                    return true;
                }
            }
        }

        // The match uses the tile's simple class name, so a subclass is admitted only if its own
        // name is listed in the module's settings.
        if (i instanceof ItemAuctionUpgradeModule item) {
            if (item.settings.tileEntities.contains(base.getClass()
                .getSimpleName())) {
                return true;
            }
        }

        // For an IC2 upgrade item this answer is final. Anything that reaches past it is rejected.
        if (i instanceof IUpgradeItem item) {
            return item.isSuitableFor(itemStack, upgradableProperties);
        }
        return false;
    }

    /**
     * Whether a meta upgrade of the given type is in these slots.
     */
    public boolean hasMetaUpgrade(UpgradeType type) {
        for (int i = 0; i < size(); i++) {
            ItemStack stack = get(i);
            if (stack != null && stack.field_151002_e instanceof IMetaUpgradeItem item && item.getType(stack) == type) return true;
        }
        return false;
    }

    /**
     * The amount that the named auction module in these slots gives at its tier (the stack's
     * damage); the highest when several are in, 0 when none is.
     */
    public float getAuctionAmount(String name) {
        float amount = 0;
        // The scan keeps the maximum rather than a sum, so duplicate modules don't stack. Because
        // it starts at 0, an empty section or no matching module returns 0.
        for (int i = 0; i < size(); i++) {
            ItemStack stack = get(i);
            if (stack != null && stack.field_151002_e instanceof ItemAuctionUpgradeModule module && module.settings.name.equals(name)) {
                int tier = stack.func_77960_j();
                // A damage outside the settings array is ignored. For example, with amounts {1.5,
                // 2.0}, modules at damage 0 and 1 give 2.0, while a module at damage 2 adds
                // nothing.
                if (tier >= 0 && tier < module.settings.amount.length) amount = Math.max(amount, module.settings.amount[tier]);
            }
        }
        return amount;
    }
}
