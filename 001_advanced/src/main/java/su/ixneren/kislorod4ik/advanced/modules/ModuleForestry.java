/*
 * Sets up the Forestry content and its creative tab. preInit loads four configs through
 * MetaConfigUtils and touches the bee table implants singleton. It then creates the blocks, one
 * upgrade item per upgrade type, the mindless bee and the two imprinter items. init and
 * loadComplete both hand off to MetaBeeManager.
 */
package su.ixneren.kislorod4ik.advanced.modules;

import lombok.AccessLevel;
import lombok.NoArgsConstructor;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;

import su.ixneren.kislorod4ik.advanced.MetaAdvanced;
import su.ixneren.kislorod4ik.advanced.common.blocks.chipfabric.BlockChipFabricForestry;
import su.ixneren.kislorod4ik.advanced.common.blocks.forestry.BlockAdvApiary;
import su.ixneren.kislorod4ik.advanced.common.blocks.forestry.BlockAdvCentrifuge;
import su.ixneren.kislorod4ik.advanced.common.blocks.forestry.BlockAdvancedStill;
import su.ixneren.kislorod4ik.advanced.common.blocks.forestry.BlockEnergyCarpenter;
import su.ixneren.kislorod4ik.advanced.common.blocks.forestry.BlockEnergySqueezer;
import su.ixneren.kislorod4ik.advanced.common.blocks.forestry.BlockUpgradeBeeTable;
import su.ixneren.kislorod4ik.advanced.common.blocks.forestry.mechanical.apiary.BlockMechanicalApiary;
import su.ixneren.kislorod4ik.advanced.common.forestry.bees.MetaBeeManager;
import su.ixneren.kislorod4ik.advanced.common.items.forestry.ItemMechanicalApiaryUpgrade;
import su.ixneren.kislorod4ik.advanced.common.items.forestry.ItemMindlessBee;
import su.ixneren.kislorod4ik.advanced.common.items.forestry.imprinter.ItemImprinter;
import su.ixneren.kislorod4ik.advanced.common.items.forestry.imprinter.ItemTreeImprinter;
import su.ixneren.kislorod4ik.advanced.modules.utils.IModule;
import su.ixneren.kislorod4ik.advanced.modules.utils.Modules;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.forestry.BeeTableImplantsConfig;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.forestry.ForestryAddonConfig;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.forestry.MetaBeeClassificationConfig;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.forestry.MetaBeesConfig;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.forestry.MetaMindlessBeesConfig;
import su.ixneren.lib.api.config.MetaConfigUtils;

@NoArgsConstructor(access = AccessLevel.PUBLIC)
public class ModuleForestry implements IModule {
    public static BlockAdvApiary advApiary;
    public static BlockAdvCentrifuge advCentrifuge;
    public static BlockEnergyCarpenter energyCarpenter;
    public static BlockEnergySqueezer energySqueezer;
    public static BlockUpgradeBeeTable upgradeBeeTable;
    public static BlockMechanicalApiary mechanicalApiary;
    public static BlockAdvancedStill blockAdvancedStill;
    public static BlockChipFabricForestry blockChipFabricForestry;

    public static ItemMindlessBee mindlessBee;
    public static ItemImprinter itemImprinter;
    public static ItemTreeImprinter itemTreeImprinter;

    /**
     * Created when the class is first initialized, before preInit.
     */
    public static CreativeTabs CREATIVE_TAB = new CreativeTabs("metaadvanced.forestry") {
        @Override
        public Item func_78016_d() {
            // The icon item is worked out from advApiary each time this runs, so it depends on
            // preInit having set that field.
            return Item.func_150898_a(ModuleForestry.advApiary);
        }
    };

    @Override
    public void preInit() {
        // Four configs are loaded in this order, then the implants singleton, all before any block
        // or item is created.
        MetaConfigUtils.loadStaticMapConfig(
            ForestryAddonConfig.class
        );

        MetaConfigUtils.loadStaticMapConfig(
            MetaBeeClassificationConfig.class
        );

        MetaConfigUtils.loadStaticMapConfig(
            MetaBeesConfig.class
        );

        MetaConfigUtils.loadStaticMapConfig(
            MetaMindlessBeesConfig.class
        );

        // The returned instance is discarded; the call makes the config exist before the blocks
        // below.
        BeeTableImplantsConfig.getInstance();

        advApiary = new BlockAdvApiary();
        advCentrifuge = new BlockAdvCentrifuge();
        energyCarpenter = new BlockEnergyCarpenter();
        energySqueezer = new BlockEnergySqueezer();
        upgradeBeeTable = new BlockUpgradeBeeTable();
        mechanicalApiary = new BlockMechanicalApiary();
        // Created only when OpenPC is loaded or in a dev build; otherwise blockAdvancedStill stays
        // null.
        if (Modules.OPEN_PC.isLoaded() || MetaAdvanced.IS_DEV)
            blockAdvancedStill = new BlockAdvancedStill();
        blockChipFabricForestry = new BlockChipFabricForestry();

        // One upgrade item is built for each entry in Type.VALUES; the instances are not kept in
        // fields here.
        for (ItemMechanicalApiaryUpgrade.Type type : ItemMechanicalApiaryUpgrade.Type.VALUES) {
            new ItemMechanicalApiaryUpgrade(type);
        }

        mindlessBee = new ItemMindlessBee();
        itemImprinter = new ItemImprinter();
        itemTreeImprinter = new ItemTreeImprinter();
    }

    @Override
    public void init() {
        // Bee setup is handed to MetaBeeManager in init, after the configs and items from preInit
        // exist.
        MetaBeeManager.init();
    }

    @Override
    public void postInit() {
    }

    @Override
    public void loadComplete() {
        // Overrides the module's load-complete hook so MetaBeeManager also gets that last phase.
        MetaBeeManager.loadComplete();
    }

}
