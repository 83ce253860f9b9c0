package com.lw.testing;

import dalvik.system.DexFile;
import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.jar.Attributes;
import java.util.jar.JarFile;
import java.util.jar.Manifest;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric shadow of {@code dalvik.system.DexFile}. On the JVM there is no dex file, so ARouter's
 * ClassUtils.getFileNameByPackageName (new DexFile(apkPath) / DexFile.loadDex(...) + entries()) would find no
 * generated route class. Here every DexFile, whatever path it is opened with, lists the classes of the test
 * class path (directories and jars of java.class.path, following the Class-Path of Surefire's manifest-only
 * booter jar), as the app's dex would list the app's and its libraries' classes.
 *
 * Registered for every test in src/test/resources/robolectric.properties: shadows=com.lw.testing.ShadowDexFile
 * (replaces Robolectric's own ShadowDexFile, which only shadows isDexOptNeeded).
 */
@Implements(DexFile.class)
public class ShadowDexFile {
    /** Computed once per sandbox (this shadow class is loaded by each Robolectric sandbox's class loader). */
    private static List<String> classNames;

    @Implementation
    protected void __constructor__(String fileName) {}

    @Implementation
    protected void __constructor__(File file) {}

    @Implementation
    protected static DexFile loadDex(String sourcePathName, String outputPathName, int flags) throws IOException {
        return new DexFile(sourcePathName);
    }

    @Implementation
    protected Enumeration<String> entries() {
        return Collections.enumeration(classNames());
    }

    @Implementation
    protected void close() {}

    /** Binary names ("a.b.C$D") of every class file on the class path. */
    public static synchronized List<String> classNames() {
        if (classNames == null) {
            Set<String> names = new LinkedHashSet<>();
            for (File entry : classPath()) {
                if (entry.isDirectory()) {
                    addDirectory(entry.toPath(), names);
                } else if (entry.isFile()) {
                    addJar(entry, names);
                }
            }
            classNames = Collections.unmodifiableList(new ArrayList<>(names));
        }
        return classNames;
    }

    private static List<File> classPath() {
        Set<File> result = new LinkedHashSet<>();
        for (String element : System.getProperty("java.class.path", "").split(File.pathSeparator)) {
            if (!element.isEmpty()) {
                addWithManifestClassPath(new File(element).getAbsoluteFile(), result);
            }
        }
        return new ArrayList<>(result);
    }

    private static void addWithManifestClassPath(File file, Set<File> result) {
        if (!result.add(file) || !file.isFile() || !file.getName().endsWith(".jar")) {
            return;
        }
        try (JarFile jar = new JarFile(file)) {
            Manifest manifest = jar.getManifest();
            String classPath = manifest == null ? null : manifest.getMainAttributes().getValue(Attributes.Name.CLASS_PATH);
            if (classPath == null) {
                return;
            }
            URI base = file.getParentFile().toURI();
            for (String url : classPath.trim().split("\\s+")) {
                if (!url.isEmpty()) {
                    addWithManifestClassPath(new File(base.resolve(url)), result);
                }
            }
        } catch (IOException | IllegalArgumentException ignored) {
            // not a readable jar / not a file URL: nothing to add
        }
    }

    private static void addDirectory(Path root, Set<String> names) {
        try (Stream<Path> files = Files.walk(root)) {
            files.filter(p -> p.toString().endsWith(".class"))
                    .map(p -> root.relativize(p).toString())
                    .forEach(relative -> addClassFile(relative.replace(File.separatorChar, '/'), names));
        } catch (IOException e) {
            throw new IllegalStateException("cannot list " + root, e);
        }
    }

    private static void addJar(File file, Set<String> names) {
        try (JarFile jar = new JarFile(file)) {
            for (Enumeration<? extends ZipEntry> e = jar.entries(); e.hasMoreElements(); ) {
                ZipEntry entry = e.nextElement();
                if (!entry.isDirectory()) {
                    addClassFile(entry.getName(), names);
                }
            }
        } catch (IOException ignored) {
            // not a zip: not a class path jar
        }
    }

    private static void addClassFile(String path, Set<String> names) {
        if (path.endsWith(".class") && !path.startsWith("META-INF/") && !path.endsWith("module-info.class")
                && !path.endsWith("package-info.class")) {
            names.add(path.substring(0, path.length() - ".class".length()).replace('/', '.'));
        }
    }
}
