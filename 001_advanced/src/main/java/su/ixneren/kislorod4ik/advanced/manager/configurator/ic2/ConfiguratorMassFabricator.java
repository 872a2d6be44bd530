/*
 * Targets TileEntityMatter and exposes its upgradeSlot field through getUpgradeSlots; it adds no
 * save or load logic of its own.
 */
package su.ixneren.kislorod4ik.advanced.manager.configurator.ic2;

import ic2.core.block.invslot.InvSlotUpgrade;
import ic2.core.block.machine.tileentity.TileEntityMatter;

public class ConfiguratorMassFabricator extends BaseConfiguratorIC2<TileEntityMatter> {
    public ConfiguratorMassFabricator() {
        super(TileEntityMatter.class);
    }

    protected InvSlotUpgrade getUpgradeSlots(TileEntityMatter target) {
        return target.upgradeSlot;
    }
}
