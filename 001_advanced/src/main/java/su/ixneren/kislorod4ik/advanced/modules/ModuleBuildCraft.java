/*
 * Loads the laser config, then creates the assembly table and laser blocks during preInit.
 */
package su.ixneren.kislorod4ik.advanced.modules;

import lombok.AccessLevel;
import lombok.NoArgsConstructor;

import su.ixneren.kislorod4ik.advanced.common.blocks.buildcraft.BlockLaser;
import su.ixneren.kislorod4ik.advanced.common.blocks.buildcraft.BlockMetaAssemblyTable;
import su.ixneren.kislorod4ik.advanced.modules.utils.IModule;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.buildcraft.LaserConfig;
import su.ixneren.lib.api.config.MetaConfigUtils;

@NoArgsConstructor(access = AccessLevel.PUBLIC)
public class ModuleBuildCraft implements IModule {

    public static BlockMetaAssemblyTable assemblyTable;
    public static BlockLaser laser;

    @Override
    public void preInit() {
        // Loaded before the blocks are built.
        MetaConfigUtils.loadStaticMapConfig(
            LaserConfig.class
        );

        assemblyTable = new BlockMetaAssemblyTable();
        laser = new BlockLaser();
    }

    @Override
    public void init() {}

    @Override
    public void postInit() {
    }
}
