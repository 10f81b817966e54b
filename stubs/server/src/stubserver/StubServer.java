// Stand-in for the app's backend (not available here): a small local HTTP server on 127.0.0.1 that
// answers the app's endpoints from in-memory state seeded from stubs/server/data. This file holds the
// start/stop entry, request parsing (query, urlencoded, multipart, JSON), the envelope and routing.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {
  static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

  /** One endpoint: returns a Res (envelope or raw bytes). */
  interface Handler { Res handle(Req q) throws Exception; }

  private final HttpServer http;
  private final ExecutorService pool;
  private final Map<String, Handler> routes = new HashMap<>();
  final Store store;
  private final String origin;

  private StubServer(int port, File dataDir) throws IOException {
    http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    origin = "http://127.0.0.1:" + http.getAddress().getPort();
    store = new Store(dataDir, origin);
    AccountApi.register(routes, store);
    BookApi.register(routes, store);
    TaskApi.register(routes, store);
    pool = Executors.newFixedThreadPool(4, r -> { Thread t = new Thread(r, "stub-server"); t.setDaemon(true); return t; });
    http.setExecutor(pool);
    http.createContext("/", this::serve);
    http.start();
  }

  /** Starts the server on 127.0.0.1; port 0 picks a free port. Data from system property stub.data. */
  public static StubServer start(int port) {
    try {
      return new StubServer(port, new File(System.getProperty("stub.data", "stubs/server/data")));
    } catch (IOException e) {
      throw new IllegalStateException("stub server could not start: " + e, e);
    }
  }

  public int port() { return http.getAddress().getPort(); }

  public String origin() { return origin; }

  public void stop() {
    http.stop(0);
    pool.shutdownNow();
  }

  public static void main(String[] args) {
    String p = System.getProperty("stub.port", System.getenv("STUB_PORT"));
    int port = p == null || p.isEmpty() ? 8787 : Integer.parseInt(p.trim());
    StubServer s = start(port);
    Store.log("backend stand-in listening on " + s.origin() + " (data: "
        + new File(System.getProperty("stub.data", "stubs/server/data")).getAbsolutePath() + ")");
  }

  // ---------------------------------------------------------------- request / response

  /** A parsed request: method, path, params (query + body), uploaded files, headers. */
  static final class Req {
    String method, path;
    final Map<String, List<String>> params = new LinkedHashMap<>();
    final Map<String, byte[]> files = new LinkedHashMap<>();
    final Map<String, String> fileNames = new HashMap<>();
    final Map<String, String> headers = new HashMap<>();
    Store.User user;      // from the token, or null
    Store.User actor;     // user, or the device's guest

    String get(String k) {
      List<String> v = params.get(k);
      return v == null || v.isEmpty() ? "" : v.get(0);
    }

    String get(String k, String def) { String v = get(k); return v.isEmpty() ? def : v; }

    int num(String k, int def) {
      try { return (int) Double.parseDouble(get(k).trim()); } catch (Exception e) { return def; }
    }

    long lnum(String k, long def) {
      try { return (long) Double.parseDouble(get(k).trim()); } catch (Exception e) { return def; }
    }

    /** A list parameter: repeated keys, key[], a JSON array string or comma separated. */
    List<String> list(String k) {
      List<String> out = new ArrayList<>();
      List<String> raw = new ArrayList<>();
      if (params.containsKey(k)) raw.addAll(params.get(k));
      if (params.containsKey(k + "[]")) raw.addAll(params.get(k + "[]"));
      for (String v : raw) {
        v = v.trim();
        if (v.startsWith("[")) {
          try {
            for (JsonElement e : JsonParser.parseString(v).getAsJsonArray()) out.add(e.getAsString());
            continue;
          } catch (Exception ignored) { }
          v = v.substring(1, v.endsWith("]") ? v.length() - 1 : v.length());
        }
        for (String s : v.split(",")) {
          s = s.trim().replace("\"", "");
          if (!s.isEmpty()) out.add(s);
        }
      }
      return out;
    }

    String header(String... names) {
      for (String n : names) {
        String v = headers.get(n.toLowerCase(Locale.ROOT));
        if (v != null && !v.isEmpty()) return v;
      }
      return "";
    }
  }

  /** A response: the {code, msg, data} envelope, or raw bytes with a content type. */
  static final class Res {
    int code = 200;
    String msg = "ok";
    Object data;
    byte[] raw;
    String type;
    int status = 200;

    static Res ok(Object data) { Res r = new Res(); r.data = data == null ? new LinkedHashMap<>() : data; return r; }

    static Res ok(Object data, String msg) { Res r = ok(data); r.msg = msg; return r; }

    static Res err(int code, String msg) { Res r = new Res(); r.code = code; r.msg = msg; r.data = msg; return r; }

    static Res raw(String type, byte[] bytes) { Res r = new Res(); r.type = type; r.raw = bytes; return r; }

    static Res notFound() { Res r = raw("text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8)); r.status = 404; return r; }
  }

  private void serve(HttpExchange ex) {
    Res res;
    Req q = null;
    try {
      q = parse(ex);
      res = dispatch(q);
    } catch (Throwable t) {
      Store.log("error on " + ex.getRequestURI() + ": " + t);
      res = Res.err(500, "服务器错误: " + t.getMessage());
    }
    try {
      byte[] body;
      String type;
      if (res.raw != null) {
        body = res.raw;
        type = res.type;
      } else {
        Map<String, Object> env = new LinkedHashMap<>();
        env.put("code", res.code);
        env.put("msg", res.msg);
        env.put("message", res.msg);
        env.put("data", res.data);
        body = GSON.toJson(env).getBytes(StandardCharsets.UTF_8);
        type = "application/json; charset=utf-8";
      }
      String range = ex.getRequestHeaders().getFirst("Range");
      if (res.raw != null && res.status == 200 && range != null && range.matches("bytes=\\d+-\\d*")) {
        // a file is served in parts, as a downloader resuming or splitting it asks
        String[] fromTo = range.substring(6).split("-", -1);
        int from = Integer.parseInt(fromTo[0]);
        int to = fromTo[1].isEmpty() ? body.length - 1 : Math.min(Integer.parseInt(fromTo[1]), body.length - 1);
        ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + body.length);
        body = java.util.Arrays.copyOfRange(body, from, to + 1);
        res.status = 206;
      }
      ex.getResponseHeaders().set("Content-Type", type);
      ex.getResponseHeaders().set("Access-Control-Allow-Origin", "*");
      ex.sendResponseHeaders(res.status, body.length == 0 ? -1 : body.length);
      if (body.length > 0) try (OutputStream os = ex.getResponseBody()) { os.write(body); }
      if (q != null && res.raw == null) Store.log(q.method + " " + q.path + " -> " + res.code + (res.code == 200 ? "" : " " + res.msg));
    } catch (IOException e) {
      Store.log("write failed: " + e);
    } finally {
      ex.close();
    }
  }

  private Res dispatch(Req q) throws Exception {
    if ("OPTIONS".equals(q.method)) return Res.raw("text/plain", new byte[0]);
    String path = q.path;
    Handler h = routes.get(path);
    // Hosts may carry a path prefix (e.g. origin + "/api"): drop leading segments until a route matches.
    String p = path;
    while (h == null && p.indexOf('/', 1) > 0) {
      p = p.substring(p.indexOf('/', 1));
      h = routes.get(p);
    }
    synchronized (store) {
      store.identify(q);
      if (h != null) {
        q.path = p;
        return h.handle(q);
      }
      return store.file(path);
    }
  }

  private static Req parse(HttpExchange ex) throws IOException {
    Req q = new Req();
    q.method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
    q.path = ex.getRequestURI().getRawPath().replaceAll("/{2,}", "/");
    if (q.path.length() > 1 && q.path.endsWith("/")) q.path = q.path.substring(0, q.path.length() - 1);
    ex.getRequestHeaders().forEach((k, v) -> { if (!v.isEmpty()) q.headers.put(k.toLowerCase(Locale.ROOT), v.get(0)); });
    addForm(q, ex.getRequestURI().getRawQuery());
    byte[] body = readAll(ex.getRequestBody());
    if (body.length == 0) return q;
    String ct = q.header("content-type").toLowerCase(Locale.ROOT);
    if (ct.startsWith("multipart/")) {
      String b = ex.getRequestHeaders().getFirst("Content-Type");
      int i = b.toLowerCase(Locale.ROOT).indexOf("boundary=");
      if (i >= 0) multipart(q, body, b.substring(i + 9).replace("\"", "").split(";")[0].trim());
    } else if (ct.contains("json") || (body[0] == '{' && !ct.contains("urlencoded"))) {
      try {
        JsonObject o = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
          JsonElement v = e.getValue();
          if (v.isJsonArray()) for (JsonElement x : v.getAsJsonArray()) add(q, e.getKey(), x.isJsonPrimitive() ? x.getAsString() : x.toString());
          else add(q, e.getKey(), v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString());
        }
      } catch (Exception e) {
        addForm(q, new String(body, StandardCharsets.UTF_8));
      }
    } else {
      addForm(q, new String(body, StandardCharsets.UTF_8));
    }
    return q;
  }

  private static void add(Req q, String k, String v) { q.params.computeIfAbsent(k, x -> new ArrayList<>()).add(v); }

  private static void addForm(Req q, String raw) {
    if (raw == null || raw.isEmpty()) return;
    for (String pair : raw.split("&")) {
      if (pair.isEmpty()) continue;
      int i = pair.indexOf('=');
      String k = i < 0 ? pair : pair.substring(0, i);
      String v = i < 0 ? "" : pair.substring(i + 1);
      add(q, URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
    }
  }

  private static void multipart(Req q, byte[] body, String boundary) {
    byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
    int pos = indexOf(body, delim, 0);
    while (pos >= 0) {
      int start = pos + delim.length;
      if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
      start += 2; // CRLF
      int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
      if (headEnd < 0) break;
      String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
      int next = indexOf(body, delim, headEnd + 4);
      if (next < 0) break;
      int end = next - 2; // CRLF before the delimiter
      byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, end));
      String name = attr(head, "name"), file = attr(head, "filename");
      if (name != null) {
        if (file != null) { q.files.put(name, content); q.fileNames.put(name, file); }
        else add(q, name, new String(content, StandardCharsets.UTF_8));
      }
      pos = next;
    }
  }

  private static String attr(String head, String key) {
    java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
    return m.find() ? m.group(1) : null;
  }

  private static int indexOf(byte[] a, byte[] b, int from) {
    outer:
    for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
      for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
      return i;
    }
    return -1;
  }

  static byte[] readAll(InputStream in) throws IOException {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    byte[] buf = new byte[8192];
    for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
    return out.toByteArray();
  }
}
