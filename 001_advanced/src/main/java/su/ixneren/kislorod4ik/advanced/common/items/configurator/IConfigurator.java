package su.ixneren.kislorod4ik.advanced.common.items.configurator;

/**
 * Marker interface for configurator items.
 */
public interface IConfigurator {
}
