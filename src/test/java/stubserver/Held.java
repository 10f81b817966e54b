package stubserver;

/** What the backend stand-in holds for a user, read (and a paid VIP set) by tests alone. */
public final class Held {
    private Held() {}

    /** Today's free listening time for a user new to listening (data/rules.json "listen"), as an operator sets it. */
    public static void freeListenSeconds(StubServer s, int seconds) {
        synchronized (s.store) {
            s.store.rules.getAsJsonObject("listen").addProperty("free_seconds", seconds);
        }
    }

    /** Draws a user has each day on the lottery wheel, as an operator sets them. */
    public static void freeDraws(StubServer s, int draws) {
        synchronized (s.store) {
            s.store.rules.getAsJsonObject("game").addProperty("free_daily", draws);
        }
    }

    public static String smsCode(StubServer s, String mobile) {
        synchronized (s.store) {
            return s.store.smsCodes.get(mobile)[0];
        }
    }

    /** VIP for a day, as a paid order would give; only tests do this. */
    public static void paidVip(StubServer s, String uid) {
        synchronized (s.store) {
            s.store.users.get(uid).vipUntil = System.currentTimeMillis() + 86_400_000L;
        }
    }

    public static int balance(StubServer s, String uid) {
        synchronized (s.store) {
            return s.store.users.get(uid).balance;
        }
    }

    /** Seconds read today as reported from the given source ("time", "set", "tick"). */
    public static int readSeconds(StubServer s, String uid, String source) {
        synchronized (s.store) {
            return s.store.users.get(uid).readSec.getOrDefault(Store.today() + ":" + source, 0);
        }
    }

    /** The server's clock for VIP trials moves on by the given seconds, as the app's clock does in a test. */
    public static void trialsPass(StubServer s, long seconds) {
        synchronized (s.store) {
            java.util.List<Store.User> all = new java.util.ArrayList<>(s.store.users.values());
            all.addAll(s.store.guests.values());
            for (Store.User u : all) {
                if (u.bgTrialUntil != 0) u.bgTrialUntil -= seconds * 1000;
                if (u.fontTrialUntil != 0) u.fontTrialUntil -= seconds * 1000;
            }
        }
    }
}
