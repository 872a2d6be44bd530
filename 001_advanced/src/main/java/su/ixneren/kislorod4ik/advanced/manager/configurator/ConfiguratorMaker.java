package su.ixneren.kislorod4ik.advanced.manager.configurator;

import ic2.core.block.invslot.InvSlotUpgrade;
import ic2.core.util.StackUtil;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

import su.ixneren.kislorod4ik.advanced.common.misc.IMetaUpgradableBlock;
import su.ixneren.kislorod4ik.advanced.common.utils.StackUtils;

/**
 * Base for configurators bound to one target class. The configurator item keeps what save writes
 * (the upgrades in the target's upgrade slots, then the maker's own settings) under
 * TAG_CONFIGURATOR, and load puts it onto another target of the same class.
 */
public abstract class ConfiguratorMaker<T> {
    /**
     * Tag name under which configuration data is stored.
     */
    public static String TAG_CONFIGURATOR = "config";

    private final Class<T> targetClass;

    public ConfiguratorMaker(Class<T> targetClass) {
        this.targetClass = targetClass;
    }

    /**
     * Whether this maker handles the tile.
     */
    public boolean isTarget(Object tile) {
        return targetClass.isInstance(tile);
    }

    /**
     * The upgrade slots whose items are carried: by default those of a tile that keeps them as an
     * IMetaUpgradableBlock.
     */
    protected InvSlotUpgrade getUpgradeSlots(T target) {
        return target instanceof IMetaUpgradableBlock block ? block.getUpgradeSlots() : null;
    }

    /**
     * Writes the maker's own settings of the target.
     */
    protected void saveSettings(T target, NBTTagCompound config) {
    }

    /**
     * Puts the maker's own settings onto the target.
     */
    protected void loadSettings(T target, NBTTagCompound config) {
    }

    public void save(Object tile, NBTTagCompound config) {
        T target = targetClass.cast(tile);
        config.func_74778_a("target", tile.getClass().getName());
        InvSlotUpgrade upgrades = getUpgradeSlots(target);
        if (upgrades != null) {
            NBTTagCompound tag = new NBTTagCompound();
            upgrades.writeToNbt(tag);
            config.func_74782_a("upgrades", tag);
        }
        saveSettings(target, config);
    }

    /**
     * Puts saved settings onto a tile of the class they were saved from (false for another class).
     * A saved upgrade goes into its slot when that slot is empty, taken from the player's inventory
     * as far as the player carries it.
     */
    public boolean load(Object tile, NBTTagCompound config, EntityPlayer player) {
        if (!tile.getClass().getName().equals(config.func_74779_i("target"))) return false;
        T target = targetClass.cast(tile);
        InvSlotUpgrade upgrades = getUpgradeSlots(target);
        NBTTagList saved = config.func_74775_l("upgrades").func_150295_c("Contents", 10);
        for (int i = 0; upgrades != null && i < saved.func_74745_c(); i++) {
            NBTTagCompound tag = saved.func_150305_b(i);
            int index = tag.func_74771_c("Index") & 255;
            ItemStack upgrade = ItemStack.func_77949_a(tag);
            if (upgrade == null || index >= upgrades.size() || upgrades.get(index) != null) continue;
            int taken = takeFromPlayer(player, upgrade);
            if (taken > 0) upgrades.put(index, StackUtil.copyWithSize(upgrade, taken));
        }
        loadSettings(target, config);
        return true;
    }

    /**
     * Takes up to the stack's size of equal items from the player's main inventory; returns how
     * many were taken.
     */
    private static int takeFromPlayer(EntityPlayer player, ItemStack stack) {
        ItemStack[] inventory = player.field_71071_by.field_70462_a;
        int taken = 0;
        for (int i = 0; i < inventory.length && taken < stack.field_77994_a; i++) {
            if (!StackUtils.isItemStackEqual(inventory[i], stack)) continue;
            int take = Math.min(stack.field_77994_a - taken, inventory[i].field_77994_a);
            taken += take;
            inventory[i].field_77994_a -= take;
            if (inventory[i].field_77994_a <= 0) inventory[i] = null;
        }
        player.field_71071_by.func_70296_d();
        return taken;
    }
}
