/*
 * Keeps a list of named upgrade tiers for the lucky breaker, each with a chance of double drop and
 * a drop multiplier. The list sits in a public static field of a category class, while the tier
 * objects are built with a Lombok builder and expose only getters.
 */
package su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.luckyboxbreaker;

import java.util.Arrays;
import java.util.List;

import lombok.Builder;
import lombok.Getter;

import su.ixneren.lib.api.config.annotations.MetaConfig;
import su.ixneren.lib.api.config.annotations.MetaConfigCategory;
import su.ixneren.lib.api.config.annotations.MetaConfigField;

@MetaConfig(dir = "metaadvanced/luckyboxbreaker/")
public class ItemLuckyBreakerUpgradeConfig {
    @MetaConfigCategory
    public static class Upgrade {
        @MetaConfigField(comment = "Основные настройки роторов")
        public static List<Settings> settings = Arrays.asList(Settings.builder()
                        .name("first")
                        .chanceDoubleDrop(0.2f)
                        .dropMultiplier(2)
                        .build(),
                Settings.builder()
                        .name("second")
                        .chanceDoubleDrop(0.5f)
                        .dropMultiplier(2)
                        .build());
    }

    @Builder
    @Getter
    public static class Settings {
        private String name;
        private float chanceDoubleDrop;
        private int dropMultiplier;
    }
}
