// Stand-in for the maker's tcaddon BlockFacingProvider: a tile that has a facing.
package su.ixneren.ar1ls.tcaddon.api.facing;

public interface BlockFacingProvider {
}
