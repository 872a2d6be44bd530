/*
 * Targets TileEntityStandardMachine and exposes its upgradeSlot field through getUpgradeSlots; it
 * adds no save or load logic of its own.
 */
package su.ixneren.kislorod4ik.advanced.manager.configurator.ic2;

import ic2.core.block.invslot.InvSlotUpgrade;
import ic2.core.block.machine.tileentity.TileEntityStandardMachine;

public class ConfiguratorStandartMachine extends BaseConfiguratorIC2<TileEntityStandardMachine> {

    public ConfiguratorStandartMachine() {
        super(TileEntityStandardMachine.class);
    }

    protected InvSlotUpgrade getUpgradeSlots(TileEntityStandardMachine target) {
        return target.upgradeSlot;
    }
}
