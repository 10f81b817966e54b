// Stand-in for the app's backend (not available here): book city (columns, sections, rankings,
// collections, categories), search, book detail, chapter lists and text, the shelf with reading
// progress, book and chapter comments (follow-ups, replies, likes, deletes), reports and mail.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Store.m;
import static stubserver.Store.num;
import static stubserver.Store.str;

import stubserver.StubServer.Handler;
import stubserver.StubServer.Req;
import stubserver.StubServer.Res;

final class BookApi {
  private BookApi() { }

  static Res ok(Object o) { return Res.ok(o); }

  static Res bad(String msg) { return Res.err(400, msg); }

  static List<Store.Book> bySex(Store s, int sex) {
    List<Store.Book> out = new ArrayList<>();
    for (Store.Book b : s.books) if (!b.removed && (sex != 1 && sex != 2 || b.sex() == sex)) out.add(b);
    return out;
  }

  static Comparator<Store.Book> metric(String key) {
    return Comparator.comparingDouble((Store.Book b) -> b.meta.has(key) ? b.meta.get(key).getAsDouble() : 0).reversed();
  }

  static String time(long ms) {
    return LocalDateTime.ofInstant(Instant.ofEpochMilli(ms), ZoneId.systemDefault()).format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
  }

  static void register(Map<String, Handler> r, Store s) {
    JsonObject cat = s.catalog;

    // ---- book city
    r.put("/page/index/columns", q -> ok(m("list", cat.get("columns"), "collection", cat.get("collection"))));
    r.put("/booklist/search/horse_race_lamp", q -> {
      List<String> words = new ArrayList<>();
      for (JsonElement e : cat.getAsJsonArray("hot_words")) words.add(str(e.getAsJsonObject(), "word"));
      return ok(m("hotKeyWordsData", words, "intervalTime", 3));
    });
    r.put("/page/index/sections", q -> {
      String col = q.get("column_id", "1");
      JsonArray secs = Store.arr(cat.getAsJsonObject("sections"), col);
      List<Map<String, Object>> out = new ArrayList<>();
      for (JsonElement e : secs) out.add(section(s, e.getAsJsonObject(), col));
      return ok(m("section_total_page", 1, "section_list", out));
    });
    Handler guess = q -> {
      List<Store.Book> list = bySex(s, q.num("sex", 0));
      list.sort(metric("popularity_num"));
      return ok(m("title", "猜你喜欢", "book_list", s.bookBeans(Store.page(list, q.num("page", 1), 6))));
    };
    r.put("/page/index/get_guess_you_like", guess);
    r.put("/page/index/more_book", guess);
    r.put("/page/index/get_new_book_list", q -> {
      List<Store.Book> list = new ArrayList<>();
      for (Store.Book b : bySex(s, q.num("sex", 0))) if (!b.finished()) list.add(b);
      list.sort(metric("last_update_time"));
      return ok(s.bookBeans(Store.page(list, q.num("page", 1), 10)));
    });
    r.put("/page/index/get_end_book_list", q -> {
      List<Store.Book> list = new ArrayList<>();
      for (Store.Book b : bySex(s, q.num("sex", 0))) if (b.finished()) list.add(b);
      list.sort(metric("score"));
      return ok(s.bookBeans(Store.page(list, q.num("page", 1), 10)));
    });
    r.put("/page/index/get_ranking_list", q -> {
      List<Map<String, Object>> out = new ArrayList<>();
      for (JsonElement e : cat.getAsJsonArray("rankings")) {
        JsonObject k = e.getAsJsonObject();
        out.add(m("id", str(k, "id"), "column_id", str(k, "column_id"), "name", str(k, "name")));
      }
      return ok(out);
    });
    r.put("/page/index/get_ranking_book_list", q -> {
      String id = q.get("section_custom_id");
      JsonObject rank = null;
      for (JsonElement e : cat.getAsJsonArray("rankings")) if (str(e.getAsJsonObject(), "id").equals(id)) rank = e.getAsJsonObject();
      if (rank == null) rank = cat.getAsJsonArray("rankings").get(0).getAsJsonObject();
      List<Store.Book> list = bySex(s, q.num("sex", 0));
      list.sort(metric(str(rank, "sort")));
      return ok(m("total", list.size(), "list", s.bookBeans(Store.page(list, q.num("page", 1), 10))));
    });
    r.put("/page/index/get_preferred_collection", q -> {
      List<Map<String, Object>> out = new ArrayList<>();
      for (JsonElement e : Store.page(list(cat.getAsJsonArray("collections")), q.num("page", 1), 5)) out.add(collection(s, e.getAsJsonObject()));
      return ok(out);
    });
    r.put("/page/index/get_collection_info", q -> {
      for (JsonElement e : cat.getAsJsonArray("collections")) {
        JsonObject c = e.getAsJsonObject();
        if (num(c, "collection_id") == q.num("collection_id", -1)) {
          Map<String, Object> o = collection(s, c);
          o.put("book_list", s.bookBeans(Store.page(s.booksOf(c.get("books")), q.num("page", 1), 10)));
          return ok(o);
        }
      }
      return bad("书单不存在");
    });
    r.put("/booklist/category/condition", q -> {
      List<Map<String, Object>> groups = new ArrayList<>();
      for (JsonElement e : cat.getAsJsonArray("categories")) {
        JsonObject g = e.getAsJsonObject();
        int sex = num(g, "sex");
        List<Map<String, Object>> items = new ArrayList<>();
        for (JsonElement c : g.getAsJsonArray("list")) {
          JsonObject ci = c.getAsJsonObject();
          List<Store.Book> in = inCategory(s, sex, str(ci, "title"));
          items.add(m("id", str(ci, "id"), "title", str(ci, "title"),
              "cover", in.isEmpty() ? s.url("/static/img/category.png") : s.url("/static/cover/" + in.get(0).id + ".png"),
              "book_number", String.valueOf(in.size()), "group_sign", str(g, "name")));
        }
        groups.add(m("name", str(g, "name"), "sex", String.valueOf(sex), "type", sex, "category_list", items));
      }
      return ok(m("category", groups, "search", cat.get("filters")));
    });
    r.put("/booklist/category/filter", q -> {
      int sex = q.num("sex", 0), status = q.num("status", 0), words = q.num("words_cnt", 0);
      String c = q.get("category");
      List<Store.Book> out = new ArrayList<>();
      for (Store.Book b : c.isEmpty() || c.equals("全部") ? bySex(s, sex) : inCategory(s, sex, c)) {
        if (status != 0 && b.i("status_enum") != status) continue;
        int w = b.words();
        if (words == 1 && w >= 300_000 || words == 2 && (w < 300_000 || w > 1_000_000) || words == 3 && w <= 1_000_000) continue;
        out.add(b);
      }
      out.sort(metric("popularity_num"));
      return ok(m("list", s.bookBeans(Store.page(out, q.num("page", 1), 10))));
    });
    r.put("/booklist/category/get_category_list", q -> {
      List<Map<String, Object>> groups = new ArrayList<>();
      for (JsonElement e : cat.getAsJsonArray("categories")) {
        JsonObject g = e.getAsJsonObject();
        List<Map<String, Object>> items = new ArrayList<>();
        for (JsonElement c : g.getAsJsonArray("list"))
          items.add(m("id", num(c.getAsJsonObject(), "id"), "title", str(c.getAsJsonObject(), "title")));
        groups.add(m("name", str(g, "name"), "sex", num(g, "sex"), "category_list", items));
      }
      return ok(groups);
    });
    Handler hotWords = q -> {
      List<Map<String, Object>> out = new ArrayList<>();
      int i = 1;
      for (JsonElement e : cat.getAsJsonArray("hot_words")) {
        JsonObject w = e.getAsJsonObject();
        out.add(m("id", String.valueOf(i++), "hotKeyWords", str(w, "word"), "isHot", i <= 4 ? "1" : "0",
            "book_id", w.has("book_id") ? str(w, "book_id") : ""));
      }
      return ok(out);
    };
    r.put("/booklist/search/hot_words_list", hotWords);
    r.put("/booklist/search/hot_words", hotWords);
    r.put("/page/index/get_hot_search_ranking", q -> {
      List<Store.Book> list = bySex(s, 0);
      list.sort(metric("popularity_num"));
      return ok(s.bookBeans(Store.page(list, 1, 10)));
    });
    r.put("/booklist/search/keyword", q -> {
      String wd = q.get("wd").trim().toLowerCase();
      if (wd.isEmpty()) return ok(m("list", new ArrayList<>()));
      List<Store.Book> hits = new ArrayList<>();
      for (Store.Book b : bySex(s, 0)) {
        String hay = (b.s("title") + " " + b.s("author") + " " + b.s("cate_main") + " " + b.category() + " " + b.s("desc")).toLowerCase();
        if (hay.contains(wd)) hits.add(b);
      }
      hits.sort(Comparator.comparingInt((Store.Book b) -> b.s("title").toLowerCase().contains(wd) ? 0 : b.s("author").toLowerCase().contains(wd) ? 1 : 2));
      return ok(m("list", s.bookBeans(Store.page(hits, q.num("page", 1), 10))));
    });
    r.put("/booklist/book/shelf_recommend", q -> {
      List<Store.Book> list = bySex(s, 0);
      list.sort(metric("score"));
      return ok(s.bookBeans(Store.page(list, 1, 3)));
    });
    r.put("/booklist/book/get_home_page_books", q -> {
      Store.Book b = s.bookById.get(str(cat, "home_book"));
      boolean first = !q.actor.done.contains("once:home_book");
      q.actor.done.add("once:home_book");
      return ok(m("is_show", first && b != null && !b.removed ? 1 : 0, "book_info", b == null ? m() : s.bookBean(b)));
    });
    r.put("/page/banner/get_banner", q -> {
      Store.User u = q.actor;
      int[] awards = TaskApi.ints(s.rules.getAsJsonObject("sign").getAsJsonArray("awards"));
      int day = TaskApi.signDayIndex(u);
      return ok(m("type", q.user != null && u.lastSign.equals(Store.today()) ? 1 : 0, "signCoin", awards[day % awards.length],
          "signDays", TaskApi.streak(u), "banner", banners(s, cat.getAsJsonArray("shelf_banners"))));
    });

    // ---- book detail and chapters
    r.put("/booklist/book/detail", q -> {
      Store.Book b = s.bookById.get(q.get("book_id"));
      if (b == null || b.removed) return Res.err(7000, "该书已下架");
      return ok(s.bookBean(b));
    });
    r.put("/booklist/chapter", q -> {
      Store.Book b = s.bookById.get(q.get("book_id"));
      if (b == null || b.removed) return Res.err(7000, "该书已下架");
      int size = q.num("page_size", b.chapters.size());
      if (size <= 0) size = Math.max(1, b.chapters.size());
      int page = q.num("page", 1);
      List<Map<String, Object>> data = new ArrayList<>();
      for (Store.Chapter c : Store.page(b.chapters, page, size))
        data.add(m("title", c.title, "hash", c.hash, "book_id", b.id, "chapterNo", c.no, "readlink_num", c.no, "content", "", "word_cnt", c.text.length()));
      int pages = (b.chapters.size() + size - 1) / size;
      return ok(m("page", page, "pageSize", size, "pageCount", pages, "book_status", b.finished() ? "2" : "1",
          "chapterCount", String.valueOf(b.chapters.size()), "data", data));
    });
    r.put("/booklist/chapter/detail", q -> {
      Store.Chapter c = s.chapterByHash.get(q.get("hash"));
      if (c == null && s.bookById.containsKey(q.get("book_id"))) {
        List<Store.Chapter> cs = s.bookById.get(q.get("book_id")).chapters;
        int no = q.num("chapter_no", q.num("readlink_num", 0));
        if (no >= 0 && no < cs.size()) c = cs.get(no);
      }
      if (c == null) return bad("章节不存在");
      if (c.book.removed) return Res.err(7000, "该书已下架");
      Map<String, Integer> perPara = new LinkedHashMap<>();
      int total = 0;
      for (Store.Comment x : s.comments) {
        if (x.deleted || x.kind != 2 || x.type != 1 || !x.chapterHash.equals(c.hash)) continue;
        total++;
        if (isParagraph(x)) perPara.merge(String.valueOf(x.paragraphId), 1, Integer::sum);
      }
      List<Map<String, Object>> paras = new ArrayList<>();
      perPara.forEach((k, v) -> paras.add(m("paragraph_id", k, "comment_num", v)));
      return ok(m("book_id", c.book.id, "hash", c.hash, "title", c.title, "chapterNo", c.no, "readlink_num", c.no,
          "content", c.text, "comment_num", String.valueOf(total), "paragraph_total_list", paras));
    });
    r.put("/booklist/config/chapterMiddle", q -> ok(s.rules.get("chapter_middle")));
    Handler recommend = q -> ok(s.bookBeans(others(s, q.get("book_id"), 3)));
    r.put("/booklist/book/chapterMiddle", recommend);
    r.put("/booklist/book/exitReturn", recommend);
    Map<String, Integer> endTurns = new HashMap<>();
    r.put("/booklist/book/chapterEnd", q -> {
      List<Store.Book> o = others(s, q.get("book_id"), Integer.MAX_VALUE);
      if (o.isEmpty()) return ok(m("book_info", m(), "chapter_info", m("title", "", "content", "")));
      // each ask for the same finished book gives the next one of the like books
      int turn = endTurns.merge(q.actor.uid + ":" + q.get("book_id"), 1, Integer::sum) - 1;
      Store.Book b = o.get(turn % o.size());
      Store.Chapter c = b.chapters.isEmpty() ? null : b.chapters.get(0);
      return ok(m("book_info", s.bookBean(b), "chapter_info", m("title", c == null ? "" : c.title, "content", c == null ? "" : c.text)));
    });
    r.put("/booklist/category/books", q -> {
      List<Map<String, Object>> data = new ArrayList<>();
      for (Store.Book b : others(s, q.get("book_id"), 6)) {
        Map<String, Object> bl = s.bookBean(b);
        data.add(m("book_id", b.id, "title", bl.get("title"), "score", bl.get("score"), "har_pic", bl.get("har_pic"), "ver_pic", bl.get("ver_pic")));
      }
      return ok(m("page", 1, "data", data));
    });

    // ---- shelf
    r.put("/booklist/book/get_book_shelf", q -> {
      List<Map<String, Object>> out = new ArrayList<>();
      if (q.user != null) {
        List<Store.Shelf> entries = new ArrayList<>(q.user.shelf.values());
        entries.sort(Comparator.comparingLong((Store.Shelf e) -> e.timestamp).reversed());
        for (Store.Shelf e : entries) {
          Store.Book b = s.bookById.get(e.bookId);
          if (b == null || b.removed) continue;
          Map<String, Object> bl = s.bookBean(b);
          bl.put("chapterName", e.chapterName);
          bl.put("chapterNo", e.chapterNo);
          bl.put("chapterPageIndex", e.chapterPageIndex);
          bl.put("timestamp", e.timestamp);
          bl.put("read_status", e.readStatus);
          bl.put("add_type", e.addType);
          bl.put("book_shelf_type", 0);
          out.add(bl);
        }
      }
      return ok(m("bookList", out, "userReadSecond", q.actor.readToday()));
    });
    r.put("/booklist/book/add_book_shelf", q -> {
      if (q.user == null) return AccountApi.needLogin();
      Store.Book b = s.bookById.get(q.get("book_id"));
      if (b == null || b.removed) return Res.err(7000, "该书已下架");
      Store.Shelf e = q.user.shelf.get(b.id);
      boolean isNew = e == null;
      if (isNew) { e = new Store.Shelf(); e.bookId = b.id; q.user.shelf.put(b.id, e); }
      if (q.params.containsKey("chapterName")) e.chapterName = q.get("chapterName");
      if (q.params.containsKey("chapterNo")) e.chapterNo = q.num("chapterNo", e.chapterNo);
      if (q.params.containsKey("chapterPageIndex")) e.chapterPageIndex = q.num("chapterPageIndex", e.chapterPageIndex);
      if (q.params.containsKey("read_status")) e.readStatus = q.num("read_status", e.readStatus);
      e.timestamp = q.lnum("timestamp", System.currentTimeMillis());
      if (q.num("is_user_add", 0) == 1) {
        e.addType = 1;
        if (!q.user.doneToday("book_shelf")) q.user.markToday("book_shelf");
      }
      return ok(m("book_id", b.id, "is_new", isNew ? 1 : 0));
    });
    r.put("/booklist/book/del_book_shelf", q -> {
      if (q.user == null) return AccountApi.needLogin();
      int n = 0;
      for (String id : q.list("book_id")) if (q.user.shelf.remove(id) != null) n++;
      return ok(m("deleted", n));
    });

    CommentApi.register(r, s);
  }

  static boolean isParagraph(Store.Comment c) { return c.ctype == 2; }

  static List<JsonElement> list(JsonArray a) { List<JsonElement> out = new ArrayList<>(); a.forEach(out::add); return out; }

  static List<Store.Book> inCategory(Store s, int sex, String title) {
    List<Store.Book> out = new ArrayList<>();
    for (Store.Book b : bySex(s, sex)) if (b.category().contains(title) || b.s("cate_main").equals(title)) out.add(b);
    return out;
  }

  /** Books like the given one: same sex first, then the rest, by popularity. */
  static List<Store.Book> others(Store s, String bookId, int n) {
    Store.Book self = s.bookById.get(bookId);
    List<Store.Book> list = bySex(s, 0);
    list.remove(self);
    list.sort(metric("popularity_num"));
    if (self != null) list.sort(Comparator.comparingInt(b -> b.sex() == self.sex() ? 0 : 1));
    return Store.page(list, 1, n);
  }

  static Map<String, Object> collection(Store s, JsonObject c) {
    return m("collection_id", num(c, "collection_id"), "collection_name", str(c, "collection_name"),
        "bg_color_type", num(c, "bg_color_type"), "book_list", s.bookBeans(s.booksOf(c.get("books"))));
  }

  static Map<String, Object> banners(Store s, JsonArray list) {
    List<Map<String, Object>> out = new ArrayList<>();
    for (JsonElement e : list) {
      JsonObject b = e.getAsJsonObject();
      int type = num(b, "type");
      Map<String, Object> o = new LinkedHashMap<>();
      o.put("type", type);
      if (type == 1) {
        Store.Book book = s.bookById.get(str(b, "book_id"));
        if (book == null || book.removed) continue;
        o.put("image", s.url("/static/img/banner_" + book.id + ".png"));
        o.put("ver_pic", s.url("/static/cover/" + book.id + ".png"));
        o.put("bookTitle", book.s("title"));
        o.put("desc", book.s("desc"));
        o.put("target_source", book.id);
        o.put("jump_id", Integer.parseInt(book.id));
      } else if (type == 2) {
        o.put("image", s.url("/static/img/banner_web.png"));
        o.put("ver_pic", "");
        o.put("bookTitle", str(b, "title"));
        o.put("desc", str(b, "title"));
        o.put("target_source", s.url(str(b, "url")));
        o.put("jump_id", 0);
      } else {
        o.put("image", s.url("/static/img/banner_collection.png"));
        o.put("ver_pic", "");
        o.put("bookTitle", str(b, "title"));
        o.put("desc", str(b, "title"));
        o.put("target_source", str(b, "collection_id"));
        o.put("jump_id", num(b, "collection_id"));
      }
      out.add(o);
    }
    return m("interval", 3, "bannerList", out);
  }

  static Map<String, Object> section(Store s, JsonObject sec, String col) {
    Map<String, Object> o = new LinkedHashMap<>();
    int style = num(sec, "style");
    o.put("style", style);
    o.put("name", str(sec, "name"));
    o.put("column_id", col);
    o.put("section_id", str(sec, "section_id"));
    o.put("is_jump_more", sec.has("is_jump_more") ? num(sec, "is_jump_more") : 0);
    o.put("size", sec.has("size") ? num(sec, "size") : 4);
    o.put("sort", str(sec, "section_id"));
    o.put("add_time", "");
    o.put("is_exchange", sec.has("is_exchange") ? num(sec, "is_exchange") : 0);
    o.put("refreshPage", 0);
    o.put("book_list", s.bookBeans(s.booksOf(sec.get("books"))));
    o.put("banner_list", banners(s, Store.arr(sec, "banners")));
    List<Map<String, Object>> tabs = new ArrayList<>();
    for (JsonElement t : Store.arr(sec, "tabs"))
      tabs.add(m("tab", str(t.getAsJsonObject(), "tab"), "list", s.bookBeans(s.booksOf(t.getAsJsonObject().get("books")))));
    o.put("custom_list", m("section_id", o.get("section_id"), "column_id", col, "name", o.get("name"), "style", String.valueOf(style),
        "size", String.valueOf(o.get("size")), "is_jump_more", String.valueOf(o.get("is_jump_more")), "book_list", tabs));
    o.put("section_custom_list", new ArrayList<>());
    o.put("section_custom_tab_list", new ArrayList<>());
    return o;
  }
}
