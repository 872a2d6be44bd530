/*
 * Holds default tuning values for fluid-handling machines, steam turbines and a fusion reactor as
 * public static fields, grouped into nested classes that are each marked as a config category of
 * the @MetaConfig holder. The fields are reached by class and field name, so no instance is needed
 * and none is created here. None of the fields are final, so any runtime assignment replaces these
 * initializers for every reader. Nothing here checks ranges, so a zero or negative capacity would
 * pass through unchanged.
 */
package su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.fluid;

import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.lib.api.config.annotations.MetaConfig;
import su.ixneren.lib.api.config.annotations.MetaConfigCategory;
import su.ixneren.lib.api.config.annotations.MetaConfigField;

/**
 * The annotation gives a relative directory and lists Cords.Obj, Cords.Cord and their array forms
 * under withOut. None of the fields below have those types; all are double, int or String.
 */
@MetaConfig(dir = "metaadvanced/fluid/", withOut = {
    Cords.Obj.class, Cords.Cord.class, Cords.Cord[].class, Cords.Obj[].class })
public class BaseFluidMechanismConfig {

    // Categories without a name argument, like this one, leave the name to the annotation's
    // default, unlike bio_reactor and steam_boiler below.
    @MetaConfigCategory
    public static final class FluidConverter {

        /**
         * The numbers use Java digit separators, so 1_000_000 is one million. Energy values are
         * double and tank sizes are int, matching the type tags in the comment strings.
         */
        @MetaConfigField(comment = "Буфер энергии [double]")
        public static double energyCapacity = 1_000_000;

        /**
         * Resource and product tanks are separate fields, so each can be sized on its own even
         * though both default to 100_000.
         */
        @MetaConfigField(comment = "Размер бака [int]")
        public static int resourceTankCapacity = 100_000;

        @MetaConfigField(comment = "Размер бака [int]")
        public static int productTankCapacity = 100_000;
    }

    // AdvancedVat and RefineryOil repeat FluidConverter's three fields and defaults exactly. Each
    // category owns its own static fields, so changing one leaves the others untouched.
    @MetaConfigCategory
    public static final class AdvancedVat {

        @MetaConfigField(comment = "Буфер энергии [double]")
        public static double energyCapacity = 1_000_000;
        @MetaConfigField(comment = "Размер бака [int]")
        public static int resourceTankCapacity = 100_000;
        @MetaConfigField(comment = "Размер бака [int]")
        public static int productTankCapacity = 100_000;
    }

    @MetaConfigCategory
    public static final class RefineryOil {

        @MetaConfigField(comment = "Буфер энергии [double]")
        public static double energyCapacity = 1_000_000;
        @MetaConfigField(comment = "Размер бака [int]")
        public static int resourceTankCapacity = 100_000;
        @MetaConfigField(comment = "Размер бака [int]")
        public static int productTankCapacity = 100_000;
    }

    // The explicit name replaces the default category name. This category has no
    // resourceTankCapacity, only a product tank, and adds energyCost and defaultOperationLength.
    @MetaConfigCategory(name = "bio_reactor")
    public static final class MRFBioReactor {

        @MetaConfigField(comment = "Буфер энергии [double]")
        public static double energyCapacity = 1_000_000;
        @MetaConfigField(comment = "Дефолтное потребление энергии [double]")
        public static double energyCost = 100;
        @MetaConfigField(comment = "Дефолтная длина операции [int]")
        public static int defaultOperationLength = 600;
        @MetaConfigField(comment = "Размер бака [int]")
        public static int productTankCapacity = 100_000;
    }

    // Same shape as the bio reactor plus a resource tank; its default operation length is 800
    // rather than 600.
    @MetaConfigCategory(name = "steam_boiler")
    public static final class MRFAdvancedSteamBoiler {

        @MetaConfigField(comment = "Буфер энергии [double]")
        public static double energyCapacity = 1_000_000;
        @MetaConfigField(comment = "Дефолтное потребление энергии [double]")
        public static double energyCost = 100;
        @MetaConfigField(comment = "Дефолтная длина операции [int]")
        public static int defaultOperationLength = 800;
        @MetaConfigField(comment = "Размер бака [int]")
        public static int resourceTankCapacity = 100_000;
        @MetaConfigField(comment = "Размер бака [int]")
        public static int productTankCapacity = 100_000;
    }

    @MetaConfigCategory
    public static final class FluidFabricator {

        @MetaConfigField(comment = "Буфер энергии [double]")
        public static double energyCapacity = 1_000_000;
        @MetaConfigField(comment = "Дефолтное потребление энергии [double]")
        public static double energyCost = 1000;
        /**
         * Read as the field comments describe, heat rises by increasedHeat for each energyCost
         * spent. At the defaults, climbing from 0 to maxTemperature takes 10_000 / 5 = 2_000
         * rises, costing 2_000 × 1000 = 2_000_000 energy, twice energyCapacity.
         */
        @MetaConfigField(comment = "На какое кол-во температуры будет нагрев." + " За energyCost [int]")
        public static int increasedHeat = 5;
        /**
         * At the defaults decreasedHeat (3) is below increasedHeat (5), so one rise followed by
         * one fall still nets +2.
         */
        @MetaConfigField(comment = "На какое кол-во температуры будет снижаться нагрев. [int]")
        public static int decreasedHeat = 3;
        @MetaConfigField(comment = "Максимальный температура механизма. [int]")
        public static int maxTemperature = 10_000;
        @MetaConfigField(comment = "Размер бака [int]")
        public static int productTankCapacity = 100_000;
    }

    // Unlike the other categories, this one has a single tankCapacity instead of separate resource
    // and product fields.
    @MetaConfigCategory
    public static final class NeutroniumStabilizer {

        @MetaConfigField(comment = "Буфер энергии [double]")
        public static double energyCapacity = 1_000_000;
        @MetaConfigField(comment = "Размер обоих баков [int]")
        public static int tankCapacity = 100_000;
    }

    // steam turbines
    @MetaConfigCategory
    public static final class SuperheatedSteamTurbine {

        /**
         * Each multiblockName default is its class name with a lowercased first letter. The six
         * turbine categories share identical numeric defaults, so only this string sets them
         * apart.
         */
        @MetaConfigField(comment = "Название мультиструктуры [String]")
        public static String multiblockName = "superheatedSteamTurbine";
        @MetaConfigField(comment = "Буфер энергии [double]")
        public static double energyCapacity = 1_000_000;
        /**
         * At the defaults energyOutput equals energyCapacity, so a full buffer holds exactly one
         * maximum output.
         */
        @MetaConfigField(comment = "Максимальный выход энергии [double]")
        public static double energyOutput = 1_000_000;
        @MetaConfigField(comment = "Размер бака [int]")
        public static int resourceTankCapacity = 100_000;
        @MetaConfigField(comment = "Размер бака [int]")
        public static int productTankCapacity = 100_000;
    }

    @MetaConfigCategory
    public static final class SuperheatedSteamTurbineAdv {

        @MetaConfigField(comment = "Название мультиструктуры [String]")
        public static String multiblockName = "superheatedSteamTurbineAdv";
        @MetaConfigField(comment = "Буфер энергии [double]")
        public static double energyCapacity = 1_000_000;
        @MetaConfigField(comment = "Максимальный выход энергии [double]")
        public static double energyOutput = 1_000_000;
        @MetaConfigField(comment = "Размер бака [int]")
        public static int resourceTankCapacity = 100_000;
        @MetaConfigField(comment = "Размер бака [int]")
        public static int productTankCapacity = 100_000;
    }

    @MetaConfigCategory
    public static final class SuperheatedSteamTurbineUlt {

        @MetaConfigField(comment = "Название мультиструктуры [String]")
        public static String multiblockName = "superheatedSteamTurbineUlt";
        @MetaConfigField(comment = "Буфер энергии [double]")
        public static double energyCapacity = 1_000_000;
        @MetaConfigField(comment = "Максимальный выход энергии [double]")
        public static double energyOutput = 1_000_000;
        @MetaConfigField(comment = "Размер бака [int]")
        public static int resourceTankCapacity = 100_000;
        @MetaConfigField(comment = "Размер бака [int]")
        public static int productTankCapacity = 100_000;
    }

    // The supercritical set mirrors the superheated set field for field and value for value.
    @MetaConfigCategory
    public static final class SupercriticalSteamTurbine {

        @MetaConfigField(comment = "Название мультиструктуры [String]")
        public static String multiblockName = "supercriticalSteamTurbine";
        @MetaConfigField(comment = "Буфер энергии [double]")
        public static double energyCapacity = 1_000_000;
        @MetaConfigField(comment = "Максимальный выход энергии [double]")
        public static double energyOutput = 1_000_000;
        @MetaConfigField(comment = "Размер бака [int]")
        public static int resourceTankCapacity = 100_000;
        @MetaConfigField(comment = "Размер бака [int]")
        public static int productTankCapacity = 100_000;
    }

    @MetaConfigCategory
    public static final class SupercriticalSteamTurbineAdv {

        @MetaConfigField(comment = "Название мультиструктуры [String]")
        public static String multiblockName = "supercriticalSteamTurbineAdv";
        @MetaConfigField(comment = "Буфер энергии [double]")
        public static double energyCapacity = 1_000_000;
        @MetaConfigField(comment = "Максимальный выход энергии [double]")
        public static double energyOutput = 1_000_000;
        @MetaConfigField(comment = "Размер бака [int]")
        public static int resourceTankCapacity = 100_000;
        @MetaConfigField(comment = "Размер бака [int]")
        public static int productTankCapacity = 100_000;
    }

    // Ult defaults match the base and Adv tiers, so with unchanged values every tier has equal
    // capacities and output.
    @MetaConfigCategory
    public static final class SupercriticalSteamTurbineUlt {

        @MetaConfigField(comment = "Название мультиструктуры [String]")
        public static String multiblockName = "supercriticalSteamTurbineUlt";
        @MetaConfigField(comment = "Буфер энергии [double]")
        public static double energyCapacity = 1_000_000;
        @MetaConfigField(comment = "Максимальный выход энергии [double]")
        public static double energyOutput = 1_000_000;
        @MetaConfigField(comment = "Размер бака [int]")
        public static int resourceTankCapacity = 100_000;
        @MetaConfigField(comment = "Размер бака [int]")
        public static int productTankCapacity = 100_000;
    }

    // Like the turbines, this category has a multiblockName, but it has no energyOutput field.
    @MetaConfigCategory
    public static final class FusionReactor {

        @MetaConfigField(comment = "Название мультиструктуры [String]")
        public static String multiblockName = "fusionReactor";
        @MetaConfigField(comment = "Буфер энергии [double]")
        public static double energyCapacity = 1_000_000;
        @MetaConfigField(comment = "Размер бака [int]")
        public static int resourceTankCapacity = 100_000;
        @MetaConfigField(comment = "Размер бака [int]")
        public static int productTankCapacity = 100_000;
    }
}
