// Android resource/AAR preparation for a Maven build without the Android SDK.
// Run by exec-maven-plugin (generate-sources):  java build/AndroidPrep.java ${project.basedir} [framework-res.apk]
// Needs only the JDK and Debian's aapt + android-framework-res. Reads target/aars/*.aar (copied by
// maven-dependency-plugin) and writes:
//   target/classes/...                  classes.jar + libs/*.jar of every AAR, unpacked (compile + test class path)
//   target/aar/<name>/                  res/, AndroidManifest.xml, R.txt of every AAR (res rewritten for aapt 1)
//   target/android/app.ap_, R.txt       resources linked by aapt (app + all AARs) for Robolectric
//   target/generated-sources/r/         R.java of the app (aapt) and of every AAR package (from its R.txt),
//                                       compiled into target/classes
//   target/test-classes/com/android/tools/test_config.properties   (Robolectric's pointer to the above)
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.function.Function;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Every member is static: main runs the numbered steps in order, and the helpers below do the
 * file, zip, regex and process work for it.
 */
public class AndroidPrep {
    /**
     * fixRes deletes resource directories whose -vN qualifier exceeds this value, e.g. values-v31
     * is removed while values-v29 and drawable-v21 stay.
     */
    static final int MAXSDK = 29; // API level of Debian's framework-res.apk

    public static void main(String[] args) throws Exception {
        long t0 = System.currentTimeMillis();
        // The project base directory is required, and a missing argument throws. It is made
        // absolute so the paths passed to aapt and written into test_config.properties do not
        // depend on the working directory.
        Path base = Paths.get(args[0]).toAbsolutePath();
        Path fw = Paths.get(args.length > 1 ? args[1] : "/usr/share/android-framework-res/framework-res.apk");
        // packages besides the manifest's that the code imports the app's R from
        String extraPkgs = args.length > 2 ? args[2] : "";
        Path t = base.resolve("target"), aars = t.resolve("aars"), lib = t.resolve("aar"),
             classes = t.resolve("classes"), out = t.resolve("android"), gen = t.resolve("generated-sources/r");
        Path manifest = base.resolve("src/main/AndroidManifest.xml"), res = base.resolve("src/main/res"),
             appAssets = base.resolve("src/main/assets"), assets = out.resolve("assets");
        Path cfg = t.resolve("test-classes/com/android/tools/test_config.properties");
        // This check runs before anything is deleted or written, so a missing framework-res.apk
        // leaves earlier outputs untouched.
        if (!Files.exists(fw)) throw new IllegalStateException(fw + " missing: apt-get install -y aapt android-framework-res");

        // Depth 1 takes only .aar files directly in target/aars. Sorting fixes both the unpack
        // order and the order of the fingerprint lines.
        List<Path> aarFiles = list(aars, 1, p -> p.toString().endsWith(".aar"));
        // up to date? (same inputs: names, sizes, mtimes of the AARs, app res, manifest, this file)
        Path apk = out.resolve("app.ap_"), fp = t.resolve("android-inputs.txt");
        List<Path> inputs = new ArrayList<>(aarFiles);
        inputs.add(manifest); inputs.add(base.resolve("build/AndroidPrep.java"));
        inputs.addAll(list(res, 99, Files::isRegularFile)); inputs.addAll(list(appAssets, 99, Files::isRegularFile));
        // The first fingerprint line holds the framework path and extra packages, so changing
        // either forces a rebuild even when no input file changed.
        StringBuilder fpNow = new StringBuilder(fw + " " + extraPkgs + "\n");
        // Each input adds "path size mtimeMillis". Adding, removing or touching any AAR, res file,
        // asset, the manifest or this script changes the string.
        for (Path p : inputs) fpNow.append(p).append(' ').append(Files.size(p)).append(' ').append(Files.getLastModifiedTime(p).toMillis()).append('\n');
        // The app manifest must declare a package attribute. pkgOf returns null otherwise, and the
        // next line then throws NullPointerException.
        String appPkg = pkgOf(manifest);
        Path appR = classes.resolve(appPkg.replace('.', '/') + "/R.class");
        // The run is skipped only when all four outputs exist and the stored fingerprint matches
        // exactly. A deleted R.class or config file forces a full rerun.
        if (Files.exists(apk) && Files.exists(cfg) && Files.exists(appR) && Files.exists(fp) && read(fp).equals(fpNow.toString())) {
            System.out.println("[AndroidPrep] up to date"); return;
        }

        // 1) unpack AARs
        deleteTree(lib); deleteTree(out); deleteTree(gen);
        // target/classes is not cleared. Files from earlier runs stay, and same-named entries are
        // replaced as the jars unpack.
        Files.createDirectories(classes); Files.createDirectories(assets);
        // Service files are gathered per entry path across all jars and written once after the
        // loop. Otherwise one jar's copy would overwrite another's.
        Map<String, StringBuilder> services = new TreeMap<>();
        for (Path aar : aarFiles) {
            // Each AAR gets its own directory named after the file without .aar, e.g. foo-1.2.aar
            // becomes target/aar/foo-1.2.
            Path d = lib.resolve(aar.getFileName().toString().replaceFirst("\\.aar$", ""));
            try (ZipFile z = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(z.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        try (InputStream in = z.getInputStream(e)) { unpackJar(in, classes, services); }
                    } else if (n.startsWith("res/") || n.equals("AndroidManifest.xml") || n.equals("R.txt")) {
                        // The res, manifest and R.txt are kept per library, so step 4 can read
                        // each library's package and symbols separately.
                        copy(z.getInputStream(e), d.resolve(n));
                    } else if (n.startsWith("assets/")) {
                        // Library assets go straight into the merged assets directory. The app's
                        // own assets are copied afterwards, so an app asset replaces a same-named
                        // library asset.
                        copy(z.getInputStream(e), out.resolve(n));
                    }
                }
            }
        }
        // Each service file holds every contributing jar's text, each followed by a newline.
        for (Map.Entry<String, StringBuilder> s : services.entrySet())
            write(classes.resolve(s.getKey()), s.getValue().toString());
        if (Files.isDirectory(appAssets)) copyTree(appAssets, assets);

        // 2) make AAR res digestible for aapt 1
        Set<String> known = new HashSet<>();
        // The framework's attribute names are read from aapt's dump. fixRes keeps only android:
        // attributes and items found in this set, since aapt links against this framework.
        Matcher fm = Pattern.compile("spec resource 0x[0-9a-f]+ android:attr/([A-Za-z0-9_]+)")
            .matcher(run(List.of("aapt", "dump", "resources", fw.toString()), true));
        while (fm.find()) known.add(fm.group(1));
        // The sorted library directories fix the order of the -S arguments after the app's res.
        List<Path> libDirs = list(lib, 1, Files::isDirectory);
        // -m creates package directories under -J for R.java, and -F names the linked resource
        // file. The app's res is the first -S, ahead of every library res.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "-J", gen.toString(),
            "-F", apk.toString(), "-M", manifest.toString(), "-S", res.toString()));
        for (Path d : libDirs) {
            Path r = d.resolve("res");
            // A library without a res directory, or with an empty one, gets neither rewriting nor
            // an -S entry.
            if (!Files.isDirectory(r) || list(r, 1, p -> true).isEmpty()) continue;
            // The rewrite works on the copy under target/aar, which is rebuilt from the .aar on
            // every run.
            fixRes(r, known);
            cmd.add("-S"); cmd.add(r.toString());
        }
        // aapt also writes R.java for each listed package, with the same ids as the app's R.
        if (!extraPkgs.isEmpty()) cmd.addAll(List.of("--extra-packages", extraPkgs));
        // --auto-add-overlay lets library res add resources the app does not define. -I resolves
        // android: references against the framework, and --output-text-symbols writes R.txt into
        // target/android.
        cmd.addAll(List.of("--auto-add-overlay", "-A", assets.toString(), "-I", fw.toString(),
            "--output-text-symbols", out.toString()));
        // gen was deleted above, and aapt writes R.java below this directory.
        Files.createDirectories(gen);
        // 3) link everything; aapt writes R.java of the app package and R.txt with every id
        run(cmd, false);

        // 4) R.java of each AAR package: its own R.txt symbols with the ids from the app's R.txt
        Map<String, String> ids = new HashMap<>();
        for (String l : Files.readAllLines(out.resolve("R.txt"))) {
            // The limit of 4 keeps the value field whole. For example, "int color primary
            // 0x7f040012" becomes key "color primary" with value "0x7f040012".
            String[] f = l.split(" ", 4);
            // Styleable entries are left out because their values are arrays and indexes, which
            // are rebuilt per library below.
            if (f.length == 4 && f[0].equals("int") && !f[1].equals("styleable")) ids.put(f[1] + " " + f[2], f[3]);
        }
        // The sorted keys group all entries of one type together, which the writer at step 4's end
        // relies on to open one nested class per type.
        Map<String, Map<String, String>> fields = new TreeMap<>();       // pkg -> "type name" -> java decl
        int missing = 0;
        for (Path d : libDirs) {
            Path rtxt = d.resolve("R.txt");
            if (!Files.exists(rtxt) || Files.size(rtxt) == 0) continue;
            String pkg = pkgOf(d.resolve("AndroidManifest.xml"));
            // A library without a package, or sharing the app's package, is skipped because aapt
            // already wrote that R. Two libraries with one package share a map, and the later
            // value wins per key.
            if (pkg == null || pkg.equals(appPkg)) continue;
            Map<String, String> fs = fields.computeIfAbsent(pkg, k -> new TreeMap<>());
            List<String> lines = Files.readAllLines(rtxt);
            for (int i = 0; i < lines.size(); i++) {
                String[] f = lines.get(i).split(" ", 4);
                if (f.length < 4) continue;
                if (!f[1].equals("styleable")) {
                    String v = ids.get(f[1] + " " + f[2]);
                    // A symbol absent from the linked R.txt still gets a field, valued 0, and is
                    // counted in the final summary.
                    if (v == null) { missing++; v = "0"; }
                    fs.put(f[1] + " " + f[2], "public static int " + f[2] + " = " + v + ";");
                    continue;
                }
                // This skips child index lines that did not directly follow their array line.
                if (!f[0].equals("int[]")) continue;
                // styleable: re-resolve each attr id, sort ascending (obtainStyledAttributes needs it), re-index
                String name = f[2];
                // This splits the library's own array literal into its original ids, e.g. "{
                // 0x010100b2, 0x7f030021 }" gives two strings.
                String[] libVals = f[3].replaceAll("[{}\\s]", "").split(",");
                List<Object[]> kids = new ArrayList<>();  // {childName, id}
                // Child lines must follow their array line directly and start with name_.
                // Advancing i consumes them, so the outer loop does not handle them again.
                while (i + 1 < lines.size() && lines.get(i + 1).startsWith("int styleable " + name + "_")) {
                    String[] c = lines.get(++i).split(" ", 4);
                    // The child name drops the array prefix, e.g. "MyView_color" under "MyView"
                    // gives "color", which is then looked up as "attr color".
                    String child = c[2].substring(name.length() + 1);
                    // The child's value is its index into the library array, and Long.decode
                    // accepts the 0x form.
                    long libId = Long.decode(libVals[Integer.parseInt(c[3].trim())]);
                    long id;
                    // A top byte of 0x01 marks an Android framework resource, e.g. 0x010100b2 >>>
                    // 24 is 1. That id is kept as is, and every other attr takes the app's linked
                    // id.
                    if ((libId >>> 24) == 0x01) id = libId;                      // framework attr: fixed id
                    else { String v = ids.get("attr " + child); if (v == null) { missing++; v = "0"; } id = Long.decode(v); }
                    kids.add(new Object[]{child, id});
                }
                // The linked ids can sort differently from the library's, so indexes are
                // reassigned from the new order. Unresolved ids of 0 sort first.
                kids.sort(Comparator.comparingLong(k -> (Long) k[1]));
                fs.put("styleable " + name, "public static int[] " + name + " = { " + kids.stream()
                    .map(k -> String.format("0x%08x", (Long) k[1])).collect(Collectors.joining(", ")) + " };");
                for (int k = 0; k < kids.size(); k++)
                    fs.put("styleable " + name + "_" + kids.get(k)[0], "public static int " + name + "_" + kids.get(k)[0] + " = " + k + ";");
            }
        }
        for (Map.Entry<String, Map<String, String>> p : fields.entrySet()) {
            // This emits one R class per package, with one nested class per resource type and a
            // private constructor in each.
            StringBuilder sb = new StringBuilder("package " + p.getKey() + ";\n\npublic final class R {\n  private R() {}\n");
            String type = null;
            for (Map.Entry<String, String> e : p.getValue().entrySet()) {
                String ty = e.getKey().split(" ")[0];
                // When the type changes, the previous nested class is closed and a new one opened.
                // The last one is closed after the loop.
                if (!ty.equals(type)) { if (type != null) sb.append("  }\n"); sb.append("  public static final class ").append(ty).append(" {\n    private ").append(ty).append("() {}\n"); type = ty; }
                sb.append("    ").append(e.getValue()).append('\n');
            }
            if (type != null) sb.append("  }\n");
            write(gen.resolve(p.getKey().replace('.', '/') + "/R.java"), sb.append("}\n").toString());
        }

        // 5) compile all R.java into target/classes (so Kotlin, kapt and javac never parse the big R sources)
        List<String> jc = new ArrayList<>(List.of("-d", classes.toString(), "--release", "17", "-nowarn", "-encoding", "UTF-8"));
        // This compiles every generated source, both aapt's R.java files and those built here.
        for (Path r : list(gen, 99, p -> p.toString().endsWith(".java"))) jc.add(r.toString());
        // The compiler runs in-process, which needs a JDK that supports --release 17. A nonzero
        // result stops the run before the config and fingerprint are written.
        if (javax.tools.ToolProvider.getSystemJavaCompiler().run(null, null, null, jc.toArray(new String[0])) != 0)
            throw new IllegalStateException("javac R.java failed");

        // 6) tell Robolectric where the linked resources are
        write(cfg, "android_merged_manifest=" + manifest + "\nandroid_merged_assets=" + assets +
            "\nandroid_resource_apk=" + apk + "\nandroid_custom_package=" + appPkg + "\n");
        // The fingerprint is written last, so any failure earlier leaves the next run to redo
        // everything.
        write(fp, fpNow.toString());
        System.out.printf("[AndroidPrep] %d AARs, %d R packages, %d unresolved symbols, %d ms%n",
            aarFiles.size(), fields.size(), missing, System.currentTimeMillis() - t0);
    }

    // ---- aapt 1 compatibility rewrites (port of fixaarres.py) ----
    static void fixRes(Path res, Set<String> known) throws IOException {
        // The pattern matches only a -vN at the end of the name, so a directory like values-v31
        // matches but values-v31-land does not.
        for (Path d : list(res, 1, Files::isDirectory)) {
            Matcher m = Pattern.compile("-v(\\d+)$").matcher(d.getFileName().toString());
            if (m.find() && Integer.parseInt(m.group(1)) > MAXSDK) deleteTree(d);
        }
        List<Path> xml;
        try (Stream<Path> s = Files.walk(res)) { xml = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList()); }
        Map<String, String> macros = new HashMap<>();
        Pattern MACRO = Pattern.compile("<macro name=\"([^\"]+)\">(.*?)</macro>", Pattern.DOTALL);
        // Macros from all files are collected first, so a reference resolves even when its
        // definition is in another file. A later same-named definition replaces an earlier one.
        for (Path p : xml) { Matcher m = MACRO.matcher(read(p)); while (m.find()) macros.put(m.group(1), m.group(2).strip()); }
        for (Path p : xml) {
            String s = read(p), o = s;
            // Definitions are stripped together with their leading whitespace once their values
            // are known.
            s = s.replaceAll("(?s)\\s*<macro name=\"[^\"]+\">.*?</macro>", "");
            // Up to five rounds expand macros that refer to other macros, stopping early when a
            // round changes nothing. An unknown macro name is left in place.
            for (int i = 0; i < 5; i++) {
                String s2 = sub(s, "@macro/([A-Za-z0-9_.]+)", m -> macros.getOrDefault(m.group(1), m.group()));
                if (s2.equals(s)) break;
                s = s2;
            }
            // This drops the format attribute from redeclared android: attributes, with format
            // placed either before or after name.
            s = s.replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"", "<attr name=\"$1\"");
            s = s.replaceAll("<attr name=\"(android:[^\"]+)\" format=\"[^\"]*\"", "<attr name=\"$1\"");
            // This removes a bare android: attr reference unless the framework has it.
            s = sub(s, "\\s*<attr name=\"android:([A-Za-z0-9_]+)\"\\s*/>", m -> known.contains(m.group(1)) ? m.group() : "");
            // This removes a style item for an unknown android: attribute, but only when its value
            // is plain text.
            s = sub(s, "\\s*<item name=\"android:([A-Za-z0-9_]+)\">[^<]*</item>", m -> known.contains(m.group(1)) ? m.group() : "");
            // <id> elements become <item type="id"> elements, in both empty and valued forms.
            s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            s = s.replaceAll("<id name=\"([^\"]+)\">([^<]*)</id>", "<item type=\"id\" name=\"$1\">$2</item>");
            s = s.replaceAll("<font name=\"([^\"]+)\">([^<]*)</font>", "<item type=\"font\" name=\"$1\">$2</item>");
            // A percentage dimen becomes a fraction item, e.g. "50%" in a dimen is rewritten as a
            // fraction-format dimen item.
            s = s.replaceAll("<dimen name=\"([^\"]+)\">\\s*([0-9.]+%)\\s*</dimen>", "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
            // In layout directories, @id references become @+id, so aapt creates any id the layout
            // uses.
            if (p.getParent().getFileName().toString().startsWith("layout")) s = s.replace("=\"@id/", "=\"@+id/");
            // Only files that changed are rewritten.
            if (!s.equals(o)) write(p, s);
        }
    }

    // ---- helpers ----
    static String sub(String s, String re, Function<MatchResult, String> f) {
        // quoteReplacement makes $ and \ in the produced text literal, e.g. inside macro bodies.
        return Pattern.compile(re).matcher(s).replaceAll(m -> Matcher.quoteReplacement(f.apply(m)));
    }
    static void unpackJar(InputStream in, Path dest, Map<String, StringBuilder> services) throws IOException {
        // The caller owns the underlying stream and closes it.
        ZipInputStream z = new ZipInputStream(in);
        for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
            String n = e.getName();
            // This skips manifests, module-info, multi-release version entries and signature
            // files, so none of them land in the merged class directory.
            if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.endsWith("module-info.class")
                || n.startsWith("META-INF/versions/") || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA)")) continue;
            // Service entries are collected for merging, not copied.
            if (n.startsWith("META-INF/services/"))
                services.computeIfAbsent(n, k -> new StringBuilder()).append(new String(z.readAllBytes(), StandardCharsets.UTF_8)).append('\n');
            else copy(z, dest.resolve(n));
        }
    }
    static void copy(InputStream in, Path to) throws IOException {
        Files.createDirectories(to.getParent());
        // REPLACE_EXISTING lets a later jar or AAR overwrite a same-named file.
        Files.copy(in, to, StandardCopyOption.REPLACE_EXISTING);
    }
    static void copyTree(Path from, Path to) throws IOException {
        for (Path p : list(from, 99, Files::isRegularFile))
            try (InputStream in = Files.newInputStream(p)) { copy(in, to.resolve(from.relativize(p).toString())); }
    }
    static List<Path> list(Path dir, int depth, java.util.function.Predicate<Path> f) throws IOException {
        // A missing directory yields an empty list, so absent res or assets add nothing.
        if (!Files.isDirectory(dir)) return new ArrayList<>();
        try (Stream<Path> s = Files.walk(dir, depth)) {
            // The root itself is excluded. Depth 1 gives direct children, and sorting makes every
            // caller's order deterministic.
            return s.filter(p -> !p.equals(dir)).filter(f).sorted().collect(Collectors.toList());
        }
    }
    static String pkgOf(Path manifest) throws IOException {
        // This takes the first package="..." anywhere in the file.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(read(manifest));
        return m.find() ? m.group(1) : null;
    }
    static String read(Path p) throws IOException { return Files.readString(p, StandardCharsets.UTF_8); }
    static void write(Path p, String s) throws IOException { Files.createDirectories(p.getParent()); Files.writeString(p, s, StandardCharsets.UTF_8); }
    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        // Reverse order deletes children before their directories, which must be empty to delete.
        try (Stream<Path> s = Files.walk(p)) { for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q); }
    }
    static String run(List<String> cmd, boolean capture) throws IOException, InterruptedException {
        // stderr is merged into stdout, and all output is read before waitFor, so the child never
        // blocks on a full pipe.
        ProcessBuilder pb = new ProcessBuilder(cmd).redirectErrorStream(true);
        Process p = pb.start();
        String o = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = p.waitFor();
        // Captured output (the framework dump) is returned without printing.
        if (!capture && !o.isBlank())   // aapt is chatty about overlays and PNG profiles: keep only real problems
            o.lines().filter(l -> !l.contains("nothing matches overlay") && !l.contains("iCCP")).forEach(l -> System.out.println("[aapt] " + l));
        // The message names the first two command words, e.g. "aapt package failed: rc=1".
        if (rc != 0) throw new IllegalStateException(String.join(" ", cmd.subList(0, 2)) + " failed: rc=" + rc);
        return o;
    }
}
