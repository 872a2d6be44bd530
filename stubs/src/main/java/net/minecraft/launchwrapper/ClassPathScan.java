// Stand-in for FML's class path scanning: lists resource names under a directory prefix ("su/", "assets/") in every class path directory and jar, and the classes there whose bytes name a type.
package net.minecraft.launchwrapper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

public final class ClassPathScan {
    private ClassPathScan() {
    }

    public static ClassLoader loader() {
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        return cl != null ? cl : ClassPathScan.class.getClassLoader();
    }

    /** Resource names ("su/a/B.class") under prefix (a directory path ending in '/'), from the class loader's roots and java.class.path. */
    public static List<String> resources(String prefix) {
        Set<String> out = new LinkedHashSet<>();
        try {
            for (Enumeration<URL> e = loader().getResources(prefix); e.hasMoreElements(); ) {
                URL url = e.nextElement();
                if (url.getProtocol().equals("file")) {
                    Path dir = Paths.get(url.toURI());
                    Path root = dir;
                    for (int i = prefix.split("/").length; i > 0; i--) root = root.getParent();
                    walk(root, dir, out);
                } else if (url.getProtocol().equals("jar")) {
                    JarURLConnection c = (JarURLConnection) url.openConnection();
                    c.setUseCaches(false);
                    try (JarFile jar = c.getJarFile()) {
                        jarEntries(jar, prefix, out);
                    } catch (IOException ignored) {
                    }
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new RuntimeException(e);
        }
        for (String entry : System.getProperty("java.class.path", "").split(File.pathSeparator)) {
            File f = new File(entry);
            if (entry.isEmpty() || !f.exists()) continue;
            if (f.isDirectory()) walk(f.toPath(), f.toPath().resolve(prefix), out);
            else if (entry.endsWith(".jar")) {
                try (JarFile jar = new JarFile(f)) {
                    jarEntries(jar, prefix, out);
                } catch (IOException ignored) {
                }
            }
        }
        return List.copyOf(out);
    }

    /** Names of the classes under prefix whose class file holds one of the markers (a type's internal name or descriptor). */
    public static List<String> classesWith(String prefix, String... markers) {
        List<String> out = new ArrayList<>();
        for (String name : resources(prefix)) {
            if (!name.endsWith(".class")) continue;
            try (InputStream in = loader().getResourceAsStream(name)) {
                byte[] data = in == null ? new byte[0] : in.readAllBytes();
                for (String marker : markers) {
                    if (!contains(data, marker.getBytes(StandardCharsets.UTF_8))) continue;
                    out.add(name.substring(0, name.length() - 6).replace('/', '.'));
                    break;
                }
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
        return out;
    }

    private static boolean contains(byte[] data, byte[] part) {
        outer:
        for (int i = 0; i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) if (data[i + j] != part[j]) continue outer;
            return true;
        }
        return false;
    }

    private static void walk(Path root, Path start, Set<String> out) {
        if (!Files.isDirectory(start)) return;
        try (Stream<Path> walk = Files.walk(start)) {
            walk.filter(Files::isRegularFile).forEach(p -> out.add(root.relativize(p).toString().replace(File.separatorChar, '/')));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private static void jarEntries(JarFile jar, String prefix, Set<String> out) {
        for (Enumeration<JarEntry> en = jar.entries(); en.hasMoreElements(); ) {
            JarEntry je = en.nextElement();
            if (!je.isDirectory() && je.getName().startsWith(prefix)) out.add(je.getName());
        }
    }
}
