package su.ixneren.kislorod4ik.advanced.common.blocks.api;

/**
 *
 * Механика для реализации блоков с клиентской регистрацией
 */
public interface IMetaHasClientRegister
{
    /**
     * Клиентская регистрация
     */
    void clientRegister();
}
