/*
 * Drives a plain-text chapter through the reading engine under Robolectric with native graphics.
 * TxtBookParser turns UTF-8 bytes into a Book. A PageViewFactory built over a one-chapter
 * PageNavigator then hands out TextPageViews. The three tests check the laid-out text, turning in
 * a NoAnimationFlipView, and turning in a ReaderViewGroup under every AnimationStyle. Each test
 * parses its own chapter and builds its own factory, so no paging state carries from one test to
 * the next. Page text is compared only after bare() and textOf() drop whitespace and indents, so
 * the checks hold wherever the layout breaks its lines.
 */
package app.reader.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import app.book.TxtBookParser;
import app.overlay.OverlayItem;
import app.overlay.TextItem;
import app.paging.PageNavigator;
import app.reader.drawer.LayerPageDrawer;
import app.reader.layout.TextLine;
import book.Book;
import com.zalratec.core.ReaderPageView;
import com.zalratec.core.ReaderViewGroup;
import com.zalratec.core.view.IReaderView.AnimationStyle;
import flip.NoAnimationFlipView;
import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import reader.page.BasePageView;
import text.CharItem;
import widget.PageWidget;

/** A chapter goes through the engine: parsed, laid out into pages, and turned in a flip view. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application.class)
public class ReaderEngineTest {
    /**
     * Given to the parser as both of its title arguments. The tests expect it back as paragraph 0,
     * so the first page must begin with it.
     */
    private static final String TITLE = "第一章 山路";
    /**
     * The page size in pixels, used for each laid-out page and for the reader views. The width
     * decides how many characters fit on a line, and so how many pages the 40 paragraphs fill.
     */
    private static final int WIDTH = 720;
    private static final int HEIGHT = 1280;

    /**
     * Robolectric's application context, shared by the parser, the factory and every view built
     * here.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds 40 newline-ended paragraphs numbered 1 to 40 around the same sentence. The numbers
     * make every paragraph distinct, so a page shown out of order or twice changes the joined
     * text. With the title, the book has 41 paragraphs.
     */
    private static String chapterText() {
        StringBuilder sb = new StringBuilder();
        for (int i = 1; i <= 40; i++) {
            sb.append("第").append(i).append("段，清晨的山路上雾气未散，行人背着竹篓慢慢向山顶走去。\n");
        }
        return sb.toString();
    }

    private Book parseChapter() {
        // The bytes are encoded as UTF-8 and the parser is told "UTF-8", so the two must change
        // together or the Chinese text no longer matches the expected string.
        byte[] bytes = chapterText().getBytes(StandardCharsets.UTF_8);
        return new TxtBookParser(context, TITLE, TITLE)
                .parse(new ByteArrayInputStream(bytes), "UTF-8");
    }

    private PageViewFactory factoryFor(Book chapter) {
        // A navigator over one chapter. createDefault gives the parsed book, and both seeks return
        // null, so paging has no neighbouring chapter to move into.
        PageNavigator chapters = new PageNavigator() {
            @Override
            public Book createDefault() {
                return chapter;
            }

            @Override
            public Book seekForward(@NonNull Book page) {
                return null;
            }

            @Override
            public Book seekBackward(@NonNull Book page) {
                return null;
            }
        };
        // The factory's three overridden hooks create no positioned or alternate page and ignore
        // released pages. Chapter content reaches the factory only through the navigator above.
        return new PageViewFactory(context, chapters, null) {
            @Override
            public PositionedPage createPageView(BasePageView currentPage, int direction) {
                return null;
            }

            @Override
            public PositionedPage createAltPageView(BasePageView holder, int direction) {
                return null;
            }

            @Override
            public void releasePage(BasePageView page) {
            }
        };
    }

    /** The text without spaces, indents and line breaks. */
    private static String bare(String text) {
        // Removes every regex whitespace character and U+3000, the full-width space used for
        // indents. For example, the title "第一章 山路" becomes "第一章山路".
        return text.replaceAll("[\\s\u3000]", "");
    }

    /** The characters the page's lines show, in order, without the indent spaces. */
    private static String textOf(TextPageView page) {
        // Walks each laid-out line and each of its TextItem words, appending the char-array slice
        // at the item's offset and length. SPACE and EMPTY are compared by identity, so only those
        // shared constants are skipped.
        StringBuilder sb = new StringBuilder();
        for (TextLine line : page.getViews()) {
            for (OverlayItem word : line.getWords()) {
                if (word instanceof TextItem) {
                    CharItem c = ((TextItem) word).getContent();
                    if (c != CharItem.SPACE && c != CharItem.EMPTY) {
                        sb.append(c.getChars(), c.getOffset(), c.getLength());
                    }
                }
            }
        }
        return sb.toString();
    }

    @Test
    public void chapterIsParsedAndLaidOutIntoPagesInOrder() {
        // 41 paragraphs means the title plus the 40 generated paragraphs. The title is compared
        // bare, so added indent or spacing doesn't count.
        Book book = parseChapter();
        assertEquals(41, book.getParagraphCount());
        assertEquals(bare(TITLE), bare(book.getParagraphAt(0).getText()));
        assertTrue(book.getParagraphAt(1).getText().contains("第1段，清晨的山路上"));

        PageViewFactory factory = factoryFor(book);
        List<TextPageView> pages = new ArrayList<>();
        // The first page comes from a null previous page at index 0. Each later call passes the
        // last page and the number of pages collected so far.
        BasePageView page = factory.loadNextPage(null, 0);
        // The 100-page cap ends the loop even if the factory never returns null.
        while (page != null && pages.size() < 100) {
            TextPageView textPage = (TextPageView) page;
            // The page is sized before it is stored or used as the base for the next request.
            textPage.setSize(WIDTH, HEIGHT);
            pages.add(textPage);
            page = factory.loadNextPage(textPage, pages.size());
        }

        // More than one page proves the chapter was actually split across pages.
        assertTrue("pages: " + pages.size(), pages.size() > 1);
        StringBuilder all = new StringBuilder();
        for (TextPageView p : pages) {
            assertTrue(p.getViews().size() > 0);
            all.append(textOf(p));
        }
        // Joining every page's text must give the whole title and chapter exactly. That shows no
        // character was lost, repeated or moved between pages.
        String expected = bare(TITLE + chapterText());
        assertEquals(expected, all.toString());
    }

    @Test
    public void flipContainerTurnsForwardAndBack() {
        Book book = parseChapter();
        // Wiring order: surface into drawer, drawer into flip view, then a host laid out at
        // 720×1280 before the flip view is attached. The factory is set last, and idling the main
        // looper runs whatever the views posted, so a current page exists.
        ReaderPageView surface = new ReaderPageView(context);
        NoAnimationFlipView flipView = new NoAnimationFlipView(new LayerPageDrawer(surface));
        PageWidget host = new PageWidget(context);
        host.layout(0, 0, WIDTH, HEIGHT);
        host.setPageView(flipView);
        flipView.setPageFactory(factoryFor(book));
        ShadowLooper.idleMainLooper();

        TextPageView first = (TextPageView) flipView.getCurrentPage();
        assertNotNull(first);
        String firstText = textOf(first);
        assertTrue(firstText.startsWith(bare(TITLE)));

        // flipNext reports whether it turned, and the looper is idled so the turn completes before
        // the new page is read.
        assertTrue(flipView.flipNext());
        ShadowLooper.idleMainLooper();
        TextPageView second = (TextPageView) flipView.getCurrentPage();
        assertNotSame(first, second);
        String secondText = textOf(second);
        assertTrue(secondText.length() > 0);
        String expected = bare(TITLE + chapterText());
        // The expected text must start with the first page followed by the second. So the second
        // page continues exactly where the first ends.
        assertTrue(expected.startsWith(firstText + secondText));

        assertTrue(flipView.flipPrevious());
        ShadowLooper.idleMainLooper();
        // Turning back must show the first page's text again. Layer 0 must then hold the same
        // object as the current page.
        assertEquals(firstText, textOf((TextPageView) flipView.getCurrentPage()));
        assertSame(flipView.getLayer(0).getData(), flipView.getCurrentPage());
    }

    @Test
    public void everyPageTurnModeHasItsContainer() {
        Book book = parseChapter();
        // Each style gets a fresh ReaderViewGroup, so a later style never starts from an earlier
        // one's position.
        for (AnimationStyle style : AnimationStyle.values()) {
            ReaderViewGroup reader = new ReaderViewGroup(context);
            // Measured and laid out at an exact size before the style and factory are set, so
            // pages are made for 720×1280.
            reader.measure(View.MeasureSpec.makeMeasureSpec(WIDTH, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(HEIGHT, View.MeasureSpec.EXACTLY));
            reader.layout(0, 0, WIDTH, HEIGHT);
            reader.setAnimationStyle(style);
            reader.setBookPageFactory(factoryFor(book));
            ShadowLooper.idleMainLooper();
            // Every style opens at character offset 0 of the chapter.
            assertEquals(style.name(), 0, reader.getFirstVisibleElementPosition().getCharOffset());
            // ScrollVertical only has to show more than one line at once and is not turned page by
            // page.
            if (style == AnimationStyle.ScrollVertical) {
                assertTrue(style.name(), reader.getVisibleLineInfo().size() > 1);
                continue;
            }
            reader.showNextPage();
            // Idling for up to five seconds of looper time lets turn animations finish before the
            // position is read.
            ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
            // A forward turn must move the first visible character past 0. A turn back must return
            // it to 0.
            assertTrue(style.name(), reader.getFirstVisibleElementPosition().getCharOffset() > 0);
            reader.showPreviousPage();
            ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
            assertEquals(style.name(), 0, reader.getFirstVisibleElementPosition().getCharOffset());
        }
    }
}
