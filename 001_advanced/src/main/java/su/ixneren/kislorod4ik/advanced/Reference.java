/*
 * Holds the mod's constant identifiers: id, display name, version, the dependency string, mixin
 * config file names, proxy class names and the resource prefix.
 */
package su.ixneren.kislorod4ik.advanced;

public class Reference {
    public static final String MOD_ID = "metaadvanced";
    public static final String MOD_NAME = "MetaAdvanced";
    public static final String VERSION = "1.0.0";
    public static final String MOD_GROUP = "su.ixneren.kislorod4ik.advanced";

    /**
     * Each entry ends with a semicolon; the three required-after mods must be present and load
     * first, while the last entry only orders loading after that mod when it exists.
     */
    public static final String DEPENDENCIES = "required-after:metalib;" +
        "required-after:IC2;" +
        "required-after:appliedenergistics2;" +
        "after:Forestry;";

    /**
     * Location of Mixin Configurations
     */
    public static final String MIXIN_EARLY_CONFIG = "mixins.metaadvanced.json";
    public static final String MIXIN_LATE_CONFIG = "mixins.metaadvanced.late.json";

    /**
     * Location of Server and Client Proxies
     */
    public static final String SERVER_PROXY_LOCATION = "su.ixneren.kislorod4ik.advanced.proxy" + ".CommonProxy";
    public static final String CLIENT_PROXY_LOCATION = "su.ixneren.kislorod4ik.advanced.proxy" + ".ClientProxy";

    /**
     * Evaluates to "metaadvanced:", the prefix prepended to resource names such as the energy
     * icon.
     */
    public static final String RESOURCE_PREFIX = MOD_ID + ":";


    /**
     * Private so the class is never instantiated.
     */
    private Reference() {}
}
