// Stand-in for MineTweaker's IBracketHandler: resolves <...> script brackets (kept as registered).
package minetweaker;

public interface IBracketHandler {
}
