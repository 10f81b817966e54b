// Stand-in for the app's backend (not available here): coins and welfare (sign-in streaks, new-user
// sign-in, reading tiers, per-minute reader coins, daily tasks, meal windows, video rewards, the
// lottery), coin exchange (VIP only this way) and withdrawal records, the reader's fonts, backgrounds
// and listening time, ad positions for the ad stand-ins, and the stat reports.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Store.m;
import static stubserver.Store.num;
import static stubserver.Store.str;

import stubserver.StubServer.Handler;
import stubserver.StubServer.Req;
import stubserver.StubServer.Res;

final class TaskApi {
  private TaskApi() { }

  static Res ok(Object o) { return Res.ok(o); }

  static Res bad(String msg) { return Res.err(400, msg); }

  static int[] ints(JsonArray a) {
    int[] out = new int[a.size()];
    for (int i = 0; i < out.length; i++) out[i] = a.get(i).getAsInt();
    return out;
  }

  static String yesterday() { return LocalDate.now(ZoneId.systemDefault()).minusDays(1).toString(); }

  /** The running streak: kept if the last sign-in was today or yesterday. */
  static int streak(Store.User u) { return u.lastSign.equals(Store.today()) || u.lastSign.equals(yesterday()) ? u.streak : 0; }

  /** Index (0-6) of today's day in the 7-day cycle. */
  static int signDayIndex(Store.User u) {
    int st = streak(u);
    return u.lastSign.equals(Store.today()) ? (st - 1) % 7 : st % 7;
  }

  static int newUserDay(Store s, Store.User u) {
    long days = java.time.temporal.ChronoUnit.DAYS.between(
        LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(u.created), ZoneId.systemDefault()).toLocalDate(), LocalDate.now(ZoneId.systemDefault()));
    return (int) days + 1;
  }

  static boolean isNew(Store s, Store.User u) {
    return !u.guest && newUserDay(s, u) <= s.rules.getAsJsonObject("new_user_sign").getAsJsonArray("awards").size();
  }

  /** The reading tier named by its seconds, or by its index. */
  static JsonObject tier(JsonObject reading, int sec) {
    JsonArray tiers = reading.getAsJsonArray("tiers");
    JsonObject tier = find(tiers, "second", String.valueOf(sec));
    return tier == null && sec >= 0 && sec < tiers.size() ? tiers.get(sec).getAsJsonObject() : tier;
  }

  static JsonObject find(JsonArray a, String key, String value) {
    for (JsonElement e : a) if (e.getAsJsonObject().get(key).getAsString().equals(value)) return e.getAsJsonObject();
    return null;
  }

  // ---- meal windows: 0 not yet, 1 claim now, 2 missed (make up by video), 3 claimed
  static int mealState(Store.User u, JsonObject w) {
    LocalTime now = LocalTime.now(ZoneId.systemDefault());
    LocalTime a = LocalTime.parse(str(w, "start")), b = LocalTime.parse(str(w, "end"));
    if (u.doneToday("meal:" + str(w, "meal_benefits_id"))) return 3;
    if (now.isBefore(a)) return 0;
    return now.isBefore(b) ? 1 : 2;
  }

  static long unix(LocalTime t) {
    return LocalDate.now(ZoneId.systemDefault()).atTime(t).atZone(ZoneId.systemDefault()).toEpochSecond();
  }

  /** The meal window in progress, else the next one (tomorrow's first after the last). */
  static Map<String, Object> mealNow(Store s, Store.User u) {
    JsonArray ws = s.rules.getAsJsonArray("meals");
    LocalTime now = LocalTime.now(ZoneId.systemDefault());
    for (JsonElement e : ws) {
      JsonObject w = e.getAsJsonObject();
      LocalTime a = LocalTime.parse(str(w, "start")), b = LocalTime.parse(str(w, "end"));
      if (!now.isBefore(a) && now.isBefore(b)) {
        int st = mealState(u, w);
        return m("title", str(w, "title") + "进行中", "differ_time", st == 1 ? 0 : (int) java.time.Duration.between(now, b).getSeconds(),
            "click_desc", st == 1 ? "立即领取" : "已领取", "states", st == 1 ? 1 : 3, "meal_benefits_id", num(w, "meal_benefits_id"),
            "start_time", str(w, "start"), "start_time_unix", (int) unix(a));
      }
    }
    JsonObject next = null;
    for (JsonElement e : ws) if (LocalTime.parse(str(e.getAsJsonObject(), "start")).isAfter(now)) { next = e.getAsJsonObject(); break; }
    boolean tomorrow = next == null;
    if (tomorrow) next = ws.get(0).getAsJsonObject();
    LocalTime a = LocalTime.parse(str(next, "start"));
    long wait = java.time.Duration.between(now, a).getSeconds() + (tomorrow ? 86400 : 0);
    return m("title", "距" + str(next, "title") + "开始", "differ_time", (int) wait, "click_desc", "待领取", "states", 0,
        "meal_benefits_id", num(next, "meal_benefits_id"), "start_time", str(next, "start"), "start_time_unix", (int) (unix(a) + (tomorrow ? 86400 : 0)));
  }

  /** 0 not reached, 1 claimable, 2 claimed (a video may double it), 3 claimed and doubled. */
  static int readTierState(Store.User u, int second) {
    if (u.doneToday("tier_video:" + second)) return 3;
    if (u.doneToday("tier:" + second)) return 2;
    return u.readToday() >= second ? 1 : 0;
  }

  static int taskState(Store.User u, String key) {
    if (u.doneToday("claimed:" + key)) return 2;
    return u.doneToday(key) ? 1 : 0;
  }

  static boolean adFree(Store.User u) { return u.vip() || u.counts.getOrDefault("adfree_until", 0) > (int) (System.currentTimeMillis() / 1000); }

  static void register(Map<String, Handler> r, Store s) {
    JsonObject rules = s.rules;
    JsonObject sign = rules.getAsJsonObject("sign"), newSign = rules.getAsJsonObject("new_user_sign");
    JsonObject reading = rules.getAsJsonObject("reading"), tasks = rules.getAsJsonObject("tasks"), video = rules.getAsJsonObject("video");

    // ---- welfare page
    r.put("/task/config/get_benefit_allocation", q -> {
      Store.User u = q.actor;
      int[] awards = ints(sign.getAsJsonArray("awards")), nAwards = ints(newSign.getAsJsonArray("awards")), nVideo = ints(newSign.getAsJsonArray("video_awards"));
      boolean fresh = isNew(s, u);
      int nDay = Math.min(newUserDay(s, u), nAwards.length);
      boolean signedNew = u.newSignDays.contains(Store.today());
      int nextAward = awards[streak(u) % awards.length]; // the next sign-in's: tomorrow's once today is signed
      Map<String, Object> coin = m("coin", nextAward, "money", u.money(), "is_sign", u.lastSign.equals(Store.today()) ? 1 : 0,
          "user_sign_day", streak(u), "is_new", fresh ? 1 : 0, "balance", u.balance, "uid", u.uid,
          "sign_desc", m("desc_1", fresh ? "新人专享签到，" : "连续签到7天，", "desc_2", fresh ? "7天最高领" + sum(nAwards) + "金币" : "最高可得" + awards[awards.length - 1] + "金币", "desc_3", "，断签将从第1天重新开始"));
      List<Map<String, Object>> nCfg = new ArrayList<>();
      for (int d = 1; d <= nAwards.length; d++) {
        String day = LocalDate.now(ZoneId.systemDefault()).plusDays(d - nDay).toString();
        int st = u.newSignDays.contains(day) ? 1 : d == nDay ? 3 : d < nDay ? 2 : 0;
        nCfg.add(m("day", d, "type", d == nAwards.length ? 2 : 1, "video_award", nVideo[d - 1], "sign_award", nAwards[d - 1], "is_sign", fresh ? st : 0,
            "is_video", 0, "now_time", d == nDay ? 1 : 0));
      }
      LocalDate start = LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(u.created), ZoneId.systemDefault()).toLocalDate();
      Map<String, Object> newUser = m("start_time", start.toString(), "end_time", start.plusDays(nAwards.length - 1).toString(),
          "now_max_icon", nAwards[nDay - 1], "tomorrow_max_icon", nDay < nAwards.length ? nAwards[nDay] : 0, "max_icon", sum(nAwards),
          "now_time", nDay, "now_sign", signedNew ? 1 : 0, "sign_config", fresh ? nCfg : new ArrayList<>());
      List<Map<String, Object>> tiers = new ArrayList<>();
      int claimable = 0, claimSum = 0;
      for (JsonElement e : reading.getAsJsonArray("tiers")) {
        JsonObject t = e.getAsJsonObject();
        int st = readTierState(u, num(t, "second"));
        if (st == 1) { claimable++; claimSum += num(t, "award"); }
        tiers.add(m("show_award", num(t, "award"), "award", num(t, "award"), "second", num(t, "second"), "states", st));
      }
      Map<String, Object> readingBenefits = m("is_draw", claimable > 0 ? 1 : 0, "now_max_icon", claimSum, "now_second", u.readToday(),
          "read_multiple", u.vip() ? str(rules.getAsJsonObject("vip").getAsJsonObject("extFiled"), "read_multiple") : "1", "config", tiers);
      Map<String, Object> bg = m("desc", str(rules.getAsJsonObject("exchange"), "bg_desc"), "title", "金币兑换阅读背景", "list", bgExchangeList(s));
      Map<String, Object> meal = mealNow(s, u);
      List<Map<String, Object>> daily = new ArrayList<>();
      for (JsonElement e : rules.getAsJsonArray("daily_benefits")) {
        JsonObject d = e.getAsJsonObject();
        Map<String, Object> o = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> f : d.entrySet()) o.put(f.getKey(), f.getValue().getAsString());
        o.put("number", num(d, "number"));
        o.put("is_book_shelf", taskState(u, "book_shelf"));
        o.put("is_book_comment", taskState(u, "book_comment"));
        o.put("is_comment_like", taskState(u, "comment_like"));
        o.put("is_video", u.countToday("video:video") >= num(video.getAsJsonObject("video"), "daily") ? 1 : 0);
        o.put("is_remove_ad", adFree(u) ? 1 : 0);
        o.put("is_meal_benefits", (int) meal.get("states") == 1 ? 1 : 0);
        o.put("meal_benefits_id", meal.get("meal_benefits_id"));
        o.put("differ_time", meal.get("differ_time"));
        o.put("start_time", meal.get("start_time"));
        o.put("start_time_unix", meal.get("start_time_unix"));
        o.putIfAbsent("config", "");
        daily.add(o);
      }
      List<Map<String, Object>> msgs = new ArrayList<>();
      for (JsonElement e : rules.getAsJsonArray("task_message")) {
        JsonObject d = e.getAsJsonObject();
        boolean reminder = "sign_reminder".equals(str(d, "act_type"));
        boolean on = reminder ? u.remind : u.openMessage, paid = reminder ? u.remindAwarded : u.messageAwarded;
        msgs.add(m("label", str(d, "label"), "title", str(d, "title"), "number", num(d, "number"), "desc", str(d, "desc"),
            "sort", str(d, "sort"), "act_type", str(d, "act_type"), "draw_type", str(d, "draw_type"), "is_states", paid ? 2 : on ? 1 : 0));
      }
      return ok(m("user_coin_info", coin, "new_user_sign", newUser, "reading_benefits", readingBenefits, "bg_exchange", bg,
          "daily_benefits", daily, "task_message", msgs));
    });
    r.put("/task/config/get_sign_rule", q -> ok(m("rule", str(sign, "rule"))));

    // ---- sign-in
    r.put("/task/sign/sign", q -> {
      if (q.user == null) return AccountApi.needLogin();
      Store.User u = q.user;
      if (u.lastSign.equals(Store.today())) return bad("今天已经签到过了");
      u.streak = u.lastSign.equals(yesterday()) ? u.streak + 1 : 1;
      u.lastSign = Store.today();
      int[] awards = ints(sign.getAsJsonArray("awards"));
      int award = awards[(u.streak - 1) % awards.length];
      u.earn(award);
      Store.log("uid " + u.uid + " signed in, day " + u.streak + ", +" + award + " coins, balance " + u.balance);
      return Res.ok(m("award", award, "sign_award", award, "user_sign_day", u.streak, "balance", u.balance), "签到成功，金币+" + award);
    });
    r.put("/task/sign/info", q -> {
      Store.User u = q.actor;
      int[] awards = ints(sign.getAsJsonArray("awards"));
      int st = streak(u), idx = signDayIndex(u);
      boolean signed = u.lastSign.equals(Store.today());
      int videoAward = num(sign, "video_award");
      int cycleDone = signed ? idx + 1 : idx;
      List<Map<String, Object>> cfg = new ArrayList<>();
      for (int d = 0; d < awards.length; d++) {
        cfg.add(m("day", d + 1, "is_sign", d < cycleDone ? 1 : 0, "is_video", d == idx && u.doneToday("sign_video") ? 1 : 0,
            "progress_bar", (d + 1) / (float) awards.length, "sign_award", awards[d], "text_tips", d == idx ? "今天" : "第" + (d + 1) + "天",
            "type", d == awards.length - 1 ? 2 : 1, "video_award", videoAward));
      }
      return ok(m("user_sign_day", st, "is_remind", u.remind ? 1 : 0, "sign_rule", str(sign, "rule"),
          "continuation_sign", m("sign_rule", str(sign, "rule"), "last_day", awards.length - cycleDone, "progress_bar", cycleDone / (float) awards.length,
              "continuation_sign_day", st, "is_new_user", isNew(s, u) ? 1 : 0, "sign_award", awards[idx]),
          "now_sign_data", m("is_sign", signed ? 1 : 0, "is_video", u.doneToday("sign_video") ? 1 : 0, "sign_award", awards[idx],
              "video_award", videoAward, "day", idx + 1, "type", idx == awards.length - 1 ? 2 : 1),
          "sign_config", cfg));
    });
    r.put("/task/sign/new_user_sign", q -> {
      if (q.user == null) return AccountApi.needLogin();
      Store.User u = q.user;
      if (!isNew(s, u)) return bad("新人签到活动已结束");
      if (u.newSignDays.contains(Store.today())) return bad("今天已经签到过了");
      int day = newUserDay(s, u);
      int award = ints(newSign.getAsJsonArray("awards"))[day - 1];
      u.newSignDays.add(Store.today());
      u.earn(award);
      return Res.ok(m("coin_award", award, "is_video", 0, "video_coin_award", ints(newSign.getAsJsonArray("video_awards"))[day - 1]), "签到成功，金币+" + award);
    });
    Handler openAward = q -> {
      if (q.user == null) return AccountApi.needLogin();
      Store.User u = q.user;
      boolean reminder = q.path.endsWith("reminder");
      if (reminder) u.remind = true; else u.openMessage = true;
      if (reminder ? u.remindAwarded : u.messageAwarded) return bad("奖励已领取");
      if (reminder) u.remindAwarded = true; else u.messageAwarded = true;
      int award = find(rules.getAsJsonArray("task_message"), "act_type", reminder ? "sign_reminder" : "open_message").get("number").getAsInt();
      u.earn(award);
      return Res.ok(m("award", award), "领取成功，金币+" + award);
    };
    r.put("/task/sign/open_sign_reminder", openAward);
    r.put("/task/sign/open_sign_message", openAward);
    r.put("/task/sign/set_open_message_status", q -> {
      Store.User u = q.actor;
      boolean on = !"0".equals(q.get("status", q.get("states", "1")));
      if ("open_sign_reminder".equals(q.get("type"))) u.remind = on; else u.openMessage = on;
      return Res.ok(m("is_states", on ? 1 : 0), on ? "已开启" : "已关闭");
    });

    // ---- reading
    r.put("/task/read/draw_coin", q -> {
      if (q.user == null) return AccountApi.needLogin();
      Store.User u = q.user;
      JsonObject tier = tier(reading, q.num("second", -1));
      if (tier == null) return bad("奖励不存在");
      int need = num(tier, "second");
      if (u.doneToday("tier:" + need)) return bad("该奖励已领取");
      if (u.readToday() < need) return bad("阅读时长不足，再读" + ((need - u.readToday() + 59) / 60) + "分钟可领取");
      u.markToday("tier:" + need);
      int award = num(tier, "award") * (u.vip() ? num(rules.getAsJsonObject("vip").getAsJsonObject("extFiled"), "read_multiple") : 1);
      u.earn(award);
      // the video doubles the tier: it pays the same award again, once
      return ok(m("coin_award", award, "describe", "阅读满" + need / 60 + "分钟奖励", "is_video", u.doneToday("tier_video:" + need) ? 1 : 0, "video_award", award));
    });
    r.put("/task/read/draw_reader_coin", q -> {
      Store.User u = q.actor;
      int per = num(reading, "reader_coin"), max = num(reading, "reader_coin_daily_max");
      int award = 0;
      if (q.num("isFirst", 0) == 0) {
        long last = u.counts.getOrDefault("reader_tick_at", 0);
        long nowSec = System.currentTimeMillis() / 1000;
        if (nowSec - last >= 50) {           // at most one minute credited per ~minute
          u.counts.put("reader_tick_at", (int) nowSec);
          u.addRead("tick", 60);
          if (q.user != null && u.countToday("reader_coin") < max) { u.countUp("reader_coin"); award = per; u.earn(award); }
        }
      }
      int n = u.countToday("reader_coin");
      return ok(m("draw_status", q.user == null || n >= max ? 1 : 0, "sum_coin", n * per, "draw_coin_number", award));
    });
    r.put("/task/read/before_quit", q -> {
      Store.User u = q.actor;
      for (JsonElement e : reading.getAsJsonArray("tiers")) {
        JsonObject t = e.getAsJsonObject();
        int need = num(t, "second");
        if (readTierState(u, need) < 2) return ok(m("award", num(t, "award"), "second", (Math.max(0, need - u.readToday()) + 59) / 60 + "分钟"));
      }
      return ok(m("award", 0, "second", "0分钟"));
    });
    r.put("/task/read/get_user_read_time", q -> ok(m("read_minute", String.valueOf(q.actor.readToday() / 60))));
    r.put("/task/usercoin/get_user_coin_info", q -> {
      if (q.user == null) return AccountApi.needLogin();
      return ok(m("balance", String.valueOf(q.user.balance), "today_coin", String.valueOf(q.user.todayCoin())));
    });
    r.put("/task/read/get_chapter_end_config", q -> {
      Store.User u = q.actor;
      int award = num(tasks, "chapter_end");
      boolean can = q.user != null && !u.doneToday("chapter_end:" + q.get("chapter_hash")) && u.countToday("chapter_end") < num(tasks, "chapter_end_daily");
      return ok(m("is_can_draw", can ? 1 : 0, "award", award, "title", "看视频领" + award + "金币"));
    });
    r.put("/task/read/draw_down_chapter_end_coin", q -> {
      if (q.user == null) return AccountApi.needLogin();
      String key = "chapter_end:" + q.get("chapter_hash");
      if (q.user.doneToday(key) || q.user.countToday("chapter_end") >= num(tasks, "chapter_end_daily")) return bad("今日奖励已领完");
      q.user.markToday(key);
      q.user.countUp("chapter_end");
      int award = num(tasks, "chapter_end");
      q.user.earn(award);
      return ok(m("award", award));
    });
    Handler drawTask = q -> {
      if (q.user == null) return AccountApi.needLogin();
      String key = q.path.endsWith("draw_book_shelf") ? "book_shelf" : q.path.endsWith("draw_comment_like") ? "comment_like" : "book_comment";
      int st = taskState(q.user, key);
      if (st == 0) return bad("任务还未完成");
      if (st == 2) return bad("今日奖励已领取");
      q.user.markToday("claimed:" + key);
      int award = tasks.get(key).getAsInt();
      q.user.earn(award);
      return Res.ok(m("award", award), "领取成功，金币+" + award);
    };
    r.put("/task/read/draw_book_shelf", drawTask);
    r.put("/task/read/draw_comment_like", drawTask);
    r.put("/task/read/draw_book_comment", drawTask);
    r.put("/task/read/suspended", q -> {
      JsonObject o = rules.getAsJsonObject("suspended").deepCopy();
      o.addProperty("task_images", q.user != null && q.user.vip() ? "" : s.url("/static/img/suspended.png"));
      return ok(o);
    });

    // ---- meal windows
    r.put("/task/meal/list", q -> {
      Store.User u = q.actor;
      List<Map<String, Object>> list = new ArrayList<>();
      for (JsonElement e : rules.getAsJsonArray("meals")) {
        JsonObject w = e.getAsJsonObject();
        list.add(m("meal_benefits_id", num(w, "meal_benefits_id"), "title", str(w, "title"),
            "time_text", str(w, "start") + "-" + str(w, "end"), "number", str(w, "number"), "states", mealState(u, w), "draw_type", "coin"));
      }
      return ok(m("now_data", mealNow(s, u), "meal_data", list));
    });
    r.put("/task/meal/draw_coin", q -> {
      if (q.user == null) return AccountApi.needLogin();
      JsonObject w = find(rules.getAsJsonArray("meals"), "meal_benefits_id", String.valueOf(q.num("meal_benefits_id", -1)));
      if (w == null) return bad("活动不存在");
      int st = mealState(q.user, w);
      if (st == 3) return bad("本时段已领取");
      if (st != 1) return bad(st == 0 ? "还未到领取时间" : "已错过领取时间，可看视频补领");
      q.user.markToday("meal:" + str(w, "meal_benefits_id"));
      int award = num(w, "number");
      q.user.earn(award);
      return Res.ok(m("award", award), "领取成功，金币+" + award);
    });

    // ---- rewarded videos (the ad stand-ins report shown and verified)
    r.put("/task/video/draw_coin", q -> {
      if (q.user == null) return AccountApi.needLogin();
      Store.User u = q.user;
      String type = q.get("video_type", "video");
      JsonObject cfg = video.has(type) ? video.getAsJsonObject(type) : null;
      if (cfg == null) return bad("未知的奖励类型");
      int daily = num(cfg, "daily");
      if (u.countToday("video:" + type) >= daily) return Res.ok(m("video_award", 0, "toast", "今日次数已用完", "is_can_draw", 0, "title", "今日次数已用完"));
      int award = num(cfg, "award");
      String toast = "恭喜获得" + award + "金币";
      switch (type) {
        case "user_sign":
          if (!u.lastSign.equals(Store.today())) return bad("请先签到");
          if (u.doneToday("sign_video")) return bad("今日签到奖励已翻倍");
          u.markToday("sign_video");
          break;
        case "meal_video": {
          JsonObject w = find(rules.getAsJsonArray("meals"), "meal_benefits_id", String.valueOf(q.num("meal_benefits_id", -1)));
          if (w == null) return bad("活动不存在");
          int st = mealState(u, w);
          if (st == 3) return bad("本时段已领取");
          if (st == 0) return bad("还未到领取时间");
          u.markToday("meal:" + str(w, "meal_benefits_id"));
          award = num(w, "number");
          toast = "补领成功，金币+" + award;
          break;
        }
        case "read_video": {
          int minutes = num(cfg, "ad_free_minutes");
          int until = Math.max(u.counts.getOrDefault("adfree_until", 0), (int) (System.currentTimeMillis() / 1000)) + minutes * 60;
          u.counts.put("adfree_until", until);
          toast = "已获得" + minutes + "分钟免广告阅读";
          break;
        }
        case "read": {
          JsonObject tier = tier(reading, q.num("second", -1));
          if (tier == null || !u.doneToday("tier:" + num(tier, "second"))) return bad("请先领取阅读奖励");
          if (u.doneToday("tier_video:" + num(tier, "second"))) return bad("该奖励已翻倍");
          u.markToday("tier_video:" + num(tier, "second"));
          award = num(tier, "award") * (u.vip() ? num(rules.getAsJsonObject("vip").getAsJsonObject("extFiled"), "read_multiple") : 1);
          toast = "恭喜获得" + award + "金币";
          break;
        }
        case "recreation":
          toast = "获得1次抽奖机会" + (award > 0 ? "和" + award + "金币" : "");
          break;
        default:
          break;
      }
      u.countUp("video:" + type);
      u.earn(award);
      return ok(m("video_award", award, "toast", toast, "is_can_draw", u.countToday("video:" + type) < daily ? 1 : 0, "title", toast));
    });

    // ---- lottery (the web page's game)
    r.put("/task/game/game_config", q -> {
      Store.User u = q.actor;
      int chances = num(rules.getAsJsonObject("game"), "free_daily") + u.countToday("video:recreation") - u.countToday("game_play");
      List<Map<String, Object>> sectors = new ArrayList<>();
      for (JsonElement e : rules.getAsJsonObject("game").getAsJsonArray("prizes")) {
        JsonObject p = e.getAsJsonObject();
        sectors.add(m("id", num(p, "index") + 1, "name", str(p, "title"), "type", str(p, "prize_type")));
      }
      // a free spin a turn (type 1), while the day's chances last
      return ok(m("list", sectors, "recreation_numbert", String.valueOf(Math.max(0, chances)), "price", "0", "type", 1, "ad_states", "1"));
    });
    r.put("/task/game/play", q -> {
      if (q.user == null) return AccountApi.needLogin();
      Store.User u = q.user;
      JsonObject game = rules.getAsJsonObject("game");
      if (num(game, "free_daily") + u.countToday("video:recreation") - u.countToday("game_play") <= 0) return bad("抽奖次数已用完，看视频可再得1次");
      u.countUp("game_play");
      JsonArray prizes = game.getAsJsonArray("prizes");
      int total = 0;
      for (JsonElement e : prizes) total += num(e.getAsJsonObject(), "weight");
      int pick = Store.RANDOM.nextInt(total);
      JsonObject prize = prizes.get(0).getAsJsonObject();
      for (JsonElement e : prizes) { pick -= num(e.getAsJsonObject(), "weight"); if (pick < 0) { prize = e.getAsJsonObject(); break; } }
      String type = str(prize, "prize_type");
      if ("1".equals(type)) u.earn(num(prize, "coin"));
      Map<String, Object> note = m("id", s.nextId++, "prize", str(prize, "title"), "time", Store.now(), "prize_type", type,
          "money", prize.has("money") ? str(prize, "money") : "0", "status", "1".equals(type) ? "1" : "0");
      wins(u).add(0, note);
      return ok(m("id", num(prize, "index") + 1, "name", str(prize, "title"), "type", "2".equals(type) ? 2 : 1));
    });
    r.put("/task/game/rotation", q -> {
      List<Map<String, Object>> out = new ArrayList<>();
      for (Store.User u : s.users.values()) for (Map<String, Object> n : wins(u)) out.add(m("nickname", u.nickname, "prize", n.get("prize")));
      return ok(Store.page(out, 1, 20));
    });
    r.put("/task/game/win_notes", q -> q.user == null ? AccountApi.needLogin() : ok(Store.page(wins(q.user), q.num("page", 1), 10)));

    // ---- coins, exchange, withdrawal
    r.put("/coin/usercoin/coin", q -> {
      if (q.user == null) return AccountApi.needLogin();
      Store.User u = q.user;
      JsonObject w = rules.getAsJsonObject("withdrawal");
      int total = 0;
      for (int v : u.earned.values()) total += v;
      return ok(m("user_data", m("balance", u.balance, "money", u.money(), "is_ali_account", u.aliPay ? 1 : 0,
              "is_wechat_account", u.wechatPay || !u.unionid.isEmpty() ? 1 : 0, "today_coin", String.valueOf(u.todayCoin()),
              "total", String.valueOf(total), "note", str(w, "note"), "wechat_name", u.wechatName),
          "withdrawal_way", w.get("way"), "reminder", w.get("reminder"),
          "withdrawal_data", m("default", w.get("default"), "new_user", u.done.contains("once:new_user_withdraw") ? new JsonArray() : w.get("new_user"))));
    });
    r.put("/coin/usercoin/exchange_list", q -> {
      JsonObject ex = rules.getAsJsonObject("exchange");
      return ok(m("vip", m("title", "兑换会员", "type", 1, "list", ex.get("vip")), "bg", m("title", "兑换阅读背景", "type", 2, "list", bgExchangeList(s))));
    });
    r.put("/coin/usercoin/exchange", q -> {
      if (q.user == null) return AccountApi.needLogin();
      Store.User u = q.user;
      int type = q.num("type", 1), id = q.num("id", -1);
      if (type == 1) {
        JsonObject item = find(rules.getAsJsonObject("exchange").getAsJsonArray("vip"), "id", String.valueOf(id));
        if (item == null) return bad("兑换项不存在");
        int cost = num(item, "exchange_coin");
        if (u.balance < cost) return Res.err(3010, "金币不足");
        u.balance -= cost;
        u.vipUntil = Math.max(System.currentTimeMillis(), u.vipUntil) + item.get("days").getAsLong() * 86_400_000L;
        u.exchanges.add(0, m("title", str(item, "title"), "add_time", Store.now(), "money", "-" + cost + "金币", "status", 1, "use_coin", cost, "is_show_type", 1, "type", "1"));
        Store.log("uid " + u.uid + " exchanged " + cost + " coins for VIP until " + u.vipExpire());
        return ok(m("success_toast", "兑换成功！会员有效期至<font color='#FF6A3D'>" + u.vipExpire() + "</font>"));
      }
      JsonObject bg = find(rules.getAsJsonArray("backgrounds"), "id", String.valueOf(id));
      if (bg == null || !bg.has("exchange_coin")) return bad("兑换项不存在");
      if (u.backgrounds.contains(id)) return bad("该背景已兑换");
      int cost = num(bg, "exchange_coin");
      if (u.balance < cost) return Res.err(3010, "金币不足");
      u.balance -= cost;
      u.backgrounds.add(id);
      u.exchanges.add(0, m("title", "阅读背景·" + str(bg, "title"), "add_time", Store.now(), "money", "-" + cost + "金币", "status", 1, "use_coin", cost, "is_show_type", 1, "type", "1"));
      return ok(m("success_toast", "兑换成功！可在阅读设置中使用<font color='#FF6A3D'>" + str(bg, "title") + "</font>背景"));
    });
    r.put("/coin/usercoin/list", q -> {
      if (q.user == null) return AccountApi.needLogin();
      return ok(m("list", Store.page(q.num("type", 1) == 2 ? q.user.exchanges : q.user.withdrawals, q.num("page", 1), 20)));
    });
    r.put("/pay/cash/create_order", q -> {
      if (q.user == null) return AccountApi.needLogin();
      Store.User u = q.user;
      int type = q.num("type", 1);
      if (type == 1 && !u.wechatPay && u.unionid.isEmpty()) return bad("请先绑定微信");
      if (type == 2 && !u.aliPay) return bad("请先绑定支付宝");
      String way = type == 2 ? "支付宝" : "微信";
      if (q.num("sub_type", 1) == 2) {
        int pid = q.num("game_prize_id", 0);
        for (Map<String, Object> n : wins(u)) {
          if (((Number) n.get("id")).intValue() != pid) continue;
          if (!"2".equals(n.get("prize_type")) || "1".equals(n.get("status"))) return bad("该奖品不可提现");
          n.put("status", "1");
          u.withdrawals.add(0, m("title", "抽奖奖金提现到" + way, "add_time", Store.now(), "money", n.get("money"), "status", 0, "use_coin", 0));
          return Res.ok(m(), "提现申请已提交");
        }
        return bad("奖品不存在");
      }
      String money = q.get("money");
      JsonObject w = rules.getAsJsonObject("withdrawal");
      JsonObject opt = find(w.getAsJsonArray("default"), "money", money);
      boolean newUser = false;
      if (opt == null && !u.done.contains("once:new_user_withdraw")) { opt = find(w.getAsJsonArray("new_user"), "money", money); newUser = opt != null; }
      if (opt == null) return bad("提现金额无效");
      int cost = num(opt, "coin");
      if (u.balance < cost) return Res.err(3010, "金币不足");
      u.balance -= cost;
      if (newUser) u.done.add("once:new_user_withdraw");
      u.withdrawals.add(0, m("title", "提现到" + way, "add_time", Store.now(), "money", money, "status", 0, "use_coin", cost));
      Store.log("uid " + u.uid + " asked to withdraw " + money + " yuan (" + cost + " coins)");
      return Res.ok(m("money", money, "use_coin", cost, "balance", u.balance), "提现申请已提交，预计1-3个工作日到账");
    });

    // ---- reader settings
    r.put("/reader/config/get", q -> {
      Store.User u = q.actor;
      long now = System.currentTimeMillis();
      // a trial that has ended falls back to the system font and the default background (id 0)
      if (u.fontTrialUntil != 0 && u.fontTrialUntil <= now) { u.fontId = 1; u.fontTrialUntil = 0; }
      if (u.bgTrialUntil != 0 && u.bgTrialUntil <= now) { u.bgId = 0; u.bgTrialUntil = 0; }
      JsonObject font = find(rules.getAsJsonArray("fonts"), "id", String.valueOf(u.fontId)), bg = find(rules.getAsJsonArray("backgrounds"), "id", String.valueOf(u.bgId));
      Map<String, Object> f = m("id", u.fontId, "expire", secondsLeft(u.fontTrialUntil, now), "title", str(font, "title"));
      for (Map.Entry<String, JsonElement> e : rules.getAsJsonObject("reader_font").entrySet()) f.put(e.getKey(), e.getValue().getAsFloat());
      // background id 0: none chosen (the app goes back to its default theme)
      return ok(m("font", f, "background", m("id", u.bgId, "expire", secondsLeft(u.bgTrialUntil, now),
          "title", bg == null ? "" : str(bg, "title"), "main_color", bg == null ? "" : str(bg, "main_color"))));
    });
    r.put("/reader/fonts/list", q -> {
      List<Map<String, Object>> out = new ArrayList<>();
      for (JsonElement e : rules.getAsJsonArray("fonts")) {
        JsonObject f = e.getAsJsonObject();
        int id = num(f, "id");
        out.add(m("id", id, "title", str(f, "title"), "title_url", s.url("/static/img/font_" + id + ".png"),
            "url", id == 1 ? "" : s.url("/static/font/" + id + ".ttf"), "is_use", q.actor.fontId == id ? 1 : 0,
            "is_vip", num(f, "is_vip"), "type", id == 1 ? 1 : 2, "size", str(f, "size"), "tips", str(f, "tips")));
      }
      return ok(out);
    });
    r.put("/reader/fonts/set", q -> {
      JsonObject f = find(rules.getAsJsonArray("fonts"), "id", q.get("id"));
      if (f == null) return bad("字体不存在");
      q.actor.fontId = num(f, "id");
      q.actor.fontTrialUntil = 0;
      if (num(f, "is_vip") == 1 && (q.user == null || !q.user.vip())) {
        q.actor.fontTrialUntil = System.currentTimeMillis() + trialSeconds(rules) * 1000L;
        return ok(m("behavior_type", 1, "title", str(f, "title") + "体验中", "desc", "会员专享字体，免费体验" + trialSeconds(rules) / 60 + "分钟，开通会员可一直使用"));
      }
      return ok(m("behavior_type", 0, "title", str(f, "title"), "desc", "已切换字体"));
    });
    r.put("/reader/background/list", q -> {
      List<Map<String, Object>> out = new ArrayList<>();
      for (JsonElement e : rules.getAsJsonArray("backgrounds")) {
        JsonObject b = e.getAsJsonObject();
        int id = num(b, "id");
        boolean exch = b.has("exchange_coin"), vip = num(b, "is_vip") == 1;
        String state = exch ? (q.actor.backgrounds.contains(id) ? "已兑换" : num(b, "exchange_coin") + "金币兑换") : vip ? "会员专享" : "";
        out.add(m("id", id, "title", str(b, "title"), "main_color", str(b, "main_color"), "type", exch ? 2 : vip ? 3 : 1,
            "is_vip", vip ? 1 : 0, "expire_text", state, "size", "1KB", "tips", state, "imgs", bgImgs(s, id)));
      }
      return ok(out);
    });
    r.put("/reader/background/set", q -> {
      JsonObject b = find(rules.getAsJsonArray("backgrounds"), "id", q.get("id"));
      if (b == null) return bad("背景不存在");
      int id = num(b, "id");
      if (b.has("exchange_coin") && !q.actor.backgrounds.contains(id))
        return ok(m("behavior_type", 2, "title", "金币兑换背景", "desc", "在福利页用" + num(b, "exchange_coin") + "金币兑换后即可使用"));
      q.actor.bgId = id;
      q.actor.bgTrialUntil = 0;
      if (num(b, "is_vip") == 1 && (q.user == null || !q.user.vip())) {
        q.actor.bgTrialUntil = System.currentTimeMillis() + trialSeconds(rules) * 1000L;
        return ok(m("behavior_type", 1, "title", str(b, "title") + "体验中", "desc", "会员专享背景，免费体验" + trialSeconds(rules) / 60 + "分钟，开通会员可一直使用"));
      }
      return ok(m("behavior_type", 0, "title", str(b, "title"), "desc", "已切换背景"));
    });
    Handler listen = q -> {
      Store.User u = q.actor;
      JsonObject l = rules.getAsJsonObject("listen");
      long now = System.currentTimeMillis();
      boolean first = !u.doneToday("listen_start");
      if (first) { u.markToday("listen_start"); u.listenUntil = now + l.get("free_seconds").getAsLong() * 1000; }
      if (q.path.endsWith("/set")) {
        if (u.countToday("listen_ad") >= num(l, "ad_daily")) return bad("今日次数已用完");
        u.countUp("listen_ad");
        u.listenUntil = Math.max(now, u.listenUntil) + l.get("ad_seconds").getAsLong() * 1000;
      }
      int left = u.vip() ? 86400 : (int) Math.max(0, (u.listenUntil - now) / 1000);
      return ok(m("expire", left, "is_can_continue", !u.vip() && u.countToday("listen_ad") < num(l, "ad_daily") ? 1 : 0,
          "is_first", first ? 1 : 2, "is_vip", u.vip() ? 1 : 0, "tip_pic", s.url("/static/img/listen_tip.png"),
          "btn_text", "看视频得" + num(l, "ad_seconds") / 60 + "分钟听书", "time_txt", "剩余" + left / 60 + "分钟"));
    };
    r.put("/reader/listen/get", listen);
    r.put("/reader/listen/set", listen);

    // ---- ads
    JsonObject ads = rules.getAsJsonObject("ads");
    r.put("/adver/data/open", q -> ok(m("is_show_ad", q.user != null && q.user.vip() ? 0 : 1, "is_show_ad_down_dialog", 0, "uniqid_code", Store.randomToken().substring(0, 12),
        "open", m("code_list", codes(ads, "145"), "skip_time", 5))));
    r.put("/adver/data/other", q -> {
      String pos = q.get("position_id", "148");
      JsonObject p = ads.getAsJsonObject("positions").getAsJsonObject(pos);
      boolean reward = p != null && p.get("reward").getAsBoolean();
      int show = p == null || !reward && adFree(q.actor) ? 0 : 1;
      return ok(m("is_show_ad", show, "code_list", p == null ? new ArrayList<>() : codes(ads, pos), "uniqid_code", Store.randomToken().substring(0, 12),
          "cat", p == null ? 1 : num(p, "cat"), "index", "0", "interval_time", p == null ? 0 : num(p, "interval"), "isvideo", reward ? "1" : "0"));
    });
    r.put("/adver/data/chapter", q -> {
      JsonObject p = ads.getAsJsonObject("chapter");
      return ok(m("is_show_ad", adFree(q.actor) ? 0 : 1, "interval_page", num(p, "interval_page"), "ad_space_time", p.get("ad_space_time").getAsLong(),
          "ad_time", p.get("ad_time").getAsLong(), "readlink_num", q.num("readlink_num", 0), "book_id", q.num("book_id", 0),
          "uniqid_code", Store.randomToken().substring(0, 12),
          "ad_data", m("type", "1", "column_id", "0", "skip_time", "5", "index", "0", "long_time", "5", "origin_type", "1", "show_close_btn", 1,
              "position_id", "151", "position_name", "阅读插页", "code_list", codes(ads, "151"))));
    });

    // ---- stats (fire and forget; reading time counts)
    r.put("/stat/bookread/time", q -> {
      q.actor.addRead("time", readSeconds(rules, q.lnum("second", 0)));
      return ok(m("read_second", q.actor.readToday()));
    });
    r.put("/stat/bookread/set_read", q -> {
      q.actor.addRead("set", readSeconds(rules, q.lnum("second", 0)));
      return ok(m("read_second", q.actor.readToday()));
    });
    r.put("/stat/bookread/chapter", q -> {
      Store.Chapter c = s.chapterByHash.get(q.get("chapter_hash"));
      if (c != null && q.num("is_valid", 1) == 1) s.chapterReads.merge(c.book.id, 1, Integer::sum);
      return ok(m());
    });
    Map<String, Integer> statCounts = new LinkedHashMap<>();
    Handler stat = q -> { statCounts.merge(q.path + "?" + q.get("type", q.get("action_type")), 1, Integer::sum); return ok(m()); };
    r.put("/stat/user/behavior", stat);
    r.put("/stat/ad/ad_report", stat);
    r.put("/stat/conversion/conversion_report", stat);
    r.put("/stat/appuse/use_report", stat);
  }

  /** A reading report in seconds, bounded by read_max; larger values are taken as milliseconds. */
  static int readSeconds(JsonObject rules, long v) {
    int max = num(rules.getAsJsonObject("config").getAsJsonObject("book_interval"), "read_max");
    if (v > max) v = v / 1000;
    return (int) Math.max(0, Math.min(v, max));
  }

  /** Seconds a VIP font or background is tried for. */
  static int trialSeconds(JsonObject rules) { return num(rules, "vip_trial_seconds"); }

  /** What the app reads as expire: -1 kept for good, else the seconds a trial has left. */
  static int secondsLeft(long until, long now) { return until == 0 ? -1 : (int) ((until - now + 999) / 1000); }

  static List<Map<String, Object>> wins(Store.User u) { return u.gameWins; }

  static int sum(int[] a) { int t = 0; for (int v : a) t += v; return t; }

  static Map<String, Object> bgImgs(Store s, int id) {
    String big = s.url("/static/bg/" + id + ".png"), thumb = s.url("/static/bg/" + id + "_thumb.png");
    return m("background_url", big, "ad_background_url", big, "toast_background_url", big, "thumbnail_round_url", thumb,
        "thumbnail_har_url", thumb, "exchange_url", thumb);
  }

  static List<Map<String, Object>> bgExchangeList(Store s) {
    List<Map<String, Object>> out = new ArrayList<>();
    for (JsonElement e : s.rules.getAsJsonArray("backgrounds")) {
      JsonObject b = e.getAsJsonObject();
      if (!b.has("exchange_coin")) continue;
      int id = num(b, "id"), coin = num(b, "exchange_coin");
      out.add(m("id", id, "title", str(b, "title"), "exchange_coin", coin, "main_color", str(b, "main_color"),
          "exchange_tips", coin + "金币", "exchange_toast", "确定花费<font color='#FF6A3D'>" + coin + "金币</font>兑换" + str(b, "title") + "背景吗？",
          "imgs", bgImgs(s, id)));
    }
    return out;
  }

  static List<Map<String, Object>> codes(JsonObject ads, String pos) {
    List<Map<String, Object>> out = new ArrayList<>();
    int i = 0;
    JsonObject p = ads.getAsJsonObject("positions").getAsJsonObject(pos);
    int cat = p == null ? 1 : num(p, "cat");
    for (JsonElement e : ads.getAsJsonArray("companies")) {
      JsonObject c = e.getAsJsonObject();
      out.add(m("ad_company_id", str(c, "id"), "app_id", str(c, "app_id"), "cat", cat, "code_id", str(c, "code") + "-" + pos,
          "code_name", str(c, "name") + " " + pos, "id", pos + "0" + (++i), "position_id", pos, "show_close_btn", 1,
          "uniqidCode", Store.hex(pos + i, 12), "weight", String.valueOf(100 - i)));
    }
    return out;
  }
}
