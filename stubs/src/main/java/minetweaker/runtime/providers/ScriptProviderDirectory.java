// Stand-in for MineTweaker's ScriptProviderDirectory: offers every .zs file under a folder, in path order.
package minetweaker.runtime.providers;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import minetweaker.runtime.IScriptIterator;
import minetweaker.runtime.IScriptProvider;

public class ScriptProviderDirectory implements IScriptProvider {
    private final File directory;

    public ScriptProviderDirectory(File directory) {
        this.directory = directory;
    }

    @Override
    public Iterator<IScriptIterator> getScripts() {
        List<File> files = new ArrayList<>();
        collect(directory, files);
        files.sort(null);
        List<IScriptIterator> scripts = new ArrayList<>();
        for (File file : files) {
            String name = directory.toPath().relativize(file.toPath()).toString().replace('\\', '/');
            scripts.add(new IScriptIterator() {
                public String getGroupName() { return directory.getName(); }

                public String getName() { return name; }

                public InputStream open() throws IOException { return new FileInputStream(file); }
            });
        }
        return scripts.iterator();
    }

    /**
     * Only .zs files are gathered and .zip files are skipped, unlike MineTweaker, which also loads
     * scripts from zip archives in the folder.
     */
    private static void collect(File dir, List<File> out) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            if (f.isDirectory()) collect(f, out);
            else if (f.getName().endsWith(".zs")) out.add(f);
        }
    }
}
