/*
 * Declares the mindless bee settings for metaadvanced/bees under the name mindless_bees, as an
 * array of MetaMindlessBeeData rather than a List.
 */
package su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.forestry;

import forestry.api.apiculture.EnumBeeType;

import su.ixneren.kislorod4ik.advanced.common.forestry.data.MetaMindlessBeeData;
import su.ixneren.lib.api.config.annotations.MetaConfig;
import su.ixneren.lib.api.config.annotations.MetaConfigField;

@MetaConfig(dir = "metaadvanced/bees", name = "mindless_bees")
public class MetaMindlessBeesConfig {
    /**
     * The default holds one example entry listing three bee types (DRONE, PRINCESS, QUEEN). It
     * uses the same icon path and the same two color values as the example in MetaBeesConfig.
     */
    @MetaConfigField public static MetaMindlessBeeData[] list = {
            MetaMindlessBeeData.builder()
                    .name("example")
                    .customIcons("metaadvanced:metabees/mech")
                    .types(new EnumBeeType[] {
                            EnumBeeType.DRONE,
                            EnumBeeType.PRINCESS,
                            EnumBeeType.QUEEN
                    })
                    .firstColor(0xFF6D1A)
                    .secondColor(0x1A92FF)
                    .build()
    };
}
