/*
 * Runs the mod's setup across the three FML lifecycle stages. preInit prepares the metaadvanced
 * config folder, registers JSON adapters, loads the JSON and static configs, then registers
 * modules, items, blocks and IC2-serializable classes. init sets up recipes, the GUI handler,
 * module init and the armor event handler. postInit finishes the modules and has
 * ConfiguratorManager register its makers. The proxy keeps no state of its own; everything it sets
 * up lands in MetaAdvanced.configDir or in the registries it calls.
 */
package su.ixneren.kislorod4ik.advanced.proxy;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.NetworkRegistry;

import java.io.File;

import su.ixneren.kislorod4ik.advanced.MetaAdvanced;
import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.blocks.MetaBlockRegister;
import su.ixneren.kislorod4ik.advanced.common.events.ArmorHandler;
import su.ixneren.kislorod4ik.advanced.common.forestry.data.MetaBeeDrop;
import su.ixneren.kislorod4ik.advanced.common.items.MetaItemRegister;
import su.ixneren.kislorod4ik.advanced.common.network.GuiHandler;
import su.ixneren.kislorod4ik.advanced.common.recipes.AdvancedRecipeManager;
import su.ixneren.kislorod4ik.advanced.common.tiles.component.fluid.tank.FluidTankGroup;
import su.ixneren.kislorod4ik.advanced.common.utils.sync.SyncableUtils;
import su.ixneren.kislorod4ik.advanced.common.utils.tiles.nbt.ListNBTWritable;
import su.ixneren.kislorod4ik.advanced.manager.ConfiguratorManager;
import su.ixneren.kislorod4ik.advanced.modules.utils.Modules;
import su.ixneren.kislorod4ik.advanced.server.config.PowerConvertorConfig;
import su.ixneren.kislorod4ik.advanced.tweaker.RecipesManager;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.AdvancedChestConfig;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.AdvancedElectrolyzerConfig;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.CreativeChestConfig;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.ElectricSwordsConfig;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.EnergyStorageConfig;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.ModsSolarCombinerConfig;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.NanoArmorConfig;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.QuantumArmorConfig;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.SolarPanelsConfig;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.UpgradeConfig;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.WindRotorConfig;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.adapters.BeeDropJsonAdapter;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.adapters.CordsCordJsonAdapter;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.adapters.CordsObjJsonAdapter;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.chipfabric.ChipFabricConfig;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.fluid.BaseFluidMechanismConfig;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.mechanism.BaseMechanismConfig;
import su.ixneren.lib.api.config.MetaConfigUtils;
import su.ixneren.lib.utils.RegistryUtils;

public class CommonProxy {

    /**
     * Steps run in a fixed order. The folder comes first, then the adapters, so that every config
     * loaded after them can use the adapters for Cords.Cord, Cords.Obj and MetaBeeDrop values.
     * Registration of modules, items and blocks runs only once all configs are loaded.
     */
    public void preInit(FMLPreInitializationEvent event) {
        // The folder sits beside the suggested config file. For example, a suggested file
        // config/x.cfg gives config/metaadvanced, built by joining "/" and the name onto the
        // absolute parent path.
        MetaAdvanced.configDir = new File(event.getSuggestedConfigurationFile().getParentFile().getAbsolutePath() + "/" + "metaadvanced");
        if (!MetaAdvanced.configDir.exists()) {
            // mkdir creates only one level, which here is the folder of the suggested config file
            // plus metaadvanced.
            MetaAdvanced.configDir.mkdir();
        }
        // Регистрация адаптеров

        MetaConfigUtils.registerJsonAdapter(Cords.Cord.class, new CordsCordJsonAdapter());
        MetaConfigUtils.registerJsonAdapter(Cords.Obj.class, new CordsObjJsonAdapter());
        MetaConfigUtils.registerJsonAdapter(MetaBeeDrop.class, new BeeDropJsonAdapter());

        // Триггер инициализации: вызов getInstance() загружает конфиги

        SolarPanelsConfig.getInstance();
        EnergyStorageConfig.getInstance();
        ElectricSwordsConfig.getInstance();
        QuantumArmorConfig.getInstance();
        NanoArmorConfig.getInstance();
        ModsSolarCombinerConfig.getInstance();
        AdvancedChestConfig.getInstance();
        CreativeChestConfig.getInstance();
        UpgradeConfig.getInstance();
        WindRotorConfig.getInstance();
        AdvancedElectrolyzerConfig.getInstance();

        // загружаем статические конфиги

        MetaConfigUtils.loadStaticMapConfig(PowerConvertorConfig.class);
        MetaConfigUtils.loadStaticMapConfig(BaseFluidMechanismConfig.class);
        MetaConfigUtils.loadStaticMapConfig(BaseMechanismConfig.class);
        MetaConfigUtils.loadStaticMapConfig(ChipFabricConfig.class);

        // Module pre-initialisation runs after every config call above and before item and block
        // registration.
        Modules.preInit();
        MetaItemRegister.register();
        MetaBlockRegister.register();

        // IC2
        SyncableUtils.registerIC2Serializable(ListNBTWritable.class);
        SyncableUtils.registerIC2Serializable(FluidTankGroup.class);
    }

    /**
     * The instance returned by RecipesManager.getInstance() is discarded, so the call is made only
     * to create it. It runs before AdvancedRecipeManager.initZen().
     */
    public void init(FMLInitializationEvent event) {
        RecipesManager.getInstance();
        AdvancedRecipeManager.initZen();

        // The handler is tied to MetaAdvanced.instance, the mod object FML uses to route GUI open
        // requests to GuiHandler.
        NetworkRegistry.INSTANCE.registerGuiHandler(MetaAdvanced.instance, new GuiHandler());

        Modules.init();

        RegistryUtils.registerEventHandler(new ArmorHandler());
    }

    /**
     * Runs after preInit and init, so Modules.postInit and the configurator makers come after all
     * registrations and recipe setup done in the earlier stages.
     */
    public void postInit(FMLPostInitializationEvent event) {
        Modules.postInit();
        ConfiguratorManager.INSTANCE.registerMakers();
    }
}
