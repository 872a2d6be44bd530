package su.ixneren.kislorod4ik.advanced.common.items.upgrade.thaumcraft;

import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.thaumcraft.CrystalTransformerUpgradeConfig;

public interface ITransformerUpgrade {

    /**
     * Maps the config name to a level; any name other than "advanced" or "ultimate" counts as 1. A
     * null name throws, since Java switch on a String dereferences it.
     */
    default int getLevel(CrystalTransformerUpgradeConfig.Data data) {
        switch (data.getName()) {
            case "advanced": return 2;
            case "ultimate": return 3;

            default: case "base": return 1;
        }
    }

}
