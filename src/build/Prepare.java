// Build step run by Maven (exec-maven-plugin, generate-sources): unpacks the AndroidX AARs that
// maven-dependency-plugin copied into target/aar, puts their classes on the class path, runs Debian's
// aapt to make R for the app and for each library, and writes Robolectric's test_config.properties.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

public class Prepare {
    /**
     * Relative path, so it resolves against the working directory Maven runs the step from.
     */
    static final Path TARGET = Paths.get("target");
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    public static void main(String[] args) throws Exception {
        List<String> resDirs = new ArrayList<>();
        // A TreeSet drops duplicate package names and keeps them sorted, so the --extra-packages
        // value comes out in the same order every run.
        Set<String> packages = new TreeSet<>();
        // AARs from target/aar/main feed target/classes and those from target/aar/test feed
        // target/test-classes; both scopes add to the same resource and package lists.
        for (String scope : new String[]{"main", "test"}) {
            Path classes = TARGET.resolve(scope.equals("main") ? "classes" : "test-classes");
            File[] aars = TARGET.resolve("aar").resolve(scope).toFile().listFiles();
            // listFiles returns null when the directory is missing, which is treated as no AARs.
            for (File aar : aars == null ? new File[0] : aars) {
                if (!aar.getName().endsWith(".aar")) continue;
                // The exploded directory is named after the AAR file, e.g.
                // target/aar/exploded/core.aar, and unpacking overwrites what an earlier run left
                // there.
                Path dir = TARGET.resolve("aar/exploded").resolve(aar.getName());
                unzip(new FileInputStream(aar), dir, false);
                for (Path jar : jars(dir)) unzip(Files.newInputStream(jar), classes, true);
                Path res = dir.resolve("res");
                // An empty res directory is skipped, so aapt is only given -S directories that
                // hold resources.
                if (res.toFile().isDirectory() && res.toFile().list().length > 0) {
                    fixIds(res);
                    resDirs.add(res.toString());
                }
                Path rtxt = dir.resolve("R.txt");
                // Only libraries with a non-empty R.txt add a package; their AndroidManifest.xml
                // must then exist, or readAllBytes throws and stops the build.
                if (Files.exists(rtxt) && Files.size(rtxt) > 0) {
                    String manifest = new String(Files.readAllBytes(dir.resolve("AndroidManifest.xml")), StandardCharsets.UTF_8);
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
                    if (m.find()) packages.add(m.group(1));
                }
            }
        }
        Path gen = TARGET.resolve("generated-sources/r");
        Files.createDirectories(gen);
        // -m makes package directories under -J, -f overwrites earlier output, and
        // --auto-add-overlay lets the library -S directories add resources that src/main/res
        // lacks; aapt gives the leftmost -S match precedence, so app resources win.
        List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", "src/main/AndroidManifest.xml", "-I", FRAMEWORK, "-J", gen.toString(),
                "-F", TARGET.resolve("resources.ap_").toString(), "-S", "src/main/res"));
        for (String res : resDirs) {
            cmd.add("-S");
            cmd.add(res);
        }
        if (!packages.isEmpty()) {
            cmd.add("--extra-packages");
            // Colon-separated, e.g. androidx.appcompat:androidx.core; aapt writes an R class for
            // each listed package as well as the app's.
            cmd.add(String.join(":", packages));
        }
        Process aapt = new ProcessBuilder(cmd).inheritIO().start();
        // inheritIO sends aapt's output to the Maven log, and a nonzero exit fails the build.
        if (aapt.waitFor() != 0) throw new IllegalStateException("aapt failed");

        // Robolectric looks this file up on the test class path under com/android/tools.
        Path config = TARGET.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.write(config, Arrays.asList(
                "android_merged_manifest=" + Paths.get("src/main/AndroidManifest.xml").toAbsolutePath(),
                "android_resource_apk=" + TARGET.resolve("resources.ap_").toAbsolutePath(),
                "android_custom_package=com.britevo.math"), StandardCharsets.UTF_8);
    }

    /**
     * Collects classes.jar first, then any .jar files in libs; either may be absent, giving a
     * shorter or empty list.
     */
    static List<Path> jars(Path dir) throws IOException {
        List<Path> jars = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
        File[] libs = dir.resolve("libs").toFile().listFiles();
        for (File lib : libs == null ? new File[0] : libs) if (lib.getName().endsWith(".jar")) jars.add(lib.toPath());
        return jars;
    }

    static void unzip(InputStream in, Path to, boolean classesOnly) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(in)) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                // When copying jar contents onto a class directory, META-INF entries are left out.
                if (e.isDirectory() || (classesOnly && e.getName().startsWith("META-INF/"))) continue;
                Path out = to.resolve(e.getName()).normalize();
                // Entries whose normalized path falls outside the target directory, such as ones
                // containing ../, are skipped.
                if (!out.startsWith(to)) continue;
                Files.createDirectories(out.getParent());
                // Copies only the current entry's bytes; a same-named file from an earlier jar is
                // overwritten.
                Files.copy(zip, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    // aapt v1 rejects <id name="x"/> in values files ("Found tag id where item is expected")
    static void fixIds(Path res) throws IOException {
        File[] dirs = res.toFile().listFiles();
        for (File d : dirs) {
            if (!d.getName().startsWith("values")) continue;
            for (File f : d.listFiles()) {
                Path p = f.toPath();
                String xml = new String(Files.readAllBytes(p), StandardCharsets.UTF_8);
                // Only self-closing tags match, e.g. <id name="x"/> becomes <item type="id"
                // name="x"/>, and the file is rewritten only when something changed.
                String fixed = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                if (!fixed.equals(xml)) Files.write(p, fixed.getBytes(StandardCharsets.UTF_8));
            }
        }
    }
}
