/*
 * Registers a block with the game. gameRegister logs the registry name and registers the block,
 * together with its item-block class when one is given. It then registers tile entities if the
 * block also implements IMetaBlockHasTileEntities.
 */
package su.ixneren.kislorod4ik.advanced.common.blocks.api;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.block.Block;

import su.ixneren.kislorod4ik.advanced.MetaAdvanced;

public interface IMetaBaseBlock
{
    /**
     * Получить класс предмета
     */
    default Class getItemBlockClass() {return null;}
    /**
     * Получить тех. имя блока
     */
    String getBlockRegistryName();

    /**
     * Геймовый метод регистрации блоков
     */
    default void gameBlockRegister()
    {
        // The default getItemBlockClass returns null, so blocks that don't override it are
        // registered without a custom item class.
        if (getItemBlockClass() != null)
            GameRegistry.registerBlock((Block) this, getItemBlockClass(), getBlockRegistryName());
        else
            GameRegistry.registerBlock((Block) this, getBlockRegistryName());
    }

    /**
     * Главный геймовый метод регистрации
     */
    default void gameRegister()
    {
        MetaAdvanced.logger.debug("Registering block: {}", getBlockRegistryName());
        gameBlockRegister();

        // Tile registration comes after block registration, and only for blocks that also carry
        // tile entities.
        if (this instanceof IMetaBlockHasTileEntities)
            ((IMetaBlockHasTileEntities) this).gameTileEntitiesRegister();
    }
}
