/*
 * Holds the tuning values for the killer machine as public static fields, with per-field comments
 * for the metaadvanced/enderio/ config. The class-level annotation fixes the config name and also
 * lists Cords types under withOut.
 */
package su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.enderio;

import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.lib.api.config.annotations.MetaConfig;
import su.ixneren.lib.api.config.annotations.MetaConfigCategory;
import su.ixneren.lib.api.config.annotations.MetaConfigField;

@MetaConfig(
    name = "base_ender_io_config",
    dir = "metaadvanced/enderio/",

    withOut = {
        Cords.Obj.class, Cords.Cord.class, Cords.Cord[].class, Cords.Obj[].class
    }
)
public class BaseEnderIOConfig {

    @MetaConfigCategory
    public static final class KillerJoe {
        @MetaConfigField(comment = "Размер бака [int]")
        public static int tankCapacity = 100000;

        /**
         * This capacity is separate from tankCapacity even though both carry the same comment
         * text, and both default to 100000.
         */
        @MetaConfigField(comment = "Размер бака [int]")
        public static int xpTankCapacity = 100000;

        @MetaConfigField(comment = "Скорость работы [int]")
        public static int tickRate = 10;

        @MetaConfigField(comment = "Скорость поднятия ресурсов и опыта [int]")
        public static int collectTickRate = 20;

        @MetaConfigField(comment = "Количество питательного дистиллята для одной атаки [int]")
        public static int fluidPerAttack = 20;


        /**
         * The radius is a whole number; the default of 10 applies to both items and experience.
         */
        @MetaConfigField(comment = "Радиус подбора предметов и опыта [int]")
        public static int rangeCollectItemAndXp = 10;


        @MetaConfigField(comment = "Включить поднятие опыта всегда, даже когда танк переполнен (Если переполнен, то опыт просто удалится) [boolean] (Поможет решить проблему, с большим количеством орбов)")
        public static boolean alwaysPickUpXp = true;
    }

}
