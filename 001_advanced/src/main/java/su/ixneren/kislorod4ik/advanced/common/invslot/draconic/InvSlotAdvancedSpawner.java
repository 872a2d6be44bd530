/*
 * Output slot group of 18 stacks named advancedSpawnerSlot, using the shared meta output slot with
 * no rules of its own.
 */
package su.ixneren.kislorod4ik.advanced.common.invslot.draconic;

import ic2.core.block.TileEntityInventory;

import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotMetaOutput;

public class InvSlotAdvancedSpawner extends InvSlotMetaOutput {
    public InvSlotAdvancedSpawner(TileEntityInventory base1) {
        super(base1, "advancedSpawnerSlot", 18);
    }
}
