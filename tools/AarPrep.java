import java.io.*;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Makes AAR dependencies usable in a plain Maven build, run by exec-maven-plugin in generate-sources
 * with the JDK's single-file source launcher ("java AarPrep.java key=value ...").
 *
 * 1. unzips every .aar in aars= (and testAars=), copies the classes of classes.jar and libs/*.jar
 *    into classes= (testClasses=), so javac, kotlinc and surefire see them;
 * 2. copies each AAR's res/ and rewrites what Debian's aapt (aapt1) can't read:
 *    aapt2-only syntax (&lt;id&gt;, &lt;macro&gt;, % dimens, format on android: attrs, forward @id
 *    references in layouts); inline &lt;aapt:attr&gt; needs nothing: aapt1 handles it;
 * 3. builds a stub "android" package with the framework resources newer than framework-res.apk
 *    (API 29) that the resources name, at their real ids taken from android-all's android.R;
 * 4. runs aapt once: R.java for the app package and for each library package whose R is used
 *    (by a class of an AAR, or as pkg.R. in src/), and a resource APK that Robolectric loads
 *    (android_resource_apk in com/android/tools/test_config.properties).
 * Skips all of it when its inputs are unchanged (target/aar-work/inputs.txt). After changing the
 * AAR versions run "mvn clean": classes of the old versions stay in target/classes otherwise.
 */
public class AarPrep {
  static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
  static Map<String, String> opt = new HashMap<>();

  public static void main(String[] args) throws Exception {
    for (String a : args) {
      int i = a.indexOf('=');
      opt.put(a.substring(0, i), a.substring(i + 1));
    }
    long t0 = System.nanoTime();
    Path work = Paths.get(opt.get("work"));
    Path stamp = work.resolve("inputs.txt");
    Set<String> sourceRUsers = sourceRUsers();
    String inputs = fingerprint() + new TreeSet<>(sourceRUsers);
    if (Files.exists(stamp) && read(stamp).equals(inputs) && Files.exists(Paths.get(opt.get("apk")))
        && Files.isDirectory(Paths.get(opt.get("gen")))) {
      System.out.println("AarPrep: inputs unchanged, nothing to do");
      return;
    }
    deleteTree(work);
    Files.createDirectories(work);

    List<Path> libDirs = new ArrayList<>();
    unpackAll(Paths.get(opt.get("aars")), work.resolve("main"), Paths.get(opt.get("classes")), libDirs);
    if (opt.containsKey("testAars")) {
      unpackAll(Paths.get(opt.get("testAars")), work.resolve("test"), Paths.get(opt.get("testClasses")), null);
    }

    // resources of the libraries, made readable for aapt1
    List<Path> resDirs = new ArrayList<>();
    List<String> packages = new ArrayList<>();
    Map<String, String> macros = new HashMap<>();
    for (Path lib : libDirs) {
      packages.add(manifestPackage(lib.resolve("AndroidManifest.xml")));
      Path res = lib.resolve("res");
      if (Files.isDirectory(res) && hasFiles(res)) {
        resDirs.add(res);
        collectMacros(res, macros);
      }
    }
    for (Path res : resDirs) fixResources(res, macros);
    long t1 = System.nanoTime();

    Path appRes = Paths.get(opt.get("res"));
    List<Path> allRes = new ArrayList<>();
    allRes.add(appRes);
    allRes.addAll(resDirs);

    Path stubApk = buildAndroidStub(allRes, work.resolve("android-stub"));
    long t2 = System.nanoTime();

    Path gen = Paths.get(opt.get("gen"));
    deleteTree(gen);
    Files.createDirectories(gen);
    Path apk = Paths.get(opt.get("apk"));
    Files.createDirectories(apk.toAbsolutePath().getParent());
    List<String> cmd = new ArrayList<>(List.of(opt.getOrDefault("aapt", "aapt"), "package", "-f", "-m",
        "--auto-add-overlay", "-M", opt.get("manifest"),
        "-I", opt.get("frameworkRes"), "-I", stubApk.toString(),
        "-J", gen.toString(), "-F", apk.toString()));
    for (Path r : allRes) { cmd.add("-S"); cmd.add(r.toString()); }
    // aapt1 writes a full copy of R.java for each --extra-packages entry (all 43: 106 MB of source);
    // only the packages whose R some class (of an AAR, the app or its tests) uses need one
    Set<String> used = new HashSet<>(R_USERS);
    used.addAll(sourceRUsers);
    String extra = packages.stream().distinct().filter(p -> used.contains(p.replace('.', '/')))
        .collect(Collectors.joining(":"));
    // the other R packages the app's code imports get the app's own resources
    if (opt.containsKey("extraPackages")) extra = extra.isEmpty() ? opt.get("extraPackages") : extra + ":" + opt.get("extraPackages");
    if (!extra.isEmpty()) { cmd.add("--extra-packages"); cmd.add(extra); }
    if (opt.containsKey("assets") && Files.isDirectory(Paths.get(opt.get("assets")))) { cmd.add("-A"); cmd.add(opt.get("assets")); }
    run(cmd);
    Files.writeString(stamp, inputs);
    long t3 = System.nanoTime();
    System.out.printf("AarPrep: %d AARs, %d res dirs, R for %d packages, %s in %d ms"
        + " (unpack+fix %d, stub %d, aapt %d)%n",
        libDirs.size(), resDirs.size(), extra.isEmpty() ? 1 : extra.split(":").length + 1, apk, (t3 - t0) / 1_000_000,
        (t1 - t0) / 1_000_000, (t2 - t1) / 1_000_000, (t3 - t2) / 1_000_000);
  }

  // ---------------------------------------------------------------- AARs and classes

  static void unpackAll(Path aarDir, Path into, Path classesOut, List<Path> libDirs) throws IOException {
    if (!Files.isDirectory(aarDir)) return;
    Files.createDirectories(classesOut);
    List<Path> aars;
    try (Stream<Path> s = Files.list(aarDir)) {
      aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
    }
    for (Path aar : aars) {
      String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
      Path dir = into.resolve(name);
      unzip(aar, dir);
      if (Files.exists(dir.resolve("classes.jar"))) unzipClasses(dir.resolve("classes.jar"), classesOut);
      Path libs = dir.resolve("libs");
      if (Files.isDirectory(libs)) {
        try (Stream<Path> s = Files.list(libs)) {
          for (Path j : s.filter(p -> p.toString().endsWith(".jar")).collect(Collectors.toList())) {
            unzipClasses(j, classesOut);
          }
        }
      }
      if (libDirs != null) libDirs.add(dir);
    }
  }

  static void unzip(Path zip, Path to) throws IOException {
    try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        Path out = to.resolve(e.getName()).normalize();
        if (!out.startsWith(to)) throw new IOException("bad entry " + e.getName());
        if (e.isDirectory()) { Files.createDirectories(out); continue; }
        Files.createDirectories(out.getParent());
        Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  /** Internal names of the packages whose R class the AARs' classes use ("androidx/appcompat"). */
  static final Set<String> R_USERS = new HashSet<>();
  static final Pattern CLASS_R = Pattern.compile("([A-Za-z0-9_$/]+)/R\\$[a-z]+");
  static final Pattern SOURCE_R = Pattern.compile("\\b([a-z][a-z0-9_]*(?:\\.[a-z][a-z0-9_]*)+)\\.R\\.");

  /** Copies the classes (and other entries, but no META-INF/MANIFEST.MF or signatures) of a jar. */
  static void unzipClasses(Path jar, Path to) throws IOException {
    try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        String n = e.getName();
        if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.endsWith("module-info.class")
            || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA)")) continue;
        Path out = to.resolve(n).normalize();
        if (!out.startsWith(to)) throw new IOException("bad entry " + n);
        Files.createDirectories(out.getParent());
        byte[] bytes = in.readAllBytes();
        if (n.endsWith(".class") && !n.startsWith("android/support/")) bytes = jetify(bytes);
        Files.write(out, bytes);
        if (n.endsWith(".class")) {
          Matcher m = CLASS_R.matcher(new String(bytes, StandardCharsets.ISO_8859_1));
          while (m.find()) R_USERS.add(m.group(1));
        }
      }
    }
  }

  /** Support-library names that some AARs (SmartRefreshLayout) still use, and their androidx names. */
  static final String[][] JETIFY = {
    {"android/support/annotation/", "androidx/annotation/"},
    {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
    {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
    {"android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"},
    {"android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"},
    {"android/support/v4/view/NestedScrolling", "androidx/core/view/NestedScrolling"},
    {"android/support/v4/view/ScrollingView", "androidx/core/view/ScrollingView"},
    {"android/support/v4/view/ViewCompat", "androidx/core/view/ViewCompat"},
    {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
    {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
    {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
  };

  /** Rewrites the class file's UTF8 constants from support-library names to androidx ones (as Jetifier does). */
  static byte[] jetify(byte[] b) throws IOException {
    if (!new String(b, StandardCharsets.ISO_8859_1).contains("android/support/")) return b;
    DataInputStream in = new DataInputStream(new ByteArrayInputStream(b));
    ByteArrayOutputStream bo = new ByteArrayOutputStream(b.length + 256);
    DataOutputStream out = new DataOutputStream(bo);
    out.writeInt(in.readInt());
    out.writeInt(in.readInt());
    int count = in.readUnsignedShort();
    out.writeShort(count);
    for (int i = 1; i < count; i++) {
      int tag = in.readUnsignedByte();
      out.writeByte(tag);
      if (tag == 1) {
        String v = in.readUTF();
        for (String[] m : JETIFY) v = v.replace(m[0], m[1]);
        out.writeUTF(v);
      } else {
        int len = tag == 5 || tag == 6 ? 8 : tag == 3 || tag == 4 || tag == 9 || tag == 10 || tag == 11
            || tag == 12 || tag == 17 || tag == 18 ? 4 : tag == 15 ? 3 : 2;
        byte[] rest = new byte[len];
        in.readFully(rest);
        out.write(rest);
        if (tag == 5 || tag == 6) i++;
      }
    }
    out.write(in.readAllBytes());
    return bo.toByteArray();
  }

  static String manifestPackage(Path manifest) throws IOException {
    Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(read(manifest));
    if (!m.find()) throw new IOException("no package in " + manifest);
    return m.group(1);
  }

  // ---------------------------------------------------------------- aapt2 syntax -> aapt1

  static final Pattern MACRO = Pattern.compile("\\s*<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);

  static void collectMacros(Path res, Map<String, String> macros) throws IOException {
    for (Path f : xmlFiles(res)) {
      if (!isValues(f)) continue;
      Matcher m = MACRO.matcher(read(f));
      while (m.find()) macros.put(m.group(1), m.group(2).trim());
    }
  }

  static void fixResources(Path res, Map<String, String> macros) throws Exception {
    for (Path f : xmlFiles(res)) {
      String t = read(f), o = t;
      if (isValues(f)) {
        t = MACRO.matcher(t).replaceAll("");
        // <id name="x"/> is aapt2 syntax
        t = t.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        t = t.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
        // a format on an android: attr inside a declare-styleable redefines it for aapt1
        t = t.replaceAll("<attr\\s+format=\"[^\"]*\"\\s+name=\"(android:[^\"]+)\"", "<attr name=\"$1\"");
        t = t.replaceAll("<attr\\s+name=\"(android:[^\"]+)\"\\s+format=\"[^\"]*\"", "<attr name=\"$1\"");
        // <dimen>30%</dimen> (a fraction) is aapt2 only
        t = t.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*(-?[0-9.]+%p?)\\s*</dimen>",
            "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
      }
      if (t.contains("@macro/")) t = expandMacros(t, macros);
      if (f.getParent().getFileName().toString().startsWith("layout")) {
        // aapt1 does not accept a forward reference @id/x before @+id/x
        t = t.replace("\"@id/", "\"@+id/");
      }
      if (!t.equals(o)) Files.writeString(f, t, StandardCharsets.UTF_8);
    }
  }

  static String expandMacros(String t, Map<String, String> macros) {
    for (int i = 0; i < 10 && t.contains("@macro/"); i++) {
      Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(t);
      StringBuilder sb = new StringBuilder();
      while (m.find()) {
        String v = macros.get(m.group(1));
        if (v == null) throw new IllegalStateException("unknown macro " + m.group(1));
        m.appendReplacement(sb, Matcher.quoteReplacement(v));
      }
      m.appendTail(sb);
      t = sb.toString();
    }
    return t;
  }

  // ---------------------------------------------------------------- the android stub

  static final Pattern REF = Pattern.compile("[@?]android:(?:([a-z]+)/)?([A-Za-z0-9_.]+)");
  static final Pattern ATTR_NAME = Pattern.compile("name=\"android:([A-Za-z0-9_]+)\"");
  static final Pattern XML_ATTR = Pattern.compile("\\sandroid:([A-Za-z0-9_]+)\\s*=");

  /**
   * framework-res.apk of Debian is API 29; AARs name newer framework resources (android:lStar,
   * @android:color/system_neutral1_600 ...). aapt1 can't read android-all's resources.arsc, so
   * define those in a package "android" of their own (aapt -x gives it id 0x01) at the ids that
   * android-all's android.R gives them, and pass it as a second -I.
   */
  static Path buildAndroidStub(List<Path> resDirs, Path dir) throws Exception {
    Set<String> known = frameworkNames();
    TreeSet<String> wanted = new TreeSet<>();
    for (Path res : resDirs) {
      for (Path f : xmlFiles(res)) {
        String t = read(f);
        Matcher m = REF.matcher(t);
        while (m.find()) wanted.add((m.group(1) == null ? "attr" : m.group(1)) + "/" + m.group(2));
        m = ATTR_NAME.matcher(t);
        while (m.find()) wanted.add("attr/" + m.group(1));
        m = XML_ATTR.matcher(t);
        while (m.find()) wanted.add("attr/" + m.group(1));
      }
    }
    wanted.removeAll(known);
    StringBuilder defs = new StringBuilder("<resources>\n");
    URL jar = Paths.get(opt.get("androidAll")).toUri().toURL();
    List<String> missing = new ArrayList<>();
    try (URLClassLoader cl = new URLClassLoader(new URL[] {jar}, null)) {
      for (String w : wanted) {
        String type = w.substring(0, w.indexOf('/')), name = w.substring(w.indexOf('/') + 1);
        Integer id = null;
        try {
          id = Class.forName("android.R$" + type, false, cl).getField(name.replace('.', '_')).getInt(null);
        } catch (ReflectiveOperationException e) {
          missing.add(w);
          continue;
        }
        String def = stubDefinition(type, name);
        if (def == null) { missing.add(w); continue; }
        defs.append("  ").append(def).append('\n');
        defs.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type, name, id));
      }
    }
    defs.append("</resources>\n");
    Path values = dir.resolve("res/values");
    Files.createDirectories(values);
    Files.writeString(values.resolve("stub.xml"), defs.toString());
    Files.writeString(dir.resolve("AndroidManifest.xml"),
        "<manifest xmlns:android=\"" + ANDROID_NS + "\" package=\"android\"/>\n");
    Path apk = dir.resolve("android-stub.apk");
    run(List.of(opt.getOrDefault("aapt", "aapt"), "package", "-f", "-x", "-M",
        dir.resolve("AndroidManifest.xml").toString(), "-S", dir.resolve("res").toString(), "-F", apk.toString()));
    System.out.println("AarPrep: android stub defines " + (wanted.size() - missing.size())
        + " framework resources newer than framework-res.apk"
        + (missing.isEmpty() ? "" : "; not in android-all either (left to aapt): " + missing));
    return apk;
  }

  static String stubDefinition(String type, String name) {
    switch (type) {
      case "attr": return "<attr name=\"" + name + "\"/>";
      case "color": return "<color name=\"" + name + "\">#ff000000</color>";
      case "dimen": return "<dimen name=\"" + name + "\">0dp</dimen>";
      case "style": return "<style name=\"" + name + "\"/>";
      case "string": return "<string name=\"" + name + "\">x</string>";
      case "integer": return "<integer name=\"" + name + "\">0</integer>";
      case "bool": return "<bool name=\"" + name + "\">false</bool>";
      case "id": return "<item type=\"id\" name=\"" + name + "\"/>";
      case "drawable": return "<drawable name=\"" + name + "\">#00000000</drawable>";
      default: return null;
    }
  }

  /** type/name of every resource in framework-res.apk, from "aapt dump resources". */
  static Set<String> frameworkNames() throws Exception {
    ProcessBuilder pb = new ProcessBuilder(opt.getOrDefault("aapt", "aapt"), "dump", "resources", opt.get("frameworkRes"));
    pb.redirectErrorStream(true);
    Process p = pb.start();
    Set<String> names = new HashSet<>();
    Pattern spec = Pattern.compile("spec resource 0x[0-9a-f]+ android:([a-z]+/[A-Za-z0-9_.]+):");
    try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
      for (String line; (line = r.readLine()) != null; ) {
        Matcher m = spec.matcher(line);
        if (m.find()) names.add(m.group(1));
      }
    }
    if (p.waitFor() != 0 || names.isEmpty()) throw new IOException("aapt dump resources failed");
    return names;
  }

  // ---------------------------------------------------------------- helpers

  /** Packages named as pkg.R. in the app's and tests' sources ("com/google/android/material"). */
  static Set<String> sourceRUsers() throws IOException {
    Set<String> used = new HashSet<>();
    for (String dir : new String[] {"src/main/java", "src/main/kotlin", "src/test/java", "src/test/kotlin"}) {
      Path d = Paths.get(opt.getOrDefault("basedir", ".")).resolve(dir);
      if (!Files.isDirectory(d)) continue;
      try (Stream<Path> s = Files.walk(d)) {
        for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
          Matcher m = SOURCE_R.matcher(read(f));
          while (m.find()) used.add(m.group(1).replace('.', '/'));
        }
      }
    }
    return used;
  }

  /** Arguments, this program, and name, size and time of every input file: if equal, skip the work. */
  static String fingerprint() throws IOException {
    StringBuilder sb = new StringBuilder(new TreeMap<>(opt).toString()).append('\n');
    List<Path> roots = new ArrayList<>();
    for (String k : new String[] {"aars", "testAars", "res", "manifest", "assets"}) {
      if (opt.containsKey(k)) roots.add(Paths.get(opt.get(k)));
    }
    roots.add(Paths.get(opt.getOrDefault("basedir", ".")).resolve("tools/AarPrep.java"));
    for (Path r : roots) {
      if (!Files.exists(r)) continue;
      try (Stream<Path> s = Files.walk(r)) {
        for (Path f : s.filter(Files::isRegularFile).sorted().collect(Collectors.toList())) {
          sb.append(f).append(' ').append(Files.size(f)).append(' ')
              .append(Files.getLastModifiedTime(f).toMillis()).append('\n');
        }
      }
    }
    return sb.toString();
  }

  static void run(List<String> cmd) throws Exception {
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    int rc = p.waitFor();
    if (rc != 0) {
      System.err.println(out);
      throw new IOException("exit " + rc + ": " + String.join(" ", cmd));
    }
    if (Boolean.parseBoolean(opt.getOrDefault("verbose", "false"))) System.out.println(out);
  }

  static boolean isValues(Path f) {
    return f.getParent().getFileName().toString().startsWith("values");
  }

  static List<Path> xmlFiles(Path res) throws IOException {
    try (Stream<Path> s = Files.walk(res)) {
      return s.filter(p -> p.toString().endsWith(".xml") && Files.isRegularFile(p)).sorted().collect(Collectors.toList());
    }
  }

  static boolean hasFiles(Path dir) throws IOException {
    try (Stream<Path> s = Files.walk(dir)) {
      return s.anyMatch(Files::isRegularFile);
    }
  }

  static String read(Path f) throws IOException {
    return Files.readString(f, StandardCharsets.UTF_8);
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q);
    }
  }
}
