// Stand-in for the app's backend (not available here): start-up config, accounts (SMS codes, tokens,
// third-party and one-key sign-in, phone bind/change, profile and avatar, log out, delete), VIP,
// payment orders (created, never paid), uploads, feedback and contact.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.Store.m;
import static stubserver.Store.num;
import static stubserver.Store.str;

import stubserver.StubServer.Handler;
import stubserver.StubServer.Req;
import stubserver.StubServer.Res;

final class AccountApi {
  private AccountApi() { }

  static Res needLogin() { return Res.err(401, "请先登录"); }

  static boolean mobileOk(String m) { return m.matches("1\\d{10}"); }

  /** Checks and uses up the SMS code sent to a mobile. */
  static boolean codeOk(Store s, String mobile, String code) {
    String[] c = s.smsCodes.get(mobile);
    if (c == null || Long.parseLong(c[2]) < System.currentTimeMillis()) return false;
    if (code.isEmpty() || !c[0].equals(code.trim())) {
      if (c.length < 4) s.smsCodes.put(mobile, c = new String[]{c[0], c[1], c[2], "0"});
      c[3] = String.valueOf(Integer.parseInt(c[3]) + 1);
      if (Integer.parseInt(c[3]) >= 5) s.smsCodes.remove(mobile);   // too many wrong tries: ask for a new code
      return false;
    }
    s.smsCodes.remove(mobile);
    return true;
  }

  static Map<String, Object> session(Store s, Store.User u) { return m("uid", u.uid, "token", s.issueToken(u)); }

  static void register(Map<String, Handler> r, Store s) {
    JsonObject rules = s.rules;

    // ---- start-up
    r.put("/appinit/conf/get_config", q -> {
      JsonObject c = rules.getAsJsonObject("config").deepCopy();
      c.add("host", StubServer.GSON.toJsonTree(m("api", s.origin, "login", s.origin, "pay", s.origin, "h5", s.origin, "stat", s.origin)));
      c.addProperty("download_url", s.url("/files/app-release.apk"));
      return Res.ok(c);
    });
    r.put("/appinit/conf/get_version", q -> {
      JsonObject v = rules.getAsJsonObject("version").deepCopy();
      v.addProperty("download_url", s.url("/files/app-release.apk"));
      return Res.ok(v);
    });
    // an install that came in through a book's promotion (its channel) opens that book on the first open
    r.put("/appinit/conf/get_jump_book", q -> {
      JsonElement jump = rules.getAsJsonObject("jump_books").get(q.header("channel"));
      if (jump == null) return Res.ok(m("jump_book_id", "", "jump_book_chapter", 0, "jump_book_sex", 0));
      JsonObject j = jump.getAsJsonObject();
      return Res.ok(m("jump_book_id", str(j, "book_id"), "jump_book_chapter", num(j, "chapter"), "jump_book_sex", num(j, "sex")));
    });
    r.put("/stat/log/active", q -> {
      String mid = q.header("deviceid", "device_id", "mid");
      if (mid.isEmpty()) mid = "m" + Store.randomToken().substring(0, 12);
      String channel = q.header("channel");   // the install's channel, as the app sends it on every request
      return Res.ok(m("mid", mid, "channel", q.get("channel", channel.isEmpty() ? "official" : channel)));
    });

    // ---- SMS and sign-in
    r.put("/account/safeauth/sendCode", q -> {
      String mobile = q.get("mobile").trim(), type = q.get("smstype", "2");
      if (!mobileOk(mobile)) return Res.err(400, "请输入正确的手机号");
      if ("3".equals(type) || "6".equals(type)) {
        Store.User other = s.byMobile.get(mobile);
        if (other != null && other != q.user) return Res.err(400, "该手机号已绑定其他账号");
      }
      if ("4".equals(type) && (q.user != null ? !mobile.equals(q.user.mobile) : !s.byMobile.containsKey(mobile))) return Res.err(400, "请输入当前绑定的手机号");
      String code = String.format("%06d", Store.RANDOM.nextInt(1_000_000));
      s.smsCodes.put(mobile, new String[]{code, type, String.valueOf(System.currentTimeMillis() + 10 * 60_000)});
      // The code is only written to the server log and no SMS is sent, so whoever tests code
      // sign-in reads the six-digit code there.
      Store.log("SMS code for " + mobile + " (smstype " + type + "): " + code);
      return Res.ok(m(), "验证码已发送");
    });
    r.put("/account/login/codelogin", q -> {
      String mobile = q.get("mobile").trim();
      if (!mobileOk(mobile)) return Res.err(400, "请输入正确的手机号");
      if (!codeOk(s, mobile, q.get("code"))) return Res.err(400, "验证码错误或已过期");
      Store.User u = s.byMobile.get(mobile);
      if (u == null) {
        u = s.newUser();
        u.mobile = mobile;
        u.nickname = "书友" + mobile.substring(7);
        s.byMobile.put(mobile, u);
      }
      return Res.ok(session(s, u), "登录成功");
    });
    r.put("/account/login/loginthird", q -> {
      String source = q.get("source", "wechat");
      String key = "wechat".equals(source) ? q.get("unionid", q.get("accesstoken")) : q.get("accesstoken", q.get("unionid"));
      if (key.isEmpty()) return Res.err(400, "授权失败，请重试");
      Store.User u = s.byThird.get(source + ":" + key);
      if (u == null) {
        u = s.newUser();
        u.thirdKey = source + ":" + key;
        if ("wechat".equals(source)) { u.unionid = key; u.wechatName = "微信用户" + u.uid; u.nickname = u.wechatName; }
        s.byThird.put(u.thirdKey, u);
      }
      return Res.ok(session(s, u), "登录成功");
    });
    r.put("/account/safeauth/bind", q -> {
      if (q.user == null) return needLogin();
      String mobile = q.get("mobile").trim();
      if (!mobileOk(mobile)) return Res.err(400, "请输入正确的手机号");
      Store.User other = s.byMobile.get(mobile);
      if (other != null && other != q.user) return Res.err(400, "该手机号已绑定其他账号");
      if (!codeOk(s, mobile, q.get("code"))) return Res.err(400, "验证码错误或已过期");
      s.byMobile.remove(q.user.mobile);
      q.user.mobile = mobile;
      s.byMobile.put(mobile, q.user);
      return Res.ok(session(s, q.user), "绑定成功");
    });
    r.put("/account/safeauth/confirmPhone", q -> {
      if (q.user == null) return needLogin();
      String mobile = q.get("mobile").trim();
      if (!mobile.equals(q.user.mobile)) return Res.err(400, "请输入当前绑定的手机号");
      if (!codeOk(s, mobile, q.get("code"))) return Res.err(400, "验证码错误或已过期");
      String v = Store.randomToken();
      s.validStrs.put(v, q.user.uid);
      return Res.ok(m("validstr", v));
    });
    r.put("/account/safeauth/replacePhone", q -> {
      if (q.user == null) return needLogin();
      String v = q.get("validstr"), mobile = q.get("mobile").trim();
      if (!q.user.uid.equals(s.validStrs.get(v))) return Res.err(400, "请先验证原手机号");
      if (!mobileOk(mobile)) return Res.err(400, "请输入正确的手机号");
      Store.User other = s.byMobile.get(mobile);
      if (other != null && other != q.user) return Res.err(400, "该手机号已绑定其他账号");
      if (!codeOk(s, mobile, q.get("code"))) return Res.err(400, "验证码错误或已过期");
      s.validStrs.remove(v);
      s.byMobile.remove(q.user.mobile);
      q.user.mobile = mobile;
      s.byMobile.put(mobile, q.user);
      return Res.ok(session(s, q.user), "更换成功");
    });
    r.put("/account/loginout/loginout", q -> {
      if (q.user == null) return needLogin();
      s.tokens.values().removeIf(u -> u == q.user);
      return Res.ok(m(), "已退出登录");
    });
    r.put("/account/loginout/cancellation", q -> {
      if (q.user == null) return needLogin();
      Store.User u = q.user;
      String mobile = q.get("mobile").trim();
      if (!u.mobile.isEmpty() && !mobile.isEmpty() && !mobile.equals(u.mobile) && !mobile.equals(Store.mask(u.mobile)))
        return Res.err(400, "手机号与账号不符");
      s.tokens.values().removeIf(x -> x == u);
      s.users.remove(u.uid);
      s.byMobile.remove(u.mobile);
      s.byThird.remove(u.thirdKey);
      for (Store.Comment c : s.comments) if (c.uid.equals(u.uid)) c.deleted = true;
      Store.log("account " + u.uid + " deleted");
      return Res.ok(m(), "账号已注销");
    });

    // ---- profile
    r.put("/account/user/getUserInfo", q -> {
      if (q.user == null) return needLogin();
      Store.User u = q.user;
      return Res.ok(m("userinfo", u.userInfo(),
          "coin_info", m("read_minute", u.readToday() / 60, "balance", u.balance, "today_coin", u.todayCoin())));
    });
    r.put("/account/user/editUserInfo", q -> {
      if (q.user == null) return needLogin();
      Store.User u = q.user;
      byte[] img = q.files.get("headerimage");
      if (img != null) {
        if (img.length == 0) return Res.err(400, "图片为空");
        String fn = q.fileNames.getOrDefault("headerimage", "a.jpg");
        String path = "/files/avatar_" + u.uid + "_" + System.currentTimeMillis() + (fn.toLowerCase().endsWith(".png") ? ".png" : ".jpg");
        s.uploads.put(path, img);
        u.headerimage = s.url(path);
      }
      String nick = q.get("nickname").trim();
      if (q.params.containsKey("nickname")) {
        if (nick.isEmpty() || nick.length() > 16) return Res.err(400, "昵称需为1-16个字");
        u.nickname = nick;
      }
      if (q.params.containsKey("sex")) {
        int sex = q.num("sex", 0);
        if (sex != 1 && sex != 2) return Res.err(400, "性别参数错误");
        u.sex = sex;
      }
      return Res.ok(m("headerimage", u.headerimage, "nickname", u.nickname, "sex", u.sex), "修改成功");
    });
    r.put("/account/user/third_bind", q -> {
      if (q.user == null) return needLogin();
      String unionid = q.get("unionid", q.get("auth_token"));
      if (unionid.isEmpty()) return Res.err(400, "授权失败");
      Store.User other = s.byThird.get("wechat:" + unionid);
      if (other != null && other != q.user) return Res.err(400, "该微信已绑定其他账号");
      q.user.unionid = unionid;
      q.user.wechatName = "微信用户" + q.user.uid;
      s.byThird.put("wechat:" + unionid, q.user);
      return Res.ok(m(), "绑定成功");
    });
    r.put("/pay/bind/bind", q -> {
      if (q.user == null) return needLogin();
      if (q.get("auth_token").isEmpty()) return Res.err(400, "授权失败");
      if (q.num("type", 1) == 2) q.user.aliPay = true;
      else { q.user.wechatPay = true; if (q.user.wechatName.isEmpty()) q.user.wechatName = "微信用户" + q.user.uid; }
      return Res.ok(m(), "绑定成功");
    });

    // ---- VIP and payment (orders are created, never paid)
    r.put("/account/user/get_user_vip", q -> {
      Store.User u = q.actor;
      JsonObject v = rules.getAsJsonObject("vip");
      Map<String, Object> info = u.userInfo();
      info.put("sex", String.valueOf(u.sex));
      return Res.ok(m("userInfo", info, "payMethod", v.get("payMethod"), "payData", v.get("payData"),
          "extFiled", v.get("extFiled"), "tips", str(v, "tips")));
    });
    List<Map<String, Object>> orders = new ArrayList<>();
    r.put("/pay/order/create_order", q -> {
      if (q.user == null) return needLogin();
      JsonObject tier = null;
      for (JsonElement e : rules.getAsJsonObject("vip").getAsJsonObject("payData").getAsJsonArray("default"))
        if (str(e.getAsJsonObject(), "id").equals(q.get("vipConfigId"))) tier = e.getAsJsonObject();
      if (tier == null) return Res.err(400, "套餐不存在");
      String id = "P" + System.currentTimeMillis() + Store.RANDOM.nextInt(1000);
      orders.add(m("order_id", id, "uid", q.user.uid, "type", q.get("type"), "tier", num(tier, "id"), "paid", false));
      Store.log("payment order " + id + " created for uid " + q.user.uid + " (never paid here)");
      // The app id, partner id, sign and Alipay key are fixed or made-up values, not ones issued
      // by WeChat Pay or Alipay, so no payment can go through them.
      return Res.ok(m("order_id", id, "appid", "wx_stand_in", "partnerid", "0", "prepayid", id,
          "package", "Sign=WXPay", "noncestr", Store.randomToken().substring(0, 16),
          "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", Store.hex(id, 32),
          "key", "alipay_sdk=stand-in&out_trade_no=" + id));
    });

    // ---- uploads, feedback, contact
    r.put("/upload/upload", q -> {
      if (q.files.isEmpty()) return Res.err(400, "请选择图片");
      Map.Entry<String, byte[]> f = q.files.entrySet().iterator().next();
      String path = "/files/up_" + (s.nextId++) + (q.fileNames.getOrDefault(f.getKey(), "").toLowerCase().endsWith(".png") ? ".png" : ".jpg");
      s.uploads.put(path, f.getValue());
      return Res.ok(m("url", s.url(path)));
    });
    r.put("/site/feedback/add", q -> {
      String content = q.get("content").trim();
      if (content.isEmpty()) return Res.err(400, "请填写反馈内容");
      s.feedback.add(m("uid", q.actor.uid, "content", content, "images", q.list("images"), "mobile", q.get("mobile"),
          "wechat", q.get("wechat"), "qq", q.get("qq"), "time", Store.now()));
      Store.log("feedback: " + content);
      return Res.ok(m(), "感谢您的反馈");
    });
    r.put("/help/contact/index", q -> {
      JsonObject c = rules.getAsJsonObject("contact").deepCopy();
      c.addProperty("qq_code", s.url("/static/img/qq_code.png"));
      c.addProperty("wechat_code", s.url("/static/img/wechat_code.png"));
      return Res.ok(c);
    });
    r.put("/preference/user/edit_info", q -> Res.ok(m()));
    r.put("/tmp/tmp/set_hobby", q -> Res.ok(m()));
    r.put("/tmp/tmp/set_read", q -> Res.ok(m()));
    r.put("/tpns/push/bind_account", q -> Res.ok(m()));
  }
}
