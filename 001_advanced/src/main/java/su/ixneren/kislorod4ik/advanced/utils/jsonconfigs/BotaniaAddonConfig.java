/*
 * Declares annotated static settings with their in-code defaults, kept under the "metaadvanced"
 * directory; two nested category classes group the values for EuclideanGen and ForgeRing.
 */
package su.ixneren.kislorod4ik.advanced.utils.jsonconfigs;

import net.minecraft.item.ItemStack;

import su.ixneren.lib.api.config.annotations.MetaConfig;
import su.ixneren.lib.api.config.annotations.MetaConfigCategory;
import su.ixneren.lib.api.config.annotations.MetaConfigField;
import su.ixneren.lib.api.config.annotations.MetaConfigItemStack;

@MetaConfig(dir = "metaadvanced")
public class BotaniaAddonConfig {

    @MetaConfigField(comment = "Улучшение бесконечной маны для мехов")
    @MetaConfigItemStack(defaultID = "minecraft:stick")
    public static ItemStack asgardItem;

    @MetaConfigCategory
    public static class EuclideanGen {

        @MetaConfigField(comment = "Размер хранилища маны [int]")
        public static int manaCapacity = 100000;

        @MetaConfigField(comment = "Потребление маны [в тик]")
        public static int manaConsume = 100;

        @MetaConfigField(comment = "Длина операции [тики]")
        public static int operationLength = 100;

        @MetaConfigField(comment = "Количество эссенций для каждого тира")
        public static int[] amountEssenceWithTier = new int[]{1, 4, 16, 32, 48, 64};
    }

    @MetaConfigCategory
    public static class ForgeRing {

        @MetaConfigField(comment = "Размер хранилища маны [int]")
        public static int manaCapacity = 1000000;
    }

}
