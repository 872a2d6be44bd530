package su.ixneren.kislorod4ik.advanced.common.items.upgrade.thaumcraft;

import lombok.Getter;

import su.ixneren.kislorod4ik.advanced.common.items.MetaBaseItem;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.thaumcraft.CrystalTransformerUpgradeConfig;

public class ItemCrystalTransformerSpeedUpgrade extends MetaBaseItem implements ITransformerUpgrade {

    @Getter
    private final CrystalTransformerUpgradeConfig.Data data;

    public ItemCrystalTransformerSpeedUpgrade(CrystalTransformerUpgradeConfig.Data data) {
        super("item_crystal_transformer_" + data.getName() + "_speed_upgrade");
        this.data = data;
        // Stack size 1 with repair disabled, as with the magic efficiency upgrade.
        func_77625_d(1);
        setNoRepair();
        // Requires a texture per config name under crystal_transformer/speed.
        func_111206_d("metaadvanced:crystal_transformer/speed/" + data.getName());
    }
}
