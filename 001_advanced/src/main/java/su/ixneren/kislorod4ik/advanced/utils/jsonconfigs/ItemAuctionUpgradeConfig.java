/*
 * Declares built-in upgrade settings as a static list inside an annotated category, under the
 * directory given to @MetaConfig. Each Settings entry pairs an upgrade name with the tile entity
 * class names it applies to and an array of amounts, one per tier, so the number of tiers is the
 * array length. The list is built once, when Upgrade is initialized, and tier counts differ
 * between entries.
 */
package su.ixneren.kislorod4ik.advanced.utils.jsonconfigs;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lombok.Builder;
import lombok.Getter;

import su.ixneren.lib.api.config.annotations.MetaConfig;
import su.ixneren.lib.api.config.annotations.MetaConfigCategory;
import su.ixneren.lib.api.config.annotations.MetaConfigField;

@MetaConfig(dir = "metaadvanced/item/auction/")
public class ItemAuctionUpgradeConfig {
    /**
     * Upgrade has only static members; settings is its single field, marked with the comment text
     * that accompanies it in the config.
     */
    @MetaConfigCategory
    public static final class Upgrade {
        /**
         * Arrays.asList gives a fixed-size list, so entries can be replaced but not added or
         * removed. One tile entity may sit in several entries: TileAE2ThaumArcaneAssembler appears
         * in both arcane_discount and arcane_fortune_multiplier, and TileAE2BloodAltarAssembler in
         * both blood_altar_discount and blood_altar_fortune_multiplier.
         */
        @MetaConfigField(comment = "Основные настройки")
        public static List<Settings> settings = Arrays.asList(
                Settings.builder()
                        .name("liquid_matter_multiplier")
                        .tileEntities(new HashSet<>(Arrays.asList("TileUUMatterGen", "TileCombinerUUMatterGen")))
                        .amount(new float[] { 1.25f, 1.5f, 1.75f, 2 })
                        .build(),

                Settings.builder()
                        .name("solid_matter_discount")
                        .tileEntities(new HashSet<>(Arrays.asList("TileMatterGen", "TileCombinerMatterGen")))
                        .amount(new float[] { 0.025f, 0.05f, 0.1f, 0.15f })
                        .build(),

                Settings.builder()
                        .name("solar_combiner")
                        .tileEntities(new HashSet<>(Arrays.asList(
                                "TileCombinerSolarPanels", "TileLiquidCombinerSolarPanels",
                                "TileManaCombinerSolarPanels", "TileThaumCombinerSolarPanels"
                        )))
                        .amount(new float[] { 5f, 10f, 15f, 25f, 35f, 50f })
                        .build(),

                Settings.builder()
                        .name("molecular_multiplier")
                        .tileEntities(new HashSet<>(Arrays.asList(
                                "TileAdvancedMolecularTransformer", "TileComplexMolecularTransformer",
                                "TileMolecularTransformer",
                                "TileAE2MolecularTransformerAssembler", "TileAE2ComplexMolecularTransformerAssembler"
                        )))
                        .amount(new float[] { 2, 3, 4, 5 })
                        .build(),

                Settings.builder()
                        .name("arcane_discount")
                        .tileEntities(new HashSet<>(Collections.singletonList("TileAE2ThaumArcaneAssembler")))
                        .amount(new float[] { 0.15f, 0.25f, 0.35f, 0.5f })
                        .build(),

                Settings.builder()
                        .name("infusion_discount")
                        .tileEntities(new HashSet<>(Collections.singletonList("TileAE2ThaumInfusionAssembler")))
                        .amount(new float[] { 0.15f, 0.25f, 0.35f, 0.5f })
                        .build(),

                Settings.builder()
                        .name("crucible_discount")
                        .tileEntities(new HashSet<>(Collections.singletonList("TileAE2ThaumCrucibleAssembler")))
                        .amount(new float[] { 0.15f, 0.25f, 0.35f, 0.5f })
                        .build(),

                Settings.builder()
                        .name("arcane_fortune_multiplier")
                        .tileEntities(new HashSet<>(Collections.singletonList("TileAE2ThaumArcaneAssembler")))
                        .amount(new float[] { 0.25f, 0.5f, 1f })
                        .build(),

                Settings.builder()
                        .name("infusion_fortune_multiplier")
                        .tileEntities(new HashSet<>(Collections.singletonList("TileAE2ThaumInfusionAssembler")))
                        .amount(new float[] { 0.25f, 0.5f, 1f })
                        .build(),

                Settings.builder()
                        .name("crucible_fortune_multiplier")
                        .tileEntities(new HashSet<>(Collections.singletonList("TileAE2ThaumCrucibleAssembler")))
                        .amount(new float[] { 0.25f, 0.5f, 1f })
                        .build(),

                Settings.builder()
                        .name("blood_alchemy_discount")
                        .tileEntities(new HashSet<>(Collections.singletonList("TileAE2BloodAlchemyAssembler")))
                        .amount(new float[] { 0.15f, 0.25f, 0.35f, 0.5f, 1f })
                        .build(),

                Settings.builder()
                        .name("blood_altar_discount")
                        .tileEntities(new HashSet<>(Collections.singletonList("TileAE2BloodAltarAssembler")))
                        .amount(new float[] { 0.15f, 0.25f, 0.35f, 0.5f, 1f })
                        .build(),

                Settings.builder()
                        .name("blood_alchemy_fortune_multiplier")
                        .tileEntities(new HashSet<>(Collections.singletonList("TileAE2BloodAlchemyAssembler")))
                        .amount(new float[] { 0.25f, 0.5f, 1 })
                        .build(),

                Settings.builder()
                        .name("blood_altar_fortune_multiplier")
                        .tileEntities(new HashSet<>(Collections.singletonList("TileAE2BloodAltarAssembler")))
                        .amount(new float[] { 0.25f, 0.5f, 1 })
                        .build()
        );

        /**
         * Lombok adds a builder and getters next to the public fields; any field not set in a
         * builder chain stays null.
         */
        @Getter
        @Builder
        public static final class Settings {
            /**
             * Key of the upgrade; every default entry uses a distinct lowercase name.
             */
            public String name;
            /**
             * A HashSet, so membership of a tile entity class name is tested by string equality
             * and iteration order is unspecified.
             */
            public Set<String> tileEntities;
            /**
             * One value per tier; its length decides how many tiers the upgrade has.
             */
            public float[] amount;

            /**
             * Counts tiers as the number of amounts: solar_combiner lists six values, so its
             * maximum tier is 6, blood_alchemy_discount has 5, and arcane_fortune_multiplier has
             * 3. An entry built without amount makes this throw NullPointerException.
             */
            public int getMaxTier() {
                return amount.length;
            }
        }
    }
}
