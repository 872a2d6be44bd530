/*
 * Declares default spawner settings as public static fields in two annotated nested categories,
 * one for the advanced spawner and one for the infinity spawner. The annotations carry the config
 * directory and a comment for each field, and other code reads the fields directly as static
 * values.
 */
package su.ixneren.kislorod4ik.advanced.utils.jsonconfigs;

import java.util.Arrays;
import java.util.List;

import su.ixneren.lib.api.config.annotations.MetaConfig;
import su.ixneren.lib.api.config.annotations.MetaConfigCategory;
import su.ixneren.lib.api.config.annotations.MetaConfigField;

@MetaConfig(dir = "metaadvanced")
public class SpawnerConfig {

    @MetaConfigCategory
    public static class AdvancedSpawner {
        @MetaConfigField(comment = "Размер хранилища энергии")
        public static double energyStorage = 1000000000D;

        @MetaConfigField(comment = "Дефолтное потребеление энергии")
        public static double defaultEnergyCost = 1000.0D;

        @MetaConfigField(comment = "Дефолтная длина операции")
        public static int defaultOperationLength = 100;

        /**
         * Arrays.asList gives a fixed-size list of five values, so elements can be replaced but
         * not added or removed. The fourth value is ten times lower than the first three.
         */
        @MetaConfigField(comment = "Максимальный буффер энергии. Порядок значений зависит от меты механизма.")
        public static List<Double> maxEnergyBuffer = Arrays.asList(10_000_000_000D, 10_000_000_000D, 10_000_000_000D, 1_000_000_000D, 100_000_000_000D);
    }

    @MetaConfigCategory
    public static final class InfinitySpawner {

        @MetaConfigField(comment = "Буфер энергии [double]")
        public static double energyCapacity = 1_000_000d;

        @MetaConfigField(comment = "Максимальное количество операций [int]")
        public static int maxOperation = 1;

        @MetaConfigField(comment = "Название мультиструктуры [String]")
        public static String multipartName = "infinity_spawner";
    }
}
