/*
 * Events on which NBT.Handler methods run; POST_READ is the only value.
 */
package su.ixneren.kislorod4ik.advanced.common.utils.tiles;

public enum NBTEvent {

    POST_READ,

}
