/*
 * Lists the three metal-former modes. Each mode supplies its recipe set from the RecipesManager
 * singleton, a stack used to show the setting, and a translation key. Modes are addressed by a
 * byte id equal to their declaration order, so reordering the constants changes which id means
 * which mode. next and nextCycle step through that same order.
 */
package su.ixneren.kislorod4ik.advanced.common.utils;

import ic2.core.Ic2Items;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.tweaker.RecipesManager;
import su.ixneren.kislorod4ik.advanced.tweaker.base.BaseRecipes;

public enum MetaFormMode {

    EXTRUSION {

        @Override
        public BaseRecipes getRecipes() {
            return RecipesManager.getInstance().extrusion;
        }

        @Override
        public ItemStack getStackForSetting() {
            return Ic2Items.copperCableItem;
        }

        @Override
        public String getUnlocalizedName() {
            return "ic2.MetalFormer.gui.switch.Extruding";
        }
    },
    ROLLING {

        @Override
        public BaseRecipes getRecipes() {
            return RecipesManager.getInstance().rolling;
        }

        @Override
        public ItemStack getStackForSetting() {
            return Ic2Items.ForgeHammer;
        }

        @Override
        public String getUnlocalizedName() {
            return "ic2.MetalFormer.gui.switch.Rolling";
        }
    },
    CUTTING {

        @Override
        public BaseRecipes getRecipes() {
            return RecipesManager.getInstance().cutting;
        }

        @Override
        public ItemStack getStackForSetting() {
            return Ic2Items.cutter;
        }

        @Override
        public String getUnlocalizedName() {
            return "ic2.MetalFormer.gui.switch.Cutting";
        }
    };


    public static final MetaFormMode[] VALUES = values();

    /**
     * No range check: an id outside 0..2, including any negative byte, throws
     * ArrayIndexOutOfBoundsException.
     */
    public static MetaFormMode getById(byte id) {
        return VALUES[id];
    }

    /**
     * The int is narrowed to a byte first, so 257 becomes 1 (ROLLING), while 128 becomes -128 and
     * throws.
     */
    public static MetaFormMode getById(int id) {
        return getById((byte) id);
    }

    public final byte id = (byte)this.ordinal();

    public abstract BaseRecipes getRecipes();

    /**
     * Returns null after the last mode, e.g. CUTTING.next().
     */
    public  MetaFormMode next() {
        int index = this.ordinal() + 1;
        return (index >= 0 && index < VALUES.length) ? VALUES[index] : null;
    }

    /**
     * Wraps around, so CUTTING gives EXTRUSION.
     */
    public MetaFormMode nextCycle() {
        int index = (this.ordinal() + 1) % VALUES.length;
        return VALUES[index];
    }

    public abstract ItemStack getStackForSetting();

    public abstract String getUnlocalizedName();
}
