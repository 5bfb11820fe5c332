import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build helper for an Android app built by Maven without the Android Gradle plugin.
 * Run with the JDK's single-file launcher:  java build-tools/AarTool.java [options]
 *
 *  --classes AAR_DIR=OUT_DIR   (repeatable) unpack classes.jar and libs/*.jar of every
 *                              *.aar in AAR_DIR into OUT_DIR (a class-path directory)
 *  --res-aars AAR_DIR          AARs whose res/ is linked with the app's resources
 *  --manifest FILE             the app's AndroidManifest.xml (its package names R)
 *  --res DIR                   the app's res/ (optional, repeatable; first wins)
 *  --assets DIR                the app's assets/ (optional)
 *  --framework FILE            -I for aapt: framework-res.apk or an android-all jar
 *  --work DIR                  scratch dir for the sanitized library res/ copies
 *  --apk FILE                  resource APK to write (what Robolectric reads)
 *  --gen DIR                   where aapt writes R.java (app package + every library package)
 *  --test-config FILE          write Robolectric's com/android/tools/test_config.properties
 *  --drop-min-api N            leave out library res dirs qualified -vM with M >= N
 *  --aapt PATH                 aapt executable (default: aapt on PATH)
 */
public class AarTool {
  public static void main(String[] a) throws Exception {
    List<String[]> classes = new ArrayList<>();
    List<Path> appRes = new ArrayList<>();
    Path resAars = null, manifest = null, assets = null, framework = null, work = null, apk = null, gen = null, testConfig = null;
    Integer dropMinApi = null;
    String aapt = "aapt";
    for (int i = 0; i < a.length; i++) {
      String k = a[i], v = i + 1 < a.length ? a[i + 1] : null;
      switch (k) {
        case "--classes": classes.add(v.split("=", 2)); i++; break;
        case "--res-aars": resAars = Paths.get(v); i++; break;
        case "--manifest": manifest = Paths.get(v); i++; break;
        case "--res": appRes.add(Paths.get(v)); i++; break;
        case "--assets": assets = Paths.get(v); i++; break;
        case "--framework": framework = Paths.get(v); i++; break;
        case "--work": work = Paths.get(v); i++; break;
        case "--apk": apk = Paths.get(v); i++; break;
        case "--gen": gen = Paths.get(v); i++; break;
        case "--test-config": testConfig = Paths.get(v); i++; break;
        case "--drop-min-api": dropMinApi = Integer.valueOf(v); i++; break;
        case "--aapt": aapt = v; i++; break;
        default: throw new IllegalArgumentException("unknown option " + k);
      }
    }
    for (String[] c : classes) unpackClasses(Paths.get(c[0]), Paths.get(c[1]));
    if (resAars != null) {
      linkResources(resAars, manifest, appRes, assets, framework, work, apk, gen, dropMinApi, aapt);
      if (testConfig != null) writeTestConfig(testConfig, manifest, assets, apk);
    }
  }

  static List<Path> aars(Path dir) throws IOException {
    if (!Files.isDirectory(dir)) return List.of();
    try (Stream<Path> s = Files.list(dir)) {
      return s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
    }
  }

  /** classes.jar and libs/*.jar of each AAR, extracted into one class directory. */
  static void unpackClasses(Path aarDir, Path out) throws IOException {
    int n = 0;
    for (Path aar : aars(aarDir)) {
      try (ZipFile z = new ZipFile(aar.toFile())) {
        for (ZipEntry e : Collections.list(z.entries())) {
          String name = e.getName();
          if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
            try (ZipInputStream in = new ZipInputStream(z.getInputStream(e))) {
              for (ZipEntry c; (c = in.getNextEntry()) != null; ) {
                String cn = c.getName();
                if (c.isDirectory() || cn.equals("META-INF/MANIFEST.MF") || cn.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)")
                    || cn.endsWith("module-info.class")) continue;
                Path t = out.resolve(cn).normalize();
                if (!t.startsWith(out)) continue;
                Files.createDirectories(t.getParent());
                Files.copy(in, t, StandardCopyOption.REPLACE_EXISTING);
              }
            }
          }
        }
      }
      n++;
    }
    System.out.println("[AarTool] classes of " + n + " AARs from " + aarDir + " -> " + out);
  }

  static final Pattern PKG = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"");

  static void linkResources(Path aarDir, Path manifest, List<Path> appRes, Path assets, Path framework, Path work,
                            Path apk, Path gen, Integer dropMinApi, String aapt) throws Exception {
    deleteTree(work);
    Files.createDirectories(work);
    Files.createDirectories(apk.getParent());
    deleteTree(gen);
    Files.createDirectories(gen);
    String appPkg = matchPkg(Files.readString(manifest));
    Set<String> pkgs = new LinkedHashSet<>();
    List<Path> libRes = new ArrayList<>();
    for (Path aar : aars(aarDir)) {
      String base = aar.getFileName().toString().replaceAll("\\.aar$", "");
      Path dest = work.resolve(base);
      Map<String, byte[]> res = new TreeMap<>();
      String libPkg = null;
      try (ZipFile z = new ZipFile(aar.toFile())) {
        for (ZipEntry e : Collections.list(z.entries())) {
          if (e.isDirectory()) continue;
          if (e.getName().equals("AndroidManifest.xml")) libPkg = matchPkg(new String(z.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8));
          else if (e.getName().startsWith("res/")) res.put(e.getName().substring(4), z.getInputStream(e).readAllBytes());
        }
      }
      if (libPkg != null && !libPkg.equals(appPkg)) pkgs.add(libPkg);
      if (res.isEmpty()) continue;
      sanitize(res, dest, dropMinApi);
      libRes.add(dest);
    }
    List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "--auto-add-overlay", "-M", manifest.toString()));
    for (Path r : appRes) if (Files.isDirectory(r)) { cmd.add("-S"); cmd.add(r.toString()); }
    for (Path r : libRes) { cmd.add("-S"); cmd.add(r.toString()); }
    if (assets != null && Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
    cmd.addAll(List.of("-I", framework.toString(), "-F", apk.toString(), "-m", "-J", gen.toString()));
    if (!pkgs.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", pkgs)); }
    long t0 = System.currentTimeMillis();
    Process p = new ProcessBuilder(cmd).inheritIO().start();
    int rc = p.waitFor();
    if (rc != 0) throw new IllegalStateException("aapt failed (" + rc + "): " + String.join(" ", cmd));
    System.out.println("[AarTool] aapt linked " + libRes.size() + " library res dirs (" + pkgs.size()
        + " extra R packages) in " + (System.currentTimeMillis() - t0) + " ms -> " + apk);
  }

  static String matchPkg(String manifestXml) {
    Matcher m = PKG.matcher(manifestXml);
    return m.find() ? m.group(1) : null;
  }

  static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
  static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
  static final Pattern ANDROID_ATTR_TAG = Pattern.compile("<attr\\b[^>]*\\bname=\"android:[^\"]*\"[^>]*>");
  static final Pattern V_QUAL = Pattern.compile("-v(\\d+)$");

  /** Rewrites the aapt2-only forms that Debian's aapt (v1) rejects; see the notes in deps.md. */
  static void sanitize(Map<String, byte[]> res, Path dest, Integer dropMinApi) throws IOException {
    Map<String, String> macros = new HashMap<>();
    for (Map.Entry<String, byte[]> e : res.entrySet()) {
      if (e.getKey().startsWith("values") && e.getKey().endsWith(".xml")) {
        Matcher m = MACRO.matcher(new String(e.getValue(), StandardCharsets.UTF_8));
        while (m.find()) macros.put(m.group(1), m.group(2).trim());
      }
    }
    for (Map.Entry<String, byte[]> e : res.entrySet()) {
      String rel = e.getKey();
      String dir = rel.contains("/") ? rel.substring(0, rel.indexOf('/')) : "";
      Matcher vq = V_QUAL.matcher(dir);
      if (dropMinApi != null && vq.find() && Integer.parseInt(vq.group(1)) >= dropMinApi) continue;
      Path t = dest.resolve(rel);
      Files.createDirectories(t.getParent());
      if (!rel.endsWith(".xml")) { Files.write(t, e.getValue()); continue; }
      String x = new String(e.getValue(), StandardCharsets.UTF_8);
      if (dir.startsWith("values")) {
        x = x.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        x = x.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
        x = ANDROID_ATTR_TAG.matcher(x).replaceAll(r -> Matcher.quoteReplacement(r.group().replaceAll("\\s+format=\"[^\"]*\"", "")));
        x = x.replaceAll("(?s)\\s*<macro\\s+name=\"[^\"]+\"\\s*>.*?</macro>", "");
        x = x.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*([0-9.]+%p?)\\s*</dimen>",
            "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
      } else {
        x = x.replace("\"@id/", "\"@+id/");
      }
      for (int i = 0; i < 5 && !macros.isEmpty(); i++) {
        String y = MACRO_REF.matcher(x).replaceAll(r -> Matcher.quoteReplacement(macros.getOrDefault(r.group(1), r.group())));
        if (y.equals(x)) break;
        x = y;
      }
      Files.writeString(t, x);
    }
  }

  static void writeTestConfig(Path file, Path manifest, Path assets, Path apk) throws IOException {
    Files.createDirectories(file.getParent());
    Properties p = new Properties();
    p.setProperty("android_merged_manifest", manifest.toAbsolutePath().toString());
    p.setProperty("android_resource_apk", apk.toAbsolutePath().toString());
    if (assets != null) p.setProperty("android_merged_assets", assets.toAbsolutePath().toString());
    p.setProperty("android_custom_package", matchPkg(Files.readString(manifest)));
    try (Writer w = Files.newBufferedWriter(file)) { p.store(w, "written by build-tools/AarTool.java"); }
    System.out.println("[AarTool] wrote " + file);
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q);
    }
  }
}
