/*
 * Builds the page view that comes before or after a given page in a reader, choosing the view
 * class from the book type of the word position it reaches. Each direction first finds a word
 * position through WordPositionUtils, the PageNavigator and, going forward, the
 * WordPositionResolver. It then maps type -1 to an UntypedBookPageView, type 1 to a
 * TypedBookPageView and type 0 (and, going forward, any other value) to a text page. Subclasses
 * may supply a PositionedPage through createPageView or createAltPageView, and when they return
 * null a new TextPageView is built instead. The setters must run before pages are created, since
 * newPageView copies these fields into each TextPageView.
 */
package app.reader.page;

import android.content.Context;

import androidx.annotation.WorkerThread;

import com.zalratec.core.ui.page.TextWordPosition;

import app.overlay.ItemProvider;
import app.overlay.StateListener;
import app.overlay.TouchListener;
import app.paging.PageNavigator;
import book.Book;
import loader.PageLoader;
import selection.PageStyle;
import app.util.WordPositionUtils;

import reader.page.BasePageView;
import reader.page.DocumentHolder;
import reader.page.PageFactory;
import reader.page.TypedBookPageView;
import reader.page.UntypedBookPageView;
import reader.page.WordPositionResolver;

/**
 * Book types: -1 gets an {@link UntypedBookPageView}, 1 a {@link TypedBookPageView},
 * 0 is laid out as text in a {@link TextPageView}.
 */
public abstract class PageViewFactory extends PageFactory {

    /**
     * Collaborators handed to every TextPageView by newPageView. Each stays null until its chained
     * setter is called, and a null is passed on as it is.
     */
    public TouchListener pageCallback;
    public PageStyle pageStyle;
    public PageLoader pageLoader;
    public Context context;
    public PageNavigator bookReader;
    public WordPositionResolver positionResolver;

    public ItemProvider settings;
    public StateListener eventListener;


    /**
     * Stores the navigator and resolver used to find word positions. positionResolver may be null,
     * and createNextPage checks for that before each use.
     */
    public PageViewFactory(Context context,
                           PageNavigator bookReader,
                           WordPositionResolver positionResolver) {
        super(context);
        this.context = context;
        this.positionResolver = positionResolver;
        this.bookReader = bookReader;
    }

    /**
     * Lets a subclass return a page for the backward direction. createPrevPage fills in its start
     * and end positions when it is non-null, and otherwise builds a fresh TextPageView.
     */
    public abstract PositionedPage createPageView(BasePageView currentPage, int direction);

    /**
     * Works like createPageView but for the forward direction. createNextPage calls it only when
     * the current page is a PositionedPage.
     */
    public abstract PositionedPage createAltPageView(BasePageView holder, int direction);


    /**
     * For a TypedBookPageView, the position comes from the book before it. For a PositionedPage,
     * it comes from findLastWordPosition. Returns null for an UntypedBookPageView, for a typed
     * page whose book is missing or not of type 1, when no position or content is found, and for
     * book types other than -1, 0 and 1.
     */
    @Override
    public final BasePageView createPrevPage(BasePageView current, int direction) {

        if (current instanceof UntypedBookPageView) {
            return null;
        }

        TextWordPosition startPosition = null;
        if (current instanceof TypedBookPageView
                && ((TypedBookPageView) current).getDocumentHolder() != null) {

            Book book = ((TypedBookPageView) current).getDocumentHolder().getDocument();
            if (book == null) {
                return null;
            } else if (book.getBookType() != 1) {
                return null;
            }

            startPosition = WordPositionUtils.findPreviousWordPosition(book, bookReader);

        } else if (current instanceof PositionedPage) {
            startPosition = WordPositionUtils.findLastWordPosition((PositionedPage) current, bookReader);
        }

        if (startPosition == null || startPosition.getContent() == null)
            return null;


        if (startPosition.getContent().getBookType() == -1) {
            return newPlaceholderPage(startPosition.getContent());
        } else if (startPosition.getContent().getBookType() == 1) {
            return newBookPage(startPosition.getContent());
        } else if (startPosition.getContent().getBookType() == 0) {

            // A subclass-supplied page gets the current page's getEndPosition() value as its start
            // and the found position as its end. No mode is set on it.
            PositionedPage page = obtainPageView(current, direction);

            if (page != null) {
                page.setStartPosition(((PositionedPage) current).getEndPosition());
                page.setEndPosition(startPosition);

                return page;
            }

            // If the position is not at the document end, the new page ends at that position and
            // uses mode 1. If it is, the page starts at the beginning of that content and uses
            // mode 2.
            boolean isAtStart = startPosition.isAtDocumentEnd();

            TextPageView newPage = newPageView();
            if (!isAtStart) {
                newPage.setEndPosition(startPosition);
                newPage.setMode(1);
            } else {
                newPage.setStartPosition(TextWordPosition.atStart(startPosition.getContent()));
                newPage.setMode(2);
            }
            return newPage;
        }
        return null;
    }

    public PageNavigator getPageNavigator() {
        return bookReader;
    }

    public WordPositionResolver getWordPositionResolver() {
        return positionResolver;
    }


    /**
     * Annotated to run on a worker thread. A null current means the first page: its position comes
     * from findFirstWordPosition, and the page also gets a selection range below. Otherwise the
     * position comes from the book after an UntypedBookPageView, from the current PositionedPage,
     * or from the next book after a type-1 TypedBookPageView.
     */
    @WorkerThread
    @Override
    public final BasePageView createNextPage(BasePageView current,
                                             int direction) {


        TextWordPosition startPosition = null;
        if (current == null) {

            startPosition = WordPositionUtils.findFirstWordPosition(bookReader,positionResolver);

        } else if (current instanceof UntypedBookPageView
                && ((UntypedBookPageView) current).getDocumentHolder() != null) {

            // Asks the navigator for the book after the placeholder's book. A null result or a
            // type-1 book becomes a TypedBookPageView, so a missing next book still yields a page
            // holding a null document.
            Book document = bookReader.navigateNext(((UntypedBookPageView) current).getDocumentHolder().getDocument());


            if (document == null || document.getBookType() == 1) {
                return newBookPage(document);
            } else {
                // For any other type, the resolver's first position is used. The start of the
                // document is the fallback when there is no resolver or it returns null.
                startPosition = positionResolver != null ? positionResolver.getFirstPosition(document) : null;
                if (startPosition == null) {
                    startPosition = TextWordPosition.atStart(document);
                }
            }

        } else if (current instanceof PositionedPage) {

            // When a subclass supplies a page, it is filled and returned at once. Without one, a
            // non-null position falls through to build a TextPageView, and a null position returns
            // null further down.
            startPosition = WordPositionUtils.findCurrentWordPosition(((PositionedPage) current), bookReader);
            PositionedPage page = obtainAltPageView(current, direction);

            if (startPosition != null) {
                if (page != null) {
                    page.setStartPosition(startPosition);
                    page.setEndPosition(((PositionedPage) current).getStartPosition());
                    return page;
                }
            } else {

                // With no position found, the supplied page gets the current page's
                // getStartPosition() value as both its start and its end.
                if (page != null) {
                    page.setStartPosition(((PositionedPage) current).getStartPosition());
                    page.setEndPosition(((PositionedPage) current).getStartPosition());
                    return page;
                }
            }
        } else if (current instanceof TypedBookPageView) {

            if (((TypedBookPageView) current).getDocumentHolder() == null) {
                return null;
            }

            Book document = ((TypedBookPageView) current).getDocumentHolder().getDocument();

            // A TypedBookPageView moves on only when its document is present and of type 1.
            if (document == null || document.getBookType() != 1) {
                return null;
            } else {
                startPosition = WordPositionUtils.findNextWordPosition(document, bookReader);
            }
        }

        if (startPosition == null) {
            return null;
        }

        Book wordPositionContent = startPosition.getContent();

        if (wordPositionContent == null) {
            return null;
        }


        // Unlike createPrevPage, every type other than -1 and 1 falls through to a TextPageView,
        // not just type 0.
        if (wordPositionContent.getBookType() == -1) {
            return newPlaceholderPage(wordPositionContent);
        } else if (wordPositionContent.getBookType() == 1) {
            return newBookPage(wordPositionContent);
        }

        // A forward page is set only by its start position and uses mode 0, where createPrevPage
        // uses modes 1 and 2.
        TextPageView newPage = newPageView();
        newPage.setStartPosition(startPosition);
        newPage.setMode(0);

        // Only the first page gets a selection range, running from the resolver's current position
        // to its last position for that content. The step is skipped when there is no resolver.
        if (current == null) {
            // Get word position for our selection range
            if (positionResolver != null) {
                final TextWordPosition start = positionResolver.getCurrentPosition(startPosition.getContent());
                final TextWordPosition end = positionResolver.getLastPosition(startPosition.getContent());
                newPage.setSelectionRange(start, end);
            }
        }

        return newPage;
    }

    /**
     * Creates a text page and passes in each shared provider and listener. Any field still null is
     * passed as null.
     */
    public final TextPageView newPageView() {
        final TextPageView newPage = new TextPageView(context);

        newPage.setItemProvider(settings);
        newPage.setPageLayout(pageLoader);
        newPage.setSelectionListener(pageStyle);
        newPage.setTouchListener(pageCallback);
        newPage.setStateListener(eventListener);
        return newPage;
    }

    /**
     * Wraps the content in a new DocumentHolder; newBookPage does the same for a
     * TypedBookPageView. Content may be null, as it is when navigateNext finds no next book.
     */
    public final UntypedBookPageView newPlaceholderPage(Book content) {
        UntypedBookPageView newPage = new UntypedBookPageView(context);

        DocumentHolder holder = new DocumentHolder();
        holder.setDocument(content);
        newPage.setDocumentHolder(holder);

        return newPage;
    }

    public final TypedBookPageView newBookPage(Book content) {
        TypedBookPageView newPage = new TypedBookPageView(context);

        DocumentHolder holder = new DocumentHolder();
        holder.setDocument(content);
        newPage.setDocumentHolder(holder);

        return newPage;
    }

    /**
     * These final wrappers only delegate to createPageView and createAltPageView.
     */
    public final PositionedPage obtainPageView(BasePageView current, int direction) {

        return createPageView(current, direction);
    }

    public final PositionedPage obtainAltPageView(BasePageView current, int direction) {

        return createAltPageView(current, direction);
    }


    /**
     * Each setter stores one collaborator for newPageView and returns this, so calls can be
     * chained. Pages created earlier keep what they were given.
     */
    public PageViewFactory setElementInfoProvider(ItemProvider settings) {
        this.settings = settings;
        return this;
    }

    public PageViewFactory setExtraElementProvider(PageLoader pageLoader) {
        this.pageLoader = pageLoader;
        return this;
    }

    public PageViewFactory setOnTextWordElementClickListener(TouchListener pageCallback) {
        this.pageCallback = pageCallback;
        return this;
    }

    public PageViewFactory setOnTextWordElementVisibleListener(StateListener eventListener) {
        this.eventListener = eventListener;
        return this;
    }

    public PageViewFactory setParagraphSelectedListener(PageStyle pageStyle) {
        this.pageStyle = pageStyle;
        return this;
    }
}
