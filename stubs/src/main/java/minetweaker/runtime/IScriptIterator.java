// Stand-in for MineTweaker's IScriptIterator: one script a provider offers, by name and content.
package minetweaker.runtime;

import java.io.IOException;
import java.io.InputStream;

public interface IScriptIterator {
    String getGroupName();

    String getName();

    InputStream open() throws IOException;
}
