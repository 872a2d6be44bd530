/*
 * Builds the mod's items at startup in one pass and then registers them with the game.
 * Constructors such as MetaBaseItem's add items to BASE_ITEMS. Only after every item has been
 * built does register() walk that list and call gameRegister on each one. Some items come from
 * JSON configs: their config is loaded first, then one item is built per entry. The staff items
 * exist only when the OPEN_PC module is absent or in development mode.
 */
package su.ixneren.kislorod4ik.advanced.common.items;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.Item;

import su.ixneren.kislorod4ik.advanced.MetaAdvanced;
import su.ixneren.kislorod4ik.advanced.common.items.armor.ItemNanoArmor;
import su.ixneren.kislorod4ik.advanced.common.items.armor.ItemQuantumArmor;
import su.ixneren.kislorod4ik.advanced.common.items.avaritia.ItemNeutronScheme;
import su.ixneren.kislorod4ik.advanced.common.items.configurator.ItemConfigurator;
import su.ixneren.kislorod4ik.advanced.common.items.luckmodule.ItemLuckModule;
import su.ixneren.kislorod4ik.advanced.common.items.misc.ItemMurderSimulator;
import su.ixneren.kislorod4ik.advanced.common.items.misc.ItemSnowGun;
import su.ixneren.kislorod4ik.advanced.common.items.rotor.ItemWindRotor;
import su.ixneren.kislorod4ik.advanced.common.items.staff.ItemStaffChangeTime;
import su.ixneren.kislorod4ik.advanced.common.items.staff.ItemStaffSoulSpawner;
import su.ixneren.kislorod4ik.advanced.common.items.staff.ItemStaffTeleportation;
import su.ixneren.kislorod4ik.advanced.common.items.tools.ItemElectricSword;
import su.ixneren.kislorod4ik.advanced.common.items.tools.ItemMetaVajra;
import su.ixneren.kislorod4ik.advanced.common.items.upgrade.ItemUpgradeModule;
import su.ixneren.kislorod4ik.advanced.common.items.upgrade.auction.ItemAuctionUpgradeModule;
import su.ixneren.kislorod4ik.advanced.modules.utils.Modules;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.ElectricSwordsConfig;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.ItemAuctionUpgradeConfig;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.NanoArmorConfig;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.QuantumArmorConfig;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.WindRotorConfig;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.avaritia.NeutronSchemeConfig;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.staff.BaseItemStaffConfig;
import su.ixneren.lib.api.config.MetaConfigUtils;

public class MetaItemRegister {

    public static Item luckModule;
    public static Item upgradeModule;
    public static Item metaVajra;

    public static ItemStaffTeleportation itemStaffTeleportation;
    public static ItemStaffChangeTime itemStaffChangeTime;
    public static ItemStaffSoulSpawner itemStaffSoulSpawner;
    public static ItemConfigurator itemConfigurator;

    /**
     * Entries are kept in creation order, which is also the order in which gameRegister is called.
     */
    public static final List<IMetaBaseItem> BASE_ITEMS = new ArrayList<>();

    public static void register() {
        luckModule = new ItemLuckModule();
        upgradeModule = new ItemUpgradeModule();
        metaVajra = new ItemMetaVajra();

        itemConfigurator = new ItemConfigurator();

        // When OPEN_PC is loaded outside development mode, the three staff fields stay null, so
        // callers must check them.
        if (!Modules.OPEN_PC.isLoaded() || MetaAdvanced.IS_DEV) {
            // The staff config is loaded before any staff constructor runs.
            MetaConfigUtils.loadStaticMapConfig(BaseItemStaffConfig.class);

            itemStaffTeleportation = new ItemStaffTeleportation();
            itemStaffChangeTime = new ItemStaffChangeTime();
            itemStaffSoulSpawner = new ItemStaffSoulSpawner();
        }

        MetaConfigUtils.loadStaticMapConfig(ItemAuctionUpgradeConfig.class);
        // One auction upgrade item is created per settings entry; this class keeps no reference to
        // those items.
        ItemAuctionUpgradeConfig.Upgrade.settings.forEach(ItemAuctionUpgradeModule::new);

        QuantumArmorConfig.getInstance().getBody().forEach(ItemQuantumArmor::registerSetFromData);
        NanoArmorConfig.getInstance().getBody().forEach(ItemNanoArmor::registerSetFromData);

        MetaConfigUtils.loadStaticMapConfig(NeutronSchemeConfig.class);
        // Neutron schemes follow the same pattern: load the config, then build one item per entry.
        NeutronSchemeConfig.Scheme.settings.forEach(ItemNeutronScheme::new);

        // These instances are not stored in any field here.
        new ItemMurderSimulator();
        new ItemSnowGun();

        ItemElectricSword.register(ElectricSwordsConfig.getInstance());
        EnergyFoodEnum.register();
        WindRotorConfig.getInstance().getBody().forEach(ItemWindRotor::new);

        // This must stay the last step: any item constructed after this line is never registered
        // with the game.
        BASE_ITEMS.forEach(IMetaBaseItem::gameRegister);
    }
}
