/*
 * Shared block for a two-part steam turbine multiblock, where each concrete variant supplies a
 * main tile class and a nozzle tile class. The constructor registers both classes and sets the
 * creative tab. After that, the block metadata decides which class getBlockEntity builds by
 * reflection: metadata 0 gives the main tile and any other value gives the nozzle. The main tile
 * type is bound to also be a facing provider and animatable, and the Lombok getter exposes both
 * class fields.
 */
package su.ixneren.kislorod4ik.advanced.common.blocks.generator.energy.turbine;

import java.lang.reflect.InvocationTargetException;

import lombok.Getter;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import software.bernie.geckolib3.core.IAnimatable;

import su.ixneren.ar1ls.tcaddon.api.facing.BlockFacingProvider;
import su.ixneren.ar1ls.tcaddon.common.module.ic.item.engineerKey.EngineersKey;
import su.ixneren.kislorod4ik.advanced.MetaAdvanced;
import su.ixneren.kislorod4ik.advanced.common.blocks.MetaBaseMultiBlock;
import su.ixneren.kislorod4ik.advanced.common.creativetabs.TabMetaAdvanced;

@Getter
public abstract class BlockBaseTurbineMultiblock<T extends TileEntity & BlockFacingProvider & IAnimatable> extends MetaBaseMultiBlock {

    protected final Class<T> mainTileClass;
    protected final Class<? extends TileEntity> nozzleTileClass;

    /**
     * The registry name is built as block_<name>_steam_turbine, so "supercritical" gives
     * block_supercritical_steam_turbine. Each tile class is registered under its simple class
     * name.
     */
    public BlockBaseTurbineMultiblock(String name, Class<T> mainTileClass, Class<? extends TileEntity> nozzleTileClass) {
        super("block_" + name + "_steam_turbine");
        this.mainTileClass = mainTileClass;
        this.nozzleTileClass = nozzleTileClass;
        this.addTile(this.mainTileClass, this.mainTileClass.getSimpleName());
        this.addTile(this.nozzleTileClass, this.nozzleTileClass.getSimpleName());
        this.func_149647_a(TabMetaAdvanced.MACHINES);
    }

    @Override
    public boolean func_149727_a(World world, int posX, int posY, int posZ, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
        // On the server, clicks with the engineer's key are not handled by the block
        if (!world.field_72995_K && player.func_71045_bC() != null && player.func_71045_bC().field_151002_e instanceof EngineersKey)
            return false;
        // Returning false above stops before the parent's activation logic runs. In every other
        // case, including an empty hand or any click on the client side, the parent decides the
        // result.
        return super.func_149727_a(world, posX, posY, posZ, player, side, hitX, hitY, hitZ);
    }

    @Override
    public TileEntity getBlockEntity(int meta) {
        // Only 0 selects the main tile, so metadata 1 or 7 both build a nozzle. Both branches need
        // a no-argument constructor on the tile class. If reflection fails, the error is logged
        // and null is returned instead of throwing.
        if (meta == 0) {
            try {
                return (TileEntity) mainTileClass.getDeclaredConstructor().newInstance();
            } catch (InstantiationException | IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
                MetaAdvanced.logger.error("Failed to create mainTile", e);
                return null;
            }
        } else {
            try {
                return (TileEntity) nozzleTileClass.getDeclaredConstructor().newInstance();
            } catch (InstantiationException | IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
                MetaAdvanced.logger.error("Failed to create nozzleTile", e);
                return null;
            }

        }
    }

    /**
     * Default render scale. The supercritical variants override it with 0.24F, while the
     * superheated ones keep 0.33F.
     */
    @Override
    public float getScale() {
        return .33f;
    }
}
