// Stand-in for the app's backend (not available here): book comments and chapter/paragraph comments
// (main, follow-up, replies, likes, edits, deletes with their counts), reports, and the user's mail
// (notices, replies, likes) with read state.
package stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static stubserver.Store.m;
import static stubserver.Store.num;
import static stubserver.Store.str;

import stubserver.StubServer.Handler;
import stubserver.StubServer.Req;
import stubserver.StubServer.Res;

final class CommentApi {
  private CommentApi() { }

  static Map<String, Object> userBrief(Store s, String uid) {
    Store.User u = s.users.get(uid);
    if (u == null) return m("nickname", "已注销用户", "headerimage", "", "is_vip", 0, "sex", 1);
    return m("nickname", u.nickname, "headerimage", u.headerimage, "is_vip", u.vip() ? 1 : 0, "sex", u.sex);
  }

  static String nick(Store s, String uid) { return String.valueOf(userBrief(s, uid).get("nickname")); }

  /** The common comment fields, seen by the viewer. */
  static Map<String, Object> cf(Store s, Store.Comment c, Store.User viewer) {
    Map<String, Object> o = m("id", c.id, "book_id", c.bookId, "content", c.content, "score", Math.max(c.score, 0),
        "like_num", c.likes.size(), "is_like", viewer != null && c.likes.contains(viewer.uid) ? 1 : 0,
        "is_me", viewer != null && viewer.uid.equals(c.uid) ? 1 : 0, "is_author", 0, "is_leader", 0,
        "reply_count", s.replyCount(c), "comment_time", BookApi.time(c.time), "read_time", "阅读" + c.readMinutes + "分钟",
        "chapter_hash", c.chapterHash, "paragraph_id", c.paragraphId, "pid", c.pid);
    o.put("user_info", userBrief(s, c.uid));
    return o;
  }

  static int replyType(int kind) { return kind == 1 ? 3 : 2; }

  static List<Store.Comment> replies(Store s, Store.Comment root) {
    List<Store.Comment> out = new ArrayList<>();
    for (Store.Comment c : s.comments)
      if (!c.deleted && c.kind == root.kind && c.pid == root.id && c.type == replyType(root.kind)) out.add(c);
    return out;
  }

  static Store.Comment followOf(Store s, Store.Comment root) {
    if (root.kind != 1) return null;
    for (Store.Comment c : s.comments) if (!c.deleted && c.kind == 1 && c.type == 2 && c.pid == root.id) return c;
    return null;
  }

  static Map<String, Object> follow(Store.Comment f) {
    return f == null ? m("id", 0, "book_id", "", "content", "", "score", 0, "pid", 0, "comment_time", "", "read_time", "")
        : m("id", f.id, "book_id", f.bookId, "content", f.content, "score", Math.max(f.score, 0), "pid", f.pid,
        "comment_time", BookApi.time(f.time), "read_time", "阅读" + f.readMinutes + "分钟");
  }

  /** A main comment as a list row: fields, latest replies and the follow-up. */
  static Map<String, Object> row(Store s, Store.Comment c, Store.User viewer) {
    Map<String, Object> o = cf(s, c, viewer);
    List<Store.Comment> rs = replies(s, c);
    List<Map<String, Object>> preview = new ArrayList<>();
    for (Store.Comment x : rs.subList(Math.max(0, rs.size() - 2), rs.size())) {
      Store.Comment target = s.comment(x.replyId, x.kind);
      preview.add(m("nickname", nick(s, x.uid), "reply_nickname", target == null || target.id == c.id ? "" : nick(s, target.uid), "content", x.content));
    }
    o.put("reply", preview);
    o.put("follow", follow(followOf(s, c)));
    return o;
  }

  static void sort(List<Store.Comment> list, String sort) {
    String k = sort.toLowerCase();
    if (k.contains("hot") || k.contains("热")) list.sort(Comparator.comparingInt((Store.Comment c) -> c.likes.size()).reversed().thenComparing(c -> -c.time));
    else list.sort(Comparator.comparingLong((Store.Comment c) -> c.time).reversed().thenComparing(c -> -c.id));
  }

  static int chapterCount(Store s, String hash, int ctype, int paragraph) {
    int n = 0;
    for (Store.Comment c : s.comments)
      if (!c.deleted && c.kind == 2 && c.type == 1 && c.chapterHash.equals(hash) && (ctype != 2 || c.ctype == 2 && c.paragraphId == paragraph)) n++;
    return n;
  }

  static void mailAbout(Store s, Store.Comment about, Store.Comment by, int mailType, String text) {
    if (about == null || about.uid.equals(by.uid)) return;
    Store.Book b = s.bookById.get(about.bookId);
    int root = about.kind == 1 && about.type == 3 || about.kind == 2 && about.type == 2 ? about.pid : about.id;
    s.mail(about.uid, mailType, m("type", about.kind, "jump_id", root, "book_id", about.bookId, "chapter_hash", about.chapterHash,
        "paragraph_id", about.paragraphId, "comment_time", Store.now(), "content", text, "text", about.content,
        "show_text", about.content, "is_author", "0", "is_leader", "0",
        "ver_pic", b == null ? "" : s.url("/static/cover/" + b.id + ".png"), "user_info", userBrief(s, by.uid)));
  }

  static void register(Map<String, Handler> r, Store s) {
    for (int kind = 1; kind <= 2; kind++) {
      final int k = kind;
      String base = kind == 1 ? "/booklist/comment/" : "/booklist/chaptercomment/";
      r.put(base + "detail", q -> {
        Store.Comment c = s.comment(q.num("comment_id", -1), k);
        if (c == null) return Res.err(400, "评论不存在或已删除");
        Map<String, Object> o = cf(s, c, q.user);
        o.put("follow", follow(followOf(s, c)));
        Store.Book b = s.bookById.get(c.bookId);
        o.put("book_info", b == null ? m() : s.bookBean(b));
        return Res.ok(o);
      });
      r.put(base + "reply_list", q -> {
        Store.Comment c = s.comment(q.num("comment_id", -1), k);
        if (c == null) return Res.err(400, "评论不存在或已删除");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.Comment x : Store.page(replies(s, c), q.num("page", 1), q.num("size", 10))) {
          Map<String, Object> o = cf(s, x, q.user);
          Store.Comment t = s.comment(x.replyId, k);
          if (t == null) t = c;
          Map<String, Object> tu = userBrief(s, t.uid);
          o.put("reply_info", m("id", t.id, "uid", t.uid, "nickname", tu.get("nickname"), "headerimage", tu.get("headerimage"),
              "is_vip", tu.get("is_vip"), "sex", tu.get("sex"), "content", t.content));
          out.add(o);
        }
        return Res.ok(out);
      });
      Handler like = q -> {
        if (q.user == null) return AccountApi.needLogin();
        Store.Comment c = s.comment(q.num("comment_id", -1), k);
        if (c == null) return Res.err(400, "评论不存在或已删除");
        boolean on = q.path.endsWith("/like");
        if (on && c.likes.add(q.user.uid)) {
          Store.Comment by = new Store.Comment();
          by.uid = q.user.uid;
          mailAbout(s, c, by, 3, "赞了你的评论");
          q.user.markToday("comment_like");
        } else if (!on) {
          c.likes.remove(q.user.uid);
        }
        return Res.ok(m("like_num", c.likes.size(), "is_like", on ? 1 : 0));
      };
      r.put(base + "like", like);
      r.put(base + "like_cancel", like);
      r.put(base + "delete", q -> {
        if (q.user == null) return AccountApi.needLogin();
        Store.Comment c = s.comment(q.num("comment_id", -1), k);
        if (c == null) return Res.err(400, "评论不存在或已删除");
        if (!c.uid.equals(q.user.uid)) return Res.err(403, "只能删除自己的评论");
        c.deleted = true;
        for (Store.Comment x : s.comments) if (x.kind == k && x.pid == c.id && x.id != c.id) x.deleted = true;
        return Res.ok(m("comment_num", k == 1 ? s.commentCount(c.bookId) : chapterCount(s, c.chapterHash, c.ctype, c.paragraphId)), "删除成功");
      });
    }

    // ---- book comments
    r.put("/booklist/comment/list", q -> {
      String bookId = q.get("book_id");
      List<Store.Comment> main = new ArrayList<>();
      Store.Comment mine = null;
      for (Store.Comment c : s.comments) {
        if (c.deleted || c.kind != 1 || c.type != 1 || !c.bookId.equals(bookId)) continue;
        main.add(c);
        if (q.user != null && c.uid.equals(q.user.uid)) mine = c;
      }
      sort(main, q.get("sort"));
      List<Map<String, Object>> list = new ArrayList<>();
      for (Store.Comment c : Store.page(main, q.num("page", 1), q.num("size", 10))) list.add(row(s, c, q.user));
      Map<String, Object> own = mine == null ? m("id", 0, "book_id", bookId, "content", "", "score", 0)
          : m("id", mine.id, "book_id", bookId, "content", mine.content, "score", Math.max(mine.score, 0));
      return Res.ok(m("total", main.size(), "comment", own, "follow", follow(mine == null ? null : followOf(s, mine)), "list", list));
    });
    r.put("/booklist/comment/add", q -> {
      if (q.user == null) return AccountApi.needLogin();
      Store.Book b = s.bookById.get(q.get("book_id"));
      if (b == null || b.removed) return Res.err(7000, "该书已下架");
      String content = q.get("content").trim();
      int type = q.num("type", 1), score = Math.min(10, Math.max(0, q.num("score", 0)));
      if (content.length() > 500) return Res.err(400, "评论最多500字");
      Store.Comment c = newComment(s, q, 1, type, content);
      c.score = score;
      if (type == 1) {
        if (content.isEmpty() && score == 0) return Res.err(400, "请填写评论内容");
        for (Store.Comment x : s.comments)
          if (!x.deleted && x.kind == 1 && x.type == 1 && x.bookId.equals(b.id) && x.uid.equals(q.user.uid)) return Res.err(400, "您已评价过本书，可以修改或追评");
      } else {
        if (content.isEmpty()) return Res.err(400, "请填写评论内容");
        Store.Comment root = s.comment(q.num("pid", -1), 1);
        if (root == null) return Res.err(400, "评论不存在或已删除");
        c.pid = root.id;
        if (type == 2) {
          if (!root.uid.equals(q.user.uid)) return Res.err(403, "只能追评自己的评论");
          if (followOf(s, root) != null) return Res.err(400, "已经追评过了");
        } else {
          Store.Comment target = s.comment(q.num("reply_id", root.id), 1);
          c.replyId = target == null ? root.id : target.id;
          s.comments.add(c);
          mailAbout(s, target == null ? root : target, c, 2, content);
          return Res.ok(m("id", c.id, "reply_count", s.replyCount(root)), "回复成功");
        }
      }
      s.comments.add(c);
      if (type == 1) q.user.markToday("book_comment");
      return Res.ok(m("id", c.id, "comment_num", s.commentCount(b.id)), "发表成功");
    });
    r.put("/booklist/comment/update", q -> {
      if (q.user == null) return AccountApi.needLogin();
      Store.Comment c = s.comment(q.num("comment_id", -1), 1);
      if (c == null) return Res.err(400, "评论不存在或已删除");
      if (!c.uid.equals(q.user.uid)) return Res.err(403, "只能修改自己的评论");
      String content = q.get("content").trim();
      if (content.isEmpty() && c.type != 1) return Res.err(400, "请填写评论内容");
      if (content.length() > 500) return Res.err(400, "评论最多500字");
      c.content = content;
      if (q.params.containsKey("score")) c.score = Math.min(10, Math.max(0, q.num("score", c.score)));
      return Res.ok(m("id", c.id), "修改成功");
    });

    // ---- chapter and paragraph comments
    r.put("/booklist/chaptercomment/list", q -> {
      String hash = q.get("chapter_hash");
      int ctype = q.num("comment_type", 1), para = q.num("paragraph_id", 0);
      List<Store.Comment> main = new ArrayList<>();
      for (Store.Comment c : s.comments)
        if (!c.deleted && c.kind == 2 && c.type == 1 && c.chapterHash.equals(hash) && (ctype != 2 || c.ctype == 2 && c.paragraphId == para)) main.add(c);
      sort(main, q.get("sort"));
      List<Map<String, Object>> list = new ArrayList<>();
      for (Store.Comment c : Store.page(main, q.num("page", 1), q.num("size", 10))) {
        Map<String, Object> o = row(s, c, q.user);
        o.remove("follow");
        list.add(o);
      }
      return Res.ok(m("total", main.size(), "list", list));
    });
    r.put("/booklist/chaptercomment/add", q -> {
      if (q.user == null) return AccountApi.needLogin();
      String content = q.get("content").trim();
      if (content.isEmpty()) return Res.err(400, "请填写评论内容");
      if (content.length() > 500) return Res.err(400, "评论最多500字");
      int type = q.num("type", 1);
      Store.Comment c = newComment(s, q, 2, type, content);
      if (type == 1) {
        Store.Chapter ch = s.chapterByHash.get(q.get("chapter_hash"));
        if (ch == null) return Res.err(400, "章节不存在");
        c.bookId = ch.book.id;
        c.chapterHash = ch.hash;
        c.ctype = q.num("comment_type", 1) == 2 ? 2 : 1;
        c.paragraphId = c.ctype == 2 ? q.num("paragraph_id", 0) : 0;
        s.comments.add(c);
        q.user.markToday("book_comment");
      } else {
        Store.Comment root = s.comment(q.num("pid", -1), 2);
        if (root == null) return Res.err(400, "评论不存在或已删除");
        Store.Comment target = s.comment(q.num("reply_id", root.id), 2);
        c.pid = root.id;
        c.replyId = target == null ? root.id : target.id;
        c.bookId = root.bookId;
        c.chapterHash = root.chapterHash;
        c.ctype = root.ctype;
        c.paragraphId = root.paragraphId;
        s.comments.add(c);
        mailAbout(s, target == null ? root : target, c, 2, content);
      }
      return Res.ok(m("id", c.id, "comment_num", chapterCount(s, c.chapterHash, c.ctype, c.paragraphId)), "发表成功");
    });

    // ---- reports
    r.put("/booklist/report/comment_config", q -> Res.ok(s.rules.getAsJsonObject("reports").get("comment")));
    r.put("/booklist/report/config", q -> {
      Store.Book b = s.bookById.get(q.get("book_id"));
      Map<String, Object> info = b == null ? m("title", "", "book_id", q.get("book_id"), "category", new ArrayList<>()) : s.bookBean(b);
      return Res.ok(m("book_info", info, "violation_type", s.rules.getAsJsonObject("reports").get("book")));
    });
    Handler report = q -> {
      Map<String, Object> rep = m("path", q.path, "uid", q.actor.uid, "time", Store.now());
      q.params.forEach((key, v) -> rep.put(key, v.size() == 1 ? v.get(0) : v));
      s.reports.add(rep);
      Store.log("report stored: " + rep);
      return Res.ok(m("report_id", s.reports.size()), "举报成功，我们会尽快处理");
    };
    r.put("/booklist/report/comment_submit", report);
    r.put("/booklist/report/submit", report);
    r.put("/adver/report/submit", report);
    r.put("/adver/report/config", q -> Res.ok(s.rules.getAsJsonObject("reports").get("ad")));

    // ---- mail
    r.put("/site/mail/list", q -> {
      int type = q.num("type", 1);
      List<Map<String, Object>> items = new ArrayList<>();
      List<Store.Mail> mine = new ArrayList<>();
      for (Store.Mail x : q.actor.mail) if (x.type == type) mine.add(x);
      for (Store.Mail x : Store.page(mine, q.num("page", 1), q.num("size", 10))) {
        Map<String, Object> o = m("id", x.id, "is_read", x.read ? 1 : 0);
        o.putAll(x.fields);
        if (type == 1) {
          o.putIfAbsent("type", 1);
          o.putIfAbsent("notice_time", x.time);
          o.putIfAbsent("label", "通知");
          o.putIfAbsent("link", "");
          o.putIfAbsent("book_id", "");
          o.putIfAbsent("image_url", "");
          if (String.valueOf(o.get("link")).startsWith("/")) o.put("link", s.url(String.valueOf(o.get("link"))));
        }
        items.add(o);
      }
      List<Object> none = new ArrayList<>();
      return Res.ok(m("notify", type == 1 ? items : none, "comment", type == 2 ? items : none, "like", type == 3 ? items : none));
    });
    r.put("/site/mail/total", q -> {
      int[] unread = new int[4];
      for (Store.Mail x : q.actor.mail) if (!x.read) unread[x.type]++;
      int all = unread[1] + unread[2] + unread[3];
      return Res.ok(m("is_read", all > 0 ? 1 : 0, "comment_total", unread[2], "like_total", unread[3], "system_total", unread[1]));
    });
    r.put("/site/mail/read", q -> {
      int id = q.num("msg_id", -1);
      for (Store.Mail x : q.actor.mail) if (x.id == id || id <= 0 && x.type == q.num("type", 0)) x.read = true;
      return Res.ok(m());
    });
  }

  static Store.Comment newComment(Store s, Req q, int kind, int type, String content) {
    Store.Comment c = new Store.Comment();
    c.id = s.nextId++;
    c.kind = kind;
    c.type = type;
    c.bookId = q.get("book_id");
    c.uid = q.user.uid;
    c.content = content;
    c.readMinutes = q.user.readTotal() / 60;
    return c;
  }
}
