/*
 * Exposes one static setting, maxCountCrafting, marked for the MetaConfig mechanism under
 * metaadvanced/applied/. It starts at Long.MAX_VALUE.
 */
package su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.applied;

import su.ixneren.lib.api.config.annotations.MetaConfig;
import su.ixneren.lib.api.config.annotations.MetaConfigField;

@MetaConfig(dir = "metaadvanced/applied/")
public class LevelMaintainerConfig {
    @MetaConfigField
    public static long maxCountCrafting = Long.MAX_VALUE;
}
