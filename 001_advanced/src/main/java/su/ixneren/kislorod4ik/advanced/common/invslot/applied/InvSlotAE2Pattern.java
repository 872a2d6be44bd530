/*
 * Fake-slot section for AE2 patterns that adds nothing to InvSlotFake but its constructor, which
 * passes the tile, name and size through.
 */
package su.ixneren.kislorod4ik.advanced.common.invslot.applied;

import su.ixneren.kislorod4ik.advanced.common.invslot.fake.InvSlotFake;
import su.ixneren.kislorod4ik.advanced.common.tiles.TileBaseInventory;

public class InvSlotAE2Pattern extends InvSlotFake {

    public InvSlotAE2Pattern(TileBaseInventory base, String name, int amount) {
        super(base, name, amount);
    }

}
