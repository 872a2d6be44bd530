/*
 * Holds the settings for the staff abilities. A teleport list pairs an item setting with a warp
 * name, and a time-change list pairs an item setting with a day flag and a removeItem flag. A soul
 * spawner has a mana price and a blacklist of entity classes. Each ability has its own cooldown
 * field, and all three default to 100. Item costs share the Items holder, whose getItemStack turns
 * a stored name, meta and amount into an ItemStack through ItemStackUtils.
 */
package su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.staff;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import lombok.Builder;
import lombok.Getter;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.lib.api.config.annotations.MetaConfig;
import su.ixneren.lib.api.config.annotations.MetaConfigCategory;
import su.ixneren.lib.api.config.annotations.MetaConfigField;
import su.ixneren.lib.utils.ItemStackUtils;

@MetaConfig(
        dir = "metaadvanced/item/staff/",
        withOut = {
                Cords.Obj.class,
                Cords.Cord.class,
                Cords.Cord[].class,
                Cords.Obj[].class
        }
)
public class BaseItemStaffConfig {

    @MetaConfigCategory
    public static final class Teleportation {
        @MetaConfigField(comment = "Задержка в тиках [int]")
        public static int cooldown = 100;

        @MetaConfigField(comment = "Основные настройки")
        public static List<Settings> settings = Arrays.asList(Settings.builder()
                        .itemSettings(Items.builder()
                                .itemName("minecraft:diamond")
                                .meta(0)
                                .amount(1)
                                .build())
                        .warpName("dungeons_demon_village")
                        .build(),
                Settings.builder()
                        .itemSettings(Items.builder()
                                .itemName("minecraft:stone")
                                .meta(0)
                                .amount(1)
                                .build())
                        .warpName("infinity_the_end")
                        .build());

        @Builder
        @Getter
        public static final class Settings {
            public Items itemSettings;
            public String warpName;
        }
    }


    @MetaConfigCategory
    public static final class ChangeTime {
        @MetaConfigField(comment = "Задержка в тиках [int]")
        public static int cooldown = 100;

        @MetaConfigField(comment = "Основные настройки")
        public static List<Settings> settings = Arrays.asList(Settings.builder()
                        .itemSettings(Items.builder()
                                .itemName("minecraft:diamond")
                                .meta(0)
                                .amount(1)
                                .build())
                        .day(true)
                        .removeItem(true)
                        .build(),
                Settings.builder()
                        .itemSettings(Items.builder()
                                .itemName("minecraft:stone")
                                .meta(0)
                                .amount(1)
                                .build())
                        .day(false)
                        .removeItem(true)
                        .build());

        /**
         * A builder call that skips day or removeItem leaves it false, and one that skips
         * itemSettings leaves it null.
         */
        @Builder
        @Getter
        public static final class Settings {
            public Items itemSettings;
            public boolean day;
            public boolean removeItem;
        }
    }

    @MetaConfigCategory
    public static final class SoulSpawner {
        @MetaConfigField(comment = "Задержка в тиках [int]")
        public static int cooldown = 100;

        @MetaConfigField(comment = "Количество маны за призыв одной души [int]")
        public static int manaAmount = 1000;

        @MetaConfigField(comment = "Чёрный список сущностей (EntityClass) [List]")
        public static List<String> blackList = Collections.singletonList("net.minecraft.entity.boss.EntityDragon");
    }

    @Builder
    @Getter
    public static final class Items {
        public String itemName;
        public int meta;
        public int amount;

        /**
         * Calls ItemStackUtils on each request with the current field values, so changing
         * itemName, meta or amount changes the next result. The third argument is always an empty
         * string.
         */
        public ItemStack getItemStack() {
            return ItemStackUtils.getItemStack(itemName, meta, "", amount);
        }
    }
}
