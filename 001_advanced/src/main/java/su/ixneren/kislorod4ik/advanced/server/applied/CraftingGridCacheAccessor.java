/*
 * Empty marker interface with no members to implement.
 */
package su.ixneren.kislorod4ik.advanced.server.applied;

public interface CraftingGridCacheAccessor {
}
