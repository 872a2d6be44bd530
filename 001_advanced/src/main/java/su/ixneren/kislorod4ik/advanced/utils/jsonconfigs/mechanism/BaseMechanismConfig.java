/*
 * Groups the energy settings of three machines into separate nested category classes, so each
 * machine keeps its own energyCapacity field even though all three default to 1,000,000.
 */
package su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.mechanism;

import su.ixneren.lib.api.config.annotations.MetaConfig;
import su.ixneren.lib.api.config.annotations.MetaConfigCategory;
import su.ixneren.lib.api.config.annotations.MetaConfigField;

@MetaConfig(dir = "metaadvanced/mechanism/")
public class BaseMechanismConfig {

    @MetaConfigCategory
    public static final class IsotopeCollector {
        @MetaConfigField(comment = "Буфер энергии [double]")
        public static double energyCapacity = 1_000_000;
    }

    @MetaConfigCategory
    public static final class Centrifuge {
        @MetaConfigField(comment = "Буфер энергии [double]")
        public static double energyCapacity = 1_000_000;
    }

    @MetaConfigCategory
    public static final class AdaptiveBuilder {
        @MetaConfigField(comment = "Буфер энергии [double]")
        public static double energyCapacity = 1_000_000;

        /**
         * This is a plain string default, stored as given, and nothing in this file checks it
         * against any registered structure.
         */
        @MetaConfigField(comment = "Название мультиструктуры [String]")
        public static String multiblockName = "adaptiveBuilder";
    }
}
