/*
 * Contract for items of a nano armor set: its config entry and its armor slot type.
 */
package su.ixneren.kislorod4ik.advanced.common.items.armor;

import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.NanoArmorConfig;

public interface IMetaNanoSet {

    NanoArmorConfig.DataNanoArmor getDataArmor();

    ArmorType getArmorType();

}
