package su.ixneren.kislorod4ik.advanced.common.items.upgrade.thaumcraft;

import lombok.Getter;

import su.ixneren.kislorod4ik.advanced.common.items.MetaBaseItem;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.thaumcraft.CrystalTransformerUpgradeConfig;

public class ItemCrystalTransformerMagicEfficiencyUpgrade extends MetaBaseItem implements ITransformerUpgrade {

    @Getter
    private final CrystalTransformerUpgradeConfig.Data data;

    public ItemCrystalTransformerMagicEfficiencyUpgrade(CrystalTransformerUpgradeConfig.Data data) {
        super("item_crystal_transformer_" + data.getName() + "_magic_efficiency_upgrade");
        this.data = data;
        // Stack size 1, and repair is disabled, so each upgrade stays a single unit.
        func_77625_d(1);
        setNoRepair();
        // The texture path includes the config name, so every config entry needs a matching
        // texture under crystal_transformer/magic.
        func_111206_d("metaadvanced:crystal_transformer/magic/" + data.getName());
    }
}
