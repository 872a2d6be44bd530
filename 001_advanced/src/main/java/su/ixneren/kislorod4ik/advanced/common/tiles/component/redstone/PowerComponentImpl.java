package su.ixneren.kislorod4ik.advanced.common.tiles.component.redstone;

import lombok.Getter;

import su.ixneren.kislorod4ik.advanced.common.tiles.TileBaseInventory;

@Getter
public class PowerComponentImpl<T extends TileBaseInventory> {

    private final T parent;

    private int poweredTicks;
    private int redstonePower;

    private boolean powered = false;

    public PowerComponentImpl(T parent) {
        this.parent = parent;
    }

    /**
     * Reads the redstone power the parent's block gets from its neighbours; poweredTicks counts the
     * ticks it has been powered without a break.
     */
    public void update() {
        redstonePower = parent.func_145831_w().func_94577_B(parent.field_145851_c, parent.field_145848_d, parent.field_145849_e);
        powered = redstonePower > 0;
        poweredTicks = powered ? poweredTicks + 1 : 0;
    }
}
