// Stand-in for MineTweaker's ITweaker: loads the scripts of its script provider.
package minetweaker.runtime;

public interface ITweaker {
    void setScriptProvider(IScriptProvider provider);

    void load();
}
