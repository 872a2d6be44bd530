// Stand-in for FML's FMLPreInitializationEvent: carries the mod's config file and directory.
package cpw.mods.fml.common.event;

import java.io.File;

public class FMLPreInitializationEvent extends FMLStateEvent {
    private final File configDir;
    private final String modId;

    public FMLPreInitializationEvent(File configDir, String modId) {
        this.configDir = configDir;
        this.modId = modId;
        cpw.mods.fml.common.Loader.instance().setConfigDir(configDir);
    }

    public File getModConfigurationDirectory() {
        return configDir;
    }

    public File getSuggestedConfigurationFile() {
        return new File(configDir, modId + ".cfg");
    }

    public org.apache.logging.log4j.Logger getModLog() {
        return org.apache.logging.log4j.LogManager.getLogger(modId);
    }
}
