/*
 * Single upgrade slot for spawner tiles. It accepts an item only if it is one of the given upgrade
 * items and the shared upgrade config allows it for the tile. An advanced spawner is checked
 * against its tier name and an infinity spawner against "infinity"; any other tile accepts
 * nothing. getAmount reports the held stack size, or 0 when the slot is empty.
 */
package su.ixneren.kislorod4ik.advanced.common.invslot.draconic;

import ic2.core.block.TileEntityInventory;
import ic2.core.block.invslot.InvSlot;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.items.draconic.upgrade.ItemSpawnerUpgrade;
import su.ixneren.kislorod4ik.advanced.common.tiles.TileBaseInventory;
import su.ixneren.kislorod4ik.advanced.common.tiles.draconic.TileAdvancedSpawner;
import su.ixneren.kislorod4ik.advanced.common.tiles.draconic.infinity.TileInfinitySpawner;
import su.ixneren.kislorod4ik.advanced.common.utils.StackUtils;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.SpawnerUpgradeConfig;

public class InvSlotAdvancedSpawnerUpg extends InvSlot {
    private final SpawnerUpgradeConfig config = SpawnerUpgradeConfig.getInstance();
    private final ItemSpawnerUpgrade[] itemSpawnerUpgrade;


    public InvSlotAdvancedSpawnerUpg(TileBaseInventory base1, ItemSpawnerUpgrade...itemSpawnerUpgrade) {
        // The slot name is built from the first upgrade passed, so at least one upgrade must be
        // given.
        super(base1, "upgradeModule" + itemSpawnerUpgrade[0].getName(), -1, Access.NONE, 1);
        this.itemSpawnerUpgrade = itemSpawnerUpgrade;
        this.setStackSizeLimit(1);
    }

    public int getAmount() {
        ItemStack itemStack = get();
        return itemStack == null ? 0 : itemStack.field_77994_a;
    }

    @Override
    public boolean accepts(ItemStack itemStack) {
        if(StackUtils.isEmpty(itemStack)) return false;

        for (ItemSpawnerUpgrade tItem : itemSpawnerUpgrade) {
            // Null entries in the varargs are skipped instead of failing the check.
            if (tItem == null) continue;
            // Matching is by item identity; the config is consulted only once the item itself
            // matches.
            if (itemStack.field_151002_e == tItem && isAcceptUpgrade(itemStack))
                return true;
        }
        return false;
    }

    private boolean isAcceptUpgrade(ItemStack stack) {
        TileEntityInventory base = this.base;
        if (base instanceof TileAdvancedSpawner) {
            TileAdvancedSpawner tileAdvancedSpawner = (TileAdvancedSpawner) base;
            return config.isAcceptUpgrade(stack, tileAdvancedSpawner.getTierName());
        } else if(this.base instanceof TileInfinitySpawner)
            return config.isAcceptUpgrade(stack, "infinity");

        return false;
    }
}
