/*
 * Lists the projectile modes, stored as an int under the NBT key "mode".
 */
package su.ixneren.kislorod4ik.advanced.common.misc;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public enum Mode {

    DEFAULT, KNOCKBACK, SET_1_XP, KILL, FREEZE, SLOW, ALL_POTIONS, NAUSEA, DROP_RANDOM_ITEM,
    SHUFFLE_INVENTORY, FLIP_SCREEN, INVERT_MOUSE, BLOCK_GUIS, BABAX;

    public static final Mode[] VALUES = values();

    public static Mode getMode(int number) {
        // Only 1..13 select a mode directly. Zero, negatives, 14 and above all give DEFAULT.
        return number > 0 && number < VALUES.length ? VALUES[number] : VALUES[0];
    }

    public static Mode getMode(ItemStack stack) {
        return getMode(stack.func_77978_p());
    }

    public static Mode getMode(NBTTagCompound tag) {
        // A null tag counts as 0, which gives DEFAULT.
        return getMode(tag != null ? tag.func_74762_e("mode") : 0);
    }

    public Mode next() {
        // The modes cycle in declaration order. From BABAX (13), (13+1)%14 = 0 wraps around to
        // DEFAULT.
        return getMode((this.ordinal() + 1) % VALUES.length);
    }

}
