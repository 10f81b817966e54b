/*
 * Default page-turn policy: every forward and backward turn is allowed, ads are reported as off,
 * and onReady does nothing and returns false, whatever the arguments.
 */
package app.reader.policy;

/**
 * 翻页策略
 */
public class PageFlipPolicy {
    public boolean canTurnPage(int index, long bookId, long chapterId) {
        return true;
    }

    public boolean canTurnBack(int index, long bookId, long chapterId) {
        return true;
    }

    public boolean isAdEnabled() {
        return false;
    }

    public boolean onReady(Object request, int flag, String path, int position, boolean force, boolean remember) {
        return false;
    }
}
