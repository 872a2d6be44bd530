/*
 * Sets up the mana-related blocks and keeps item stacks of three Botania blocks. preInit loads the
 * addon config, then creates the blocks. The Euclidean generator is created only when Thaumcraft
 * is loaded. postInit builds the stacks from Botania's block fields, so those stack fields stay
 * null until postInit has run.
 */
package su.ixneren.kislorod4ik.advanced.modules;

import lombok.AccessLevel;
import lombok.NoArgsConstructor;

import net.minecraft.block.Block;
import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.blocks.botania.BlockEuclideanGen;
import su.ixneren.kislorod4ik.advanced.common.blocks.botania.BlockForgeRing;
import su.ixneren.kislorod4ik.advanced.common.blocks.chipfabric.BlockChipFabricBotanic;
import su.ixneren.kislorod4ik.advanced.common.blocks.generator.energy.BlockEnergyGenerator;
import su.ixneren.kislorod4ik.advanced.common.blocks.panels.modscombiner.BlockCombinerManaSolarPanelsMods;
import su.ixneren.kislorod4ik.advanced.common.tiles.generator.energy.mana.TileEnergyManaGenerator;
import su.ixneren.kislorod4ik.advanced.modules.utils.IModule;
import su.ixneren.kislorod4ik.advanced.modules.utils.Modules;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.BotaniaAddonConfig;
import su.ixneren.lib.api.config.MetaConfigUtils;

import vazkii.botania.common.block.ModBlocks;

@NoArgsConstructor(access = AccessLevel.PUBLIC)
public class ModuleBotania implements IModule {

    public static Block euclideanGen;
    public static Block manaCombinerSolarPanels;
    public static Block forgeRing;
    public static Block energyManaGenerator;
    public static Block blockChipFabricBotanic;

    /**
     * This and the two catalyst stacks below are only assigned in postInit.
     */
    public static ItemStack botaniaLivingrock;

    public static ItemStack botaniaCatalystAlchemy;
    public static ItemStack botaniaCatalystConjuration;

    @Override
    public void preInit() {
        // Loaded before any block is created.
        MetaConfigUtils.loadStaticMapConfig(
            BotaniaAddonConfig.class
        );

        // When Thaumcraft is absent, euclideanGen stays null, so code that uses it must check for
        // null.
        if (Modules.THAUMCRAFT.isLoaded()) {
            euclideanGen = new BlockEuclideanGen();
        }

        manaCombinerSolarPanels = new BlockCombinerManaSolarPanelsMods();
        forgeRing = new BlockForgeRing();
        energyManaGenerator = new BlockEnergyGenerator("mana", TileEnergyManaGenerator.class);
        blockChipFabricBotanic = new BlockChipFabricBotanic();
    }

    @Override
    public void init() {

    }

    @Override
    public void postInit() {
        // The ItemStack(Block) constructor gives a stack of size one.
        botaniaLivingrock = new ItemStack(ModBlocks.livingrock);
        botaniaCatalystAlchemy = new ItemStack(ModBlocks.alchemyCatalyst);
        botaniaCatalystConjuration = new ItemStack(ModBlocks.conjurationCatalyst);
    }

}
