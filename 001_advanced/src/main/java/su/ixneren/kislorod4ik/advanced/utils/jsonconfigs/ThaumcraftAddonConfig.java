/*
 * Holds one int default, the matrix stabilizer strength, in an annotated category. @UtilityClass
 * makes the outer class a holder that cannot be instantiated.
 */
package su.ixneren.kislorod4ik.advanced.utils.jsonconfigs;

import lombok.experimental.UtilityClass;

import su.ixneren.lib.api.config.annotations.MetaConfig;
import su.ixneren.lib.api.config.annotations.MetaConfigCategory;
import su.ixneren.lib.api.config.annotations.MetaConfigField;

@MetaConfig(dir = "metaadvanced/thaumcraft")
@UtilityClass
public final class ThaumcraftAddonConfig {

    @MetaConfigCategory
    public static class MatrixStabilizer {
        /**
         * The default of 50 is five times what the field comment gives for a plain head.
         */
        @MetaConfigField(comment = "Количество очков стабилизации [int] (Обычная голова даёт 10)")
        public static int strength = 50;
    }
}
