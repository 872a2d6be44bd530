/*
 * Declares the advanced fermenter's tunable values as public static fields inside one nested
 * category class, each with a comment string and type tag for the config annotations. The
 * initializers are the defaults. None of the fields is final, so code that reads them gets
 * whatever value is stored at the moment of the read. At the defaults, the buffer holds 1,000,000
 * / 100 = 10,000 ticks of draw.
 */
package su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.immersive;

import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.lib.api.config.annotations.MetaConfig;
import su.ixneren.lib.api.config.annotations.MetaConfigCategory;
import su.ixneren.lib.api.config.annotations.MetaConfigField;

@MetaConfig(
        dir = "metaadvanced/immersive/",
        withOut = {
                Cords.Obj.class,
                Cords.Cord.class,
                Cords.Cord[].class,
                Cords.Obj[].class
        }
)
public class BaseImmersiveConfig {
    @MetaConfigCategory
    public static final class AdvancedFermenter {
        @MetaConfigField(comment = "Буфер энергии [double]")
        public static double energyCapacity = 1_000_000;
        @MetaConfigField(comment = "Размер бака [int]")
        public static int productTankCapacity = 100_000;
        @MetaConfigField(comment = "Потребление энергии в тик [double]")
        public static double energyPerTick = 100;
        @MetaConfigField(comment = "Дефолтная длина операции [int]")
        public static int defaultOperationLength = 100;
        @MetaConfigField(comment = "Дефолтное количество операций [int]")
        public static int defaultAmountOperation = 16;
    }
}
