/*
 * Holds the default laser settings as a static list inside the Lasers category, annotated for the
 * config library under the buildcraft directory. Each Settings entry pairs a transferRF rate with
 * a maxStorageRF cap.
 */
package su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.buildcraft;

import java.util.Arrays;
import java.util.List;

import su.ixneren.lib.api.config.annotations.MetaConfig;
import su.ixneren.lib.api.config.annotations.MetaConfigCategory;
import su.ixneren.lib.api.config.annotations.MetaConfigField;

@MetaConfig(dir = "metaadvanced/buildcraft/")
public class LaserConfig {

    @MetaConfigCategory
    public static class Lasers {
        /**
         * There are five entries, whose transferRF grows from 40 through 200, 1000 and 10000 to
         * 100000. Every entry keeps maxStorageRF at 2,500,000.
         */
        @MetaConfigField(comment = "Основные настройки")
        public static List<Settings> settings =
            Arrays.asList(
                Settings.builder().transferRF(40D).maxStorageRF(2_500_000D).build(),
                Settings.builder().transferRF(200D).maxStorageRF(2_500_000D).build(),
                Settings.builder().transferRF(1000D).maxStorageRF(2_500_000D).build(),
                Settings.builder().transferRF(10000D).maxStorageRF(2_500_000D).build(),
                Settings.builder().transferRF(100000D).maxStorageRF(2_500_000D).build()
                );

        @lombok.Data @lombok.Builder
        public static class Settings {
            public double transferRF;
            public double maxStorageRF;
        }
    }

}
