// Stand-in for MineTweaker's IScriptProvider: lists the scripts a tweaker loads.
package minetweaker.runtime;

import java.util.Iterator;

public interface IScriptProvider {
    Iterator<IScriptIterator> getScripts();
}
