/*
 * Defines the chip fabric's named capacity profiles as an annotated static config: each Settings
 * entry holds energy, mana, fluid and aspect capacities. getSettingsByName scans the shared
 * settings list to pick a profile. When no name matches, it falls back to the all-zero EMPTY
 * profile.
 */
package su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.chipfabric;

import java.util.Arrays;
import java.util.List;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

import su.ixneren.lib.api.config.annotations.MetaConfig;
import su.ixneren.lib.api.config.annotations.MetaConfigCategory;
import su.ixneren.lib.api.config.annotations.MetaConfigField;

@MetaConfig(dir = "metaadvanced/chip_fabric/")
public class ChipFabricConfig {

    @MetaConfigCategory
    public static class Fabric {
        
        /**
         * Every default profile gets energy 1e8, and any capacity not set on the builder stays at
         * Java's default of 0. So "industrial" has zero mana, fluid and aspect capacity, while
         * "infinity" sets all four.
         */
        @MetaConfigField(comment = "Основные настройки")
        public static List<Settings> settings = Arrays.asList(
            Settings.builder()
                .name("industrial")
                .energyCapacity(1e8)
                .build(),
            Settings.builder()
                .name("botanic")
                .energyCapacity(1e8)
                .manaCapacity(100_000_000)
                .build(),
            Settings.builder()
                .name("demonic")
                .energyCapacity(1e8)
                .fluidCapacity(100_000_000)
                .build(),
            Settings.builder()
                .name("thaumic")
                .energyCapacity(1e8)
                .aspectCapacity(1_000_000)
                .build(),
            Settings.builder()
                .name("forestry")
                .energyCapacity(1e8)
                .fluidCapacity(100_000_000)
                .build(),
            Settings.builder()
                .name("infinity")
                .energyCapacity(1e8)
                .manaCapacity(100_000_000)
                .fluidCapacity(100_000_000)
                .aspectCapacity(1_000_000)
                .build()
        );

        /**
         * Lombok generates the getters, setters and builder; getName, used in the lookup below,
         * comes from here. The package-level constructor leaves builder() as the way other code
         * creates entries.
         */
        @Data @Builder @AllArgsConstructor(access = AccessLevel.PACKAGE)
        public static class Settings {
        
            /**
             * One shared instance is returned for every unknown name, so callers get zero
             * capacities instead of null.
             */
            public static final Settings EMPTY = Settings.builder().name("empty").energyCapacity(0.0).manaCapacity(0).fluidCapacity(0).aspectCapacity(0).build();

            public String name;
            public double energyCapacity;
            public int manaCapacity;
            public int fluidCapacity;
            public int aspectCapacity;
        
            /**
             * Scans in list order and returns the first equal name, so a duplicate name later in
             * the list is never reached. For example, "thaumic" yields energy 1e8, aspects
             * 1_000_000 and zero mana and fluid.
             */
            public static Settings getSettingsByName(String name) {
                for (Settings s : settings) {
                    if (s.getName().equals(name)) {
                        return s;
                    }
                }
        
                return EMPTY;
            }
        
        }

    }

}
