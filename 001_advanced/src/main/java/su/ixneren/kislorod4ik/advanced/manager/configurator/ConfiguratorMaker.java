package su.ixneren.kislorod4ik.advanced.manager.configurator;

/**
 * Base for configurators bound to one target class.
 */
public abstract class ConfiguratorMaker<T> {
    /**
     * Tag name under which configuration data is stored.
     */
    public static String TAG_CONFIGURATOR = "config";

    private final Class<T> targetClass;

    public ConfiguratorMaker(Class<T> targetClass) {
        this.targetClass = targetClass;
    }
}
