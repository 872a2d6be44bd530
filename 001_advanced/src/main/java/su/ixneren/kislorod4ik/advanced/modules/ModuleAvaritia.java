/*
 * Sets up the neutron blocks and their tile entity. preInit creates a combiner, then one collector
 * block for each neutron result, then a stabilizer and a multiblock collector. It ends by loading
 * the collectors' drop config. postInit fills a shared list of item stacks.
 */
package su.ixneren.kislorod4ik.advanced.modules;

import cpw.mods.fml.common.registry.GameRegistry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lombok.AccessLevel;
import lombok.NoArgsConstructor;

import net.minecraft.block.Block;
import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.blocks.avaritia.BlockNeutronCollector;
import su.ixneren.kislorod4ik.advanced.common.blocks.avaritia.BlockNeutronCollectorMultiblock;
import su.ixneren.kislorod4ik.advanced.common.blocks.avaritia.BlockNeutronCombiner;
import su.ixneren.kislorod4ik.advanced.common.blocks.avaritia.BlockNeutronStabilizer;
import su.ixneren.kislorod4ik.advanced.common.tiles.avaritia.TileNeutronCollector;
import su.ixneren.kislorod4ik.advanced.common.utils.avaritia.NeutronResults;
import su.ixneren.kislorod4ik.advanced.modules.utils.IModule;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.NeutronCollectorsDropConfig;
import su.ixneren.lib.api.config.MetaConfigUtils;
import su.ixneren.lib.utils.ItemStackUtils;

@NoArgsConstructor(access = AccessLevel.PUBLIC)
public class ModuleAvaritia implements IModule {

    public static Block neutronCombiner;

    /**
     * Starts empty and is only appended to, so each call of postInit adds another entry.
     */
    public static List<ItemStack> stacksForBack = new ArrayList<>();
    public static Block blockNeutronStabilizer;
    public static Block blockNeutronCollector;

    @Override
    public void preInit() {
        neutronCombiner = new BlockNeutronCombiner();

        // The string is the id Forge stores with saved tile entities of this class, so renaming it
        // affects existing worlds.
        GameRegistry.registerTileEntity(
            TileNeutronCollector.class,
            "MetaNeutronCollector"
        );

        // One collector block is built per NeutronResults constant; the instances are not kept in
        // any field here.
        Arrays.stream(NeutronResults.values())
            .forEach(BlockNeutronCollector::new);

        blockNeutronStabilizer = new BlockNeutronStabilizer();
        blockNeutronCollector = new BlockNeutronCollectorMultiblock();

        MetaConfigUtils.loadStaticMapConfig(
            NeutronCollectorsDropConfig.class
        );
    }

    @Override
    public void init() {

    }

    @Override
    public void postInit() {
        addToBackList("Avaritia:big_pearl", 0);
    }

    /**
     * Builds a stack of size one with the given meta and a null third argument, then appends it to
     * stacksForBack.
     */
    private void addToBackList(String id, int meta) {
        stacksForBack.add(ItemStackUtils.getItemStack(id, meta, null, 1));
    }
}
