package su.ixneren.kislorod4ik.advanced.common.blocks.api;

import cpw.mods.fml.common.registry.GameRegistry;

import java.util.Map;

import lombok.val;

import net.minecraft.tileentity.TileEntity;

import su.ixneren.kislorod4ik.advanced.MetaAdvanced;
import su.ixneren.kislorod4ik.advanced.common.utils.tiles.AutoToNBTWriteUtils;

/**
 *
 * Механика для реализации тайлов в классе
 */
public interface IMetaBlockHasTileEntities
{
    /**
     * Получить карту с собранными тайлами
     */
    Map<String, Class<? extends TileEntity>> getTileEntityMap();

    /**
     * Добавить в карту тайл
     * @param tile класс тайла
     * @param name имя тайла
     */
    default void addTile(Class<? extends TileEntity> tile, String name) {getTileEntityMap().put(name, tile);}

    /**
     * Геймовая регистрация тайлов
     */
    default void gameTileEntitiesRegister()
    {
        // Each map key is used as the tile entity id. addTile puts by name, so registering a
        // second class under the same name replaces the first one before it is registered.
        for (val entry : getTileEntityMap().entrySet())
        {
            GameRegistry.registerTileEntity(entry.getValue(), entry.getKey());
            // Runs once per tile class, right after that class is registered.
            AutoToNBTWriteUtils.processTile(entry.getValue());

            MetaAdvanced.logger.debug("[{}] Register TileEntity: {} (id: {})", this.getClass().getSimpleName(), entry.getValue(), entry.getKey());
        }
    }
}
