// Stand-in for LaunchWrapper's LaunchClassLoader: the game's class loader (the JVM's system class loader, -Djava.system.class.loader): defines the class path's classes itself, run through the registered class transformers, and leaves the excluded packages to its parent.
package net.minecraft.launchwrapper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.JarURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.net.URLConnection;
import java.security.CodeSource;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.jar.Manifest;

public class LaunchClassLoader extends URLClassLoader {
    private final List<URL> sources;
    private final ClassLoader parent;
    private final List<IClassTransformer> transformers = new ArrayList<>();
    private final Map<String, Class<?>> cachedClasses = new ConcurrentHashMap<>();
    private final Set<String> invalidClasses = Collections.newSetFromMap(new ConcurrentHashMap<>());
    private final Set<String> classLoaderExceptions = Collections.newSetFromMap(new ConcurrentHashMap<>());
    private final Set<String> transformerExceptions = Collections.newSetFromMap(new ConcurrentHashMap<>());
    private boolean launched;

    /** The JVM's system class loader: the class path of the JVM, the built-in application loader as parent. */
    public LaunchClassLoader(ClassLoader parent) {
        this(classPath(), parent);
    }

    public LaunchClassLoader(URL[] sources, ClassLoader parent) {
        // The parent is the platform loader; LaunchWrapper passes null, so its lookups reach only
        // the bootstrap loader.
        super(sources, ClassLoader.getPlatformClassLoader());
        this.sources = new ArrayList<>(List.of(sources));
        this.parent = parent;
        addClassLoaderExclusion("java.");
        addClassLoaderExclusion("sun.");
        addClassLoaderExclusion("org.lwjgl.");
        addClassLoaderExclusion("org.apache.logging.");
        // LaunchWrapper leaves its whole package to the parent. This stand-in's Launch also holds the
        // game host (Launch.Game, which names the game's classes), so the game loader defines Launch
        // itself; the launcher's own types stay with the parent.
        for (String own : List.of("LaunchClassLoader", "IClassTransformer", "IClassNameTransformer", "ITweaker", "ClassPathScan"))
            addClassLoaderExclusion("net.minecraft.launchwrapper." + own);
        addTransformerExclusion("javax.");
        addTransformerExclusion("org.objectweb.asm.");
        addTransformerExclusion("com.google.common.");
    }

    private static URL[] classPath() {
        List<URL> urls = new ArrayList<>();
        for (String entry : System.getProperty("java.class.path", "").split(File.pathSeparator)) {
            if (entry.isEmpty()) continue;
            try {
                urls.add(new File(entry).toURI().toURL());
            } catch (MalformedURLException e) {
                throw new IllegalArgumentException(entry, e);
            }
        }
        return urls.toArray(new URL[0]);
    }

    /** The launcher's Launch.blackboard, which the game's copy of Launch shares (this class sees the launcher's copy). */
    public Map<String, Object> launcherBlackboard() {
        return Launch.blackboard;
    }

    public void registerTransformer(String transformerClassName) {
        try {
            // A failure throws here; LaunchWrapper logs it and goes on without that transformer.
            transformers.add((IClassTransformer) loadClass(transformerClassName).getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Can't register transformer " + transformerClassName, e);
        }
    }

    @Override
    public Class<?> findClass(String name) throws ClassNotFoundException {
        if (invalidClasses.contains(name)) throw new ClassNotFoundException(name);
        for (String exception : classLoaderExceptions)
            if (name.startsWith(exception)) return parent.loadClass(name);
        Class<?> cached = cachedClasses.get(name);
        if (cached != null) return cached;
        synchronized (this) {
            // The first class the game loader defines itself (the JVM's main class) starts the launcher's part first.
            if (!launched) {
                launched = true;
                Launch.launch(this);
            }
            cached = cachedClasses.get(name);
            if (cached != null) return cached;
            try {
                String path = name.replace('.', '/') + ".class";
                URL resource = findResource(path);
                byte[] bytes = getClassBytes(name);
                if (resource == null || bytes == null) {
                    invalidClasses.add(name);
                    throw new ClassNotFoundException(name);
                }
                URLConnection connection = resource.openConnection();
                URL root = connection instanceof JarURLConnection jar ? jar.getJarFileURL()
                    : new URL(resource.toString().substring(0, resource.toString().length() - path.length()));
                int dot = name.lastIndexOf('.');
                if (dot > 0 && getDefinedPackage(name.substring(0, dot)) == null) {
                    Manifest manifest = connection instanceof JarURLConnection jar ? jar.getManifest() : null;
                    if (manifest != null) definePackage(name.substring(0, dot), manifest, root);
                    else definePackage(name.substring(0, dot), null, null, null, null, null, null, null);
                }
                byte[] transformed = runTransformers(name, bytes);
                // No signers are kept, unlike LaunchWrapper, which takes them from the jar entry.
                Class<?> c = defineClass(name, transformed, 0, transformed.length, new CodeSource(root, (Certificate[]) null));
                cachedClasses.put(name, c);
                return c;
            } catch (IOException e) {
                throw new ClassNotFoundException(name, e);
            }
        }
    }

    private byte[] runTransformers(String name, byte[] bytes) {
        for (String exception : transformerExceptions)
            if (name.startsWith(exception)) return bytes;
        // Both names passed are always the same here; LaunchWrapper maps them through a registered
        // IClassNameTransformer.
        for (IClassTransformer transformer : transformers) bytes = transformer.transform(name, name, bytes);
        return bytes;
    }

    /** The class file as it stands on the class path (untransformed), or null. */
    public byte[] getClassBytes(String name) throws IOException {
        URL resource = findResource(name.replace('.', '/') + ".class");
        if (resource == null) return null;
        try (InputStream in = resource.openStream()) {
            return in.readAllBytes();
        }
    }

    public List<URL> getSources() {
        return sources;
    }

    public List<IClassTransformer> getTransformers() {
        return Collections.unmodifiableList(transformers);
    }

    public void addClassLoaderExclusion(String toExclude) {
        classLoaderExceptions.add(toExclude);
    }

    public void addTransformerExclusion(String toExclude) {
        transformerExceptions.add(toExclude);
    }
}
