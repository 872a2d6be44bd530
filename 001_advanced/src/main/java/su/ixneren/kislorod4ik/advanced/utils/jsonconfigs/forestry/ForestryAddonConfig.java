/*
 * Groups settings for the Forestry-related machines into nested categories of static fields, with
 * @MetaConfig on the outer class naming the metaadvanced/forestry directory. Most fields carry
 * @MetaConfigField, and the values shown are the in-code defaults. Lombok @UtilityClass makes each
 * marked class final with a private constructor and turns its members static. Nothing here has
 * behavior of its own.
 */
package su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.forestry;

import lombok.experimental.UtilityClass;

import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.lib.api.config.annotations.MetaConfig;
import su.ixneren.lib.api.config.annotations.MetaConfigCategory;
import su.ixneren.lib.api.config.annotations.MetaConfigField;

@MetaConfig(dir = "metaadvanced/forestry")
@UtilityClass
public class ForestryAddonConfig {
    public String zenConstructionName = "advancedMechanicalApiary";

    @MetaConfigCategory
    @UtilityClass
    public static final class MechanicalApiary {
        @MetaConfigField(
                comment = "Размер бака [mb]"
        ) public static int tankSize = 1000000;

        @MetaConfigField(
                comment = "Дефолтная длина операции [ticks]"
        ) public static int defaultOperationLength = 200;

        /**
         * Each upgrade array has five entries: stack values rise by 1 (2 to 6), speed values by 5
         * (5 to 25), and efficiency values unevenly (10, 15, 25, 35, 50).
         */
        @MetaConfigField public static int[] stackUpgrades = {
                2, 3, 4, 5, 6
        };
        @MetaConfigField public static int[] speedUpgrades = {
                5, 10, 15, 20, 25
        };
        @MetaConfigField public static int[] efficiencyUpgrades = {
                10, 15, 25, 35, 50
        };

        @MetaConfigCategory
        @UtilityClass
        public static final class NEI {
            public static Cords.Obj size = Cords.Obj.of(166, 65);
            public static Cords.Cord posQueen = Cords.Cord.of(22, 22);
            public static Cords.Cord posOut = Cords.Cord.of(81, 22);
            public static Cords.Obj fluidTank = Cords.Obj.of(14, 52, 140, 4);

            public static int outSlotPadding = 2;
        }
    }

    @MetaConfigCategory
    @UtilityClass
    public static final class UpgradeBeeTable {
        @MetaConfigCategory
        @UtilityClass
        public static final class NEI {
            public static Cords.Obj size = Cords.Obj.of(160, 68);

            public static Cords.Cord posQueen = Cords.Cord.of(28, 26);

            /**
             * Four input positions, each 21 away from posQueen (28, 26) along one axis: (28, 5),
             * (7, 26), (28, 47) and (49, 26).
             */
            public static Cords.Cord[] posInputs = new Cords.Cord[]{
                    Cords.Cord.of(28, 5),
                    Cords.Cord.of(7, 26),
                    Cords.Cord.of(28, 47),
                    Cords.Cord.of(49, 26)
            };

            public static Cords.Cord posOut = Cords.Cord.of(139, 26);
            public static Cords.Obj fluidTank = Cords.Obj.of(77, 14, 17, 45);
        }
    }

    @MetaConfigCategory
    @UtilityClass
    public static final class EnergyCarpenter {
        /**
         * EnergyCarpenter and EnergySqueezer start from the same energy, tank, consume and
         * checkNbt defaults. Each is a separate static field, so changing one category leaves the
         * other as it is.
         */
        @MetaConfigField
        public static double defaultMaxEnergy = 1000000;

        @MetaConfigField
        public static int defaultTankSize = 100000;

        @MetaConfigField
        public static int defaultEnergyConsume = 300;

        @MetaConfigField
        public static boolean checkNbt = true;
    }

    @MetaConfigCategory
    @UtilityClass
    public static final class EnergySqueezer {
        @MetaConfigField
        public static double defaultMaxEnergy = 1000000;

        @MetaConfigField
        public static int defaultTankSize = 100000;

        @MetaConfigField
        public static int defaultEnergyConsume = 300;

        @MetaConfigField
        public static boolean checkNbt = true;

        /**
         * Four x, y pairs sharing x = 9, with y dropping by 9 per entry from 45 to 18.
         */
        @MetaConfigField
        public static int[][] inputsPos = new int[][]{
                new int[]{9, 45},
                new int[]{9, 36},
                new int[]{9, 27},
                new int[]{9, 18}
        };
    }

    @MetaConfigCategory
    @UtilityClass
    public static final class AdvancedLiquifier {
        /**
         * The liquifier, extractor and mutagen categories hold identical defaults: tank 100000,
         * operation length 100, energy capacity 1000.0.
         */
        @MetaConfigField
        public static int tankCapacity = 100000;
        @MetaConfigField
        public static int defaultOperationLength = 100;
        @MetaConfigField
        public static double defaultEnergyCapacity = 1000.0;
    }

    @MetaConfigCategory
    @UtilityClass
    public static final class AdvancedExtractor {
        @MetaConfigField
        public static int tankCapacity = 100000;
        @MetaConfigField
        public static int defaultOperationLength = 100;
        @MetaConfigField
        public static double defaultEnergyCapacity = 1000.0;
    }

    @MetaConfigCategory
    @UtilityClass
    public static final class AdvancedMutagen {
        @MetaConfigField
        public static int tankCapacity = 100000;
        @MetaConfigField
        public static int defaultOperationLength = 100;
        @MetaConfigField
        public static double defaultEnergyCapacity = 1000.0;
    }

    @MetaConfigCategory
    public static final class AdvancedStill {
        @MetaConfigField(
                comment = "Буфер энергии [double]"
        ) public static double energyCapacity = 1000000.0;

        @MetaConfigField(
                comment = "Дефолтное потребление энергии [double] (defaultEnergyPerTick * recipeTickRate)"
        ) public static double defaultEnergyPerTick = 20.0;

        /**
         * 100_000 is the same value as 100000; the underscore only groups digits.
         */
        @MetaConfigField(
                comment = "Размер бака [int]"
        ) public static int resourceTankCapacity = 100_000;

        @MetaConfigField(
                comment = "Размер бака [int]"
        ) public static int productTankCapacity = 100_000;
    }
}
