/*
 * Declares drop settings for four tiers (dust, nugget, ingot and block), each as an annotated
 * category that has an item stack and a percent chance. All values live in public static fields.
 * The classes carry no instance state, so code reads and sets the values through the fields
 * directly.
 */
package su.ixneren.kislorod4ik.advanced.utils.jsonconfigs;

import net.minecraft.item.ItemStack;

import su.ixneren.lib.api.config.annotations.MetaConfig;
import su.ixneren.lib.api.config.annotations.MetaConfigCategory;
import su.ixneren.lib.api.config.annotations.MetaConfigField;
import su.ixneren.lib.api.config.annotations.MetaConfigItemStack;

@MetaConfig(
    dir = "metaadvanced"
)
public class NeutronCollectorsDropConfig {

    @MetaConfigCategory(comment = "Настройки дропа для пыли")
    public static class Dust{
        /**
         * stack has no initializer, so it stays null until it is assigned, and code that uses it
         * must handle null. The same holds for the stack field of each of the other three tiers.
         */
        @MetaConfigField
        @MetaConfigItemStack(needAmount = true, needNBT = true)
        public static ItemStack stack;
        /**
         * The default chances rise by tier: 50 here, 80 for nugget, and 100 for both ingot and
         * block.
         */
        @MetaConfigField(comment = "Шанс дропа в % [0-100]")
        public static int chance = 50;
    }

    @MetaConfigCategory(comment = "Настройки дропа для самородка")
    public static class Nugget{
        @MetaConfigField
        @MetaConfigItemStack(needAmount = true, needNBT = true)
        public static ItemStack stack;
        @MetaConfigField(comment = "Шанс дропа в % [0-100]")
        public static int chance = 80;
    }

    @MetaConfigCategory(comment = "Настройки дропа для слитка")
    public static class Ingot{
        @MetaConfigField
        @MetaConfigItemStack(needAmount = true, needNBT = true)
        public static ItemStack stack;
        @MetaConfigField(comment = "Шанс дропа в % [0-100]")
        public static int chance = 100;
    }

    @MetaConfigCategory(comment = "Настройки дропа для блока")
    public static class Block{
        @MetaConfigField
        @MetaConfigItemStack(needAmount = true, needNBT = true)
        public static ItemStack stack;
        @MetaConfigField(comment = "Шанс дропа в % [0-100]")
        public static int chance = 100;
    }

}
