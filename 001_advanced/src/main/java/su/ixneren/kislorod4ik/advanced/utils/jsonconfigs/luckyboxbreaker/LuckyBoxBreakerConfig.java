/*
 * Stores the breaker's energy buffer, default energy cost and default operation length as mutable
 * public static fields, with the initializers serving as defaults.
 */
package su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.luckyboxbreaker;

import su.ixneren.lib.api.config.annotations.MetaConfig;
import su.ixneren.lib.api.config.annotations.MetaConfigCategory;
import su.ixneren.lib.api.config.annotations.MetaConfigField;

@MetaConfig(dir = "metaadvanced/luckyboxbreaker/")
public class LuckyBoxBreakerConfig {
    @MetaConfigCategory
    public static final class Breaker {
        @MetaConfigField(comment = "Буфер энергии [double]")
        public static double energyCapacity = 1_000_000;
        /**
         * At the defaults, a full buffer covers 1,000,000 / 100 = 10,000 units of this cost.
         */
        @MetaConfigField(comment = "Дефолтное потребление энергии [double]")
        public static double energyCost = 100;
        @MetaConfigField(comment = "Дефолтная длина операции [int]")
        public static int defaultOperationLength = 600;
    }
}
