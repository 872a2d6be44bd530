/*
 * Targets TileEntityPump and exposes its upgradeSlot field through getUpgradeSlots; it adds no
 * save or load logic of its own.
 */
package su.ixneren.kislorod4ik.advanced.manager.configurator.ic2;

import ic2.core.block.invslot.InvSlotUpgrade;
import ic2.core.block.machine.tileentity.TileEntityPump;

public class ConfiguratorPump extends BaseConfiguratorIC2<TileEntityPump> {
    public ConfiguratorPump() {
        super(TileEntityPump.class);
    }

    protected InvSlotUpgrade getUpgradeSlots(TileEntityPump target) {
        return target.upgradeSlot;
    }
}
