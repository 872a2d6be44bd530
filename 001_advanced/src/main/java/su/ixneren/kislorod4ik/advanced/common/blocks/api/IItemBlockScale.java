package su.ixneren.kislorod4ik.advanced.common.blocks.api;

/**
 *
 * Механика для реализации скейлинга в классе
 */
public interface IItemBlockScale
{
    /**
     * Получить скейл блока
     */
    float getScale();
}
