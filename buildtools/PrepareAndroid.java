// Build step (run by exec-maven-plugin in generate-sources): unpacks the AARs onto the class path,
// patches their res/ for Debian's aapt (API 29), runs aapt to make R and the resources .ap_ that
// Robolectric reads, and writes Robolectric's test_config.properties and kotlinc's arguments.
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Reads two AAR lists from target, unpacks and patches each AAR once, and copies the classes from
 * its jars into classes or test-classes, depending on whether the main list names it. Main AARs
 * that carry resources add their manifest package and res folder to a single aapt call. That call
 * also gets the module's own res and assets, and writes R sources to generated-sources/aapt and
 * the resource package to resources.ap_. The kotlinc argument file and the Robolectric properties
 * are written only after aapt exits with zero, and both point at paths made earlier in the same
 * run. The three static paths start from the working directory, so every path depends on where the
 * step is launched.
 */
public class PrepareAndroid {
    static Path base = Paths.get(".").toAbsolutePath().normalize();
    static Path target = base.resolve("target");
    static Path stubs = base.resolve("stubs/java");

    public static void main(String[] args) throws Exception {
        // Only AARs named in aars-test.txt are processed; one that also appears in aars-main.txt
        // counts as main, any other as test-only.
        List<String> main = readList(target.resolve("aars-main.txt"));
        List<String> all = readList(target.resolve("aars-test.txt"));
        // packages gathers each distinct manifest package in first-seen order for
        // --extra-packages; resDirs gets one res path per main AAR with resources.
        List<String> packages = new ArrayList<>();
        List<String> resDirs = new ArrayList<>();
        for (String aar : all) {
            boolean test = !main.contains(aar);
            // The unpack folder is the AAR file name without .aar, e.g. libs/foo-1.2.aar becomes
            // target/aar/foo-1.2.
            Path dir = target.resolve("aar").resolve(Paths.get(aar).getFileName().toString().replace(".aar", ""));
            // The .done marker is created only after unzip and patchRes both finish, so a run that
            // failed halfway unpacks again, while a finished folder is reused without patching it
            // again.
            if (!Files.exists(dir.resolve(".done"))) {
                unzip(Paths.get(aar), dir);
                patchRes(dir.resolve("res"));
                Files.createFile(dir.resolve(".done"));
            }
            Path out = target.resolve(test ? "test-classes" : "classes");
            // Class copying runs on every build regardless of the .done marker.
            if (Files.exists(dir.resolve("classes.jar"))) copyClasses(dir.resolve("classes.jar"), out);
            if (Files.isDirectory(dir.resolve("libs"))) {
                try (Stream<Path> libs = Files.list(dir.resolve("libs"))) {
                    for (Path lib : libs.filter(p -> p.toString().endsWith(".jar")).collect(Collectors.toList())) copyClasses(lib, out);
                }
            }
            // Only main AARs whose res folder has at least one entry contribute resources;
            // test-only AARs never reach aapt.
            if (!test && Files.isDirectory(dir.resolve("res")) && Files.list(dir.resolve("res")).findAny().isPresent()) {
                // The first package="..." attribute in the AAR manifest is taken; if none matches,
                // the res folder is still added but no package is listed for it.
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(read(dir.resolve("AndroidManifest.xml")));
                if (m.find() && !packages.contains(m.group(1))) packages.add(m.group(1));
                resDirs.add(dir.resolve("res").toString());
            }
        }
        Path assets = target.resolve("assets");
        Files.createDirectories(assets);
        // target/assets is created even without module assets, because aapt is always given it
        // through -A.
        if (Files.isDirectory(base.resolve("src/main/assets"))) copyTree(base.resolve("src/main/assets"), assets);
        Path gen = target.resolve("generated-sources/aapt");
        Files.createDirectories(gen);
        Path apk = target.resolve("resources.ap_");
        // -f overwrites the output, -m puts R under package folders, --auto-add-overlay accepts
        // resources found only in later -S folders, and --extra-packages makes aapt write an R
        // class for each library package as well.
        List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-crunch",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", "/usr/share/android-framework-res/framework-res.apk",
                "-J", gen.toString(), "-F", apk.toString(),
                "--custom-package", "br.com.eem.colegiovip", "--extra-packages", String.join(":", packages),
                "-S", base.resolve("src/main/res").toString()));
        // Library folders follow the module's res, and aapt gives earlier -S folders precedence,
        // so app resources win over library ones with the same name.
        for (String res : resDirs) { cmd.add("-S"); cmd.add(res); }
        cmd.add("-A"); cmd.add(assets.toString());
        // The logged command is joined with plain spaces, without quoting.
        Files.write(target.resolve("aapt-cmd.txt"), String.join(" ", cmd).getBytes());
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // A non-zero exit stops the step before the kotlinc and Robolectric files are written.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        // kotlinc builds into kotlin-classes against target/classes (which holds the copied AAR
        // classes) plus the class path from cp-compile.txt, and it takes the app sources, the
        // stubs and the generated R as sources; the arguments are split on spaces, so a path
        // containing a space would become two.
        Files.write(target.resolve("kotlinc.args"), ("-no-stdlib -nowarn -jvm-target 1.8 -d " + target.resolve("kotlin-classes")
                + " -cp " + target.resolve("classes") + File.pathSeparator + read(target.resolve("cp-compile.txt")).trim()
                + " " + base.resolve("src/main/java") + " " + stubs + " " + gen).getBytes());
        // Robolectric looks this file up on the test class path, so it goes under test-classes at
        // com/android/tools.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.write(config, ("android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + apk + "\n"
                + "android_custom_package=br.com.eem.colegiovip\n").getBytes());
    }

    /**
     * Splits on the platform path separator; a blank file gives an empty mutable list instead of a
     * list holding one empty string.
     */
    static List<String> readList(Path file) throws IOException {
        String text = read(file).trim();
        return text.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(text.split(File.pathSeparator)));
    }

    static String read(Path file) throws IOException {
        return new String(Files.readAllBytes(file), "UTF-8");
    }

    static void unzip(Path zip, Path dir) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // REPLACE_EXISTING lets a new unpack run over files left by an earlier attempt
                // that did not finish.
                Path out = dir.resolve(e.getName()).normalize();
                if (e.isDirectory()) { Files.createDirectories(out); continue; }
                // Parents are created here as well, since a zip need not list its directory
                // entries before the files inside them.
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    // Classes that a stand-in under stubs/java replaces are left out, with their inner classes.
    static void copyClasses(Path jar, Path out) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                String name = e.getName();
                // META-INF is skipped so jar manifests and signature files are not merged into the
                // class folders.
                if (e.isDirectory() || name.startsWith("META-INF/")) continue;
                // The regex maps an entry to the source of its outer class, e.g. a/b/C$Inner.class
                // and a/b/C.class both become a/b/C.java, which is then looked up under stubs.
                if (name.endsWith(".class") && Files.exists(stubs.resolve(name.replaceAll("(\\$.*)?\\.class$", ".java")))) continue;
                Path file = out.resolve(name);
                Files.createDirectories(file.getParent());
                // If two jars hold the same entry, the later copy wins, so the order of the AAR
                // list decides.
                Files.copy(in, file, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /**
     * Copies regular files only, so empty folders are not recreated.
     */
    static void copyTree(Path from, Path to) throws IOException {
        try (Stream<Path> files = Files.walk(from)) {
            for (Path f : files.filter(Files::isRegularFile).collect(Collectors.toList())) {
                Path out = to.resolve(from.relativize(f).toString());
                Files.createDirectories(out.getParent());
                Files.copy(f, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    // aapt1 rejects some newer library resources (build-recipe.md, pitfall 1).
    static void patchRes(Path res) throws IOException {
        if (!Files.isDirectory(res)) return;
        List<Path> dirs;
        // The listing is collected before the loop because folders are deleted while it runs.
        try (Stream<Path> s = Files.list(res)) { dirs = s.collect(Collectors.toList()); }
        for (Path dir : dirs) {
            // Matches the first -v with digits anywhere in the folder name, e.g. values-v31 or
            // drawable-night-v30; any such folder at level 30 or above is removed whole, and
            // values-v21 is kept.
            Matcher v = Pattern.compile("-v(\\d+)").matcher(dir.getFileName().toString());
            if (v.find() && Integer.parseInt(v.group(1)) >= 30) { deleteTree(dir); continue; }
            try (Stream<Path> s = Files.list(dir)) {
                for (Path f : s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList())) {
                    String text = read(f);
                    // Removes format from <attr> redeclarations of android: attributes (in either
                    // attribute order) and turns <id name=...> into an id <item>, e.g. <id
                    // name="x" /> becomes <item type="id" name="x"/>.
                    String patched = text.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")
                            .replaceAll("<attr format=\"[^\"]*\"\\s+(name=\"android:)", "<attr $1")
                            .replaceAll("<id name=", "<item type=\"id\" name=")
                            .replaceAll("(<item type=\"id\" name=\"[^\"]+\")\\s*/>", "$1/>");
                    // In layouts every "@id/ reference becomes "@+id/, so aapt creates an id it
                    // cannot find instead of reporting it.
                    if (dir.getFileName().toString().startsWith("layout")) patched = patched.replace("\"@id/", "\"@+id/");
                    // A file is rewritten only when a pattern changed it, which leaves untouched
                    // files with their timestamps.
                    if (!patched.equals(text)) Files.write(f, patched.getBytes("UTF-8"));
                }
            }
        }
    }

    static void deleteTree(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) {
            // In reverse order, children come before their parents, so each folder is already
            // empty when it is deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
