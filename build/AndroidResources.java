/*
 * AndroidResources: the app's compiled resources for Robolectric, built with aapt v1 (Debian's aapt +
 * android-framework-res). JDK 17, no dependencies. Run: java build/AndroidResources.java
 *   --aars DIR --res DIR... --manifest FILE --r-class FILE... --own-package PKG... --work DIR --gen DIR --apk FILE
 *   --test-config FILE  [--assets DIR] [--aapt aapt] [--framework framework-res.apk] [--android-all JAR]
 *   [--max-api 29] [--full-r]
 *
 * 1. Merge: unzips res/, R.txt and AndroidManifest.xml of each AAR into <work>/aar/<aar>/ (again only when the AARs
 *    change) and copies the app's res to <work>/app/<i>/, skipping -vNN folders with NN > --max-api, and rewrites
 *    what aapt v1 rejects: <id> tags, <macro>s (inlined), % dimens, format= on android: attrs in styleables, "@id/
 *    forward references, res/navigation (an xml file + a navigation alias). android: attrs newer than API 29
 *    (android:lStar, and any aapt reports missing: id from android-all) come from a stub "android" package (2nd -I).
 *    -S order: pins, app res, material, navigation-ui, exoplayer-ui/core, appcompat(+resources), fragment, activity,
 *    constraintlayout, recyclerview, coordinatorlayout, cardview, media, core, then the other AARs alphabetically.
 * 2. Pinning: <work>/pins/res/values/public.xml pins every (type, name) of the hand-written R classes (--r-class, and
 *    the attrs their styleables name) that the merged resources define to its value; ids.xml declares every R.id
 *    name. aapt v1 needs attr = type 0x01 while the R classes have anim 0x01 / attr 0x04, so both are pinned swapped
 *    and types 0x01/0x04 are swapped back in aapt's output: resources.arsc (type names, type chunks, references,
 *    bag parents and keys) and every compiled XML in the .ap_ (resource map, typed values).
 * 3. aapt package -F --apk. The R.java of each AAR package goes to --gen, made like the Android Gradle plugin does:
 *    the symbols of the AAR's R.txt with the table's values (--full-r: aapt's full R per package via
 *    --extra-packages, 80x slower to compile). No R for the --own-package packages: their hand-written R is compiled.
 * 4. Writes --test-config (Robolectric's test_config.properties). Does nothing when no input changed.
 * Listed under <work>: unpinned.txt (R names that no resource defines), missing-library-symbols.txt, aapt-command.txt.
 */
import java.io.*;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.SAXParserFactory;
import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public class AndroidResources {
    /**
     * Always part of toolStamp, so raising it changes build.stamp and the aar index even when this
     * source file cannot be found.
     */
    static final String VERSION = "1";
    /** -S priority of the AARs (artifact name without version); all others follow alphabetically. */
    static final List<String> ORDER = List.of("material", "navigation-ui", "exoplayer-ui", "exoplayer-core", "appcompat",
            "appcompat-resources", "fragment", "activity", "constraintlayout", "recyclerview", "coordinatorlayout",
            "cardview", "media", "core");
    /** android: attrs newer than aapt's framework-res (API 29): name -> format, id (as in android-all). More are
     *  added when aapt reports them missing (id from android-all's android.R$attr, format from the values used). */
    static final Map<String, String[]> ANDROID_ATTRS = new TreeMap<>(Map.of("lStar", new String[]{"float", "0x01010647"}));
    /**
     * Top-level tags of values files that valueNames never reports as defined names, even when
     * they carry a name attribute.
     */
    static final Set<String> VALUE_TAGS_SKIPPED = Set.of("eat-comment", "skip", "public", "java-symbol", "add-resource",
            "public-group", "symbols", "overlayable", "macro");

    // ---- arguments
    static Path aars, work, gen, apk, testConfig, manifest, assets;
    /**
     * --res and --r-class may repeat; the app folders go to aapt as -S in the order given.
     */
    static List<Path> resDirs = new ArrayList<>(), rClasses = new ArrayList<>();
    /**
     * Insertion order matters: the first --own-package names the package of the fallback manifest,
     * and of the test config when the manifest has none.
     */
    static Set<String> ownPackages = new LinkedHashSet<>();
    /**
     * Defaults: aapt from the PATH, the framework-res apk given to aapt as the first -I, and an
     * android-all jar that only missingAndroidAttrs reads, for attr ids.
     */
    static String aapt = "aapt", framework = "/usr/share/android-framework-res/framework-res.apk",
            androidAll = System.getProperty("user.home") + "/.m2/repository/org/robolectric/android-all/"
                    + "15-robolectric-14663667-2/android-all-15-robolectric-14663667-2.jar";
    /**
     * res folders whose trailing -vNN qualifier is above this are skipped; the value is also part
     * of the aar index stamp.
     */
    static int maxApi = 29;
    /**
     * When set, aapt writes every AAR package's R and fixGeneratedR adjusts them; otherwise
     * writeLibraryR builds them from the R.txt files.
     */
    static boolean fullR;
    /**
     * Start time for the elapsed seconds that log prints.
     */
    static long t0 = System.nanoTime();

    public static void main(String[] args) throws Exception {
        for (int i = 0; i < args.length; i++) {
            String a = args[i];
            // --full-r is the only flag without a value; every other option consumes the next
            // argument.
            if (a.equals("--full-r")) {
                fullR = true;
                continue;
            }
            // A last option with no value following it is reported instead of read past the end.
            String v = i + 1 < args.length ? args[++i] : null;
            if (v == null) die("missing value for " + a);
            switch (a) {
                case "--aars" -> aars = Path.of(v);
                case "--res" -> resDirs.add(Path.of(v));
                case "--manifest" -> manifest = Path.of(v);
                case "--r-class" -> rClasses.add(Path.of(v));
                case "--own-package" -> ownPackages.add(v);
                case "--work" -> work = Path.of(v);
                case "--gen" -> gen = Path.of(v);
                case "--apk" -> apk = Path.of(v);
                case "--test-config" -> testConfig = Path.of(v);
                case "--assets" -> assets = Path.of(v);
                case "--aapt" -> aapt = v;
                case "--framework" -> framework = v;
                case "--android-all" -> androidAll = v;
                case "--max-api" -> maxApi = Integer.parseInt(v);
                default -> die("unknown argument " + a);
            }
        }
        // --res, --r-class and --assets may be left out; with no --r-class nothing is pinned and
        // rc.swap stays 1.
        if (aars == null || manifest == null || work == null || gen == null || apk == null || testConfig == null)
            die("required: --aars --manifest --work --gen --apk --test-config");
        for (Path f : rClasses) if (!Files.isRegularFile(f)) die("no R class " + f);
        if (!Files.isDirectory(aars)) die("no AAR folder " + aars);
        if (!Files.isRegularFile(Path.of(framework))) die("no " + framework + " (apt-get install android-framework-res)");
        // Made absolute so every path resolved from work, including those on aapt's command line,
        // is absolute.
        work = work.toAbsolutePath();
        Files.createDirectories(work);
        if (!Files.isRegularFile(manifest)) { // not written yet: a minimal one keeps the build going
            String pkg = ownPackages.isEmpty() ? "com.example" : ownPackages.iterator().next();
            log("warning: no " + manifest + ", using a minimal manifest for package " + pkg);
            // The fallback manifest replaces the manifest field, so inputStamp, aapt and
            // writeTestConfig all use it, and its folder work becomes the default parent of the
            // assets folder.
            manifest = work.resolve("AndroidManifest.xml");
            writeIfChanged(manifest, "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\""
                    + pkg + "\">\n    <application/>\n</manifest>\n");
        }

        // The stamp holds the tool, the whole argument line and each input's size and modification
        // time; any change forces a full run.
        String stamp = inputStamp(args);
        Path stampFile = work.resolve("build.stamp");
        // Skips the run only when the stamp matches and every output listed after it still exists.
        if (upToDate(stampFile, stamp)) {
            log("up to date");
            return;
        }
        // Removed first so a run that dies part way leaves no stamp, and the next run starts over.
        Files.deleteIfExists(stampFile);
        // mergeAars must run first: it writes aar/macros.properties, which copyAppRes reads to
        // inline the AARs' macros into the app's files.
        List<Aar> aarList = mergeAars();
        List<Aar> appRes = copyAppRes();
        log("merged " + aarList.size() + " AARs and " + appRes.size() + " res folder(s)");

        // names defined by the merged resources: type -> (R field name -> resource name)
        Map<String, Map<String, String>> defined = new HashMap<>();
        // App names go in first; addName keeps the first resource name per R field name, so if
        // my.name and my_name both map to field my_name, the app's spelling wins.
        for (Aar a : appRes) for (String[] tn : a.names) addName(defined, tn[0], tn[1]);
        for (Aar a : aarList) for (String[] tn : a.names) addName(defined, tn[0], tn[1]);

        // Reads the hand-written R classes into type -> field -> id and finds attr's type byte,
        // rc.swap.
        RClasses rc = RClasses.read(rClasses);
        Path pins = writePins(rc, defined);
        log("pinned " + rc.pinned + " resources (" + rc.unpinned.size() + " R names not defined, see "
                + work.relativize(work.resolve("unpinned.txt")) + ")");

        // Each failing round that names android: attrs not yet known adds them to ANDROID_ATTRS,
        // so androidStub rebuilds the stub with them; the loop stops after round 8 or when a
        // failure adds nothing.
        for (int round = 1; ; round++) {
            Path stub = androidStub();
            List<String> out = new ArrayList<>();
            if (runAapt(appRes, aarList, stub, pins, out) == 0) {
                out.forEach(System.out::println);
                break;
            }
            // Scans aapt's output for missing android: attrs and looks up their ids in
            // android-all.
            Map<String, String[]> added = missingAndroidAttrs(out);
            if (added.isEmpty() || round == 8) {
                out.forEach(System.err::println);
                die("aapt package failed (command in " + work.resolve("aapt-command.txt") + ")");
            }
            log("android stub += " + added.keySet() + "; running aapt again");
        }
        log("aapt done");
        addNonAsciiAssets();
        // swap 1 means R.attr already uses type 0x01, the numbering aapt gives attr, so the
        // archive needs no rewriting.
        if (rc.swap != 1) swapApk(rc.swap);
        // Either way, gen ends with R.java files only for AAR packages outside --own-package, with
        // ids in the R classes' numbering.
        if (fullR) fixGeneratedR(rc.swap);
        else writeLibraryR(aarList, rc.swap);
        writeTestConfig();
        // The outputs recorded after the stamp: the .ap_, the test config and every file now under
        // gen; upToDate needs all of them to exist.
        List<String> outputs = new ArrayList<>(List.of(apk.toAbsolutePath().toString(), testConfig.toAbsolutePath().toString()));
        try (Stream<Path> st = Files.walk(gen)) {
            st.filter(Files::isRegularFile).forEach(f -> outputs.add(f.toAbsolutePath().toString()));
        }
        // Layout: the stamp, a line '--', then one absolute output path per line, the shape
        // upToDate parses.
        Files.writeString(stampFile, stamp + "--\n" + String.join("\n", outputs) + "\n");
        log("done");
    }

    /** What the outputs depend on: this tool, the arguments, the AARs, the res files, the manifest, the R classes, the assets. */
    static String inputStamp(String[] args) throws IOException {
        StringBuilder b = new StringBuilder(toolStamp()).append('\n').append(String.join(" ", args)).append('\n');
        List<Path> files = new ArrayList<>(List.of(manifest));
        files.addAll(rClasses);
        for (Path r : resDirs) if (Files.isDirectory(r)) try (Stream<Path> st = Files.walk(r, 2)) {
            st.filter(Files::isRegularFile).sorted().forEach(files::add);
        }
        // Every entry of the AAR folder counts, not only .aar files.
        try (Stream<Path> st = Files.list(aars)) {
            st.sorted().forEach(files::add);
        }
        // Default assets folder: assets beside the manifest; runAapt, addNonAsciiAssets and
        // writeTestConfig use the same fallback.
        Path appAssets = assets != null ? assets : manifest.toAbsolutePath().getParent().resolve("assets");
        if (Files.isDirectory(appAssets)) try (Stream<Path> st = Files.walk(appAssets)) {
            st.filter(Files::isRegularFile).sorted().forEach(files::add);
        }
        // A missing file stamps as '-', so its appearing later changes the stamp too.
        for (Path f : files) b.append(f).append(' ').append(Files.exists(f) ? Files.size(f) + " " + Files.getLastModifiedTime(f).toMillis() : "-").append('\n');
        return b.toString();
    }

    static boolean upToDate(Path stampFile, String stamp) throws IOException {
        if (!Files.exists(stampFile)) return false;
        String s = Files.readString(stampFile);
        // The stored stamp must be followed by '--' and a newline; what comes after is the output
        // list main wrote.
        if (!s.startsWith(stamp + "--\n")) return false;
        // Empty lines, such as the one after the last newline, are ignored.
        for (String f : s.substring(stamp.length() + 3).split("\n")) if (!f.isEmpty() && !Files.exists(Path.of(f))) return false;
        return true;
    }

    /** Size and time of this source file (java launcher's source-file mode), else VERSION. */
    static String toolStamp() throws IOException {
        // When the main class name ends in launcher.Main, the next word of sun.java.command is
        // taken as this source file; in any other launch only VERSION counts.
        String[] cmd = System.getProperty("sun.java.command", "").split(" ");
        Path self = cmd.length > 1 && cmd[0].endsWith("launcher.Main") ? Path.of(cmd[1]) : null;
        return self != null && Files.exists(self)
                ? "tool " + VERSION + " " + Files.size(self) + " " + Files.getLastModifiedTime(self).toMillis() : "tool " + VERSION;
    }

    static void log(String s) {
        System.out.printf("[AndroidResources %5.1fs] %s%n", (System.nanoTime() - t0) / 1e9, s);
    }

    static void die(String s) {
        System.err.println("AndroidResources: " + s);
        // System.exit does not return, which the compiler cannot tell, hence the unreachable
        // return after die in run.
        System.exit(1);
    }

    // =========================================================================================== 1. merge the AARs

    /** An AAR (or an app res folder) as unpacked under <work>: <dir>/res, <dir>/R.txt. */
    static final class Aar {
        /**
         * file is the AAR name without .aar, or the app res folder's path; artifact is file minus
         * its version, null for app folders; pkg comes from the manifest.
         */
        String file, artifact, pkg;
        boolean hasR;   // has symbols (R.txt): needs an R class
        Path dir;
        /**
         * (type, name) pairs of every resource the unpacked files define, filled by writeTree or
         * read back from the index.
         */
        List<String[]> names = new ArrayList<>();
    }

    /** Unzips and rewrites the AARs' resources unless <work>/aar/index.txt says they are up to date. */
    static List<Aar> mergeAars() throws Exception {
        Path out = work.resolve("aar"), index = out.resolve("index.txt");
        List<Path> files;
        try (Stream<Path> s = Files.list(aars)) {
            files = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        // Index stamp: the tool, max-api and each AAR's name, size and time; max-api is in it
        // because it decides which -vNN folders were kept.
        StringBuilder stamp = new StringBuilder(toolStamp() + " max-api " + maxApi + "\n");
        for (Path f : files) stamp.append(f.getFileName()).append(' ').append(Files.size(f)).append(' ')
                .append(Files.getLastModifiedTime(f).toMillis()).append('\n');
        if (Files.exists(index)) {
            // readIndex returns null when the stamp differs, which falls through to a full
            // re-extract.
            List<Aar> cached = readIndex(index, stamp.toString(), out);
            if (cached != null) return cached;
        }
        // The whole aar tree is rebuilt, so nothing of removed or replaced AARs stays behind.
        deleteTree(out);
        Files.createDirectories(out);

        // read every AAR into memory: res files + manifest
        Map<Aar, Map<String, byte[]>> contents = new LinkedHashMap<>();
        // Read in parallel; readAar adds to contents under a lock on it, and the collected list
        // keeps the sorted file order.
        List<Aar> list = files.parallelStream().map(f -> {
            try {
                return readAar(f, contents);
            } catch (IOException e) {
                throw new UncheckedIOException(f.toString(), e);
            }
        }).collect(Collectors.toList());
        // material's <macro>s: name -> value (resolved), inlined wherever @macro/name is used
        Map<String, String> macros = new HashMap<>();
        // Definitions from every AAR's values files share one map, so a later definition of the
        // same name replaces an earlier one.
        for (Map<String, byte[]> m : contents.values())
            for (Map.Entry<String, byte[]> e : m.entrySet())
                if (isValues(e.getKey())) {
                    Matcher mm = MACRO_DEF.matcher(new String(e.getValue(), StandardCharsets.UTF_8));
                    while (mm.find()) macros.put(mm.group(1), mm.group(2).trim());
                }
        // Ten passes resolve macros that refer to other macros, up to ten levels; a reference to
        // an unknown macro stays as written.
        for (int i = 0; i < 10; i++) macros.replaceAll((k, v) -> inlineMacros(v, macros));
        // Saved for copyAppRes, which also runs when the AARs come from the index and no macros
        // were collected this run.
        Properties mp = new Properties();
        mp.putAll(macros);
        try (Writer w = Files.newBufferedWriter(out.resolve("macros.properties"))) {
            mp.store(w, null);
        }

        list.parallelStream().forEach(a -> {
            try {
                a.dir = out.resolve(a.file);
                writeTree(a, contents.get(a), macros);
            } catch (Exception e) {
                throw new RuntimeException(a.file, e);
            }
        });
        // Sorted by file name so the index is written in a stable order; the -S order comes from
        // order() on return.
        list.sort(Comparator.comparing(a -> a.file));
        // Index layout: the stamp, a line '--', then per AAR a line 'aar file artifact pkg hasR'
        // followed by its 'res type name' lines, exactly what readIndex parses.
        try (PrintWriter w = new PrintWriter(Files.newBufferedWriter(index))) {
            w.print(stamp);
            w.println("--");
            for (Aar a : list) {
                w.println("aar " + a.file + " " + a.artifact + " " + a.pkg + " " + a.hasR);
                for (String[] n : a.names) w.println("res " + n[0] + " " + n[1]);
            }
        }
        return order(list);
    }

    static List<Aar> readIndex(Path index, String stamp, Path out) throws IOException {
        String all = Files.readString(index);
        int sep = all.indexOf("--\n");
        // No separator, or any difference in the stamp, means rebuild.
        if (sep < 0 || !all.substring(0, sep).equals(stamp)) return null;
        List<Aar> list = new ArrayList<>();
        Aar cur = null;
        for (String line : all.substring(sep + 3).split("\n")) {
            String[] p = line.split(" ");
            if (p[0].equals("aar")) {
                cur = new Aar();
                cur.file = p[1];
                cur.artifact = p[2];
                // mergeAars wrote a missing package as the text null.
                cur.pkg = p[3].equals("null") ? null : p[3];
                cur.hasR = Boolean.parseBoolean(p[4]);
                cur.dir = out.resolve(cur.file);
                list.add(cur);
            } else if (p[0].equals("res")) cur.names.add(new String[]{p[1], p[2]});
        }
        return order(list);
    }

    /** -S order: ORDER first, then the others alphabetically. */
    static List<Aar> order(List<Aar> list) {
        List<Aar> r = new ArrayList<>(list);
        r.sort(Comparator.comparingInt((Aar a) -> {
            // Example: appcompat has index 4 and sorts before core at 13; an artifact not in ORDER
            // gets 14 and comes after all of them, then by artifact and file name.
            int i = ORDER.indexOf(a.artifact);
            return i < 0 ? ORDER.size() : i;
        }).thenComparing(a -> a.artifact).thenComparing(a -> a.file));
        return r;
    }

    /**
     * A trailing -vNN qualifier of a res folder name: drawable-v31 gives 31; only the last
     * qualifier is checked.
     */
    static final Pattern VNN = Pattern.compile("-v(\\d+)$");

    static Aar readAar(Path f, Map<Aar, Map<String, byte[]>> contents) throws IOException {
        Aar a = new Aar();
        a.file = f.getFileName().toString().replaceAll("\\.aar$", "");
        // The file name is cut at the first '-' followed by an optional v and a digit:
        // appcompat-1.6.1 gives appcompat, core-ktx-1.9.0 gives core-ktx.
        a.artifact = a.file.replaceAll("-v?\\d+(\\.\\d+)*.*$", "");
        Map<String, byte[]> m = new TreeMap<>();
        try (ZipFile z = new ZipFile(f.toFile())) {
            for (ZipEntry e : Collections.list(z.entries())) {
                String n = e.getName();
                if (e.isDirectory()) continue;
                // An empty R.txt does not count; writeTree may then write one from the AAR's own
                // resources.
                if (n.equals("R.txt") && e.getSize() > 0) {
                    a.hasR = true;
                    m.put(n, z.getInputStream(e).readAllBytes());
                }
                if (n.equals("AndroidManifest.xml")) {
                    byte[] b = z.getInputStream(e).readAllBytes();
                    m.put(n, b);
                    // The package is the first package="..." in the manifest text.
                    Matcher pm = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(new String(b, StandardCharsets.UTF_8));
                    if (pm.find()) a.pkg = pm.group(1);
                } else if (n.startsWith("res/")) {
                    // Only files directly in res/<folder>/ are kept.
                    String[] p = n.split("/");
                    if (p.length != 3) continue;
                    Matcher v = VNN.matcher(p[1]);
                    // The same -vNN cut as for the app's folders.
                    if (v.find() && Integer.parseInt(v.group(1)) > maxApi) continue;
                    m.put(n, z.getInputStream(e).readAllBytes());
                }
            }
        }
        // contents is a plain LinkedHashMap shared by the parallel readers, so the puts are
        // serialized on it.
        synchronized (contents) {
            contents.put(a, m);
        }
        return a;
    }

    static boolean isValues(String path) {
        return path.startsWith("res/values") && path.endsWith(".xml");
    }

    /** Copies the app's res folders to <work>/app/<i>/res with the same rewrites as the AARs. */
    static List<Aar> copyAppRes() throws Exception {
        // Macros come from the file mergeAars saved, so the app's files can use the AARs' macros
        // even when the AARs were not extracted this run.
        Map<String, String> macros = new HashMap<>();
        Path mf = work.resolve("aar/macros.properties");
        if (Files.exists(mf)) {
            Properties mp = new Properties();
            try (Reader r = Files.newBufferedReader(mf)) {
                mp.load(r);
            }
            mp.forEach((k, v) -> macros.put((String) k, (String) v));
        }
        List<Aar> list = new ArrayList<>();
        // app/ is rebuilt on every run; each --res folder gets app/<its index in resDirs>.
        deleteTree(work.resolve("app"));
        for (int i = 0; i < resDirs.size(); i++) {
            Path res = resDirs.get(i);
            // A --res folder that does not exist is skipped but keeps its index, so the other
            // folders keep their app/<i> paths.
            if (!Files.isDirectory(res)) continue;
            Aar a = new Aar();
            // The original path, which runAapt maps aapt's messages back to.
            a.file = res.toString();
            a.dir = work.resolve("app/" + i);
            Map<String, byte[]> files = new TreeMap<>();
            try (DirectoryStream<Path> dirs = Files.newDirectoryStream(res)) {
                for (Path d : dirs) {
                    String dn = d.getFileName().toString();
                    Matcher v = VNN.matcher(dn);
                    // Skips non-folders, hidden entries and folders above --max-api.
                    if (!Files.isDirectory(d) || dn.startsWith(".") || (v.find() && Integer.parseInt(v.group(1)) > maxApi)) continue;
                    try (DirectoryStream<Path> fs = Files.newDirectoryStream(d)) {
                        for (Path f : fs)
                            if (Files.isRegularFile(f) && !f.getFileName().toString().startsWith("."))
                                files.put("res/" + dn + "/" + f.getFileName(), Files.readAllBytes(f));
                    }
                }
            }
            writeTree(a, files, macros);
            // The res folder given to aapt as -S must exist even when nothing was copied.
            Files.createDirectories(a.dir.resolve("res"));
            list.add(a);
        }
        return list;
    }

    /**
     * aapt v1 knows no res/navigation folder: res/navigation[-q]/x.xml becomes res/xml[-q]/navigation__x.xml and
     * navigation/x a values alias of it: item type="navigation" name="x" = @xml/navigation__x.
     */
    static void navigationAliases(Map<String, byte[]> files) {
        Map<String, StringBuilder> aliases = new TreeMap<>();
        // Iterates over a copy of the keys because the loop changes the map.
        for (String n : new ArrayList<>(files.keySet())) {
            String[] p = n.split("/");
            if (p.length != 3 || !p[0].equals("res") || !resType(p[1]).equals("navigation")) continue;
            // q is the qualifier suffix: res/navigation-w600dp/main.xml gives q -w600dp and name
            // main, the file moves to res/xml-w600dp/navigation__main.xml, and the alias goes to
            // res/values-w600dp/navigation__aliases.xml.
            String q = p[1].substring("navigation".length()), name = resName(p[2]);
            files.put("res/xml" + q + "/navigation__" + p[2], files.remove(n));
            aliases.computeIfAbsent(q, k -> new StringBuilder()).append("  <item type=\"navigation\" name=\"").append(name)
                    .append("\">@xml/navigation__").append(name).append("</item>\n");
        }
        aliases.forEach((q, b) -> files.put("res/values" + q + "/navigation__aliases.xml",
                ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n" + b + "</resources>\n").getBytes(StandardCharsets.UTF_8)));
    }

    /** Writes files (path in the AAR -> content) under a.dir after the rewrites; collects a.names. */
    static void writeTree(Aar a, Map<String, byte[]> files, Map<String, String> macros) throws Exception {
        // Runs first so the moved navigation files and the alias files go through the rewrites and
        // the name collection below.
        navigationAliases(files);
        for (Map.Entry<String, byte[]> e : files.entrySet()) {
            String n = e.getKey();
            byte[] b = e.getValue();
            // res/raw files are copied byte for byte.
            if (n.startsWith("res/") && n.endsWith(".xml") && !n.startsWith("res/raw")) {
                String s = new String(b, StandardCharsets.UTF_8);
                String r = isValues(n) ? rewriteValues(s, macros) : rewriteXml(s, macros);
                // Re-encoded only when a rewrite changed something, so unchanged files keep their
                // exact bytes.
                if (!r.equals(s)) b = r.getBytes(StandardCharsets.UTF_8);
            }
            Path t = a.dir.resolve(n);
            Files.createDirectories(t.getParent());
            Files.write(t, b);
            if (n.startsWith("res/")) {
                String[] p = n.split("/");
                // Values files are parsed for their (type, name) pairs; in other folders each file
                // is one resource: type from the folder, name up to the first dot, so
                // res/drawable-hdpi/ic.9.png gives drawable ic.
                if (isValues(n)) valueNames(b, (type, name) -> a.names.add(new String[]{type, name}), n);
                else if (!p[1].startsWith("values")) a.names.add(new String[]{resType(p[1]), resName(p[2])});
            }
        }
        if (a.artifact != null && !a.hasR && !a.names.isEmpty()) { // an AAR without R.txt: its own resources
            a.hasR = true;
            // Lines 'int <type> <name> 0x0'; writeLibraryR uses only the type and name from them
            // and takes values from aapt's table.
            Files.write(a.dir.resolve("R.txt"), a.names.stream().map(n -> "int " + n[0] + " " + n[1] + " 0x0")
                    .distinct().collect(Collectors.toList()));
        }
    }

    // ---- aapt2-only syntax that aapt v1 rejects
    static final Pattern MACRO_DEF = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>([\\s\\S]*?)</macro>");
    /**
     * A <macro> element, self-closing or not, with the spaces and line break around it, so
     * removing it leaves no blank line.
     */
    static final Pattern MACRO_ANY = Pattern.compile("[ \\t]*<macro\\s[^>]*?(/>|>[\\s\\S]*?</macro>)[ \\t]*\\r?\\n?");
    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    /**
     * <id name="x"/> or <id name="x"></id>; group 1 keeps the name attribute for the <item
     * type="id"> form, and an <id> with other attributes or text is left alone.
     */
    static final Pattern ID_TAG = Pattern.compile("<id(\\s+name=\"[^\"]+\")\\s*(?:/>|>\\s*</id>)");
    /**
     * A dimen whose value is a number with % or %p: <dimen name="w">50%</dimen> becomes <item
     * type="dimen" name="w">50%</item>.
     */
    static final Pattern PERCENT_DIMEN = Pattern.compile("<dimen(\\s+name=\"[^\"]+\")\\s*>(\\s*-?[0-9.]+%p?\\s*)</dimen>");
    static final Pattern ATTR_TAG = Pattern.compile("<attr\\b[^>]*>");
    /**
     * A format attribute with its leading space, removed only from attr tags that name an android:
     * attr.
     */
    static final Pattern FORMAT = Pattern.compile("\\s+format=\"[^\"]*\"");

    static String inlineMacros(String s, Map<String, String> macros) {
        if (!s.contains("@macro/")) return s;
        // quoteReplacement keeps any $ or backslash in a macro's value literal; an unknown name
        // stays as written.
        return MACRO_REF.matcher(s).replaceAll(m -> Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
    }

    static String rewriteValues(String s, Map<String, String> macros) {
        // Definitions are removed before inlining.
        if (s.contains("<macro")) s = MACRO_ANY.matcher(s).replaceAll("");
        s = inlineMacros(s, macros);
        // Each contains check skips the regex for files without that construct.
        if (s.contains("<id")) s = ID_TAG.matcher(s).replaceAll("<item type=\"id\"$1/>");
        if (s.contains("%")) s = PERCENT_DIMEN.matcher(s).replaceAll("<item type=\"dimen\"$1>$2</item>");
        if (s.contains("\"android:")) {
            // Applies to any attr tag: <attr name="android:textColor" format="color"/> becomes
            // <attr name="android:textColor"/>, while tags of app attrs keep their format.
            s = ATTR_TAG.matcher(s).replaceAll(m -> Matcher.quoteReplacement(
                    m.group().contains("name=\"android:") ? FORMAT.matcher(m.group()).replaceAll("") : m.group()));
        }
        return s;
    }

    static String rewriteXml(String s, Map<String, String> macros) {
        s = inlineMacros(s, macros);
        // Every "@id/ becomes "@+id/, so an id used before the file that declares it is created
        // instead of reported.
        return s.replace("\"@id/", "\"@+id/");
    }

    /** The stub "android" package giving the newer android: attrs (a second -I). */
    static Path androidStub() throws Exception {
        Path dir = work.resolve("android-stub"), apkFile = dir.resolve("android-stub.apk"), found = dir.resolve("found-attrs.txt");
        // Attrs that earlier runs found missing, saved by missingAndroidAttrs, join the list; an
        // entry already present is kept.
        if (Files.exists(found)) for (String l : Files.readAllLines(found)) {
            String[] p = l.split(" ");
            if (p.length == 3) ANDROID_ATTRS.putIfAbsent(p[0], new String[]{p[1], p[2]});
        }
        StringBuilder v = new StringBuilder("<resources>\n");
        // Each attr is declared with its format here, then pinned below by a public tag to its id
        // in android-all, so references compiled against the stub carry that id.
        ANDROID_ATTRS.forEach((n, a) -> v.append("  <attr name=\"").append(n).append("\" format=\"").append(a[0]).append("\"/>\n"));
        ANDROID_ATTRS.forEach((n, a) -> v.append("  <public type=\"attr\" name=\"").append(n).append("\" id=\"").append(a[1]).append("\"/>\n"));
        v.append("</resources>\n");
        Path values = dir.resolve("res/values/values.xml");
        // Reuses the stub apk when the values text is unchanged; ANDROID_ATTRS is a TreeMap, so
        // the same attrs always give the same text.
        if (Files.exists(apkFile) && Files.exists(values) && Files.readString(values).equals(v.toString())) return apkFile;
        Files.createDirectories(values.getParent());
        Files.writeString(values, v);
        Files.writeString(dir.resolve("AndroidManifest.xml"), "<manifest package=\"android\"/>\n");
        Files.deleteIfExists(apkFile);
        List<String> out = new ArrayList<>();
        // Built with the same aapt and framework-res as the app; the output is shown only on
        // failure.
        if (run(List.of(aapt, "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(), "-S",
                dir.resolve("res").toString(), "-I", framework, "-F", apkFile.toString()), Map.of(), out) != 0) {
            out.forEach(System.err::println);
            die("aapt failed on the android stub " + values);
        }
        return apkFile;
    }

    /**
     * The alternatives put the attr name in group 1, 2 or 3, one for each kind of aapt message.
     */
    static final Pattern MISSING_ATTR = Pattern.compile("No resource identifier found for attribute '(\\w+)' in package 'android'"
            + "|No resource found that matches the given name: attr 'android:(\\w+)'|unable to find attribute android:(\\w+)");
    /**
     * The file path before ':<line>: error' in an aapt message.
     */
    static final Pattern ERROR_FILE = Pattern.compile("^(.+?):\\d+: error");

    /**
     * The android: attrs that aapt's output reports missing: id from android-all's android.R$attr, format from the
     * values given to them in the files named by the errors (and the manifest). Saved for the next runs.
     */
    static Map<String, String[]> missingAndroidAttrs(List<String> aaptOut) throws Exception {
        Map<String, Set<Path>> missing = new TreeMap<>();
        for (String l : aaptOut) {
            Matcher m = MISSING_ATTR.matcher(l), f = ERROR_FILE.matcher(l);
            if (!m.find()) continue;
            String name = m.group(1) != null ? m.group(1) : m.group(2) != null ? m.group(2) : m.group(3);
            // An attr already in the stub adds nothing, and main stops when a failing round adds
            // nothing.
            if (ANDROID_ATTRS.containsKey(name)) continue;
            // The manifest is always searched for uses of the attr.
            Set<Path> files = missing.computeIfAbsent(name, k -> new LinkedHashSet<>(List.of(manifest)));
            // The path is the one after run's mapping, so for an app file it is the original under
            // --res, which is read here.
            if (f.find() && Files.isRegularFile(Path.of(f.group(1)))) files.add(Path.of(f.group(1)));
        }
        Map<String, String[]> added = new TreeMap<>();
        if (missing.isEmpty()) return added;
        if (!Files.isRegularFile(Path.of(androidAll))) {
            System.err.println("android-all jar not found (--android-all): cannot add android:" + missing.keySet() + " to the stub");
            return added;
        }
        // A null parent keeps the JDK's own class path out, so android.R$attr is loaded from the
        // android-all jar alone.
        try (URLClassLoader l = new URLClassLoader(new URL[]{Path.of(androidAll).toUri().toURL()}, null)) {
            Class<?> attr = Class.forName("android.R$attr", false, l);
            for (Map.Entry<String, Set<Path>> e : missing.entrySet()) {
                String name = e.getKey();
                int id;
                try {
                    id = attr.getField(name).getInt(null);
                } catch (NoSuchFieldException x) {
                    System.err.println("android:" + name + " is not in " + androidAll);
                    continue;
                }
                // reference is always allowed; each value found adds its format, so a use with the
                // value 24sp gives reference|dimension.
                Set<String> formats = new TreeSet<>(List.of("reference"));
                boolean used = false;
                // Finds the attr as an XML attribute, android:x="...", or as a style item, <item
                // name="android:x">...</item>.
                Pattern use = Pattern.compile("android:" + name + "\\s*=\\s*\"([^\"]*)\"|<item\\s+name=\"android:" + name + "\"\\s*>([^<]*)<");
                for (Path f : e.getValue()) {
                    Matcher m = use.matcher(Files.readString(f));
                    // The loop header sets used only after a match has been handled.
                    for (; m.find(); used = true) formats.add(format((m.group(1) != null ? m.group(1) : m.group(2)).trim()));
                }
                // With no use found, every plain format is allowed, so aapt takes whatever value
                // the files hold.
                if (!used) formats.addAll(List.of("string", "boolean", "integer", "float", "dimension", "color"));
                // Formats joined with '|' and the id as eight hex digits, the form androidStub
                // writes into the stub.
                added.put(name, new String[]{String.join("|", formats), String.format("0x%08x", id)});
            }
        }
        // Added to the live map and appended to found-attrs.txt, so the next androidStub and later
        // runs include them.
        ANDROID_ATTRS.putAll(added);
        Path found = work.resolve("android-stub/found-attrs.txt");
        List<String> lines = new ArrayList<>(Files.exists(found) ? Files.readAllLines(found) : List.of());
        added.forEach((n, a) -> lines.add(n + " " + a[0] + " " + a[1]));
        Files.write(found, lines);
        return added;
    }

    /** The attr format of a value as aapt would read it. */
    static String format(String v) {
        // Checked in this order: 0x1F is an integer, .5 a float, 1.5dp a dimension, #fff a color,
        // and anything else, such as 1.5em, a string.
        if (v.startsWith("@") || v.startsWith("?")) return "reference";
        if (v.equals("true") || v.equals("false")) return "boolean";
        if (v.matches("[-+]?\\d+|0x[0-9a-fA-F]+")) return "integer";
        if (v.matches("[-+]?\\d*\\.\\d+([eE][-+]?\\d+)?")) return "float";
        if (v.matches("[-+]?\\d*\\.?\\d+(dp|dip|sp|px|pt|in|mm)")) return "dimension";
        if (v.matches("#[0-9a-fA-F]{3,8}")) return "color";
        return "string";
    }

    // ================================================================================= resource names (for pinning)

    interface NameSink {
        void add(String type, String name);
    }

    /**
     * Text before the first '-': values-night-v8 gives values.
     */
    static String resType(String dir) {
        int i = dir.indexOf('-');
        return i < 0 ? dir : dir.substring(0, i);
    }

    /**
     * Text before the first dot, so a .9.png keeps only its base name.
     */
    static String resName(String file) {
        int i = file.indexOf('.');
        return i < 0 ? file : file.substring(0, i);
    }

    /**
     * defined is type -> R field name -> resource name; the first name seen for a field wins.
     */
    static void addName(Map<String, Map<String, String>> defined, String type, String name) {
        defined.computeIfAbsent(type, k -> new HashMap<>()).putIfAbsent(fieldName(name), name);
    }

    /**
     * R field spelling: '.', '-' and ':' become '_', so style Theme.App is field Theme_App.
     */
    static String fieldName(String name) {
        return name.replace('.', '_').replace('-', '_').replace(':', '_');
    }

    static final SAXParserFactory SAX = SAXParserFactory.newInstance();

    /** The (type, name) pairs that a values file defines. */
    static void valueNames(byte[] xml, NameSink sink, String where) {
        try {
            SAX.newSAXParser().parse(new ByteArrayInputStream(xml), new DefaultHandler() {
                // Open element count: 1 is <resources>, 2 a resource, 3 an entry inside one.
                int depth;
                boolean styleable;

                @Override
                public void startElement(String uri, String local, String q, Attributes at) {
                    depth++;
                    String name = at.getValue("name");
                    // Only named second-level elements whose tag is not in VALUE_TAGS_SKIPPED
                    // define names.
                    if (depth == 2 && name != null && !VALUE_TAGS_SKIPPED.contains(q)) {
                        // Remembers whether the current resource is a styleable, for the attrs
                        // nested in it.
                        styleable = q.equals("declare-styleable");
                        String type = switch (q) {
                            // An item takes its type from its type attribute, and one without it
                            // adds nothing; all array tags count as array; a styleable itself adds
                            // nothing; any other tag is its own type, so <color name="x"> gives
                            // color x.
                            case "item" -> at.getValue("type");
                            case "string-array", "integer-array", "array" -> "array";
                            case "declare-styleable" -> null;
                            default -> q;
                        };
                        if (type != null) sink.add(type, name);
                    } else if (depth == 3 && styleable && q.equals("attr") && name != null && !name.startsWith("android:")) {
                        sink.add("attr", name);
                    }
                }

                @Override
                public void endElement(String uri, String local, String q) {
                    // Closing a second-level element ends the styleable context.
                    if (depth-- == 2) styleable = false;
                }
            });
        } catch (Exception e) {
            // A file that does not parse adds no names and only warns; the build goes on.
            System.err.println("warning: cannot parse " + where + ": " + e.getMessage());
        }
    }

    // ========================================================================== 2. the hand-written R classes + pins

    static final class RClasses {
        /** type -> field -> value (non-styleable int fields, plus attrs named by styleable index fields) */
        Map<String, Map<String, Integer>> values = new TreeMap<>();
        int swap = 1; // type byte of attr in the R classes; 1 = nothing to swap
        /**
         * Count of the public pins writePins wrote.
         */
        int pinned;
        /**
         * 'type/field 0x...' for R fields that no merged resource defines, written to
         * unpinned.txt.
         */
        List<String> unpinned = new ArrayList<>();

        /**
         * Positions of 'class X' in the source: a field belongs to the last class keyword before
         * it.
         */
        static final Pattern CLASS = Pattern.compile("\\bclass\\s+(\\w+)");
        /**
         * An int constant in decimal or hex; the required ';' keeps int[] initializers out.
         */
        static final Pattern INT = Pattern.compile("\\bint\\s+(\\w+)\\s*=\\s*(0[xX][0-9a-fA-F]+|\\d+)\\s*;");
        /**
         * An int[] with a brace initializer, with or without new int[]; group 2 is the comma list.
         */
        static final Pattern ARRAY = Pattern.compile("\\bint\\s*\\[\\s*\\]\\s*(\\w+)\\s*=\\s*(?:new\\s+int\\s*\\[\\s*\\]\\s*)?\\{([^}]*)\\}");

        static RClasses read(List<Path> files) throws IOException {
            RClasses rc = new RClasses();
            Map<String, Integer> typeBytes = new TreeMap<>();
            for (Path f : files) {
                // Block and line comments are blanked first, so fields or the word class inside
                // comments do not count.
                String src = Files.readString(f).replaceAll("(?s)/\\*.*?\\*/", " ").replaceAll("//[^\\n]*", " ");
                // field position -> owning nested class
                TreeMap<Integer, String> classes = new TreeMap<>();
                Matcher c = CLASS.matcher(src);
                while (c.find()) classes.put(c.start(), c.group(1));
                Map<String, int[]> arrays = new HashMap<>();
                Map<String, Integer> styleableInts = new LinkedHashMap<>();
                Matcher am = ARRAY.matcher(src);
                while (am.find()) {
                    String body = am.group(2).trim();
                    int[] v = body.isEmpty() ? new int[0]
                            : Arrays.stream(body.split(",")).map(String::trim).filter(x -> !x.isEmpty()).mapToInt(RClasses::parse).toArray();
                    arrays.put(am.group(1), v);
                }
                Matcher m = INT.matcher(src);
                while (m.find()) {
                    // floorEntry picks the last class keyword before the field: in class R { class
                    // id { int a = ... } } field a belongs to id; a field before any class is
                    // skipped.
                    Map.Entry<Integer, String> owner = classes.floorEntry(m.start());
                    if (owner == null) continue;
                    String type = owner.getValue(), name = m.group(1);
                    int value = parse(m.group(2));
                    // Styleable ints are indexes, not ids; they are used below to find attr ids.
                    if (type.equals("styleable")) {
                        styleableInts.put(name, value);
                        continue;
                    }
                    rc.put(type, name, value, f);
                }
                // attrs named by styleables: <Styleable>_<attr> = index into the array <Styleable>
                for (Map.Entry<String, Integer> e : styleableInts.entrySet()) {
                    // For an index field MyView_textSize = 2, the styleable is the longest array
                    // name that is followed by '_' in it and has an element at 2; the attr is then
                    // textSize with the id MyView[2].
                    String best = null;
                    for (String arr : arrays.keySet())
                        if (e.getKey().startsWith(arr + "_") && e.getValue() < arrays.get(arr).length
                                && (best == null || arr.length() > best.length())) best = arr;
                    if (best == null) continue;
                    String attr = e.getKey().substring(best.length() + 1);
                    int id = arrays.get(best)[e.getValue()];
                    // android_ attrs and any id outside package 0x7f are framework attrs and are
                    // not pinned.
                    if (attr.startsWith("android_") || (id >>> 24) != 0x7f) continue;
                    rc.put("attr", attr, id, f);
                }
            }
            // one type byte per type, one type per byte
            Map<Integer, String> byByte = new HashMap<>();
            // Each type must use one type byte and no two types the same byte, since the swap and
            // the pins trade whole type bytes; otherwise the build stops.
            for (Map.Entry<String, Map<String, Integer>> t : rc.values.entrySet()) {
                // The type byte, e.g. 0x04 for 0x7f040012.
                Set<Integer> bytes = t.getValue().values().stream().map(v -> (v >> 16) & 0xff).collect(Collectors.toSet());
                if (bytes.size() != 1) die("R." + t.getKey() + " mixes type ids " + bytes);
                int b = bytes.iterator().next();
                String other = byByte.put(b, t.getKey());
                if (other != null) die("R." + t.getKey() + " and R." + other + " share type id " + b);
                typeBytes.put(t.getKey(), b);
            }
            // swap becomes attr's type byte when R.attr has fields; otherwise it stays 1.
            if (typeBytes.containsKey("attr")) rc.swap = typeBytes.get("attr");
            return rc;
        }

        void put(String type, String name, int value, Path f) {
            // Each id must be in the app package 0x7f, and a field read twice must have the same
            // value.
            if ((value >>> 24) != 0x7f) die(f + ": R." + type + "." + name + " = 0x" + Integer.toHexString(value) + " is not 0x7f");
            Integer old = values.computeIfAbsent(type, k -> new TreeMap<>()).put(name, value);
            if (old != null && old != value) die(f + ": R." + type + "." + name + " has two values");
        }

        static int parse(String s) {
            s = s.trim();
            // Parsed as long and cast, so eight-digit hex values above Integer.MAX_VALUE still
            // parse.
            return s.startsWith("0x") || s.startsWith("0X") ? (int) Long.parseLong(s.substring(2), 16) : (int) Long.parseLong(s);
        }

        /** The id given to aapt: attr and the type at attr's R type byte trade places. */
        int aaptId(int id) {
            return swapId(id, swap);
        }
    }

    static int swapId(int id, int s) {
        // Only app ids with package 0x7f change, and swap 1 changes nothing.
        if ((id >>> 24) != 0x7f || s == 1) return id;
        int t = (id >>> 16) & 0xff;
        // With swap 4: 0x7f010005 becomes 0x7f040005 and 0x7f040005 becomes 0x7f010005; the
        // package and entry bytes stay, other types pass unchanged.
        if (t == 1) return (id & 0xff00ffff) | (s << 16);
        if (t == s) return (id & 0xff00ffff) | (1 << 16);
        return id;
    }

    static Path writePins(RClasses rc, Map<String, Map<String, String>> defined) throws IOException {
        Path res = work.resolve("pins/res"), values = res.resolve("values");
        Files.createDirectories(values);
        StringBuilder pub = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<!-- generated by AndroidResources.java from the hand-written R classes -->\n<resources>\n");
        StringBuilder ids = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (Map.Entry<String, Map<String, Integer>> t : rc.values.entrySet()) {
            String type = t.getKey();
            Map<String, String> names = defined.getOrDefault(type, Map.of());
            for (Map.Entry<String, Integer> e : t.getValue().entrySet()) {
                // id fields are pinned under their own names even when no resource defines them,
                // as ids.xml declares each; other types need a defined resource and use its real
                // spelling, so field Theme_App pins style Theme.App.
                String name = type.equals("id") ? e.getKey() : names.get(e.getKey());
                if (type.equals("id")) ids.append("  <item type=\"id\" name=\"").append(name).append("\"/>\n");
                if (name == null) {
                    rc.unpinned.add(String.format("%s/%s 0x%08x", type, e.getKey(), e.getValue()));
                    continue;
                }
                // The pinned id is the R value with attr and the type at swap traded, since aapt
                // numbers attr as type 0x01.
                pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, name, rc.aaptId(e.getValue())));
                rc.pinned++;
            }
        }
        // writeIfChanged leaves the files' modification time alone when the content is the same.
        writeIfChanged(values.resolve("public.xml"), pub.append("</resources>\n").toString());
        writeIfChanged(values.resolve("ids.xml"), ids.append("</resources>\n").toString());
        Files.write(work.resolve("unpinned.txt"), rc.unpinned);
        return res;
    }

    // =================================================================================================== 3. aapt

    static int runAapt(List<Aar> appRes, List<Aar> aarList, Path stub, Path pins, List<String> out) throws Exception {
        // R.java and Manifest.java files from earlier runs are removed before aapt writes new
        // ones.
        cleanGen();
        Files.createDirectories(apk.toAbsolutePath().getParent());
        // framework-res is the first -I and the stub the second; the pins are the first -S, then
        // come the app folders and then the AARs in order().
        List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "--auto-add-overlay", "--no-version-vectors",
                "-M", manifest.toString(), "-I", framework, "-I", stub.toString(), "-S", pins.toString()));
        for (Aar a : appRes) cmd.addAll(List.of("-S", a.dir.resolve("res").toString()));
        Set<String> extra = new LinkedHashSet<>();
        for (Aar a : aarList) {
            if (Files.isDirectory(a.dir.resolve("res"))) cmd.addAll(List.of("-S", a.dir.resolve("res").toString()));
            // Packages that get an R: AARs with symbols and a package that is not one of the own
            // packages, each package once.
            if (a.hasR && a.pkg != null && !ownPackages.contains(a.pkg)) extra.add(a.pkg);
        }
        if (fullR) { // aapt writes the full R for every AAR package (slow: ~3 MB of source each)
            // -m makes aapt create the package folders under gen.
            cmd.addAll(List.of("-m", "-J", gen.toString(), "--extra-packages", String.join(":", extra)));
        } else { // aapt writes only the symbol list; writeLibraryR makes each AAR's R from it
            Path scratch = work.resolve("aapt-r");
            deleteTree(scratch);
            Files.createDirectories(scratch);
            // aapt's own R for the app goes to a scratch folder, cleared each run; the symbol list
            // goes to work/R.txt for writeLibraryR.
            cmd.addAll(List.of("-J", scratch.toString(), "--output-text-symbols", work.toString()));
        }
        Path appAssets = assets != null ? assets : manifest.toAbsolutePath().getParent().resolve("assets");
        if (Files.isDirectory(appAssets)) cmd.addAll(List.of("-A", asciiAssets(appAssets).toString())); // Robolectric reads assets from the .ap_
        cmd.addAll(List.of("-F", apk.toString()));
        Files.writeString(work.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
        // The old .ap_ is removed first, so a failed run leaves no old archive behind.
        Files.deleteIfExists(apk);
        Map<String, String> paths = new LinkedHashMap<>(); // copies -> originals, for aapt's messages
        for (Aar a : appRes) paths.put(a.dir.resolve("res").toString(), a.file);
        return run(cmd, paths, out);
    }

    /** Assets whose path aapt v1 rejects (not ASCII), relative to the assets directory. */
    static List<Path> nonAsciiAssets(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) {
            return s.filter(Files::isRegularFile).map(dir::relativize)
                    .filter(r -> r.toString().chars().anyMatch(c -> c > 0x7e)).collect(Collectors.toList());
        }
    }

    /** The assets directory for aapt: a copy without the non-ASCII names when there are any (addNonAsciiAssets adds those). */
    static Path asciiAssets(Path dir) throws IOException {
        List<Path> skip = nonAsciiAssets(dir);
        // With no such names aapt reads the real folder.
        if (skip.isEmpty()) return dir;
        Path copy = work.resolve("aapt-assets");
        // The copy is rebuilt from scratch each time it is needed.
        deleteTree(copy);
        try (Stream<Path> s = Files.walk(dir)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                if (skip.contains(dir.relativize(f))) continue;
                Path t = copy.resolve(dir.relativize(f).toString());
                Files.createDirectories(t.getParent());
                Files.copy(f, t);
            }
        }
        return copy;
    }

    /** Puts the assets that aapt could not take into the .ap_ under assets/. */
    static void addNonAsciiAssets() throws IOException {
        Path dir = assets != null ? assets : manifest.toAbsolutePath().getParent().resolve("assets");
        if (!Files.isDirectory(dir) || nonAsciiAssets(dir).isEmpty()) return;
        // Opens the .ap_ as a zip file system and writes the skipped files in after aapt has run,
        // keeping their paths under assets/.
        try (FileSystem zip = FileSystems.newFileSystem(apk)) {
            for (Path r : nonAsciiAssets(dir)) {
                Path t = zip.getPath("assets", r.toString());
                Files.createDirectories(t.getParent());
                Files.copy(dir.resolve(r), t, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** Removes the R.java / Manifest.java that an earlier run wrote into --gen. */
    static void cleanGen() throws IOException {
        Files.createDirectories(gen);
        try (Stream<Path> s = Files.walk(gen)) {
            // Only files named R.java or Manifest.java are deleted; other files in gen stay.
            for (Path p : s.filter(p -> p.getFileName().toString().matches("R\\.java|Manifest\\.java")).collect(Collectors.toList()))
                Files.delete(p);
        }
        removeEmptyDirs();
    }

    static void removeEmptyDirs() throws IOException {
        try (Stream<Path> s = Files.walk(gen)) {
            // Reverse order visits children before parents, so a folder emptied by deleting its
            // child is removed too; gen itself is kept.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList()))
                if (Files.isDirectory(p) && !p.equals(gen)) try (Stream<Path> c = Files.list(p)) {
                    if (c.findAny().isEmpty()) Files.delete(p);
                }
        }
    }

    /**
     * Writes R.java for every AAR package (but the own ones) as the Android Gradle plugin does: the symbols of the
     * AAR's R.txt with the final values from aapt's symbol list (<work>/R.txt), type ids swapped back.
     */
    static void writeLibraryR(List<Aar> aarList, int s) throws IOException {
        Map<String, String> ints = new HashMap<>();            // "type name" -> value
        Map<String, String> arrays = new HashMap<>();          // styleable -> "{ ... }"
        Map<String, List<String>> indexes = new HashMap<>();   // styleable -> its "name value" index fields
        String current = null;
        // aapt's symbol list has lines 'int type name value' and 'int[] styleable name { ... }',
        // each array followed by its index lines.
        for (String l : Files.readAllLines(work.resolve("R.txt"))) {
            // At most four parts, so an array's '{ a, b }' stays one piece.
            String[] p = l.split(" ", 4);
            if (p.length < 4) continue;
            if (p[0].equals("int[]")) {
                current = p[2];
                // Values are swapped back to the R classes' numbering: with swap 4, 0x7f010003
                // becomes 0x7f040003.
                arrays.put(current, swapHex(p[3], s));
                indexes.put(current, new ArrayList<>());
            } else if (p[1].equals("styleable")) {
                // Index fields go under the array they follow and whose name they start with, such
                // as MyView_color after int[] MyView.
                if (current != null && p[2].startsWith(current + "_")) indexes.get(current).add(p[2] + "=" + p[3]);
            } else ints.put(p[1] + " " + p[2], swapHex(p[3], s));
        }
        // package -> type -> field lines
        Map<String, TreeMap<String, TreeSet<String>>> packages = new TreeMap<>();
        Set<String> missing = new TreeSet<>();
        for (Aar a : aarList) {
            Path rtxt = a.dir.resolve("R.txt");
            // Own packages, AARs without R or package, and missing R.txt files are skipped.
            if (!a.hasR || a.pkg == null || ownPackages.contains(a.pkg) || !Files.exists(rtxt)) continue;
            TreeMap<String, TreeSet<String>> types = packages.computeIfAbsent(a.pkg, k -> new TreeMap<>());
            for (String l : Files.readAllLines(rtxt)) {
                String[] p = l.split(" ", 4);
                if (p.length < 3) continue;
                // Fields of AARs sharing a package merge into one R, and TreeSet drops duplicates.
                TreeSet<String> fields = types.computeIfAbsent(p[1], k -> new TreeSet<>());
                if (p[0].equals("int[]")) {
                    // A styleable brings its array and all of its index fields from aapt's list.
                    String v = arrays.get(p[2]);
                    if (v == null) {
                        missing.add(a.file + ": styleable " + p[2]);
                        continue;
                    }
                    fields.add("int[] " + p[2] + "=" + v);
                    for (String i : indexes.get(p[2])) fields.add("int " + i);
                } else if (!p[1].equals("styleable")) {
                    String v = ints.get(p[1] + " " + p[2]);
                    // A symbol that aapt's table lacks is left out of R and listed in
                    // missing-library-symbols.txt.
                    if (v == null) missing.add(a.file + ": " + p[1] + " " + p[2]);
                    else fields.add("int " + p[2] + "=" + v);
                }
            }
        }
        for (Map.Entry<String, TreeMap<String, TreeSet<String>>> pk : packages.entrySet()) {
            StringBuilder b = new StringBuilder("/* Written by AndroidResources.java: the symbols of the AAR's R.txt, values from aapt. */\n");
            b.append("package ").append(pk.getKey()).append(";\n\npublic final class R {\n");
            for (Map.Entry<String, TreeSet<String>> t : pk.getValue().entrySet()) {
                // A type whose symbols were all missing gets no class.
                if (t.getValue().isEmpty()) continue;
                b.append("  public static final class ").append(t.getKey()).append(" {\n");
                for (String f : t.getValue()) b.append("    public static final ").append(f).append(";\n");
                b.append("  }\n");
            }
            Path f = gen.resolve(pk.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(f.getParent());
            Files.writeString(f, b.append("}\n"));
        }
        Files.write(work.resolve("missing-library-symbols.txt"), missing);
        log("wrote R.java of " + packages.size() + " AAR packages (" + missing.size()
                + " R.txt symbols not in the table, see missing-library-symbols.txt)");
    }

    /**
     * An app id in lower-case hex as aapt writes it; groups: type byte and entry.
     */
    static final Pattern HEX_ID = Pattern.compile("0x7f([0-9a-f]{2})([0-9a-f]{4})");

    static String swapHex(String v, int s) {
        if (s == 1) return v;
        // With swap 4: 0x7f040002 becomes 0x7f010002.
        return HEX_ID.matcher(v).replaceAll(h -> String.format("0x7f%02x%s", swapType(Integer.parseInt(h.group(1), 16), s), h.group(2)));
    }

    /**
     * Lines that match are dropped before the output is shown or searched.
     */
    static final Pattern HARMLESS = Pattern.compile("beyond type entryCount|entry count inconsistent"
            + "|Entry identifier 0x\\p{XDigit}+ is larger than entry count|warning: Package not found for resource #01");

    /** Runs a command: its output lines (without aapt's harmless entry count warnings, copies' paths mapped back) go
     *  to out; returns the exit code. */
    static int run(List<String> cmd, Map<String, String> paths, List<String> out) throws Exception {
        Process p;
        try {
            // stderr is merged into stdout, so one reader drains both while the process runs.
            p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        } catch (IOException e) {
            die("cannot run " + cmd.get(0) + " (apt-get install aapt android-framework-res): " + e.getMessage());
            // Not reached, as die exits; the return satisfies the compiler.
            return -1;
        }
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            for (String l; (l = r.readLine()) != null; ) {
                if (HARMLESS.matcher(l).find()) continue;
                // Paths of the work copies are replaced by their --res folders.
                for (Map.Entry<String, String> e : paths.entrySet()) l = l.replace(e.getKey(), e.getValue());
                out.add(l);
            }
        }
        // Waits only after all output has been read.
        return p.waitFor();
    }

    // ====================================================================== swap type ids 0x01 <-> attr's R type id

    static void swapApk(int s) throws IOException {
        // The archive is written to a sibling .tmp file, which then replaces the .ap_.
        Path tmp = apk.resolveSibling(apk.getFileName() + ".tmp");
        try (ZipFile in = new ZipFile(apk.toFile());
             ZipOutputStream out = new ZipOutputStream(new BufferedOutputStream(Files.newOutputStream(tmp)))) {
            for (ZipEntry e : Collections.list(in.entries())) {
                byte[] b = in.getInputStream(e).readAllBytes();
                if (e.getName().equals("resources.arsc")) b = swapArsc(b, s);
                else if (e.getName().endsWith(".xml") && b.length > 8 && b[0] == 3 && b[1] == 0) swapXml(b, s);
                ZipEntry n = new ZipEntry(e.getName());
                n.setTime(e.getTime());
                n.setMethod(e.getMethod());
                // Each entry keeps its name, time and method; a STORED entry needs size and CRC
                // before putNextEntry, while DEFLATED ones get them computed.
                if (e.getMethod() == ZipEntry.STORED) {
                    CRC32 crc = new CRC32();
                    crc.update(b);
                    n.setSize(b.length);
                    n.setCompressedSize(b.length);
                    n.setCrc(crc.getValue());
                }
                out.putNextEntry(n);
                out.write(b);
                out.closeEntry();
            }
        }
        Files.move(tmp, apk, StandardCopyOption.REPLACE_EXISTING);
    }

    static ByteBuffer le(byte[] b) {
        return ByteBuffer.wrap(b).order(ByteOrder.LITTLE_ENDIAN);
    }

    /** Res_value at pos: swaps reference/attribute data (also dynamic ones). */
    static void swapValue(ByteBuffer b, int pos, int s) {
        // Res_value is size(2), res0(1), dataType(1), data(4); types 1 reference, 2 attribute, 7
        // dynamic reference and 8 dynamic attribute hold ids in data.
        int type = b.get(pos + 3) & 0xff;
        if (type == 1 || type == 2 || type == 7 || type == 8) b.putInt(pos + 4, swapId(b.getInt(pos + 4), s));
    }

    static byte[] swapArsc(byte[] data, int s) {
        ByteBuffer b = le(data);
        // The table chunk: type 0x0002, header size at 2 and total size at 4; the chunks follow up
        // to that end.
        if (b.getShort(0) != 2) throw new IllegalStateException("resources.arsc: not a table");
        int pos = b.getShort(2) & 0xffff, end = b.getInt(4);
        ByteArrayOutputStream out = new ByteArrayOutputStream(data.length);
        out.write(data, 0, pos);
        while (pos < end) {
            int type = b.getShort(pos) & 0xffff, size = b.getInt(pos + 4);
            // Package chunks (0x0200) are rewritten; the global string pool and any other chunk
            // are copied as they are.
            if (type == 0x0200) out.writeBytes(swapPackage(Arrays.copyOfRange(data, pos, pos + size), s));
            else out.write(data, pos, size);
            pos += size;
        }
        return out.toByteArray();
    }

    static byte[] swapPackage(byte[] data, int s) {
        ByteBuffer b = le(data);
        // Only the app package, id 0x7f, is changed.
        if (b.getInt(8) != 0x7f) return data;
        // typeStrings is the offset of the type-name pool, read at 268, after the id and the 128
        // UTF-16 units of the package name.
        int header = b.getShort(2) & 0xffff, size = b.getInt(4), typeStrings = b.getInt(268);
        // type-name pool: names are in type id order, so trade the offsets of entries 0 and s-1
        int count = b.getInt(typeStrings + 8), offs = typeStrings + (b.getShort(typeStrings + 2) & 0xffff);
        // Type s must exist, or there is no name to trade.
        if (count < s) throw new IllegalStateException("resources.arsc: only " + count + " types");
        // With swap 4, entries 0 and 3 trade offsets, so types 1 and 4 trade names.
        int o1 = b.getInt(offs), os = b.getInt(offs + 4 * (s - 1));
        b.putInt(offs, os);
        b.putInt(offs + 4 * (s - 1), o1);
        // chunks: string pools stay first, then typeSpec + its types, regrouped in ascending id order
        List<byte[]> head = new ArrayList<>();
        // Keyed by the new type id, so the groups come out in ascending order again; the group
        // that was 4 now goes first as 1.
        TreeMap<Integer, ByteArrayOutputStream> groups = new TreeMap<>();
        int pos = header, cur = -1;
        while (pos < size) {
            int type = b.getShort(pos) & 0xffff, csize = b.getInt(pos + 4);
            // 0x0202 is a typeSpec and 0x0201 a type chunk; both hold the type id at byte 8.
            if (type == 0x0202 || type == 0x0201) {
                int id = swapType(b.get(pos + 8) & 0xff, s);
                b.put(pos + 8, (byte) id);
                if (type == 0x0201) swapTypeChunk(b, pos, s);
                // A type chunk joins the group of the typeSpec before it.
                if (type == 0x0202) cur = id;
                groups.computeIfAbsent(cur, k -> new ByteArrayOutputStream()).write(data, pos, csize);
            } else head.add(Arrays.copyOfRange(data, pos, pos + csize));
            pos += csize;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream(size);
        out.write(data, 0, header);
        head.forEach(out::writeBytes);
        groups.values().forEach(g -> out.writeBytes(g.toByteArray()));
        byte[] r = out.toByteArray();
        // Chunks are only reordered, so the size must come out the same.
        if (r.length != size) throw new IllegalStateException("resources.arsc: package size changed");
        return r;
    }

    static int swapType(int t, int s) {
        // 1 and s trade places: swapType(4, 4) is 1 and swapType(1, 4) is 4.
        return t == 1 ? s : t == s ? 1 : t;
    }

    /** ResTable_type: every entry's value, or a bag's parent, keys and values. */
    static void swapTypeChunk(ByteBuffer b, int pos, int s) {
        // ResTable_type: flags at 9, entry count at 12, start of entries at 16; the offset array
        // follows the header.
        int headerSize = b.getShort(pos + 2) & 0xffff, flags = b.get(pos + 9) & 0xff;
        int count = b.getInt(pos + 12), entries = pos + b.getInt(pos + 16);
        for (int i = 0; i < count; i++) {
            int off;
            // Each sparse element is idx(2) then offset(2), the offset in units of 4 bytes.
            if ((flags & 1) != 0) off = (b.getShort(pos + headerSize + 4 * i + 2) & 0xffff) * 4; // sparse
            else {
                off = b.getInt(pos + headerSize + 4 * i);
                // -1 (NO_ENTRY) marks an entry absent in this configuration.
                if (off == -1) continue;
            }
            // ResTable_entry: size(2), flags(2), key(4); a simple entry's Res_value follows at e +
            // size.
            int e = entries + off, esize = b.getShort(e) & 0xffff, eflags = b.getShort(e + 2) & 0xffff;
            if ((eflags & 0x0001) != 0) { // FLAG_COMPLEX: ResTable_map_entry
                // Map entry: parent id at +8, count at +12, then count items of 12 bytes each, a
                // name id(4) then a Res_value(8).
                b.putInt(e + 8, swapId(b.getInt(e + 8), s));
                int n = b.getInt(e + 12), m = e + esize;
                for (int j = 0; j < n; j++, m += 12) {
                    b.putInt(m, swapId(b.getInt(m), s));
                    swapValue(b, m + 4, s);
                }
            } else swapValue(b, e + esize, s);
        }
    }

    /** A compiled XML file: the resource map and every typed attribute / CDATA value. */
    static void swapXml(byte[] data, int s) {
        ByteBuffer b = le(data);
        // Bounded by the array length as well as the stated size.
        int pos = b.getShort(2) & 0xffff, end = Math.min(b.getInt(4), data.length);
        while (pos + 8 <= end) {
            int type = b.getShort(pos) & 0xffff, hs = b.getShort(pos + 2) & 0xffff, size = b.getInt(pos + 4);
            // A size of zero or less cannot advance the walk, so it stops.
            if (size <= 0) break;
            // 0x0180 resource map: one attr id per attribute name string.
            if (type == 0x0180) {
                for (int p = pos + hs; p + 4 <= pos + size; p += 4) b.putInt(p, swapId(b.getInt(p), s));
            } else if (type == 0x0102) {
                int ext = pos + hs, start = b.getShort(ext + 8) & 0xffff, asize = b.getShort(ext + 10) & 0xffff,
                        n = b.getShort(ext + 12) & 0xffff;
                for (int i = 0; i < n; i++) swapValue(b, ext + start + i * asize + 12, s);
            } else if (type == 0x0104) {
                // 0x0104 CDATA: a data index(4) then the typed value.
                swapValue(b, pos + hs + 4, s);
            }
            pos += size;
        }
    }

    /** --full-r: deletes aapt's R of the own packages and swaps the ids in the others. */
    static void fixGeneratedR(int s) throws IOException {
        Pattern pkg = Pattern.compile("^package\\s+([\\w.]+)\\s*;", Pattern.MULTILINE);
        List<Path> rs;
        try (Stream<Path> st = Files.walk(gen)) {
            rs = st.filter(p -> p.getFileName().toString().equals("R.java")).collect(Collectors.toList());
        }
        List<Path> own = new ArrayList<>();
        // Files are read in parallel; those of own packages are gathered under a lock and deleted
        // afterwards.
        rs.parallelStream().forEach(r -> {
            try {
                String src = Files.readString(r);
                Matcher m = pkg.matcher(src);
                if (m.find() && ownPackages.contains(m.group(1))) {
                    synchronized (own) {
                        own.add(r);
                    }
                } else if (s != 1) Files.writeString(r, swapHex(src, s));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
        for (Path r : own) Files.delete(r);
        removeEmptyDirs();
        log("aapt's R.java: kept " + (rs.size() - own.size()) + ", deleted " + own.size() + " of the own packages");
    }

    // ============================================================================================ 4. test config

    static void writeTestConfig() throws IOException {
        Path a = assets != null ? assets : manifest.toAbsolutePath().getParent().resolve("assets");
        // With no assets folder an empty one under work is created, so the property names an
        // existing folder.
        if (!Files.isDirectory(a)) Files.createDirectories(a = work.resolve("assets"));
        Properties p = new Properties();
        // Keys Robolectric reads from test_config.properties.
        p.setProperty("android_resource_apk", apk.toAbsolutePath().toString());
        p.setProperty("android_merged_manifest", manifest.toAbsolutePath().toString());
        p.setProperty("android_merged_assets", a.toAbsolutePath().toString());
        Matcher pkg = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(manifest));
        // Package from the manifest's package attribute, else the first --own-package.
        p.setProperty("android_custom_package", pkg.find() ? pkg.group(1) : ownPackages.iterator().next());
        Files.createDirectories(testConfig.toAbsolutePath().getParent());
        try (Writer w = Files.newBufferedWriter(testConfig)) {
            p.store(w, "written by AndroidResources.java");
        }
    }

    // ================================================================================================== helpers

    static void writeIfChanged(Path f, String s) throws IOException {
        // The file's modification time stays unchanged when the content matches.
        if (!Files.exists(f) || !Files.readString(f).equals(s)) Files.writeString(f, s);
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse-sorted paths put children before their parents, so each folder is empty when
            // it is deleted.
            for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q);
        }
    }
}
