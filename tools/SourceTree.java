import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

/**
 * Lays out the sources that the build compiles, run by exec-maven-plugin in generate-sources with the
 * JDK's single-file source launcher ("java SourceTree.java basedir=... out=...").
 *
 * kotlin-maven-plugin has no excludes, so both kotlinc and javac read one tree of links: every .java
 * and .kt under src/main/java and stubs/, less the first-commit files listed in build/excluded.txt
 * (one path a line, relative to the project; these still wait to be brought into the build).
 * Prints how many of the first commit's sources are compiled.
 */
public class SourceTree {
  public static void main(String[] args) throws Exception {
    Map<String, String> opt = new HashMap<>();
    for (String a : args) opt.put(a.substring(0, a.indexOf('=')), a.substring(a.indexOf('=') + 1));
    Path base = Paths.get(opt.get("basedir"));
    Path out = Paths.get(opt.get("out"));
    Set<String> excluded = new HashSet<>();
    Path list = base.resolve("build/excluded.txt");
    if (Files.exists(list)) {
      for (String l : Files.readAllLines(list)) if (!l.isBlank() && !l.startsWith("#")) excluded.add(l.trim());
    }
    deleteTree(out);
    Set<String> compiled = new TreeSet<>();
    for (String root : new String[] {"src/main/java", "stubs"}) {
      Path r = base.resolve(root);
      if (!Files.isDirectory(r)) continue;
      try (Stream<Path> s = Files.walk(r)) {
        for (Path f : s.filter(p -> p.toString().endsWith(".java") || p.toString().endsWith(".kt"))
            .collect(Collectors.toList())) {
          String rel = base.relativize(f).toString().replace(File.separatorChar, '/');
          if (excluded.contains(rel)) continue;
          Path link = out.resolve(rel);
          Files.createDirectories(link.getParent());
          Files.createSymbolicLink(link, f.toAbsolutePath());
          compiled.add(rel);
        }
      }
    }
    List<String> first = firstCommitSources(base);
    long built = first.stream().filter(compiled::contains).count();
    System.out.printf("SourceTree: %d source files compiled; %d of the first commit's %d sources"
        + " (%d left out in build/excluded.txt)%n", compiled.size(), built, first.size(), excluded.size());
  }

  /** The first commit's .java/.kt files under src/main/java, read from git (empty without git). */
  static List<String> firstCommitSources(Path base) {
    try {
      String root = git(base, "rev-list", "--max-parents=0", "HEAD").trim().split("\\s+")[0];
      return git(base, "ls-tree", "-r", "--name-only", root, "--", "src/main/java").lines()
          .filter(p -> p.endsWith(".java") || p.endsWith(".kt")).collect(Collectors.toList());
    } catch (Exception e) {
      return List.of();
    }
  }

  static String git(Path dir, String... args) throws Exception {
    List<String> cmd = new ArrayList<>(List.of("git", "-C", dir.toString()));
    cmd.addAll(List.of(args));
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    String s = new String(p.getInputStream().readAllBytes());
    if (p.waitFor() != 0) throw new IOException(s);
    return s;
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p, LinkOption.NOFOLLOW_LINKS)) return;
    try (Stream<Path> s = Files.walk(p)) {
      for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q);
    }
  }
}
