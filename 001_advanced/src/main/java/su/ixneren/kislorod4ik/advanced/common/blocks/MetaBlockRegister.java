/*
 * Builds the mod's block instances at startup and hands them to the game registry. register()
 * constructs each fixed block into a public static field and adds one solar panel block per
 * configured entry. It then registers the shared solar panel tile and the matter generator blocks,
 * and calls gameRegister on everything collected in BASE_BLOCKS. MetaBaseBlockContainer
 * constructors add their block to that list, so blocks must exist before the list is walked. Last,
 * LockedSlotsHelper is registered with SyncableUtils as IC2-serializable.
 */
package su.ixneren.kislorod4ik.advanced.common.blocks;

import cpw.mods.fml.common.registry.GameRegistry;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;

import su.ixneren.kislorod4ik.advanced.common.blocks.api.IMetaBaseBlock;
import su.ixneren.kislorod4ik.advanced.common.blocks.chest.BlockAdvancedChest;
import su.ixneren.kislorod4ik.advanced.common.blocks.chest.creative.BlockChestCreative;
import su.ixneren.kislorod4ik.advanced.common.blocks.chipfabric.BlockChipFabricIndustrial;
import su.ixneren.kislorod4ik.advanced.common.blocks.chipfabric.BlockChipFabricInfinity;
import su.ixneren.kislorod4ik.advanced.common.blocks.fluids.BlockFluidGens;
import su.ixneren.kislorod4ik.advanced.common.blocks.generator.energy.BlockGeothermalEnergyGenerator;
import su.ixneren.kislorod4ik.advanced.common.blocks.generator.energy.BlockReactorEnergy;
import su.ixneren.kislorod4ik.advanced.common.blocks.generator.energy.BlockSolidEnergyGenerator;
import su.ixneren.kislorod4ik.advanced.common.blocks.generator.energy.BlockWindEnergyGenerator;
import su.ixneren.kislorod4ik.advanced.common.blocks.generator.energy.turbine.supercritical.BlockSupercriticalSteamTurbine;
import su.ixneren.kislorod4ik.advanced.common.blocks.generator.energy.turbine.supercritical.BlockSupercriticalSteamTurbineAdv;
import su.ixneren.kislorod4ik.advanced.common.blocks.generator.energy.turbine.supercritical.BlockSupercriticalSteamTurbineUlt;
import su.ixneren.kislorod4ik.advanced.common.blocks.generator.energy.turbine.superheated.BlockSuperheatedSteamTurbineTurbine;
import su.ixneren.kislorod4ik.advanced.common.blocks.generator.energy.turbine.superheated.BlockSuperheatedSteamTurbineTurbineAdv;
import su.ixneren.kislorod4ik.advanced.common.blocks.generator.energy.turbine.superheated.BlockSuperheatedSteamTurbineTurbineUlt;
import su.ixneren.kislorod4ik.advanced.common.blocks.generator.resource.BlockCobblestoneGenerator;
import su.ixneren.kislorod4ik.advanced.common.blocks.generator.resource.BlockObsidianGenerator;
import su.ixneren.kislorod4ik.advanced.common.blocks.lazyae2.BlockBaseLazyMachine;
import su.ixneren.kislorod4ik.advanced.common.blocks.luckchanger.BlockAdvancedLuckChanger;
import su.ixneren.kislorod4ik.advanced.common.blocks.luckchanger.BlockLuckChanger;
import su.ixneren.kislorod4ik.advanced.common.blocks.machines.BlockAdaptiveBuilderMultiblock;
import su.ixneren.kislorod4ik.advanced.common.blocks.machines.BlockAdvancedElectrolyzer;
import su.ixneren.kislorod4ik.advanced.common.blocks.machines.BlockAdvancedVat;
import su.ixneren.kislorod4ik.advanced.common.blocks.machines.BlockCentrifuge;
import su.ixneren.kislorod4ik.advanced.common.blocks.machines.BlockCompressor;
import su.ixneren.kislorod4ik.advanced.common.blocks.machines.BlockCoolantFactory;
import su.ixneren.kislorod4ik.advanced.common.blocks.machines.BlockElectricFurnace;
import su.ixneren.kislorod4ik.advanced.common.blocks.machines.BlockExtractor;
import su.ixneren.kislorod4ik.advanced.common.blocks.machines.BlockFlowerGenerator;
import su.ixneren.kislorod4ik.advanced.common.blocks.machines.BlockFluidConverter;
import su.ixneren.kislorod4ik.advanced.common.blocks.machines.BlockFluidFabricator;
import su.ixneren.kislorod4ik.advanced.common.blocks.machines.BlockFusionReactorMultiblock;
import su.ixneren.kislorod4ik.advanced.common.blocks.machines.BlockIsotopeCollector;
import su.ixneren.kislorod4ik.advanced.common.blocks.machines.BlockMacerator;
import su.ixneren.kislorod4ik.advanced.common.blocks.machines.BlockMetalFormer;
import su.ixneren.kislorod4ik.advanced.common.blocks.machines.BlockRecycler;
import su.ixneren.kislorod4ik.advanced.common.blocks.machines.BlockRefineryOil;
import su.ixneren.kislorod4ik.advanced.common.blocks.machines.BlockWitherFarm;
import su.ixneren.kislorod4ik.advanced.common.blocks.matter.BlockCombinerMatterGen;
import su.ixneren.kislorod4ik.advanced.common.blocks.matter.BlockCombinerUUMatterGen;
import su.ixneren.kislorod4ik.advanced.common.blocks.matter.BlockUUMatterGen;
import su.ixneren.kislorod4ik.advanced.common.blocks.matter.EnumBlockMatterGen;
import su.ixneren.kislorod4ik.advanced.common.blocks.misc.BlockEnergyStorage;
import su.ixneren.kislorod4ik.advanced.common.blocks.misc.BlockMetaMana;
import su.ixneren.kislorod4ik.advanced.common.blocks.misc.BlockPowerConvertor;
import su.ixneren.kislorod4ik.advanced.common.blocks.misc.BlockReplicator;
import su.ixneren.kislorod4ik.advanced.common.blocks.mts.BlockMolecularTransformer;
import su.ixneren.kislorod4ik.advanced.common.blocks.panels.BlockCombinerSolarPanels;
import su.ixneren.kislorod4ik.advanced.common.blocks.panels.BlockSolarPanel;
import su.ixneren.kislorod4ik.advanced.common.blocks.panels.modscombiner.BlockCombinerLiquidSolarPanelsMods;
import su.ixneren.kislorod4ik.advanced.common.tiles.lazyae2.TileAggregator;
import su.ixneren.kislorod4ik.advanced.common.tiles.lazyae2.TileCentrifuge;
import su.ixneren.kislorod4ik.advanced.common.tiles.lazyae2.TileEnergizer;
import su.ixneren.kislorod4ik.advanced.common.tiles.lazyae2.TileEtcher;
import su.ixneren.kislorod4ik.advanced.common.tiles.panels.TileSolarPanel;
import su.ixneren.kislorod4ik.advanced.common.utils.LockedSlotsHelper;
import su.ixneren.kislorod4ik.advanced.common.utils.sync.SyncableUtils;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.SolarPanelsConfig;

public class MetaBlockRegister {

    /**
     * Other code reaches each fixed block through these fields. They stay null until register()
     * runs, so reading them earlier yields null. Each is typed only as Block, so a caller that
     * needs subclass methods must cast.
     */
    public static Block
            electricFurnace,
            macerator,
            extractor,
            compressor,
            recycler,
            metalFormer,
            luckChanger,
            advancedLuckChanger,
            combinerSolarPanels,
            liquidCombinerSolarPanels, energyStorage,
            molecularTransformer,
            uuMatterGen,
            combinerUUMatterGens,
            fluidGens,
            coolantFactory,
            witherFarm,
            combinerMatterGens,
            replicator,
            cobblestoneGenerator,
            obsidianGenerator,
            flowerGenerator,
            blockMetaMana,
            powerConvertor,
            blockAggregator, blockCentrifuge, blockEnergizer, blockEtcher,
            blockAdvancedVat,
            blockAdvancedChest,
            blockChestCreative,
            blockSolidEnergyGenerator,
            blockGeothermalEnergyGenerator,
            blockWindGenerator,
            blockReactorEnergy,
            blockChipFabricIndustrial,
            blockRefineryOil,
            blockAdvancedElectrolyzer,
            blockFluidConverter,
            blockChipFabricInfinity,
            blockFluidFabricator,
            blockIsotopeCollector,
            blockCentrifugeMixed,
            blockSupercriticalSteamTurbine,
            blockSupercriticalSteamTurbineAdv,
            blockSupercriticalSteamTurbineUlt,
            blockSuperheatedSteamTurbine,
            blockSuperheatedSteamTurbineAdv,
            blockSuperheatedSteamTurbineUlt,
            blockFusionReactor, blockAdaptiveBuilder;

    /**
     * Filled as blocks are constructed (MetaBaseBlockContainer adds itself from its constructor)
     * and read at the end of register() to call gameRegister on each entry. Nothing here clears
     * the list, so a second register() call would leave the first set of blocks in it alongside
     * the new ones.
     */
    public static List<IMetaBaseBlock> BASE_BLOCKS = new ArrayList<>();

    /**
     * Construction and registration are split: the new statements create blocks, and
     * MetaBaseBlockContainer types queue themselves, while gameRegister runs afterwards in one
     * pass. A newly added block must therefore be built above the BASE_BLOCKS loop for that pass
     * to register it.
     */
    public static void register() {
        // For blocks built on MetaBaseBlockContainer, the constructor itself joins BASE_BLOCKS.
        // Deleting one of these assignments, or moving it below the loop, leaves that block
        // unregistered even if nothing ever reads its field.
        electricFurnace = new BlockElectricFurnace();
        macerator = new BlockMacerator();
        extractor = new BlockExtractor();
        compressor = new BlockCompressor();
        recycler = new BlockRecycler();
        metalFormer = new BlockMetalFormer();
        luckChanger = new BlockLuckChanger();
        advancedLuckChanger = new BlockAdvancedLuckChanger();
        combinerSolarPanels = new BlockCombinerSolarPanels();
        liquidCombinerSolarPanels = new BlockCombinerLiquidSolarPanelsMods();
        energyStorage = new BlockEnergyStorage();
        molecularTransformer = new BlockMolecularTransformer();
        uuMatterGen = new BlockUUMatterGen();
        combinerUUMatterGens = new BlockCombinerUUMatterGen();
        fluidGens = new BlockFluidGens();
        coolantFactory = new BlockCoolantFactory();
        witherFarm = new BlockWitherFarm();
        combinerMatterGens = new BlockCombinerMatterGen();
        replicator = new BlockReplicator();
        cobblestoneGenerator = new BlockCobblestoneGenerator();
        obsidianGenerator = new BlockObsidianGenerator();
        flowerGenerator = new BlockFlowerGenerator();
        blockMetaMana = new BlockMetaMana();
        powerConvertor = new BlockPowerConvertor();
        // One class serves these four blocks, told apart only by the registry name and tile class
        // passed in. Another such block needs just one more line like these, with its own name and
        // tile class.
        blockAggregator = new BlockBaseLazyMachine("aggregator", TileAggregator.class);
        blockCentrifuge = new BlockBaseLazyMachine("centrifuge", TileCentrifuge.class);
        blockEnergizer = new BlockBaseLazyMachine("energizer", TileEnergizer.class);
        blockEtcher = new BlockBaseLazyMachine("etcher", TileEtcher.class);
        blockAdvancedVat = new BlockAdvancedVat();
        blockAdvancedChest = new BlockAdvancedChest();
        blockChestCreative = new BlockChestCreative();
        blockSolidEnergyGenerator = new BlockSolidEnergyGenerator();
        blockGeothermalEnergyGenerator = new BlockGeothermalEnergyGenerator();
        blockWindGenerator = new BlockWindEnergyGenerator();
        blockReactorEnergy = new BlockReactorEnergy();
        blockChipFabricIndustrial = new BlockChipFabricIndustrial();
        blockRefineryOil = new BlockRefineryOil();
        blockAdvancedElectrolyzer = new BlockAdvancedElectrolyzer();
        blockFluidConverter = new BlockFluidConverter();
        blockChipFabricInfinity = new BlockChipFabricInfinity();
        blockFluidFabricator = new BlockFluidFabricator();
        blockIsotopeCollector = new BlockIsotopeCollector();
        // blockCentrifuge above is the BlockBaseLazyMachine built with TileCentrifuge, while this
        // field holds the separate BlockCentrifuge class, so the two are easy to mix up when
        // editing.
        blockCentrifugeMixed = new BlockCentrifuge();
        blockSupercriticalSteamTurbine = new BlockSupercriticalSteamTurbine();
        blockSupercriticalSteamTurbineAdv = new BlockSupercriticalSteamTurbineAdv();
        blockSupercriticalSteamTurbineUlt = new BlockSupercriticalSteamTurbineUlt();
        blockSuperheatedSteamTurbine = new BlockSuperheatedSteamTurbineTurbine();
        blockSuperheatedSteamTurbineAdv = new BlockSuperheatedSteamTurbineTurbineAdv();
        blockSuperheatedSteamTurbineUlt = new BlockSuperheatedSteamTurbineTurbineUlt();
        blockFusionReactor = new BlockFusionReactorMultiblock();
        blockAdaptiveBuilder = new BlockAdaptiveBuilderMultiblock();

        // Builds one BlockSolarPanel per entry in the config body, so the count follows the config
        // and an empty body adds none. The instances are not stored, so they can be reached only
        // through whatever their constructor does with them. Running this before the BASE_BLOCKS
        // loop lets any panel that joins the list get registered.
        SolarPanelsConfig.getInstance().getBody()
                .forEach(BlockSolarPanel::new);

        // Registered once for all configured panels, because they share one tile class. Forge uses
        // the string id to save and reload these tiles, so changing it would stop existing saved
        // panels from loading as TileSolarPanel.
        GameRegistry.registerTileEntity(TileSolarPanel.class, "MetaTileSolarPanel");

        // Placed before the BASE_BLOCKS loop, like the panels, so any blocks it creates that join
        // the list are included in that pass.
        EnumBlockMatterGen.registerBlocks();

        // Walks the list with ArrayList.forEach, so a gameRegister that constructed another block
        // joining the list would throw ConcurrentModificationException. Any block built after this
        // line is not registered by it.
        BASE_BLOCKS.forEach(IMetaBaseBlock::gameRegister);

        // Independent of the block list: it hands LockedSlotsHelper to SyncableUtils for IC2
        // serialization, and runs only inside register(), so it happens once per register() call.
        SyncableUtils.registerIC2Serializable(LockedSlotsHelper.class);
    }
}
