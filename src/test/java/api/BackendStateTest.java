/*
 * Robolectric tests that call the server behind the Backend rule through the app's own API
 * classes. They check that state persists between calls and that responses parse into the beans
 * the screens use. The covered flows are SMS-code login, the once-a-day sign-in award, adding a
 * comment, and book detail. Any test that needs a session must call signedIn first, because that
 * helper stores uid and token in UserSession for the calls that follow.
 */
package api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import app.statusbar.JsonParser;
import app.support.UserSession;
import com.solritec.fqyd.read.bean.BookCommentListBean;
import com.solritec.fqyd.read.bean.BookListBean;
import com.solritec.fqyd.read.bean.LoginByCodeBean;
import com.solritec.fqyd.read.bean.SignInfoBean;
import com.solritec.fqyd.read.bean.UpUserCoinBean;
import com.solritec.fqyd.read.constant.CommentListSortType;
import com.solritec.fqyd.testing.Answer;
import com.solritec.fqyd.testing.Backend;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The backend stand-in keeps state across the app's own calls, read as the screens read it. */
@RunWith(RobolectricTestRunner.class)
public class BackendStateTest {
    private static final String MOBILE = "13800138000";

    @Rule public Backend backend = new Backend();

    @Test
    public void smsLoginPassesOnlyWithTheLoggedCode() {
        String code = sendCode(MOBILE);
        // Picks a code sure to differ from the real one: 111111 when the real code is 000000,
        // otherwise 000000.
        String wrong = code.equals("000000") ? "111111" : "000000";
        assertNotEquals(200, login(MOBILE, wrong).code);

        Answer ok = login(MOBILE, code);
        assertEquals(200, ok.code);
        LoginByCodeBean session = JsonParser.fromJson(ok.data, LoginByCodeBean.class);
        assertFalse(session.getUid().isEmpty());
        assertFalse(session.getToken().isEmpty());

        // The same code that just succeeded must fail a second time.
        assertNotEquals(200, login(MOBILE, code).code);   // a code is used once
    }

    @Test
    public void signInRaisesTheBalanceOnceADay() {
        signedIn();
        SignInfoBean.NowSignDataBean today = signInfo().getNow_sign_data();
        // The test assumes the user has not signed in today before it signs.
        assertEquals(0, today.getIs_sign());
        int before = balance();

        assertEquals(200, Answer.of(cb -> ApiService.getInstance().signIn("getSignSign", cb)).code);
        // Example: a balance of 100 with a listed award of 20 must become 120. The award is read
        // from sign info before signing.
        assertEquals(before + today.getSign_award(), balance());
        assertEquals(1, signInfo().getNow_sign_data().getIs_sign());

        // A second sign-in on the same day is refused, and the balance stays unchanged.
        assertNotEquals(200, Answer.of(cb -> ApiService.getInstance().signIn("getSignSign", cb)).code);
        assertEquals(before + today.getSign_award(), balance());
    }

    @Test
    public void commentShowsInTheListWithItsCount() {
        signedIn();
        int before = comments().getTotal();

        // Book 1001 with a comment text and a score of 5, as the assertion below checks. The other
        // arguments are passed as the screen would pass them.
        Answer added = Answer.of(cb -> BookListApi.getInstance().addComment("1001", "灯塔那一章写得真好", 0, 1, 0, 5, cb));
        assertEquals(200, added.code);

        BookCommentListBean list = comments();
        assertEquals(before + 1, list.getTotal());
        // With the NEW sort the fresh comment must be the first item on page 1.
        assertEquals("灯塔那一章写得真好", list.getList().get(0).getContent());
        // getComment holds the signed-in user's own review, separate from the list.
        assertEquals("灯塔那一章写得真好", list.getComment().getContent());   // the user's own review
        assertEquals(5, list.getComment().getScore());
    }

    @Test
    public void bookDetailFitsTheDetailScreensBean() {
        Answer a = Answer.of(cb -> BookListApi.getInstance().getBookDetail("1001", 0, cb));
        BookListBean book = JsonParser.fromJson(a.data, BookListBean.class);
        assertEquals("雾港灯塔", book.getTitle());
    }

    /** Asks for a code as the login screen does and reads it from the server's log. */
    private static String sendCode(String mobile) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("smstype", "2");
        // The server prints the code to standard output, so output is captured while sendCode
        // runs. The finally block restores System.out even when the assertion fails.
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log, true));
        try {
            assertEquals(200, Answer.of(cb -> ApiService.getInstance().sendCode("sendCode", map, cb)).code);
        } finally {
            System.setOut(out);
        }
        // Looks for a line of the form "SMS code for <mobile> (smstype 2): <digits>"; the
        // parentheses are escaped, and the first match is taken.
        Matcher m = Pattern.compile("SMS code for " + mobile + " \\(smstype 2\\): (\\d+)").matcher(log.toString());
        assertTrue(m.find());
        return m.group(1);
    }

    private static Answer login(String mobile, String code) {
        return Answer.of(cb -> ApiService.getInstance().loginByCode("loginBycode", mobile, code, cb));
    }

    /** Logs in and keeps the session as the login screen does. */
    private static void signedIn() {
        // Each call requests and uses a fresh code, because a code works only once.
        LoginByCodeBean session = JsonParser.fromJson(login(MOBILE, sendCode(MOBILE)).data, LoginByCodeBean.class);
        UserSession.INSTANCE.setUserId(session.getUid());
        UserSession.INSTANCE.setUserToken(session.getToken());
    }

    private static SignInfoBean signInfo() {
        return JsonParser.fromJson(Answer.of(cb -> ApiService.getInstance().getSignInfo("getSignInfo", cb)).data, SignInfoBean.class);
    }

    private static int balance() {
        // The balance sits inside the nested user_data object.
        return JsonParser.fromJson(Answer.of(cb -> ApiService.getInstance().getUserCoin(cb)).data, UpUserCoinBean.class)
                .getUser_data().getBalance();
    }

    private static BookCommentListBean comments() {
        // Page 1 with 10 items of book 1001, newest first.
        Answer a = Answer.of(cb -> BookListApi.getInstance().getCommentList("1001", 1, 10, CommentListSortType.NEW, cb));
        return JsonParser.fromJson(a.data, BookCommentListBean.class);
    }
}
