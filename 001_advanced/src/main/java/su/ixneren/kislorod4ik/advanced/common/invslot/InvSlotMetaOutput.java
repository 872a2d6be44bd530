/*
 * IC2 output slot of count stacks that also implements IInvSlotMeta, so its contents can be read
 * through metaMods$getContents.
 */
package su.ixneren.kislorod4ik.advanced.common.invslot;

import ic2.core.block.TileEntityInventory;
import ic2.core.block.invslot.InvSlotOutput;

public class InvSlotMetaOutput extends InvSlotOutput implements IInvSlotMeta {
    public InvSlotMetaOutput(TileEntityInventory base, String name, int count) {
        super(base, name, -1, count);
    }
}
