/*
 * Lists the machine upgrade kinds. Each kind is tagged with the properties a block must offer
 * before it accepts that upgrade, taken from this mod's MetaUpgradableProperty set, from IC2's
 * UpgradableProperty set, or from both. The constructor overload that matches the argument types
 * decides which list gets filled; the other list is set to an empty fastutil list, so neither list
 * is null. InfEnergyUpgrade is the one constant that fills both lists, using the two-list
 * constructor. metaName gives each constant a lowerCamel key built from its own name.
 */
package su.ixneren.kislorod4ik.advanced.common.items.upgrade;

import ic2.core.upgrade.UpgradableProperty;

import it.unimi.dsi.fastutil.objects.ObjectList;
import it.unimi.dsi.fastutil.objects.ObjectLists;

import java.util.List;

import su.ixneren.kislorod4ik.advanced.common.misc.MetaUpgradableProperty;

import static su.ixneren.kislorod4ik.advanced.common.misc.MetaUpgradableProperty.*;

public enum UpgradeType {

    OverclockerUpgrade1(UpgradableProperty.Processing, UpgradableProperty.Augmentable),
    OverclockerUpgrade2(UpgradableProperty.Processing, UpgradableProperty.Augmentable),
    /**
     * The four operations tiers share one property, so any block that accepts one of them accepts
     * all four.
     */
    OperationsUpgrade1(operationsBoost), OperationsUpgrade2(operationsBoost), OperationsUpgrade3(operationsBoost), OperationsUpgrade4(operationsBoost),
    /**
     * This constant needs properties from both sets, so it builds both lists itself and uses the
     * two-list constructor.
     */
    InfEnergyUpgrade(ObjectList.of(MetaUpgradableProperty.infEnergy), ObjectList.of(UpgradableProperty.Processing, UpgradableProperty.Augmentable)),
    CobblestoneUpgrade(autoCobblestone),
    LuckChangerX2(luckChanger), LuckChangerMelt(luckChanger),
    TankCapacity(tankCapacityBoost),
    Distiller(MetaUpgradableProperty.distiller),
    ScrapUpgrade(autoScrap),
    ApiarySpecialDrop(apiary), ApiaryOverlocker(apiary), ApiaryAutoCentrifuge(apiary),
    EnergyNetChargePlayer(energyNetTile),
    AdvancedLuckChanger(luckChanger),
    LiquidMatterCombinerOutputMultiplier(matterUUUpgrade),
    SolidMatterGeneratorDiscount(matterSolidUpgrade),
    MolecularTransformerOutputMultiplier(molecularTransformerMultiplier),
    SolarCombinerEnergyMultiplier(solarCombinerMultiplier),
    MatrixAssemblerOutputMultiplier(matrixAssemblerMultiplier),
    EnergyAdvancedStorage1(UpgradableProperty.EnergyStorage),
    EnergyAdvancedStorage2(UpgradableProperty.EnergyStorage),
    EnergyAdvancedStorage3(UpgradableProperty.EnergyStorage),
    ArcaneAssemblerDiscount(arcaneAssemblerDiscount),
    BloodAltarAssemblerDiscount(bloodAltarAssemblerDiscount),
    ;

    /**
     * values() returns a new array on every call, so this cached copy avoids that; it is indexed
     * by ordinal.
     */
    public static final UpgradeType[] VALUES = UpgradeType.values();
    /**
     * Only the first character is lowercased. For example, "OverclockerUpgrade1" becomes
     * "overclockerUpgrade1".
     */
    public final String metaName = name().substring(0, 1).toLowerCase() + name().substring(1);
    public final List<MetaUpgradableProperty> metaUpgradableProperty;
    public final List<UpgradableProperty> ic2UpgradableProperty;

    /**
     * For a single argument, Java picks this fixed-arity overload over the varargs one. The
     * resulting one-element list is the same either way.
     */
    UpgradeType(MetaUpgradableProperty upgrade) {
        metaUpgradableProperty = ObjectList.of(upgrade);
        ic2UpgradableProperty = ObjectLists.emptyList();
    }

    UpgradeType(MetaUpgradableProperty...upgrade) {
        metaUpgradableProperty = ObjectList.of(upgrade);
        ic2UpgradableProperty = ObjectLists.emptyList();
    }

    UpgradeType(UpgradableProperty upgrade) {
        metaUpgradableProperty = ObjectLists.emptyList();
        ic2UpgradableProperty = ObjectList.of(upgrade);
    }

    UpgradeType(UpgradableProperty...upgrade) {
        metaUpgradableProperty = ObjectLists.emptyList();
        ic2UpgradableProperty = ObjectList.of(upgrade);
    }

    /**
     * Both lists are stored as passed in, so the caller decides what they contain.
     */
    UpgradeType(List<MetaUpgradableProperty> metaUpgradableProperty, List<UpgradableProperty> ic2UpgradableProperty) {
        this.metaUpgradableProperty = metaUpgradableProperty;
        this.ic2UpgradableProperty = ic2UpgradableProperty;
    }

}
