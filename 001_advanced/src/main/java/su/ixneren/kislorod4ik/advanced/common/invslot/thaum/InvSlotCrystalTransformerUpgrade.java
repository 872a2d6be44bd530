/*
 * Five-slot upgrade group for the crystal transformer that admits only speed and magic efficiency
 * upgrade items. On the client it builds display names for every upgrade listed in
 * CrystalTransformerUpgradeConfig. The config body is read once when the class loads and is shared
 * by all instances.
 */
package su.ixneren.kislorod4ik.advanced.common.invslot.thaum;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

import net.minecraft.item.ItemStack;
import net.minecraft.util.StatCollector;

import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotUpgrade;
import su.ixneren.kislorod4ik.advanced.common.items.upgrade.thaumcraft.ItemCrystalTransformerMagicEfficiencyUpgrade;
import su.ixneren.kislorod4ik.advanced.common.items.upgrade.thaumcraft.ItemCrystalTransformerSpeedUpgrade;
import su.ixneren.kislorod4ik.advanced.common.tiles.thaumcraft.TileCrystalTransformer;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.thaumcraft.CrystalTransformerUpgradeConfig;

public class InvSlotCrystalTransformerUpgrade extends InvSlotUpgrade {
    private static final CrystalTransformerUpgradeConfig.UpgradeData DATA = CrystalTransformerUpgradeConfig.getInstance().getBody();
    /**
     * Both counters start at 0 and are read through Lombok-generated getters.
     */
    @Getter
    private int speedUpgrade = 0;
    @Getter
    private int magicUpgrade = 0;
    public InvSlotCrystalTransformerUpgrade(TileCrystalTransformer base) {
        super(base, "upgrades", 5);
    }

    @Override
    public boolean accepts(ItemStack itemStack) {
        if (itemStack == null || itemStack.field_77994_a <= 0) return false;
        return itemStack.field_151002_e instanceof ItemCrystalTransformerSpeedUpgrade || itemStack.field_151002_e instanceof ItemCrystalTransformerMagicEfficiencyUpgrade;
    }

    @SideOnly(Side.CLIENT)
    public List<String> getUpgradesLocalizedName() {
        List<String> upgrades = new ArrayList<>();
        DATA.getSpeedUpgrades().forEach(upgrade -> upgrades.add(getUpgradeName(upgrade, true)));
        DATA.getMagicEfficiencyUpgrades().forEach(upgrade -> upgrades.add(getUpgradeName(upgrade, false)));
        return upgrades;
    }

    // Localized upgrade name with formatting codes stripped
    @SideOnly(Side.CLIENT)
    private String getUpgradeName(CrystalTransformerUpgradeConfig.Data data, boolean speed) {
        // For a config entry named basic with speed true, the key is
        // item.item_crystal_transformer_basic_speed_upgrade.name. The regex then removes each
        // section sign together with the one letter or digit after it.
        return StatCollector.func_74838_a("item.item_crystal_transformer_" + data.getName() + "_" + (speed ? "speed" : "magic_efficiency") + "_upgrade.name")
            .replaceAll("\u00a7[a-zA-Z0-9]", "");
    }

}
