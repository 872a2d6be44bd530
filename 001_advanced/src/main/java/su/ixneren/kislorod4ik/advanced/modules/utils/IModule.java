/*
 * Lifecycle hooks for an integration module; loadComplete is optional and empty by default.
 */
package su.ixneren.kislorod4ik.advanced.modules.utils;

public interface IModule {
    void preInit();

    void init();

    void postInit();

    default void loadComplete() {
    }
}
