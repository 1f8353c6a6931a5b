// Build step run by Maven (pom.xml, generate-sources) in place of the Android Gradle plugin:
//  1. copies src/main/java less the files named in build-excluded.txt into target/build-src;
//  2. puts the classes of the AARs Maven resolved on the class path (target/classes, target/test-classes);
//  3. merges the libraries' manifests into the app's (target/AndroidManifest.xml);
//  4. compiles the app's and the AARs' resources with Debian's aapt2 into target/app-resources.ap_
//     (what Robolectric reads) and R classes for the app's packages and for each library package.
// Usage: java tools/AndroidPrep.java <basedir> <extra R packages, colon separated>
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Prepares an Android project for a plain Maven build. main always mirrors the Java sources first;
 * then, unless a SHA-256 fingerprint of the inputs matches the stamp from the last run, it unpacks
 * AAR classes, extracts and rewrites library resources, compiles them with aapt2 and links
 * everything against the framework APK. frameworkAttrs and frameworkRes are shared state filled by
 * loadFramework, and rewrite, knownFrameworkRef and mergeManifest filter against them, so
 * loadFramework must run first. The link reads the merged manifest and writes R.txt, so
 * mergeManifest must precede it and writeLibraryR must follow it.
 */
public class AndroidPrep {
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * Matches a folder name ending in a -vN qualifier and captures N; e.g. values-v31 gives 31.
     */
    static final Pattern HIGH_API = Pattern.compile(".*-v(\\d+)$");
    static Path base, target;
    /**
     * frameworkRes keys are type/name, such as attr/foo; frameworkAttrs holds only the names of
     * attr entries. Both stay empty until loadFramework runs.
     */
    static Set<String> frameworkAttrs = new HashSet<>(), frameworkRes = new HashSet<>();

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = base.resolve("target");
        String extraPackages = args.length > 1 ? args[1] : "";
        // Runs before the up-to-date check, so source edits and build-excluded.txt changes are
        // mirrored on every invocation.
        copySources();

        List<Path> main = readAarList("aars-main.txt"), test = readAarList("aars-test.txt");
        // An AAR in both lists counts only as a main dependency, so its classes land in
        // target/classes alone. Test AARs add classes but never resources, since only main is
        // scanned below.
        test.removeAll(main);
        Path stamp = target.resolve("android-prep.stamp");
        String fp = fingerprint(main, test, extraPackages);
        // Skips all later work when the stamp holds the same fingerprint and the linked package
        // still exists; deleting app-resources.ap_ forces a rerun.
        if (Files.exists(stamp) && Files.readString(stamp).equals(fp) && Files.exists(target.resolve("app-resources.ap_"))) {
            System.out.println("AndroidPrep: up to date");
            return;
        }
        // Removed before any work, so a run that fails midway leaves no stamp and the next run
        // starts over.
        Files.deleteIfExists(stamp);
        long t0 = System.currentTimeMillis();
        copyAarClasses(main, target.resolve("classes"), "aar-classes.lst");
        copyAarClasses(test, target.resolve("test-classes"), "aar-test-classes.lst");
        loadFramework();

        Path aarRes = target.resolve("aar-res"), compiled = target.resolve("aar-res-compiled");
        // Cleared every run so resources of an AAR no longer listed are not compiled again.
        deleteTree(aarRes);
        deleteTree(compiled);
        Files.createDirectories(compiled);
        List<Path> libZips = new ArrayList<>();
        List<String[]> libR = new ArrayList<>(); // {package, R.txt}
        List<String> libManifests = new ArrayList<>();
        for (Path aar : main) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = aarRes.resolve(name);
            Map<String, byte[]> entries = readZip(aar);
            String manifest = entries.containsKey("AndroidManifest.xml") ? new String(entries.get("AndroidManifest.xml"), StandardCharsets.UTF_8) : null;
            if (manifest != null) libManifests.add(manifest);
            String pkg = manifest == null ? null : attr(manifest, "package");
            byte[] rtxt = entries.get("R.txt");
            if (pkg != null && rtxt != null && rtxt.length > 0) libR.add(new String[] {pkg, new String(rtxt, StandardCharsets.UTF_8)});
            boolean any = false;
            // Macros are collected from all values XML of this AAR first, so a reference in any
            // file can be replaced whatever the entry order.
            Map<String, String> macros = new HashMap<>();
            for (Map.Entry<String, byte[]> e : entries.entrySet()) {
                if (!e.getKey().startsWith("res/values") || !e.getKey().endsWith(".xml")) continue;
                Matcher m = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>").matcher(new String(e.getValue(), StandardCharsets.UTF_8));
                while (m.find()) macros.put(m.group(1), m.group(2));
            }
            for (Map.Entry<String, byte[]> e : entries.entrySet()) {
                String path = e.getKey();
                if (!path.startsWith("res/") || path.endsWith("/")) continue;
                // For res/values-v31/values.xml this is values-v31.
                String folder = path.split("/")[1];
                Matcher v = HIGH_API.matcher(folder);
                // Folders qualified for API 30 or later are dropped whole; e.g. values-v31 is
                // skipped, values-v21 kept.
                if (v.matches() && Integer.parseInt(v.group(1)) >= 30) continue;
                // Strips the leading res/ so dir mirrors a res directory, the layout aapt2 compile
                // --dir expects.
                Path out = dir.resolve(path.substring(4));
                Files.createDirectories(out.getParent());
                byte[] data = e.getValue();
                // Only XML is rewritten; other files are copied unchanged. The values flag turns
                // on the item and attr filtering in rewrite.
                if (path.endsWith(".xml")) data = rewrite(new String(data, StandardCharsets.UTF_8), folder.startsWith("values"), macros).getBytes(StandardCharsets.UTF_8);
                Files.write(out, data);
                any = true;
            }
            // An AAR left with no resources adds no -R input to the link.
            if (any) {
                Path zip = compiled.resolve(name + ".zip");
                aapt2("compile", "--dir", dir.toString(), "-o", zip.toString());
                libZips.add(zip);
            }
        }
        mergeManifest(libManifests);
        Path appZip = compiled.resolve("app.zip");
        aapt2("compile", "--dir", base.resolve("src/main/res").toString(), "-o", appZip.toString());

        Path gen = target.resolve("generated-sources/r");
        deleteTree(gen);
        Files.createDirectories(gen);
        List<String> link = new ArrayList<>(List.of("link", "--auto-add-overlay", "-I", FRAMEWORK,
                "--manifest", target.resolve("AndroidManifest.xml").toString(),
                "-o", target.resolve("app-resources.ap_").toString(), "--java", gen.toString(),
                "--output-text-symbols", target.resolve("R.txt").toString()));
        if (!extraPackages.isEmpty()) link.addAll(List.of("--extra-packages", extraPackages));
        // With overlay semantics a later -R input overrides an earlier one, so the app, passed
        // last, wins over every library, and an AAR earlier in the list wins over later ones.
        List<Path> reversed = new ArrayList<>(libZips);
        Collections.reverse(reversed);
        for (Path z : reversed) link.addAll(List.of("-R", z.toString()));
        link.addAll(List.of("-R", appZip.toString()));
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) link.addAll(List.of("-A", assets.toString()));
        // Produces app-resources.ap_, R classes for the manifest package and the extra packages,
        // and target/R.txt with the final ids that writeLibraryR reads.
        aapt2(link.toArray(new String[0]));
        writeLibraryR(libR, gen, extraPackages);
        // Written last, so the stamp exists only after every step succeeded.
        Files.writeString(stamp, fp);
        System.out.println("AndroidPrep: " + main.size() + " AARs, resources linked in " + (System.currentTimeMillis() - t0) + " ms");
    }

    /** target/build-src = src/main/java less the files named in build-excluded.txt. */
    static void copySources() throws IOException {
        Path src = base.resolve("src/main/java"), out = target.resolve("build-src");
        Set<String> excluded = new HashSet<>();
        Path list = base.resolve("build-excluded.txt");
        if (Files.exists(list))
            for (String l : Files.readAllLines(list)) if (!l.isBlank() && !l.startsWith("#")) excluded.add(l.trim());
        Set<Path> wanted = new HashSet<>();
        try (Stream<Path> s = Files.walk(src)) {
            for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                String rel = base.relativize(p).toString();
                if (excluded.contains(rel)) continue;
                Path o = out.resolve(src.relativize(p));
                wanted.add(o);
                // A copy with the same modification time and size counts as current;
                // COPY_ATTRIBUTES below keeps the times equal, which lets this check match on
                // later runs.
                if (Files.exists(o) && Files.getLastModifiedTime(o).equals(Files.getLastModifiedTime(p)) && Files.size(o) == Files.size(p)) continue;
                Files.createDirectories(o.getParent());
                Files.copy(p, o, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
            }
        }
        if (Files.isDirectory(out))
            try (Stream<Path> s = Files.walk(out)) {
                // Deletes files in build-src not produced from a wanted source, including newly
                // excluded ones; empty directories remain.
                for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) if (!wanted.contains(p)) Files.delete(p);
            }
    }

    static List<Path> readAarList(String name) throws IOException {
        Path f = target.resolve(name);
        List<Path> out = new ArrayList<>();
        if (!Files.exists(f)) return out;
        // Paths are separated by semicolons; entries not ending in .aar are ignored, and a missing
        // file gives an empty list.
        for (String p : Files.readString(f).trim().split(";")) if (!p.isBlank() && p.endsWith(".aar")) out.add(Paths.get(p.trim()));
        return out;
    }

    static String fingerprint(List<Path> main, List<Path> test, String extra) throws Exception {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        // The AAR lists enter the hash as path strings, not their contents.
        md.update((main + "|" + test + "|" + extra).getBytes(StandardCharsets.UTF_8));
        // This script is itself an input, so editing it forces a full rerun; both files must exist
        // or readAllBytes throws.
        List<Path> inputs = new ArrayList<>(List.of(base.resolve("src/main/AndroidManifest.xml"), base.resolve("tools/AndroidPrep.java")));
        for (String d : List.of("src/main/res", "src/main/assets")) {
            Path dir = base.resolve(d);
            // Sorted so the file system's walk order cannot change the hash.
            if (Files.isDirectory(dir)) try (Stream<Path> s = Files.walk(dir)) { s.filter(Files::isRegularFile).sorted().forEach(inputs::add); }
        }
        for (Path p : inputs) {
            // Hashing each path along with its bytes makes a rename change the fingerprint even
            // when contents stay the same.
            md.update(p.toString().getBytes(StandardCharsets.UTF_8));
            md.update(Files.readAllBytes(p));
        }
        return HexFormat.of().formatHex(md.digest());
    }

    static Map<String, byte[]> readZip(Path zip) throws IOException {
        // LinkedHashMap keeps the zip's entry order, which fixes the order in which resources are
        // written and classes unpacked.
        Map<String, byte[]> out = new LinkedHashMap<>();
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) if (!e.isDirectory()) out.put(e.getName(), in.readAllBytes());
        }
        return out;
    }

    /** Unpacks classes.jar and libs/*.jar of each AAR into dest; removes what the last run put there. */
    static void copyAarClasses(List<Path> aars, Path dest, String listName) throws IOException {
        Path list = target.resolve(listName);
        // Deletes exactly the files the last run listed, so classes of AARs since removed leave
        // the class path.
        if (Files.exists(list)) for (String f : Files.readAllLines(list)) Files.deleteIfExists(dest.resolve(f));
        Set<String> written = new LinkedHashSet<>();
        Map<String, StringBuilder> services = new TreeMap<>();
        for (Path aar : aars) {
            for (Map.Entry<String, byte[]> e : readZip(aar).entrySet()) {
                if (!e.getKey().equals("classes.jar") && !(e.getKey().startsWith("libs/") && e.getKey().endsWith(".jar"))) continue;
                try (ZipInputStream jar = new ZipInputStream(new ByteArrayInputStream(e.getValue()))) {
                    for (ZipEntry je; (je = jar.getNextEntry()) != null; ) {
                        String n = je.getName();
                        // Every jar carries a manifest and may carry a module descriptor; skipping
                        // them keeps one jar's copy from overwriting another's in the shared
                        // folder.
                        if (je.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.endsWith("module-info.class")) continue;
                        byte[] data = jar.readAllBytes();
                        // Service registration files from several jars are concatenated, each
                        // followed by a newline, so providers from every jar stay listed.
                        if (n.startsWith("META-INF/services/")) { services.computeIfAbsent(n, k -> new StringBuilder()).append(new String(data, StandardCharsets.UTF_8)).append('\n'); continue; }
                        Path o = dest.resolve(n);
                        Files.createDirectories(o.getParent());
                        // Any other name found in several jars is overwritten, the last AAR in the
                        // list winning.
                        Files.write(o, data);
                        written.add(n);
                    }
                }
            }
        }
        for (Map.Entry<String, StringBuilder> s : services.entrySet()) {
            Path o = dest.resolve(s.getKey());
            Files.createDirectories(o.getParent());
            Files.writeString(o, s.getValue());
            written.add(s.getKey());
        }
        Files.createDirectories(target);
        // Records every path written, service files included, for deletion at the start of the
        // next run.
        Files.write(list, written);
    }

    static void loadFramework() throws Exception {
        // stderr is merged into stdout, so draining one stream is enough to keep the process from
        // blocking.
        Process p = new ProcessBuilder("aapt", "dump", "resources", FRAMEWORK).redirectErrorStream(true).start();
        // Only spec lines with flags=0x4 are taken; group 1 is the resource type, group 2 the
        // name.
        Matcher m = Pattern.compile("spec resource 0x[0-9a-f]+ android:([a-z]+)/([A-Za-z0-9_.]+): flags=0x4").matcher("");
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            for (String l; (l = r.readLine()) != null; ) {
                if (!m.reset(l).find()) continue;
                frameworkRes.add(m.group(1) + "/" + m.group(2));
                if (m.group(1).equals("attr")) frameworkAttrs.add(m.group(2));
            }
        }
        p.waitFor();
    }

    /** Makes a library's resource XML acceptable to Debian's aapt2 (API 29 framework, no macros). */
    static String rewrite(String xml, boolean values, Map<String, String> macros) {
        // Removes macro definitions and replaces each @macro/name with the text collected for the
        // whole AAR; a reference to an undefined macro stays as it is.
        xml = xml.replaceAll("<macro name=\"[^\"]+\">[^<]*</macro>", "");
        for (Map.Entry<String, String> m : macros.entrySet()) xml = xml.replace("@macro/" + m.getKey(), m.getValue());
        StringBuffer sb = new StringBuffer();
        // Drops any android:X attribute whose X the framework dump does not list; e.g. android:foo
        // is removed unless foo is a framework attr.
        Matcher m = Pattern.compile("\\s+android:([A-Za-z0-9_]+)=\"[^\"]*\"").matcher(xml);
        while (m.find()) m.appendReplacement(sb, frameworkAttrs.contains(m.group(1)) ? Matcher.quoteReplacement(m.group()) : "");
        m.appendTail(sb);
        xml = sb.toString();
        if (values) {
            sb = new StringBuffer();
            // In values files, style items setting an unknown android: attribute are removed
            // whole; DOTALL lets a body span lines and the lazy .*? stops at the first </item>.
            m = Pattern.compile("<item name=\"android:([A-Za-z0-9_]+)\"[^>]*?(/>|>.*?</item>)", Pattern.DOTALL).matcher(xml);
            while (m.find()) m.appendReplacement(sb, frameworkAttrs.contains(m.group(1)) ? Matcher.quoteReplacement(m.group()) : "");
            m.appendTail(sb);
            xml = sb.toString();
            // an attribute newer than the framework becomes a local one, android_X (same R.styleable field name)
            sb = new StringBuffer();
            Set<String> local = new TreeSet<>();
            // Only self-closing attr tags are matched; an unknown one becomes android_X and gets
            // one definition, accepting every format, at the end of the file.
            m = Pattern.compile("<attr name=\"android:([A-Za-z0-9_]+)\"[^>]*?/>").matcher(xml);
            while (m.find()) {
                boolean known = frameworkAttrs.contains(m.group(1));
                if (!known) local.add(m.group(1));
                m.appendReplacement(sb, known ? Matcher.quoteReplacement(m.group()) : "<attr name=\"android_" + m.group(1) + "\"/>");
            }
            m.appendTail(sb);
            xml = sb.toString();
            StringBuilder defs = new StringBuilder();
            for (String a : local) defs.append("<attr name=\"android_").append(a).append("\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>");
            // Appended before </resources>; a file without that closing tag gets no definitions.
            if (defs.length() > 0) xml = xml.replace("</resources>", defs + "</resources>");
        }
        sb = new StringBuffer();
        // In any XML, an item whose whole value is ?android:X or @android:type/X is removed when
        // the framework lacks that resource.
        m = Pattern.compile("<item name=\"[^\"]+\"[^>]*>\\s*[?@]android:(?:[a-z]+/)?([A-Za-z0-9_.]+)\\s*</item>").matcher(xml);
        while (m.find()) {
            // A ? in the match selects the attr check; otherwise the @ reference must name a known
            // type/name pair.
            boolean ok = m.group().contains("?") ? frameworkAttrs.contains(m.group(1)) : knownFrameworkRef(m.group());
            m.appendReplacement(sb, ok ? Matcher.quoteReplacement(m.group()) : "");
        }
        m.appendTail(sb);
        return sb.toString();
    }

    static boolean knownFrameworkRef(String item) {
        Matcher r = Pattern.compile("@android:([a-z]+)/([A-Za-z0-9_.]+)").matcher(item);
        // An item with no @android:type/name reference is kept; otherwise the pair must be in
        // frameworkRes.
        return !r.find() || frameworkRes.contains(r.group(1) + "/" + r.group(2));
    }

    static String attr(String xml, String name) {
        // The first occurrence anywhere in the text wins, and name enters the pattern unquoted;
        // null when absent.
        Matcher m = Pattern.compile("\\b" + name + "=\"([^\"]*)\"").matcher(xml);
        return m.find() ? m.group(1) : null;
    }

    /** Adds the libraries' permissions and application components to the app manifest. */
    static void mergeManifest(List<String> libs) throws IOException {
        String app = Files.readString(base.resolve("src/main/AndroidManifest.xml"));
        String pkg = attr(app, "package");
        Set<String> seen = new HashSet<>();
        // Records the app's own components and permissions by element and android:name so
        // libraries cannot add copies of them.
        Matcher named = Pattern.compile("<(uses-permission|permission|activity|activity-alias|service|receiver|provider)\\b[^>]*android:name=\"([^\"]+)\"").matcher(app);
        while (named.find()) seen.add(named.group(1) + ":" + named.group(2));
        StringBuilder perms = new StringBuilder(), comps = new StringBuilder();
        Pattern top = Pattern.compile("<(uses-permission)\\b[^>]*?/>", Pattern.DOTALL);
        Pattern comp = Pattern.compile("<(activity|activity-alias|service|receiver|provider)\\b[^>]*?(/>|>.*?</\\1>)", Pattern.DOTALL);
        for (String lib : libs) {
            // Comments are stripped so commented-out elements are not merged, and ${applicationId}
            // becomes the app's package.
            lib = lib.replaceAll("<!--.*?-->", "").replace("${applicationId}", pkg);
            // Only self-closing uses-permission tags are taken; seen.add returns false for a name
            // already declared or merged, so each appears once.
            for (Matcher m = top.matcher(lib); m.find(); ) if (seen.add("uses-permission:" + attr(m.group(), "android:name"))) perms.append("    ").append(m.group()).append('\n');
            int a = lib.indexOf("<application");
            if (a < 0) continue;
            // Components are searched only after <application, so elements earlier in the manifest
            // are not mistaken for them.
            for (Matcher m = comp.matcher(lib.substring(a)); m.find(); ) {
                if (seen.add(m.group(1) + ":" + attr(m.group(), "android:name"))) comps.append("        ").append(m.group()).append('\n');
                else if (m.group().contains("<meta-data")) {
                    // same component in two libraries (Firebase's ComponentDiscoveryService): union the meta-data
                    String name = attr(m.group(), "android:name");
                    Matcher md = Pattern.compile("<meta-data\\b[^>]*?/>", Pattern.DOTALL).matcher(m.group());
                    StringBuilder add = new StringBuilder();
                    while (md.find()) add.append(md.group());
                    // Inserts the meta-data before the first closing tag after the first merged
                    // copy; a component declared only by the app is not in comps and stays
                    // unchanged.
                    int at = comps.indexOf("android:name=\"" + name + "\"");
                    int close = at < 0 ? -1 : comps.indexOf("</", at);
                    if (close > 0) comps.insert(close, add);
                }
            }
        }
        // Permissions go just before <application; $1 restores the matched tag.
        String merged = app.replaceFirst("(<application\\b)", Matcher.quoteReplacement(perms.toString().trim()) + "\n    $1");
        int end = merged.lastIndexOf("</application>");
        // Components go before the last </application>; without one lastIndexOf gives -1 and
        // substring throws.
        merged = merged.substring(0, end) + comps + "    " + merged.substring(end);
        // tools: attributes are removed, then android: attributes unknown to the framework, as
        // rewrite does for resources.
        merged = merged.replaceAll("\\s+tools:[A-Za-z]+=\"[^\"]*\"", "");
        StringBuffer sb = new StringBuffer();
        Matcher m = Pattern.compile("\\s+android:([A-Za-z0-9_]+)=\"[^\"]*\"").matcher(merged);
        while (m.find()) m.appendReplacement(sb, frameworkAttrs.contains(m.group(1)) ? Matcher.quoteReplacement(m.group()) : "");
        m.appendTail(sb);
        Files.writeString(target.resolve("AndroidManifest.xml"), sb.toString());
    }

    /** One R class a library package, holding its own symbols with the app's final ids (what AGP does). */
    static void writeLibraryR(List<String[]> libs, Path gen, String extra) throws IOException {
        Map<String, String> finals = new HashMap<>();
        // Each line reads declared type, resource type, name and value, e.g. int string app_name
        // 0x7f0e001b; the split limit of 4 keeps an array value such as { 0x1, 0x2 } whole.
        for (String l : Files.readAllLines(target.resolve("R.txt"))) {
            String[] p = l.split(" ", 4);
            if (p.length == 4) finals.put(p[1] + " " + p[2], p[3]);
        }
        // Skips packages the link already covered, the extra packages and the manifest package;
        // done.add also skips a library package seen twice.
        Set<String> done = new HashSet<>(Arrays.asList(extra.split(":")));
        done.add(attr(Files.readString(target.resolve("AndroidManifest.xml")), "package"));
        List<String> missing = new ArrayList<>();
        for (String[] lib : libs) {
            if (!done.add(lib[0])) continue;
            Map<String, StringBuilder> types = new TreeMap<>();
            for (String l : lib[1].split("\n")) {
                String[] p = l.trim().split(" ", 4);
                if (p.length < 4) continue;
                String v = finals.get(p[1] + " " + p[2]);
                // A symbol without a final id is recorded in r-missing.txt and given 0 or an empty
                // array so the class still compiles.
                if (v == null) { missing.add(lib[0] + " " + p[1] + " " + p[2]); v = p[0].equals("int[]") ? "{ }" : "0"; }
                // Fields are static but not final, in the library's R.txt order; TreeMap sorts the
                // nested types by name.
                types.computeIfAbsent(p[1], k -> new StringBuilder()).append("        public static ").append(p[0]).append(' ').append(p[2])
                        .append(" = ").append(v).append(";\n");
            }
            StringBuilder java = new StringBuilder("package " + lib[0] + ";\n\npublic final class R {\n");
            for (Map.Entry<String, StringBuilder> t : types.entrySet())
                java.append("    public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("    }\n");
            java.append("}\n");
            Path out = gen.resolve(lib[0].replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, java);
        }
        // Rewritten every run, so it is empty when every symbol was found.
        Files.write(target.resolve("r-missing.txt"), missing);
    }

    static void aapt2(String... args) throws Exception {
        List<String> cmd = new ArrayList<>(List.of("aapt2"));
        cmd.addAll(Arrays.asList(args));
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // Output is read fully before waitFor so a full pipe cannot stall aapt2; it is printed
        // only on a nonzero exit.
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) {
            System.err.println(out);
            throw new IllegalStateException("aapt2 " + args[0] + " failed");
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order visits children before their parents, so each directory is already
            // empty when deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
