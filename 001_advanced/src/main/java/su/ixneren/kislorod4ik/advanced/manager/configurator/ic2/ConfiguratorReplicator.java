/*
 * Targets TileEntityReplicator and exposes its upgradeSlot field through getUpgradeSlots; it adds
 * no save or load logic of its own.
 */
package su.ixneren.kislorod4ik.advanced.manager.configurator.ic2;

import ic2.core.block.invslot.InvSlotUpgrade;
import ic2.core.block.machine.tileentity.TileEntityReplicator;

public class ConfiguratorReplicator extends BaseConfiguratorIC2<TileEntityReplicator> {

    public ConfiguratorReplicator() {
        super(TileEntityReplicator.class);
    }

    protected InvSlotUpgrade getUpgradeSlots(TileEntityReplicator target) {
        return target.upgradeSlot;
    }
}
