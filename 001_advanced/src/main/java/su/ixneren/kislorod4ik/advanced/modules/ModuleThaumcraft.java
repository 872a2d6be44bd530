/*
 * Builds the Thaumcraft add-on content during preInit: it loads two configs, constructs seven
 * blocks into static Block fields, creates upgrade items from the crystal transformer config and
 * registers AspectListFast for IC2 syncing. Config loading comes first, so the blocks and upgrade
 * items are built after it; init and postInit do nothing.
 */
package su.ixneren.kislorod4ik.advanced.modules;

import lombok.NoArgsConstructor;

import net.minecraft.block.Block;

import su.ixneren.kislorod4ik.advanced.common.blocks.chipfabric.BlockChipFabricThaumic;
import su.ixneren.kislorod4ik.advanced.common.blocks.generator.energy.BlockEnergyGenerator;
import su.ixneren.kislorod4ik.advanced.common.blocks.inferal.BlockInfernalOven;
import su.ixneren.kislorod4ik.advanced.common.blocks.panels.modscombiner.BlockCombinerThaumSolarPanelsMods;
import su.ixneren.kislorod4ik.advanced.common.blocks.thaumcraft.BlockCompressedInfusionMatrix;
import su.ixneren.kislorod4ik.advanced.common.blocks.thaumcraft.BlockCrystalTransformer;
import su.ixneren.kislorod4ik.advanced.common.blocks.thaumcraft.BlockMatrixStabilizer;
import su.ixneren.kislorod4ik.advanced.common.items.upgrade.thaumcraft.ItemCrystalTransformerMagicEfficiencyUpgrade;
import su.ixneren.kislorod4ik.advanced.common.items.upgrade.thaumcraft.ItemCrystalTransformerSpeedUpgrade;
import su.ixneren.kislorod4ik.advanced.common.thaum.AspectListFast;
import su.ixneren.kislorod4ik.advanced.common.tiles.generator.energy.aspect.TileEnergyThaumGenerator;
import su.ixneren.kislorod4ik.advanced.common.utils.sync.SyncableUtils;
import su.ixneren.kislorod4ik.advanced.modules.utils.IModule;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.ThaumcraftAddonConfig;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.thaumcraft.CrystalTransformerUpgradeConfig;
import su.ixneren.lib.api.config.MetaConfigUtils;

@NoArgsConstructor
public class ModuleThaumcraft implements IModule {

    /**
     * These fields are typed as plain Block, so callers needing block-specific methods must cast;
     * each stays null until preInit runs.
     */
    public static Block inferalOven;
    public static Block thaumCombinerSolarPanels;
    public static Block matrixStabilizer;
    public static Block energyThaumGenerator;
    public static Block blockCrystalTransformer;
    public static Block blockChipFabricThaumic;
    public static Block blockCompressedInfusionMatrix;

    @Override
    public void preInit() {
        MetaConfigUtils.loadStaticMapConfig(ThaumcraftAddonConfig.class);
        // The returned instance is discarded here; getInstance is called again below to read the
        // speed and magic efficiency upgrade lists.
        CrystalTransformerUpgradeConfig.getInstance();

        inferalOven = new BlockInfernalOven();
        thaumCombinerSolarPanels = new BlockCombinerThaumSolarPanelsMods();
        matrixStabilizer = new BlockMatrixStabilizer();
        // The shared BlockEnergyGenerator class is reused, given the name thaum and paired with
        // TileEnergyThaumGenerator as its tile class.
        energyThaumGenerator = new BlockEnergyGenerator("thaum", TileEnergyThaumGenerator.class);
        blockCrystalTransformer = new BlockCrystalTransformer();
        blockChipFabricThaumic = new BlockChipFabricThaumic();
        blockCompressedInfusionMatrix = new BlockCompressedInfusionMatrix();

        ((CrystalTransformerUpgradeConfig.UpgradeData) CrystalTransformerUpgradeConfig.getInstance().getBody()).getSpeedUpgrades().forEach(ItemCrystalTransformerSpeedUpgrade::new);
        ((CrystalTransformerUpgradeConfig.UpgradeData) CrystalTransformerUpgradeConfig.getInstance().getBody()).getMagicEfficiencyUpgrades().forEach(ItemCrystalTransformerMagicEfficiencyUpgrade::new);

        // Registers AspectListFast with SyncableUtils as an IC2-serializable type, after every
        // block and item of this module is constructed.
        SyncableUtils.registerIC2Serializable(AspectListFast.class);
    }

    @Override
    public void init() {

    }

    @Override
    public void postInit() {

    }
}
