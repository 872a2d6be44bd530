// Stand-in for MineTweaker's IPlayer: a script-side player.
package minetweaker.api.player;

public interface IPlayer {
    String getName();
}
