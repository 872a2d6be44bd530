// Stand-in for AE2's IConfigurableObject: something with a config manager.
package appeng.api.util;

public interface IConfigurableObject {
    IConfigManager getConfigManager();
}
