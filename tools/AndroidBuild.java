/*
 * Runs as one straight-line main that unzips every main AAR into memory once and copies their
 * jars' classes. It then gathers macros from all AARs, writes each AAR's res tree to disk with its
 * XML rewritten, and launches aapt with one -S per AAR. The maps that unzip returns (entry name to
 * bytes, in zip order) are the only shared data, and the helpers do nothing but compute or write
 * files. Order matters: the macro map must be complete before fixXml runs on any file, and R.java
 * is patched only after aapt exits with 0.
 */
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * The Android part of the Maven build (run in generate-sources): unpacks the AARs that
 * maven-dependency-plugin copied to target/aar, runs Debian's aapt (v1) over the app's and the
 * libraries' resources to make R.java and resources.ap_, and tells Robolectric where those are.
 * Usage: java tools/AndroidBuild.java <project dir> <framework-res.apk>
 */
public class AndroidBuild {
    /** These two R classes are the project's own (src/main/java); aapt must not make them. */
    static final Set<String> OWN_R = Set.of("androidx.recyclerview", "androidx.cardview");

    public static void main(String[] args) throws Exception {
        Path base = Path.of(args[0]).toAbsolutePath();
        Path target = base.resolve("target");
        Path mainAars = target.resolve("aar/main"), testAars = target.resolve("aar/test");
        Path resOut = target.resolve("aar-res");
        // Clearing the output first means resources of an AAR that is no longer present are never
        // passed to aapt.
        deleteTree(resOut);
        Map<String, Map<String, byte[]>> aars = new LinkedHashMap<>();
        // Keys are AAR file names; the LinkedHashMap keeps the sorted order that list gives, so
        // the -S order and the copy order stay the same from run to run.
        for (Path aar : list(mainAars)) aars.put(aar.getFileName().toString(), unzip(aar));

        // Classes: main AARs into target/classes, AARs only the tests bring into target/test-classes.
        for (Map<String, byte[]> aar : aars.values()) copyClasses(aar, target.resolve("classes"));
        // A test AAR whose file name matches a main one is skipped, because its classes are
        // already in target/classes.
        for (Path aar : list(testAars)) {
            if (!aars.containsKey(aar.getFileName().toString())) copyClasses(unzip(aar), target.resolve("test-classes"));
        }

        // Macros are defined in one AAR and used in its styles: gather them all first.
        Map<String, String> macros = new LinkedHashMap<>();
        // Only macros whose body has no '<' match, and the body is trimmed; if two AARs define the
        // same name, the later one wins.
        Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
        for (Map<String, byte[]> aar : aars.values()) {
            for (Map.Entry<String, byte[]> e : aar.entrySet()) {
                if (!e.getKey().startsWith("res/values")) continue;
                Matcher m = macro.matcher(new String(e.getValue(), StandardCharsets.UTF_8));
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
        }

        // The app's res comes first, and each AAR's folder is appended below; --auto-add-overlay
        // lets those later folders add resources the first one lacks.
        List<String> command = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", args[1],
                "-J", target.resolve("generated-sources/r").toString(),
                "-F", target.resolve("resources.ap_").toString(),
                "-S", base.resolve("src/main/res").toString()));
        Set<String> packages = new LinkedHashSet<>();
        for (Map.Entry<String, Map<String, byte[]>> aar : aars.entrySet()) {
            Map<String, byte[]> files = aar.getValue();
            Path res = resOut.resolve(aar.getKey()).resolve("res");
            boolean any = false;
            for (Map.Entry<String, byte[]> e : files.entrySet()) {
                String name = e.getKey();
                // Skips entries outside res, directory entries, and folders qualified for API 30
                // or above.
                if (!name.startsWith("res/") || name.endsWith("/") || skippedFolder(name)) continue;
                byte[] data = name.endsWith(".xml") ? fixXml(name, new String(e.getValue(), StandardCharsets.UTF_8), macros)
                        .getBytes(StandardCharsets.UTF_8) : e.getValue();
                // Stripping the 4 characters of "res/" maps res/values/values.xml to <resOut>/<aar
                // name>/res/values/values.xml.
                Path out = res.resolve(name.substring(4));
                Files.createDirectories(out.getParent());
                Files.write(out, data);
                any = true;
            }
            // An AAR with no written resource adds no -S argument.
            if (any) command.addAll(List.of("-S", res.toString()));
            String pkg = manifestPackage(files.get("AndroidManifest.xml"));
            // Only libraries whose classes read their own R are listed, so aapt writes an R for
            // those packages; the two OWN_R packages are left out because the project supplies
            // them.
            if (pkg != null && !OWN_R.contains(pkg) && readsOwnR(files, pkg)) packages.add(pkg);
        }
        packages.remove("com.valdador.dev");
        // Packages are joined with ':', as in "a.b:c.d".
        if (!packages.isEmpty()) command.addAll(List.of("--extra-packages", String.join(":", packages)));
        // The old generated R tree is deleted so R files for packages that are no longer listed do
        // not remain.
        deleteTree(target.resolve("generated-sources/r"));
        Files.createDirectories(target.resolve("generated-sources/r"));
        // inheritIO sends aapt's messages to the build log, and a nonzero exit stops the build
        // before R.java is patched or the config is written.
        Process aapt = new ProcessBuilder(command).inheritIO().start();
        if (aapt.waitFor() != 0) throw new IllegalStateException("aapt failed");

        // androidx.core reads the lStar entry under its android: name, which aapt v1 does not know.
        Path coreR = target.resolve("generated-sources/r/androidx/core/R.java");
        if (Files.exists(coreR)) {
            String r = Files.readString(coreR);
            // The captured group is the index value; if it is 3, ColorStateListItem_android_lStar
            // = 3 is inserted right after, so both names give the same index.
            Matcher m = Pattern.compile("public static final int ColorStateListItem_lStar\\s*=\\s*(\\d+);").matcher(r);
            if (m.find() && !r.contains("ColorStateListItem_android_lStar")) {
                Files.writeString(coreR, r.substring(0, m.end()) + "\n        public static final int ColorStateListItem_android_lStar = "
                        + m.group(1) + ";" + r.substring(m.end()));
            }
        }

        // The path sits under test-classes, so it is on the test class path; the paths written are
        // absolute because base was made absolute.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_custom_package=com.valdador.dev\n");
    }

    /** aapt v1 knows no resource qualified for API 30 and above. */
    static boolean skippedFolder(String name) {
        // For "res/values-v31/values.xml" the version is 31, so the entry is skipped;
        // "res/values-night-v21/x.xml" gives 21 and is kept, and a folder with no -vN does not
        // match.
        Matcher m = Pattern.compile("^res/[^/]*-v(\\d+)(-[^/]*)?/").matcher(name);
        return m.find() && Integer.parseInt(m.group(1)) >= 30;
    }

    /** Rewrites the newer resource syntax that aapt v1 rejects. */
    static String fixXml(String name, String xml, Map<String, String> macros) {
        // lStar attributes are removed from every XML file, not only from values.
        xml = xml.replaceAll("\\s+android:lStar=\"[^\"]*\"", "");
        // Every macro use is replaced in every file before the layout branch returns, so layouts
        // get expanded values too.
        for (Map.Entry<String, String> m : macros.entrySet()) xml = xml.replace("@macro/" + m.getKey(), m.getValue());
        // Layout files return here, so none of the values rewrites below apply to them.
        if (name.startsWith("res/layout")) return xml.replace("\"@id/", "\"@+id/");
        if (!name.startsWith("res/values")) return xml;
        // Definitions are removed only after their uses above were expanded.
        xml = xml.replaceAll("<macro name=\"[^\"]+\">[^<]*</macro>", "");
        // Both forms become items: <id name="a"/> turns into <item type="id" name="a"/>, and <id
        // name="a"></id> turns into <item type="id" name="a"></item>.
        xml = xml.replaceAll("<id name=", "<item type=\"id\" name=").replace("</id>", "</item>");
        // Only dimens whose text ends in % are rewritten, as <dimen name="w">50%</dimen> into
        // <item type="dimen" name="w">50%</item>.
        xml = xml.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item type=\"dimen\" name=\"$1\">$2</item>");
        // (?s) lets a block span lines, and the lazy match stops at the first closing tag, so each
        // styleable is fixed on its own; quoteReplacement keeps any $ or \ in the text literal.
        Matcher block = Pattern.compile("(?s)<declare-styleable[^>]*>.*?</declare-styleable>").matcher(xml);
        StringBuilder out = new StringBuilder();
        while (block.find()) block.appendReplacement(out, Matcher.quoteReplacement(fixStyleable(block.group())));
        block.appendTail(out);
        return out.toString();
    }

    /** Drops a repeated attr and android:lStar (unknown to aapt v1), and the format of android: attrs inside one declare-styleable. */
    static String fixStyleable(String styleable) {
        // Matches both self-closing attrs and attrs with enum or flag children; seen is per
        // styleable, so the same attr in two different blocks is kept in both.
        Matcher attr = Pattern.compile("(?s)<attr\\s[^>]*?name=\"([^\"]+)\"[^>]*?(/>|>.*?</attr>)").matcher(styleable);
        Set<String> seen = new LinkedHashSet<>();
        StringBuilder out = new StringBuilder();
        while (attr.find()) {
            String text = attr.group();
            // The first occurrence of a name is kept and later ones are emptied.
            if (!seen.add(attr.group(1)) || attr.group(1).equals("android:lStar")) text = "";
            else if (attr.group(1).startsWith("android:")) text = text.replaceAll("\\s+format=\"[^\"]*\"", "");
            attr.appendReplacement(out, Matcher.quoteReplacement(text));
        }
        attr.appendTail(out);
        return out.toString();
    }

    static String manifestPackage(byte[] manifest) {
        if (manifest == null) return null;
        // Takes the first package="..." in the manifest text and gives null when there is none.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(manifest, StandardCharsets.UTF_8));
        return m.find() ? m.group(1) : null;
    }

    /** Whether any class of the AAR refers to its own package's R classes. */
    static boolean readsOwnR(Map<String, byte[]> aar, String pkg) throws IOException {
        // For "androidx.core" the needle is "androidx/core/R$", the start of internal names such
        // as androidx/core/R$styleable, so a raw byte search of class files is enough.
        byte[] needle = (pkg.replace('.', '/') + "/R$").getBytes(StandardCharsets.UTF_8);
        for (Map.Entry<String, byte[]> e : aar.entrySet()) {
            if (!e.getKey().endsWith(".jar")) continue;
            // Each nested jar is unzipped in memory on every call, and the search stops at the
            // first class that matches.
            for (Map.Entry<String, byte[]> c : unzip(e.getValue()).entrySet()) {
                if (c.getKey().endsWith(".class") && indexOf(c.getValue(), needle) >= 0) return true;
            }
        }
        return false;
    }

    static void copyClasses(Map<String, byte[]> aar, Path into) throws IOException {
        for (Map.Entry<String, byte[]> e : aar.entrySet()) {
            String name = e.getKey();
            // Takes classes.jar and any jar under libs/; other entries are not classes.
            if (!name.equals("classes.jar") && !(name.startsWith("libs/") && name.endsWith(".jar"))) continue;
            for (Map.Entry<String, byte[]> c : unzip(e.getValue()).entrySet()) {
                // Jar manifests are skipped so that no AAR writes one into the output, and
                // directory entries are skipped because createDirectories makes the parents.
                if (c.getKey().endsWith("/") || c.getKey().equals("META-INF/MANIFEST.MF")) continue;
                Path out = into.resolve(c.getKey());
                Files.createDirectories(out.getParent());
                // A class that is already present from an earlier AAR is overwritten.
                Files.write(out, c.getValue());
            }
        }
    }

    static Map<String, byte[]> unzip(Path zip) throws IOException {
        return unzip(Files.readAllBytes(zip));
    }

    static Map<String, byte[]> unzip(byte[] zip) throws IOException {
        Map<String, byte[]> files = new LinkedHashMap<>();
        try (ZipInputStream in = new ZipInputStream(new java.io.ByteArrayInputStream(zip))) {
            // Entries are kept in zip order; a repeated entry name keeps only the last content.
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) files.put(e.getName(), readAll(in));
        }
        return files;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    static int indexOf(byte[] data, byte[] needle) {
        outer:
        for (int i = 0; i <= data.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (data[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    static List<Path> list(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.list(dir)) {
            // Sorting by path makes the AAR order repeatable; a missing folder gives an empty list
            // instead of an error.
            return s.filter(p -> p.toString().endsWith(".aar")).sorted().toList();
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse path order puts children before their parents, so every directory is already
            // empty when it is deleted.
            for (Path p : s.sorted(java.util.Comparator.reverseOrder()).toList()) Files.delete(p);
        }
    }
}
