/*
 * Adds nothing to InvSlotMeta beyond forwarding the constructor. It gives processable input slots
 * a distinct type, which InvSlotInputFilter extends.
 */
package su.ixneren.kislorod4ik.advanced.common.invslot;

import ic2.core.block.invslot.InvSlot;

import su.ixneren.kislorod4ik.advanced.common.tiles.TileBaseInventory;

public class InvSlotMetaProcessable<Tile extends TileBaseInventory> extends InvSlotMeta<Tile> {
    public InvSlotMetaProcessable(Tile tile, String name, int count, Access access, InvSide preferredSide) {
        super(tile, name, count, access, preferredSide);
    }
}
