/*
 * Lists the tags that UpgradeType constants carry in their metaUpgradableProperty list, alongside
 * IC2's own UpgradableProperty values. Blocks report these tags through IMetaUpgradableBlock.
 */
package su.ixneren.kislorod4ik.advanced.common.misc;

public enum MetaUpgradableProperty {

    operationsBoost,
    autoCobblestone,
    luckChanger,
    tankCapacityBoost,
    distiller,
    autoScrap,
    apiary,
    infEnergy,
    energyNetTile,
    matterUUUpgrade,
    matterSolidUpgrade,
    molecularTransformerMultiplier,
    solarCombinerMultiplier,
    matrixAssemblerMultiplier,
    arcaneAssemblerDiscount,
    bloodAltarAssemblerDiscount,

    unknown

}
