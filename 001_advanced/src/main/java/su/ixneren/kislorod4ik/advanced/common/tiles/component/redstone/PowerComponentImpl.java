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
}
