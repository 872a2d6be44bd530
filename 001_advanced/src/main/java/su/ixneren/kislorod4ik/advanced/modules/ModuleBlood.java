/*
 * Sets up the blood-powered blocks. preInit first touches two config singletons, then creates
 * three blocks. postInit renames the life essence fluid that the blood magic mod exposes.
 */
package su.ixneren.kislorod4ik.advanced.modules;

import WayofTime.alchemicalWizardry.AlchemicalWizardry;

import lombok.AccessLevel;
import lombok.NoArgsConstructor;

import net.minecraft.block.Block;
import net.minecraftforge.fluids.Fluid;

import su.ixneren.kislorod4ik.advanced.common.blocks.blood.BlockBloodGen;
import su.ixneren.kislorod4ik.advanced.common.blocks.chipfabric.BlockChipFabricDemonic;
import su.ixneren.kislorod4ik.advanced.common.blocks.generator.energy.BlockEnergyGenerator;
import su.ixneren.kislorod4ik.advanced.common.tiles.generator.energy.liquid.TileEnergyBloodGenerator;
import su.ixneren.kislorod4ik.advanced.modules.utils.IModule;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.BloodGeneratorConfig;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.EnergyGeneratorConfig;

@NoArgsConstructor(access = AccessLevel.PUBLIC)
public class ModuleBlood implements IModule {

    public static Block bloodGen;
    public static Block energyBloodGenerator;
    public static Block blockChipFabricDemonic;

    @Override
    public void preInit() {
        // The returned instances are discarded; the calls make both configs exist before the
        // blocks below are built.
        BloodGeneratorConfig.getInstance();
        EnergyGeneratorConfig.getInstance();

        bloodGen = new BlockBloodGen();
        energyBloodGenerator = new BlockEnergyGenerator("blood", TileEnergyBloodGenerator.class);
        blockChipFabricDemonic = new BlockChipFabricDemonic();
    }

    @Override
    public void init() {

    }

    @Override
    public void postInit() {
        // Changes a fluid object owned by the other mod, so the new unlocalized name is seen
        // wherever that fluid is used.
        getLifeFluid().setUnlocalizedName("Life Essence");
    }

    /**
     * Reads the field on each call rather than caching it, so callers always see its current
     * value.
     */
    public static Fluid getLifeFluid() {
        return AlchemicalWizardry.lifeEssenceFluid;
    }
}
