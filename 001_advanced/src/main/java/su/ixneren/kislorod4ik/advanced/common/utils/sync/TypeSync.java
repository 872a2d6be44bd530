/*
 * Sync targets for a field: CONTAINER_AND_TILE passes both needAdd checks, and the other two
 * values each pass one.
 */
package su.ixneren.kislorod4ik.advanced.common.utils.sync;

public enum TypeSync {
    CONTAINER,
    TILE,
    CONTAINER_AND_TILE,
    ;

    public boolean needAddToContainer() {
        return this == CONTAINER || this == CONTAINER_AND_TILE;
    }

    public boolean needAddToTile() {
        return this == TILE || this == CONTAINER_AND_TILE;
    }

}
