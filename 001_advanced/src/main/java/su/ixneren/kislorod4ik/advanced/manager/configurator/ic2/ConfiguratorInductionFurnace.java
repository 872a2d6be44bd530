/*
 * Targets TileEntityInduction and exposes its upgradeSlot field through getUpgradeSlots; it adds
 * no save or load logic of its own.
 */
package su.ixneren.kislorod4ik.advanced.manager.configurator.ic2;

import ic2.core.block.invslot.InvSlotUpgrade;
import ic2.core.block.machine.tileentity.TileEntityInduction;

public class ConfiguratorInductionFurnace extends BaseConfiguratorIC2<TileEntityInduction> {

    public ConfiguratorInductionFurnace() {
        super(TileEntityInduction.class);
    }

    protected InvSlotUpgrade getUpgradeSlots(TileEntityInduction target) {
        return target.upgradeSlot;
    }
}
