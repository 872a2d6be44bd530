/*
 * Builds and registers this module's blocks, items, creative tab and cell handler for AE2-based
 * pattern encoding and automatic assembly, one group for each supported recipe type. All work
 * happens in preInit, which first loads the module's JSON configs, then creates the blocks that
 * are always present, then one encoder block, assembler block and pattern-core item per recipe
 * type, most of them behind a Modules check. On the client it also links each recipe type to an
 * encoder GUI and assembler block through EncoderOverlayHandler. postInit resolves two items from
 * other mods into AE2PatternNBTHelper and registers a client event handler. The public static
 * fields hold the created objects; any field whose group was skipped stays null.
 */
package su.ixneren.kislorod4ik.advanced.modules;

import appeng.api.AEApi;

import cpw.mods.fml.common.registry.GameRegistry;

import ic2.core.IC2;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.client.events.AppliedCoreHandler;
import su.ixneren.kislorod4ik.advanced.client.gui.applied.avaritia.GuiAE2AvaritiaCompressorEncoder;
import su.ixneren.kislorod4ik.advanced.client.gui.applied.avaritia.GuiAE2AvaritiaExtremeEncoder;
import su.ixneren.kislorod4ik.advanced.client.gui.applied.blood.GuiAE2BloodAlchemyEncoder;
import su.ixneren.kislorod4ik.advanced.client.gui.applied.blood.GuiAE2BloodAltarEncoder;
import su.ixneren.kislorod4ik.advanced.client.gui.applied.botania.GuiAE2BotaniaElvenEncoder;
import su.ixneren.kislorod4ik.advanced.client.gui.applied.botania.GuiAE2BotaniaInfusionEncoder;
import su.ixneren.kislorod4ik.advanced.client.gui.applied.botania.GuiAE2BotaniaRunicEncoder;
import su.ixneren.kislorod4ik.advanced.client.gui.applied.draconicminus.GuiAE2DraconicPlusInjectorEncoder;
import su.ixneren.kislorod4ik.advanced.client.gui.applied.eio.GuiAlloyAssemblerEncoder;
import su.ixneren.kislorod4ik.advanced.client.gui.applied.eio.GuiSliceAndSpliceEncoder;
import su.ixneren.kislorod4ik.advanced.client.gui.applied.extrautils.GuiAE2QEDEncoder;
import su.ixneren.kislorod4ik.advanced.client.gui.applied.ic2.GuiAE2ComplexMolecularTransformerEncoder;
import su.ixneren.kislorod4ik.advanced.client.gui.applied.ic2.GuiAE2MetalFormEncoder;
import su.ixneren.kislorod4ik.advanced.client.gui.applied.ic2.GuiAE2MolecularTransformerEncoder;
import su.ixneren.kislorod4ik.advanced.client.gui.applied.ic2.GuiCompressorEncoder;
import su.ixneren.kislorod4ik.advanced.client.gui.applied.ic2.GuiExtractorEncoder;
import su.ixneren.kislorod4ik.advanced.client.gui.applied.ic2.GuiFurnaceEncoder;
import su.ixneren.kislorod4ik.advanced.client.gui.applied.ic2.GuiMaceratorEncoder;
import su.ixneren.kislorod4ik.advanced.client.gui.applied.ic2.GuiRecyclerEncoder;
import su.ixneren.kislorod4ik.advanced.client.gui.applied.thaum.GuiAE2ThaumArcaneEncoder;
import su.ixneren.kislorod4ik.advanced.client.gui.applied.thaum.GuiAE2ThaumCrucibleEncoder;
import su.ixneren.kislorod4ik.advanced.client.gui.applied.thaum.GuiAE2ThaumInfusionEncoder;
import su.ixneren.kislorod4ik.advanced.client.gui.applied.thermal.GuiCrucibleEncoder;
import su.ixneren.kislorod4ik.advanced.client.gui.applied.thermal.GuiPulverizerEncoder;
import su.ixneren.kislorod4ik.advanced.client.gui.applied.thermal.GuiSmelterEncoder;
import su.ixneren.kislorod4ik.advanced.client.gui.applied.thermal.GuiTransposerEncoder;
import su.ixneren.kislorod4ik.advanced.client.nei.overlayhandlers.EncoderOverlayHandler;
import su.ixneren.kislorod4ik.advanced.common.applied.AE2PatternNBTHelper;
import su.ixneren.kislorod4ik.advanced.common.applied.aefc.RecipeHelperFluidFiller;
import su.ixneren.kislorod4ik.advanced.common.applied.avarita.RecipeHelperAE2AvaritiaCompressor;
import su.ixneren.kislorod4ik.advanced.common.applied.avarita.RecipeHelperAE2AvaritiaExtreme;
import su.ixneren.kislorod4ik.advanced.common.applied.blood.RecipeHelperAE2BloodAlchemy;
import su.ixneren.kislorod4ik.advanced.common.applied.blood.RecipeHelperAE2BloodAltar;
import su.ixneren.kislorod4ik.advanced.common.applied.botania.RecipeHelperAE2BotaniaElven;
import su.ixneren.kislorod4ik.advanced.common.applied.botania.RecipeHelperAE2BotaniaInfusion;
import su.ixneren.kislorod4ik.advanced.common.applied.botania.RecipeHelperAE2BotaniaRunic;
import su.ixneren.kislorod4ik.advanced.common.applied.botania.RecipeHelperAE2BotaniaTerraPlate;
import su.ixneren.kislorod4ik.advanced.common.applied.draconicplus.RecipeHelperAE2DraconicPlusInjector;
import su.ixneren.kislorod4ik.advanced.common.applied.enderio.RecipeHelperAE2AlloySmelter;
import su.ixneren.kislorod4ik.advanced.common.applied.enderio.RecipeHelperAE2SliceAndSplice;
import su.ixneren.kislorod4ik.advanced.common.applied.extrautils.RecipeHelperAE2QED;
import su.ixneren.kislorod4ik.advanced.common.applied.ic2.RecipeHelperAE2BaseMechanism;
import su.ixneren.kislorod4ik.advanced.common.applied.ic2.RecipeHelperAE2ComplexMolecularTransformer;
import su.ixneren.kislorod4ik.advanced.common.applied.ic2.RecipeHelperAE2Furnace;
import su.ixneren.kislorod4ik.advanced.common.applied.ic2.RecipeHelperAE2MetalForm;
import su.ixneren.kislorod4ik.advanced.common.applied.ic2.RecipeHelperAE2MolecularTransformer;
import su.ixneren.kislorod4ik.advanced.common.applied.ic2.RecipeHelperAE2Replicator;
import su.ixneren.kislorod4ik.advanced.common.applied.thaum.RecipeHelperAE2ThaumArcane;
import su.ixneren.kislorod4ik.advanced.common.applied.thaum.RecipeHelperAE2ThaumCrucible;
import su.ixneren.kislorod4ik.advanced.common.applied.thaum.RecipeHelperAE2ThaumInfusion;
import su.ixneren.kislorod4ik.advanced.common.applied.thermal.RecipeAE2HelperTransposer;
import su.ixneren.kislorod4ik.advanced.common.applied.thermal.RecipeHelperAE2Crucible;
import su.ixneren.kislorod4ik.advanced.common.applied.thermal.RecipeHelperAE2Pulverizer;
import su.ixneren.kislorod4ik.advanced.common.applied.thermal.RecipeHelperAE2Smelter;
import su.ixneren.kislorod4ik.advanced.common.blocks.applied.BlockAE2Assembler;
import su.ixneren.kislorod4ik.advanced.common.blocks.applied.BlockAE2Encoder;
import su.ixneren.kislorod4ik.advanced.common.blocks.applied.BlockFluidResonator;
import su.ixneren.kislorod4ik.advanced.common.blocks.applied.avaritia.BlockExtremeMultiAssemblerMultiblock;
import su.ixneren.kislorod4ik.advanced.common.blocks.applied.blood.BlockAE2BloodAssembler;
import su.ixneren.kislorod4ik.advanced.common.blocks.applied.crafting.BlockLevelMaintainer;
import su.ixneren.kislorod4ik.advanced.common.blocks.applied.crafting.BlockQuantumProcessor;
import su.ixneren.kislorod4ik.advanced.common.blocks.applied.misc.BlockAdvancedIOPort;
import su.ixneren.kislorod4ik.advanced.common.blocks.applied.misc.BlockCellLoader;
import su.ixneren.kislorod4ik.advanced.common.blocks.applied.misc.BlockPerfectCondenser;
import su.ixneren.kislorod4ik.advanced.common.blocks.applied.thaum.BlockAE2ThaumArcaneAssembler;
import su.ixneren.kislorod4ik.advanced.common.items.applied.ItemAE2PatternCore;
import su.ixneren.kislorod4ik.advanced.common.items.applied.ItemCustomCreativeCell;
import su.ixneren.kislorod4ik.advanced.common.items.applied.ItemCustomFluidCreativeCell;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.aefc.TileAE2FluidFillerAssembler;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.aefc.TileAE2FluidFillerEncoder;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.avaritia.TileAE2AvaritiaCompressorAssembler;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.avaritia.TileAE2AvaritiaCompressorEncoder;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.avaritia.TileAE2AvaritiaExtremeAssembler;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.avaritia.TileAE2AvaritiaExtremeEncoder;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.blood.TileAE2BloodAlchemyAssembler;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.blood.TileAE2BloodAlchemyEncoder;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.blood.TileAE2BloodAltarAssembler;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.blood.TileAE2BloodAltarEncoder;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.botania.TileAE2BotaniaElvenAssembler;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.botania.TileAE2BotaniaElvenEncoder;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.botania.TileAE2BotaniaInfusionAssembler;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.botania.TileAE2BotaniaInfusionEncoder;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.botania.TileAE2BotaniaRunicAssembler;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.botania.TileAE2BotaniaRunicEncoder;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.botania.TileAE2BotaniaTerraPlateAssembler;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.botania.TileAE2BotaniaTerraPlateEncoder;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.draconicplus.TileAE2DraconicPlusInjectorAssembler;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.draconicplus.TileAE2DraconicPlusInjectorEncoder;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.enderio.TileAE2AlloySmelterAssembler;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.enderio.TileAE2AlloySmelterEncoder;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.enderio.TileAE2SliceAndSpliceAssembler;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.enderio.TileAE2SliceAndSpliceEncoder;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.extrautils.TileAE2QEDAssembler;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.extrautils.TileAE2QEDEncoder;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.ic2.TileAE2ComplexMolecularEncoder;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.ic2.TileAE2ComplexMolecularTransformerAssembler;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.ic2.TileAE2MolecularEncoder;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.ic2.TileAE2MolecularTransformerAssembler;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.ic2.TileAE2ReplicatorAssembler;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.ic2.TileAE2ReplicatorEncoder;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.ic2.mechanism.assembler.TileAE2CompressorAssembler;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.ic2.mechanism.assembler.TileAE2ExtractorAssembler;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.ic2.mechanism.assembler.TileAE2FurnaceAssembler;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.ic2.mechanism.assembler.TileAE2MaceratorAssembler;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.ic2.mechanism.assembler.TileAE2MetalFormAssembler;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.ic2.mechanism.assembler.TileAE2RecyclerAssembler;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.ic2.mechanism.encoder.TileAE2CompressorEncoder;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.ic2.mechanism.encoder.TileAE2ExtractorEncoder;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.ic2.mechanism.encoder.TileAE2FurnaceEncoder;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.ic2.mechanism.encoder.TileAE2MaceratorEncoder;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.ic2.mechanism.encoder.TileAE2MetalFormEncoder;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.ic2.mechanism.encoder.TileAE2RecyclerEncoder;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.thaum.TileAE2ThaumArcaneAssembler;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.thaum.TileAE2ThaumArcaneEncoder;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.thaum.TileAE2ThaumCrucibleAssembler;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.thaum.TileAE2ThaumCrucibleEncoder;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.thaum.TileAE2ThaumInfusionAssembler;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.thaum.TileAE2ThaumInfusionEncoder;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.thermal.TileAE2CrucibleAssembler;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.thermal.TileAE2CrucibleEncoder;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.thermal.TileAE2PulverizerAssembler;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.thermal.TileAE2PulverizerEncoder;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.thermal.TileAE2SmelterAssembler;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.thermal.TileAE2SmelterEncoder;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.thermal.TileAE2TransposerAssembler;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.thermal.TileAE2TransposerEncoder;
import su.ixneren.kislorod4ik.advanced.modules.utils.IModule;
import su.ixneren.kislorod4ik.advanced.modules.utils.Modules;
import su.ixneren.kislorod4ik.advanced.tweaker.RecipesManager;
import su.ixneren.kislorod4ik.advanced.tweaker.base.BaseRecipes;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.AppliedAddonConfig;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.QuantumProcessorConfig;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.applied.ItemCreativeCellConfig;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.applied.ItemCreativeFluidCellConfig;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.applied.LevelMaintainerConfig;
import su.ixneren.kislorod4ik.advanced.utils.me.storage.CreativeCellHandler;
import su.ixneren.lib.api.config.MetaConfigUtils;
import su.ixneren.lib.utils.RegistryUtils;

/**
 * Holds every object this module creates in public static fields, so other code reaches them
 * through this class rather than through an instance. A field is only assigned in preInit, so
 * before preInit runs, or when its guarding Modules check is false, it is null. Callers must check
 * for null before using a field from a mod-dependent group.
 */
public class ModuleApplied implements IModule {

    /**
     * Assigned in preInit whatever mods are loaded, and also used as the icon source of the AE2
     * tab below, so it must be non-null by the time the tab is drawn.
     */
    public static BlockFluidResonator blockFluidResonator;

    /**
     * Blood altar group: encoder block, assembler block and pattern core. All three are set only
     * when Modules.BLOOD is loaded and are null otherwise. The two blood groups use
     * BlockAE2BloodAssembler rather than the plain BlockAE2Assembler.
     */
    public static BlockAE2Encoder bloodAltarBlockEncoder;
    public static BlockAE2BloodAssembler bloodAltarBlockAssembler;
    public static ItemAE2PatternCore bloodAltarItemCore;

    /**
     * Blood alchemy group, filled under the same Modules.BLOOD check as the altar group above.
     */
    public static BlockAE2Encoder bloodAlchemyBlockEncoder;
    public static BlockAE2BloodAssembler bloodAlchemyBlockAssembler;
    public static ItemAE2PatternCore bloodAlchemyItemCore;

    /**
     * Avaritia extreme group, set only when Modules.AVARITIA is loaded. It is the only group with
     * a second, multiblock assembler in addition to the single-block one.
     */
    public static BlockAE2Encoder avaritiaExtremeBlockEncoder;
    public static BlockAE2Assembler avaritiaExtremeBlockAssembler;
    public static BlockExtremeMultiAssemblerMultiblock avaritiaExtremeBlockMultiAssembler;
    public static ItemAE2PatternCore avaritiaExtremeItemCore;

    /**
     * Avaritia compression group, filled under the same Modules.AVARITIA check.
     */
    public static BlockAE2Encoder avaritiaCompressorBlockEncoder;
    public static BlockAE2Assembler avaritiaCompressorBlockAssembler;
    public static ItemAE2PatternCore avaritiaCompressorItemCore;

    /**
     * Thaumcraft infusion group, set only when Modules.THAUMCRAFT is loaded.
     */
    public static BlockAE2Encoder thaumInfusionBlockEncoder;
    public static BlockAE2Assembler thaumInfusionBlockAssembler;
    public static ItemAE2PatternCore thaumInfusionItemCore;

    /**
     * Thaumcraft crucible group, filled under the same Modules.THAUMCRAFT check.
     */
    public static BlockAE2Encoder thaumCrucibleBlockEncoder;
    public static BlockAE2Assembler thaumCrucibleBlockAssembler;
    public static ItemAE2PatternCore thaumCrucibleItemCore;

    /**
     * Arcane group: one encoder and one core, but three assembler blocks, one per tier. All three
     * tiers share a single tile entity class, which preInit registers once.
     */
    public static BlockAE2Encoder thaumArcaneBlockEncoder;
    public static BlockAE2ThaumArcaneAssembler thaumArcaneTier1BlockAssembler;
    public static BlockAE2ThaumArcaneAssembler thaumArcaneTier2BlockAssembler;
    public static BlockAE2ThaumArcaneAssembler thaumArcaneTier3BlockAssembler;
    public static ItemAE2PatternCore thaumArcaneItemCore;

    /**
     * Botania runic altar group, set only when Modules.BOTANIA is loaded.
     */
    public static BlockAE2Encoder botaniaRunicBlockEncoder;
    public static BlockAE2Assembler botaniaRunicBlockAssembler;
    public static ItemAE2PatternCore botaniaRunicItemCore;

    /**
     * Botania mana pool infusion group, filled under the same Modules.BOTANIA check.
     */
    public static BlockAE2Encoder botaniaInfusionBlockEncoder;
    public static BlockAE2Assembler botaniaInfusionBlockAssembler;
    public static ItemAE2PatternCore botaniaInfusionItemCore;

    /**
     * Botania elven trade group, filled under the same Modules.BOTANIA check.
     */
    public static BlockAE2Encoder botaniaElvenBlockEncoder;
    public static BlockAE2Assembler botaniaElvenBlockAssembler;
    public static ItemAE2PatternCore botaniaElvenItemCore;

    /**
     * Botania terra plate group. It is filled under the same check as the other Botania groups,
     * but preInit registers no overlay handler for it.
     */
    public static BlockAE2Encoder botaniaTerraPlateBlockEncoder;
    public static BlockAE2Assembler botaniaTerraPlateBlockAssembler;
    public static ItemAE2PatternCore botaniaTerraPlateItemCore;

    /**
     * The replicator, molecular and complex molecular groups are created without any Modules
     * check, so these fields are non-null after preInit.
     */
    public static BlockAE2Encoder replicatorBlockEncoder;
    public static BlockAE2Assembler replicatorBlockAssembler;
    public static ItemAE2PatternCore replicatorItemCore;

    public static BlockAE2Encoder molecularBlockEncoder;
    public static BlockAE2Assembler molecularBlockAssembler;
    public static ItemAE2PatternCore molecularItemCore;

    public static BlockAE2Encoder complexMolecularBlockEncoder;
    public static BlockAE2Assembler complexMolecularBlockAssembler;
    public static ItemAE2PatternCore complexMolecularItemCore;

    /**
     * Draconic injector group, set only when Modules.DRACONIC_PLUS is loaded.
     */
    public static BlockAE2Encoder draconicPlusInjectorBlockEncoder;
    public static BlockAE2Assembler draconicPlusInjectorBlockAssembler;
    public static ItemAE2PatternCore draconicPlusInjectorItemCore;

    /**
     * The furnace, macerator, compressor, extractor, recycler and metal former groups are all
     * unconditional. In each of them the core item is created before its encoder and assembler.
     */
    public static ItemAE2PatternCore furnaceItemCore;
    public static BlockAE2Encoder furnaceBlockEncoder;
    public static BlockAE2Assembler furnaceBlockAssembler;

    /**
     * The macerator, compressor, extractor and recycler cores all draw on
     * RecipeHelperAE2BaseMechanism, each through a different static getter.
     */
    public static ItemAE2PatternCore maceratorItemCore;
    public static BlockAE2Encoder maceratorBlockEncoder;
    public static BlockAE2Assembler maceratorBlockAssembler;

    public static ItemAE2PatternCore compressorItemCore;
    public static BlockAE2Encoder compressorBlockEncoder;
    public static BlockAE2Assembler compressorBlockAssembler;

    public static ItemAE2PatternCore extractorItemCore;
    public static BlockAE2Encoder extractorBlockEncoder;
    public static BlockAE2Assembler extractorBlockAssembler;

    public static ItemAE2PatternCore recyclerItemCore;
    public static BlockAE2Encoder recyclerBlockEncoder;
    public static BlockAE2Assembler recyclerBlockAssembler;

    public static ItemAE2PatternCore metalFormerItemCore;
    public static BlockAE2Encoder metalFormerBlockEncoder;
    public static BlockAE2Assembler metalFormerBlockAssembler;

    /**
     * The pulverizer, smelter, crucible and transposer groups are set only when
     * Modules.THERMAL_EXPANSION is loaded.
     */
    public static ItemAE2PatternCore pulverizerItemCore;
    public static BlockAE2Encoder pulverizerBlockEncoder;
    public static BlockAE2Assembler pulverizerBlockAssembler;

    public static ItemAE2PatternCore smelterItemCore;
    public static BlockAE2Encoder smelterBlockEncoder;
    public static BlockAE2Assembler smelterBlockAssembler;

    public static ItemAE2PatternCore crucibleItemCore;
    public static BlockAE2Encoder crucibleBlockEncoder;
    public static BlockAE2Assembler crucibleBlockAssembler;

    public static ItemAE2PatternCore transposerItemCore;
    public static BlockAE2Encoder transposerBlockEncoder;
    public static BlockAE2Assembler transposerBlockAssembler;

    /**
     * The slice-and-splice and alloy smelter groups are set only when Modules.ENDER_IO is loaded.
     */
    public static ItemAE2PatternCore sliceAndSpliceItemCore;
    public static BlockAE2Encoder sliceAndSpliceBlockEncoder;
    public static BlockAE2Assembler sliceAndSpliceBlockAssembler;

    public static ItemAE2PatternCore alloySmelterItemCore;
    public static BlockAE2Encoder alloySmelterBlockEncoder;
    public static BlockAE2Assembler alloySmelterBlockAssembler;

    /**
     * QED group, set only when Modules.EXTRA_UTILS is loaded.
     */
    public static ItemAE2PatternCore qedItemCore;
    public static BlockAE2Encoder qedBlockEncoder;
    public static BlockAE2Assembler qedBlockAssembler;

    /**
     * Fluid filler group. It is created without any check, and preInit gives it no overlay
     * handler.
     */
    public static ItemAE2PatternCore fluidFillerItemCore;
    public static BlockAE2Encoder fluidFillerBlockEncoder;
    public static BlockAE2Assembler fluidFillerBlockAssembler;

    /**
     * Standalone blocks that are not part of any encoder/assembler group, all created
     * unconditionally at the start of preInit. Most are typed as plain Block; the level maintainer
     * keeps its concrete type.
     */
    public static Block blockPerfectCondenser;
    public static Block blockAdvancedIOPort;
    public static Block blockQuantumProcessor;
    public static Block blockCellLoader;
    public static BlockLevelMaintainer blockLevelMaintainer;

    /**
     * Creative tab with the id "metaadvanced.ae2". It is built when the class is initialised,
     * before preInit has assigned blockFluidResonator. This works because the icon method reads
     * the static field each time it is called rather than capturing it at construction.
     */
    public static CreativeTabs AE2 = new CreativeTabs("metaadvanced.ae2") {
        @Override
        public Item func_78016_d() {
            // Converts the resonator block to its item form. This depends on preInit having
            // already run; before that, blockFluidResonator is null.
            return Item.func_150898_a(blockFluidResonator);
        }
    };

    /**
     * Creates every block and item this module owns, in a fixed order. Configs are loaded first.
     * The always-present blocks and creative cells come next, followed by the mod-dependent and
     * unconditional encoder groups. The client-only overlay handlers are created inside each
     * group's branch after its blocks exist, because the handlers are given the assembler block
     * instances.
     */
    @Override

    public void preInit() {
        // Loads the addon and level maintainer configs into their static fields. This is done
        // before any block is built, so the objects created below see the loaded values, for
        // example the replicator discount read by the lore override.
        MetaConfigUtils.loadStaticMapConfig(AppliedAddonConfig.class);
        MetaConfigUtils.loadStaticMapConfig(LevelMaintainerConfig.class);
        // Called only to create the config singleton. The returned instance is not kept here.
        QuantumProcessorConfig.getInstance();

        // These blocks are created before any Modules check, so they exist in every setup. The
        // resonator must be among them because the AE2 tab uses it as its icon.
        blockFluidResonator = new BlockFluidResonator();
        blockPerfectCondenser = new BlockPerfectCondenser();
        blockAdvancedIOPort = new BlockAdvancedIOPort();
        blockQuantumProcessor = new BlockQuantumProcessor();
        blockCellLoader = new BlockCellLoader();
        blockLevelMaintainer = new BlockLevelMaintainer();

        // Registers the creative cell handler with AE2's cell registry. It is registered before
        // the custom creative cells below are built.
        AEApi.instance().registries().cell().addCellHandler(new CreativeCellHandler());

        // Builds one item cell per entry in the item creative cell config body, then does the same
        // for fluid cells on the next line. The created objects are not stored in this class. An
        // empty body yields no cells of that kind.
        ItemCreativeCellConfig.getInstance().getBody().forEach(ItemCustomCreativeCell::new);
        ItemCreativeFluidCellConfig.getInstance().getBody().forEach(ItemCustomFluidCreativeCell::new);

        // Each mod-dependent group follows the same pattern: encoder block bound to an encoder
        // tile class, assembler block bound to an assembler tile class, and a pattern core given a
        // supplier of the matching recipe helper.
        if (Modules.BLOOD.isLoaded()) {
            bloodAltarBlockEncoder = new BlockAE2Encoder("bloodAltarEncoder", TileAE2BloodAltarEncoder.class);
            bloodAltarBlockAssembler = new BlockAE2BloodAssembler("bloodAltarAssembler", TileAE2BloodAltarAssembler.class);
            // The core receives the method reference RecipeHelperAE2BloodAltar::getInstance rather
            // than the helper itself, so the helper is only looked up when the core asks for it.
            // The overlay handler below, by contrast, calls getInstance() immediately.
            bloodAltarItemCore = new ItemAE2PatternCore("bloodAltarCore", RecipeHelperAE2BloodAltar::getInstance);

            bloodAlchemyBlockEncoder = new BlockAE2Encoder("bloodAlchemyEncoder", TileAE2BloodAlchemyEncoder.class);
            bloodAlchemyBlockAssembler = new BlockAE2BloodAssembler("bloodAlchemyAssembler", TileAE2BloodAlchemyAssembler.class);
            bloodAlchemyItemCore = new ItemAE2PatternCore("bloodAlchemyCore", RecipeHelperAE2BloodAlchemy::getInstance);

            // Overlay handlers link a recipe helper, an encoder GUI class and an assembler block
            // under a recipe identifier string. They are created only when IC2's platform reports
            // it is rendering, so these GUI-bound registrations are skipped on a side that does
            // not render.
            if (IC2.platform.isRendering()) {
                // Of all the handlers here, only the altar handler also gets a second identifier
                // through setIdentRecipes.
                EncoderOverlayHandler.create(RecipeHelperAE2BloodAltar.getInstance(), GuiAE2BloodAltarEncoder.class, bloodAltarBlockAssembler, "altarrecipes")
                    .setIdentRecipes("alchemicalwizardry.altar");
                EncoderOverlayHandler.create(RecipeHelperAE2BloodAlchemy.getInstance(), GuiAE2BloodAlchemyEncoder.class, bloodAlchemyBlockAssembler, "alchemicalwizardry.alchemy");
            }
        }
        if (Modules.AVARITIA.isLoaded()) {
            avaritiaExtremeBlockEncoder = new BlockAE2Encoder("avaritiaExtremeEncoder", TileAE2AvaritiaExtremeEncoder.class);
            // The boolean passed to BlockAE2Assembler differs between groups: false for both
            // Avaritia assemblers, true for, for example, thaum infusion and the replicator. Any
            // change to it should be checked against BlockAE2Assembler.
            avaritiaExtremeBlockAssembler = new BlockAE2Assembler("avaritiaExtremeAssembler", TileAE2AvaritiaExtremeAssembler.class, false);
            // The multiblock assembler takes no name or tile class here, unlike every other
            // assembler in this method.
            avaritiaExtremeBlockMultiAssembler = new BlockExtremeMultiAssemblerMultiblock();
            avaritiaExtremeItemCore = new ItemAE2PatternCore("avaritiaExtremeCore", RecipeHelperAE2AvaritiaExtreme::getInstance);

            avaritiaCompressorBlockEncoder = new BlockAE2Encoder("avaritiaCompressorEncoder", TileAE2AvaritiaCompressorEncoder.class);
            avaritiaCompressorBlockAssembler = new BlockAE2Assembler("avaritiaCompressorAssembler", TileAE2AvaritiaCompressorAssembler.class, false);
            avaritiaCompressorItemCore = new ItemAE2PatternCore("avaritiaCompressorCore", RecipeHelperAE2AvaritiaCompressor::getInstance);

            if (IC2.platform.isRendering()) {
                EncoderOverlayHandler.create(RecipeHelperAE2AvaritiaExtreme.getInstance(), GuiAE2AvaritiaExtremeEncoder.class, avaritiaExtremeBlockAssembler, "extreme");
                EncoderOverlayHandler.create(RecipeHelperAE2AvaritiaCompressor.getInstance(), GuiAE2AvaritiaCompressorEncoder.class, avaritiaCompressorBlockAssembler, "extreme_compression");
            }
        }
        if (Modules.THAUMCRAFT.isLoaded()) {
            thaumInfusionBlockEncoder = new BlockAE2Encoder("thaumInfusionEncoder", TileAE2ThaumInfusionEncoder.class);
            // Infusion passes true as the assembler flag, while the crucible assembler on the
            // following lines passes false.
            thaumInfusionBlockAssembler = new BlockAE2Assembler("thaumInfusionAssembler", TileAE2ThaumInfusionAssembler.class, true);
            thaumInfusionItemCore = new ItemAE2PatternCore("thaumInfusionCore", RecipeHelperAE2ThaumInfusion::getInstance);

            thaumCrucibleBlockEncoder = new BlockAE2Encoder("thaumCrucibleEncoder", TileAE2ThaumCrucibleEncoder.class);
            thaumCrucibleBlockAssembler = new BlockAE2Assembler("thaumCrucibleAssembler", TileAE2ThaumCrucibleAssembler.class, false);
            thaumCrucibleItemCore = new ItemAE2PatternCore("thaumCrucibleCore", RecipeHelperAE2ThaumCrucible::getInstance);

            thaumArcaneBlockEncoder = new BlockAE2Encoder("thaumArcaneEncoder", TileAE2ThaumArcaneEncoder.class);
            // The three arcane tiers are told apart only by the name and the integer 0, 1 or 2
            // passed to each.
            thaumArcaneTier1BlockAssembler = new BlockAE2ThaumArcaneAssembler("thaumArcaneAssemblerTier1", 0);
            thaumArcaneTier2BlockAssembler = new BlockAE2ThaumArcaneAssembler("thaumArcaneAssemblerTier2", 1);
            thaumArcaneTier3BlockAssembler = new BlockAE2ThaumArcaneAssembler("thaumArcaneAssemblerTier3", 2);
            // The shared arcane assembler tile is registered here under
            // "tilethaumArcaneAssembler", once for all three tiers. The
            // BlockAE2ThaumArcaneAssembler constructor takes no tile class, unlike the other
            // assemblers, so registering it here is what binds it. Registering the same class
            // again elsewhere would clash.
            GameRegistry.registerTileEntity(TileAE2ThaumArcaneAssembler.class, "tile" + "thaumArcaneAssembler");
            thaumArcaneItemCore = new ItemAE2PatternCore("thaumArcaneCore", RecipeHelperAE2ThaumArcane::getInstance);

            if (IC2.platform.isRendering()) {
                EncoderOverlayHandler.create(RecipeHelperAE2ThaumInfusion.getInstance(), GuiAE2ThaumInfusionEncoder.class, thaumInfusionBlockAssembler, "infusionCrafting");
                EncoderOverlayHandler.create(RecipeHelperAE2ThaumCrucible.getInstance(), GuiAE2ThaumCrucibleEncoder.class, thaumCrucibleBlockAssembler, "cruciblerecipe");
                // Arcane recipes have two identifiers, shapeless and shaped. Each gets its own
                // handler with the same helper and GUI, and each starts from tier 1 with tiers 2
                // and 3 added through addBlock, so all three assembler tiers are linked to both
                // recipe kinds.
                EncoderOverlayHandler.create(RecipeHelperAE2ThaumArcane.getInstance(), GuiAE2ThaumArcaneEncoder.class, thaumArcaneTier1BlockAssembler, "arcaneshapelessrecipes")
                    .addBlock(thaumArcaneTier2BlockAssembler)
                    .addBlock(thaumArcaneTier3BlockAssembler);
                EncoderOverlayHandler.create(RecipeHelperAE2ThaumArcane.getInstance(), GuiAE2ThaumArcaneEncoder.class, thaumArcaneTier1BlockAssembler, "arcaneshapedrecipes")
                    .addBlock(thaumArcaneTier2BlockAssembler)
                    .addBlock(thaumArcaneTier3BlockAssembler);
            }
        }
        if (Modules.BOTANIA.isLoaded()) {
            botaniaRunicBlockEncoder = new BlockAE2Encoder("botaniaRunicEncoder", TileAE2BotaniaRunicEncoder.class);
            // Only the runic assembler of the Botania groups passes true as the flag.
            botaniaRunicBlockAssembler = new BlockAE2Assembler("botaniaRunicAssembler", TileAE2BotaniaRunicAssembler.class, true);
            botaniaRunicItemCore = new ItemAE2PatternCore("botaniaRunicCore", RecipeHelperAE2BotaniaRunic::getInstance);

            botaniaInfusionBlockEncoder = new BlockAE2Encoder("botaniaInfusionEncoder", TileAE2BotaniaInfusionEncoder.class);
            botaniaInfusionBlockAssembler = new BlockAE2Assembler("botaniaInfusionAssembler", TileAE2BotaniaInfusionAssembler.class, false);
            botaniaInfusionItemCore = new ItemAE2PatternCore("botaniaInfusionCore", RecipeHelperAE2BotaniaInfusion::getInstance);

            botaniaElvenBlockEncoder = new BlockAE2Encoder("botaniaElvenEncoder", TileAE2BotaniaElvenEncoder.class);
            botaniaElvenBlockAssembler = new BlockAE2Assembler("botaniaElvenAssembler", TileAE2BotaniaElvenAssembler.class, false);
            botaniaElvenItemCore = new ItemAE2PatternCore("botaniaElvenCore", RecipeHelperAE2BotaniaElven::getInstance);

            // The terra plate blocks and core are created, but this client block registers
            // handlers only for runic, mana pool and elven recipes.
            botaniaTerraPlateBlockEncoder = new BlockAE2Encoder("botaniaTerraPlateEncoder", TileAE2BotaniaTerraPlateEncoder.class);
            botaniaTerraPlateBlockAssembler = new BlockAE2Assembler("botaniaTerraPlateAssembler", TileAE2BotaniaTerraPlateAssembler.class, false);
            botaniaTerraPlateItemCore = new ItemAE2PatternCore("botaniaTerraPlateCore", RecipeHelperAE2BotaniaTerraPlate::getInstance);

            if (IC2.platform.isRendering()) {
                EncoderOverlayHandler.create(RecipeHelperAE2BotaniaRunic.getInstance(), GuiAE2BotaniaRunicEncoder.class, botaniaRunicBlockAssembler, "botania.runicAltar");
                EncoderOverlayHandler.create(RecipeHelperAE2BotaniaInfusion.getInstance(), GuiAE2BotaniaInfusionEncoder.class, botaniaInfusionBlockAssembler, "botania.manaPool");
                EncoderOverlayHandler.create(RecipeHelperAE2BotaniaElven.getInstance(), GuiAE2BotaniaElvenEncoder.class, botaniaElvenBlockAssembler, "botania.elvenTrade");
            }
        }

        // The IC2-based groups from here down are not behind any Modules check.
        replicatorBlockEncoder = new BlockAE2Encoder("replicatorEncoder", TileAE2ReplicatorEncoder.class);
        // The replicator assembler is an anonymous subclass whose only change is an extra tooltip
        // line.
        replicatorBlockAssembler = new BlockAE2Assembler("replicatorAssembler", TileAE2ReplicatorAssembler.class, true) {
            @Override
            public void addLore(ItemStack stack, List<String> list) {
                // The tooltip shows the configured discount as a whole percentage, wrapped in
                // colour format codes. For a discount of 0.25, 0.25 * 100 = 25.0, and the int cast
                // gives 25. The cast truncates rather than rounds, so 0.333 shows as 33. The value
                // is read from the config each time the tooltip is built, not once here.
                list.add("§dТребует на §a" + (int) (AppliedAddonConfig.Replicator.discount * 100) + "% §dменьше жидкой материи");
            }
        };
        // Replicator core supplier. The replicator is the only unconditional IC2 group for which
        // this method registers no overlay handler.
        replicatorItemCore = new ItemAE2PatternCore("replicatorCore", RecipeHelperAE2Replicator::getInstance);

        molecularBlockEncoder = new BlockAE2Encoder("molecularEncoder", TileAE2MolecularEncoder.class);
        molecularBlockAssembler = new BlockAE2Assembler("molecularAssembler", TileAE2MolecularTransformerAssembler.class, true);
        molecularItemCore = new ItemAE2PatternCore("molecularCore", RecipeHelperAE2MolecularTransformer::getInstance);

        complexMolecularBlockEncoder = new BlockAE2Encoder("complexMolecularEncoder", TileAE2ComplexMolecularEncoder.class);
        complexMolecularBlockAssembler = new BlockAE2Assembler("complexMolecularAssembler", TileAE2ComplexMolecularTransformerAssembler.class, true);
        complexMolecularItemCore = new ItemAE2PatternCore("complexMolecularCore", RecipeHelperAE2ComplexMolecularTransformer::getInstance);

        // For the furnace and the following simple machines, the core item is created first, then
        // the encoder and assembler. Each core's helper comes from a supplier.
        furnaceItemCore = new ItemAE2PatternCore("furnaceCore", RecipeHelperAE2Furnace::getInstance);
        furnaceBlockEncoder = new BlockAE2Encoder("furnaceEncoder", TileAE2FurnaceEncoder.class);
        furnaceBlockAssembler = new BlockAE2Assembler("furnaceAssembler", TileAE2FurnaceAssembler.class, false);

        // The macerator core uses the static getMacerator getter, but the macerator overlay
        // handler below builds a separate RecipeHelperAE2BaseMechanism directly from
        // RecipesManager's macerator recipes. The compressor, extractor and recycler follow the
        // same split.
        maceratorItemCore = new ItemAE2PatternCore("maceratorCore", RecipeHelperAE2BaseMechanism::getMacerator);
        maceratorBlockEncoder = new BlockAE2Encoder("maceratorEncoder", TileAE2MaceratorEncoder.class);
        maceratorBlockAssembler = new BlockAE2Assembler("maceratorAssembler", TileAE2MaceratorAssembler.class, false);

        compressorItemCore = new ItemAE2PatternCore("compressorCore", RecipeHelperAE2BaseMechanism::getCompressor);
        compressorBlockEncoder = new BlockAE2Encoder("compressorEncoder", TileAE2CompressorEncoder.class);
        compressorBlockAssembler = new BlockAE2Assembler("compressorAssembler", TileAE2CompressorAssembler.class, false);

        extractorItemCore = new ItemAE2PatternCore("extractorCore", RecipeHelperAE2BaseMechanism::getExtractor);
        extractorBlockEncoder = new BlockAE2Encoder("extractorEncoder", TileAE2ExtractorEncoder.class);
        extractorBlockAssembler = new BlockAE2Assembler("extractorAssembler", TileAE2ExtractorAssembler.class, false);

        recyclerItemCore = new ItemAE2PatternCore("recyclerCore", RecipeHelperAE2BaseMechanism::getRecycler);
        recyclerBlockEncoder = new BlockAE2Encoder("recyclerEncoder", TileAE2RecyclerEncoder.class);
        recyclerBlockAssembler = new BlockAE2Assembler("recyclerAssembler", TileAE2RecyclerAssembler.class, false);

        metalFormerItemCore = new ItemAE2PatternCore("metalFormerCore", RecipeHelperAE2MetalForm::getInstance);
        metalFormerBlockEncoder = new BlockAE2Encoder("metalFormerEncoder", TileAE2MetalFormEncoder.class);
        metalFormerBlockAssembler = new BlockAE2Assembler("metalFormerAssembler", TileAE2MetalFormAssembler.class, false);

        // Client-only handlers for the unconditional IC2 groups. Each must stay after the
        // assembler it refers to, or it would receive null.
        if (IC2.platform.isRendering()) {
            EncoderOverlayHandler.create(RecipeHelperAE2MolecularTransformer.getInstance(), GuiAE2MolecularTransformerEncoder.class, molecularBlockAssembler, "metamoleculartransformer");
            EncoderOverlayHandler.create(RecipeHelperAE2ComplexMolecularTransformer.getInstance(), GuiAE2ComplexMolecularTransformerEncoder.class, complexMolecularBlockAssembler, "metacomplexmoleculartransformer");

            EncoderOverlayHandler.create(RecipeHelperAE2Furnace.getInstance(), GuiFurnaceEncoder.class, furnaceBlockAssembler, "smelting");

            // RecipesManager's macerator entry is cast to BaseRecipes to reach its recipes list.
            // If that entry is of another type, the cast throws a ClassCastException and preInit
            // stops. The same applies to the compressor, extractor and recycler lines below.
            EncoderOverlayHandler.create(new RecipeHelperAE2BaseMechanism(((BaseRecipes) RecipesManager.getInstance().macerator).recipes), GuiMaceratorEncoder.class, maceratorBlockAssembler,
                "metamacerator");

            EncoderOverlayHandler.create(new RecipeHelperAE2BaseMechanism(((BaseRecipes) RecipesManager.getInstance().compressor).recipes), GuiCompressorEncoder.class, compressorBlockAssembler,
                "metacompressor");

            EncoderOverlayHandler.create(new RecipeHelperAE2BaseMechanism(((BaseRecipes) RecipesManager.getInstance().extractor).recipes), GuiExtractorEncoder.class, extractorBlockAssembler,
                "metaextractor");

            EncoderOverlayHandler.create(new RecipeHelperAE2BaseMechanism(((BaseRecipes) RecipesManager.getInstance().recycler).recipes), GuiRecyclerEncoder.class, recyclerBlockAssembler,
                "metarecycler");

            // The metal former uses its own singleton helper rather than a
            // RecipeHelperAE2BaseMechanism built from RecipesManager.
            EncoderOverlayHandler.create(RecipeHelperAE2MetalForm.getInstance(), GuiAE2MetalFormEncoder.class, metalFormerBlockAssembler, "metametalformer");
        }

        // DraconicPlusInjector
        if (Modules.DRACONIC_PLUS.isLoaded()) {
            // Draconic injector encoder, assembler and core. The assembler passes true as its
            // flag, and its overlay handler uses the "fusioncrafting" identifier.
            draconicPlusInjectorBlockEncoder = new BlockAE2Encoder("draconicPlusInjectorEncoder", TileAE2DraconicPlusInjectorEncoder.class);
            draconicPlusInjectorBlockAssembler = new BlockAE2Assembler("draconicPlusInjectorAssembler", TileAE2DraconicPlusInjectorAssembler.class, true);
            draconicPlusInjectorItemCore = new ItemAE2PatternCore("draconicPlusInjectorCore", RecipeHelperAE2DraconicPlusInjector::getInstance);

            if (IC2.platform.isRendering()) {
                EncoderOverlayHandler.create(RecipeHelperAE2DraconicPlusInjector.getInstance(), GuiAE2DraconicPlusInjectorEncoder.class, draconicPlusInjectorBlockAssembler, "fusioncrafting");
            }
        }

        // Thermal Expansion groups. Each recipe identifier here carries the "thermalexpansion."
        // prefix.
        if (Modules.THERMAL_EXPANSION.isLoaded()) {
            pulverizerItemCore = new ItemAE2PatternCore("pulverizerCore", RecipeHelperAE2Pulverizer::getInstance);
            pulverizerBlockEncoder = new BlockAE2Encoder("pulverizerEncoder", TileAE2PulverizerEncoder.class);
            pulverizerBlockAssembler = new BlockAE2Assembler("pulverizerAssembler", TileAE2PulverizerAssembler.class, false);

            smelterItemCore = new ItemAE2PatternCore("smelterCore", RecipeHelperAE2Smelter::getInstance);
            smelterBlockEncoder = new BlockAE2Encoder("smelterEncoder", TileAE2SmelterEncoder.class);
            smelterBlockAssembler = new BlockAE2Assembler("smelterAssembler", TileAE2SmelterAssembler.class, false);

            crucibleItemCore = new ItemAE2PatternCore("crucibleCore", RecipeHelperAE2Crucible::getInstance);
            crucibleBlockEncoder = new BlockAE2Encoder("crucibleEncoder", TileAE2CrucibleEncoder.class);
            crucibleBlockAssembler = new BlockAE2Assembler("crucibleAssembler", TileAE2CrucibleAssembler.class, false);

            // The transposer helper class is RecipeAE2HelperTransposer, ordered differently from
            // the other helper names. Both the core supplier and the overlay handler refer to it
            // by that name.
            transposerItemCore = new ItemAE2PatternCore("transposerCore", RecipeAE2HelperTransposer::getInstance);
            transposerBlockEncoder = new BlockAE2Encoder("transposerEncoder", TileAE2TransposerEncoder.class);
            transposerBlockAssembler = new BlockAE2Assembler("transposerAssembler", TileAE2TransposerAssembler.class, false);

            if (IC2.platform.isRendering()) {
                EncoderOverlayHandler.create(RecipeHelperAE2Pulverizer.getInstance(), GuiPulverizerEncoder.class, pulverizerBlockAssembler, "thermalexpansion.pulverizer");
                EncoderOverlayHandler.create(RecipeHelperAE2Smelter.getInstance(), GuiSmelterEncoder.class, smelterBlockAssembler, "thermalexpansion.smelter");
                EncoderOverlayHandler.create(RecipeHelperAE2Crucible.getInstance(), GuiCrucibleEncoder.class, crucibleBlockAssembler, "thermalexpansion.crucible");
                EncoderOverlayHandler.create(RecipeAE2HelperTransposer.getInstance(), GuiTransposerEncoder.class, transposerBlockAssembler, "thermalexpansion.transposer");
            }
        }

        // Ender IO groups. Their overlay identifiers start with "EnderIO", with capitals unlike
        // most others.
        if (Modules.ENDER_IO.isLoaded()) {
            sliceAndSpliceItemCore = new ItemAE2PatternCore("sliceAndSpliceCore", RecipeHelperAE2SliceAndSplice::getInstance);
            sliceAndSpliceBlockEncoder = new BlockAE2Encoder("sliceAndSpliceEncoder", TileAE2SliceAndSpliceEncoder.class);
            sliceAndSpliceBlockAssembler = new BlockAE2Assembler("sliceAndSpliceAssembler", TileAE2SliceAndSpliceAssembler.class, false);

            alloySmelterItemCore = new ItemAE2PatternCore("alloySmelterCore", RecipeHelperAE2AlloySmelter::getInstance);
            alloySmelterBlockEncoder = new BlockAE2Encoder("alloySmelterEncoder", TileAE2AlloySmelterEncoder.class);
            alloySmelterBlockAssembler = new BlockAE2Assembler("alloySmelterAssembler", TileAE2AlloySmelterAssembler.class, false);

            if (IC2.platform.isRendering()) {
                EncoderOverlayHandler.create(RecipeHelperAE2SliceAndSplice.getInstance(), GuiSliceAndSpliceEncoder.class, sliceAndSpliceBlockAssembler, "EnderIOSliceAndSplice");
                EncoderOverlayHandler.create(RecipeHelperAE2AlloySmelter.getInstance(), GuiAlloyAssemblerEncoder.class, alloySmelterBlockAssembler, "EnderIOAlloySmelter");
            }
        }

        // Extra Utilities QED group, with one overlay handler under "qedcrafting".
        if (Modules.EXTRA_UTILS.isLoaded()) {
            qedItemCore = new ItemAE2PatternCore("qedCore", RecipeHelperAE2QED::getInstance);
            qedBlockEncoder = new BlockAE2Encoder("qedEncoder", TileAE2QEDEncoder.class);
            qedBlockAssembler = new BlockAE2Assembler("qedAssembler", TileAE2QEDAssembler.class, false);

            if (IC2.platform.isRendering()) {
                EncoderOverlayHandler.create(RecipeHelperAE2QED.getInstance(), GuiAE2QEDEncoder.class, qedBlockAssembler, "qedcrafting");
            }
        }

        // The fluid filler group is the last one created and is always present. It has no overlay
        // handler in this method.
        fluidFillerItemCore = new ItemAE2PatternCore("fluidFillerCore", RecipeHelperFluidFiller::getInstance);
        fluidFillerBlockEncoder = new BlockAE2Encoder("fluidFillerEncoder", TileAE2FluidFillerEncoder.class);
        fluidFillerBlockAssembler = new BlockAE2Assembler("fluidFillerAssembler", TileAE2FluidFillerAssembler.class, false);
    }

    /**
     * Nothing is done at this stage; all creation happens in preInit and all cross-mod lookups in
     * postInit.
     */
    @Override

    public void init() {
    }

    /**
     * Runs after every mod has registered its items, which is why the lookups of items from other
     * mods happen here rather than in preInit.
     */
    @Override

    public void postInit() {
        // Looks up the items by mod id and name and stores them in AE2PatternNBTHelper's static
        // fields. GameRegistry.findItem returns null when the mod or item is absent, so code that
        // reads these fields must handle null when Thaumcraft NEI Plugin or Botania is not
        // installed.
        AE2PatternNBTHelper.aspectItem = GameRegistry.findItem("thaumcraftneiplugin", "Aspect");
        AE2PatternNBTHelper.runicAltarItem = GameRegistry.findItem("Botania", "runeAltar");

        // The core event handler is registered only where IC2 reports rendering, matching the
        // gating of the overlay handlers in preInit.
        if (IC2.platform.isRendering()) {
            RegistryUtils.registerEventHandler(new AppliedCoreHandler());
        }
    }
}
