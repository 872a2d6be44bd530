// Stand-in for MineTweaker's IDimension: a script-side world.
package minetweaker.api.world;

public interface IDimension {
}
