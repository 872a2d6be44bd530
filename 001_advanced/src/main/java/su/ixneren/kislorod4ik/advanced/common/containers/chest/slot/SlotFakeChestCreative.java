/*
 * A creative-chest slot that holds one listed item as an endless supply. Only stacks matching an
 * entry of the creative-chest config can be put in, and a put stack is stored as a copy sized
 * Integer.MAX_VALUE. Taking from it goes through the tile's own removal method. Puts and pickups
 * call the tile's resetCacheOnValidProxy, and pickups also push container changes.
 */
package su.ixneren.kislorod4ik.advanced.common.containers.chest.slot;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.containers.chest.creative.ContainerChestCreative;
import su.ixneren.kislorod4ik.advanced.common.tiles.chest.creative.TileChestCreative;
import su.ixneren.kislorod4ik.advanced.common.utils.StackUtils;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.CreativeChestConfig;

public class SlotFakeChestCreative extends Slot {
    private static final CreativeChestConfig CONFIG = CreativeChestConfig.getInstance();
    public final TileChestCreative tile;
    private final ContainerChestCreative container;

    public SlotFakeChestCreative(IInventory inv, int index, int x, int y, ContainerChestCreative container) {
        super(inv, index, x, y);
        this.tile = (TileChestCreative)inv;
        this.container = container;
    }

    public static boolean isWhitelistItem(ItemStack input) {
        // Null stacks and stacks of size zero or less are never listed; otherwise the first config
        // entry that StackUtils.isItemStackEqual matches gives true, and no match gives false.
        if (input != null && input.field_77994_a > 0) {
            for(ItemStack stack: CONFIG.getItems()) {
                if(StackUtils.isItemStackEqual(input, stack, false)) {
                    return true;
                }
            }
            return false;
        } else {
            return false;
        }
    }

    @Override
    public void func_82870_a(EntityPlayer player, ItemStack itemStack) {
        // The taken stack is topped up to its max stack size before the tile cache is reset and
        // changes are sent.
        itemStack.field_77994_a = itemStack.func_77976_d();
        this.tile.resetCacheOnValidProxy();
        container.func_75142_b();
    }

    @Override
    public boolean func_75214_a(ItemStack itemStack) {
        return isWhitelistItem(itemStack);
    }

    @Override
    public ItemStack func_75209_a(int amount) {
        return this.tile.func_70298_a(this.getSlotIndex(), amount);
    }

    @Override
    public int func_75219_a() {
        return Integer.MAX_VALUE;
    }

    @Override
    public void func_75215_d(ItemStack itemStack) {
        if (isWhitelistItem(itemStack)) {
            // The size is set on the caller's stack and then copied, so the slot stores its own
            // object; a null or unlisted stack is ignored and leaves the slot as it was.
            itemStack.field_77994_a = Integer.MAX_VALUE;
            itemStack = itemStack.func_77946_l();
            super.func_75215_d(itemStack);
            this.tile.resetCacheOnValidProxy();
        }
    }

    @Override
    public boolean func_82869_a(EntityPlayer player) {
        return true;
    }
}
