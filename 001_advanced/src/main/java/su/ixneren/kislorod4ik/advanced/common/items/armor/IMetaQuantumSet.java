/*
 * Contract for items of a quantum armor set: its config entry and its armor slot type.
 */
package su.ixneren.kislorod4ik.advanced.common.items.armor;

import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.QuantumArmorConfig;

public interface IMetaQuantumSet {

    QuantumArmorConfig.DataQuantumArmor getDataArmor();

    ArmorType getArmorType();

}
