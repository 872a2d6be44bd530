/*
 * Constant identity values for the mod: its id, display name, version, load dependency, group and
 * the names of its client and common proxy classes.
 */
package su.ixneren.kislorod4ik.metatweaker;

public class Reference {

    public static final String MOD_ID = "metatweaker";
    public static final String NAME = "MetaTweaker";
    public static final String VERSION = "1.0.0";
    /**
     * Forge dependency syntax: the mod needs MineTweaker3 present and loads after it.
     */
    public static final String DEPENDENCIES = "required-after:MineTweaker3";
    public static final String MOD_GROUP = "su.ixneren.kislorod4ik.metatweaker";

    /**
     * Derived from MOD_ID, so it reads "metatweaker:" and stays lower case even if the id changes
     * case.
     */
    public static final String RESOURCE_PREFIX = MOD_ID.toLowerCase() + ":";
    public static final String CLIENT_PROXY_LOCATION = "su.ixneren.kislorod4ik.metatweaker.proxy.ClientProxy";
    public static final String COMMON_PROXY_LOCATION = "su.ixneren.kislorod4ik.metatweaker.proxy.CommonProxy";

}
