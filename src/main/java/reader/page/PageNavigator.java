/*
 * Tracks the current page and its index, keeps neighbour pages in two deques, and fetches missing
 * ones through a one-slot PrefetchQueue per direction. peekNext and peekPrev return a cached
 * neighbour or wait on the loader, cache what they get and set loaded. showNext and showPrev then
 * move the current page and shift pageIndex. Loading in one direction stops the other direction's
 * loader, and the same direction's loader is also replaced unless the last move went that way.
 * Producers call the factory and report each page through onPageLoaded.
 */
package reader.page;

import androidx.annotation.WorkerThread;

import java.util.Deque;
import java.util.LinkedList;

import app.paging.PrefetchQueue;

/**
 * Навигация по страничкам в разные стороны.
 *
 */
public abstract class PageNavigator {

  public static final int MODE_NEXT = 1;
  public static final int MODE_PREV = 0;

  public static final int MODE_DEFAULT = MODE_PREV;

  /**
   * In each deque the last element is the nearest neighbour; peek and show both work at the tail.
   */
  public final Deque<BasePageView> prevPages = new LinkedList<BasePageView>();
  public final Deque<BasePageView> nextPages = new LinkedList<BasePageView>();

  public PageFactory factory;

  // Текущая страница
  public BasePageView currentPage;
  public int pageIndex;

  public PrefetchQueue<BasePageView> prevLoader;
  public PrefetchQueue<BasePageView> nextLoader;

  /**
   * showNext and showPrev set these flags, and peekNext and peekPrev clear them. A load keeps its
   * existing loader only while the flag for its direction is set.
   */
  public boolean movedForward = false;
  public boolean movedBackward = false;
  public boolean loaded = false;

  public PageNavigator(PageFactory pageFactory) {
    factory = pageFactory;
  }

  /** Сброс в исходное состояние */
  public void reset() {
    currentPage = null;
    prevPages.clear();
    nextPages.clear();
    cancelNextLoader();
    cancelPrevLoader();
  }

  /** Загрузить следующую страницу */
  public final BasePageView loadNextPage(BasePageView pCurrentPage) {
    cancelPrevLoader();
    // Отменяем обработчик следующих страниц, если не было перехода вперед
    if (!movedForward) {
      cancelNextLoader();
    }
    // Создаем обработчик последующих страниц
    if (nextLoader == null) {
      // With no current page the first page is index 0; otherwise the source starts one past
      // pageIndex.
      int pageIdx = pCurrentPage == null ? 0 : pageIndex + 1;
      nextLoader = new PrefetchQueue<BasePageView>(1, new NextPageSource(pCurrentPage, pageIdx));
    }
    // Получаем страницу
    BasePageView pageView = nextLoader.takeWithTimeout();
    if (pageView == null) {
      cancelNextLoader();
    }
    return pageView;
  }

  /** Загрузить предыдущую страницу */
  public final BasePageView loadPrevPage(BasePageView pCurrentPage) {
    cancelNextLoader();
    // Отменяем обработчик предыдущих страниц, если не было перехода назад
    if (!movedBackward) {
      cancelPrevLoader();
    }
    // Создаем обработчик предыдущих страниц
    if (prevLoader == null) {
      // Unlike the forward case, a missing current page gets no special starting index here.
      int pageIdx = pageIndex - 1;
      prevLoader = new PrefetchQueue<BasePageView>(1, new PrevPageSource(pCurrentPage, pageIdx));
    }
    // Получаем страницу
    BasePageView pageView = prevLoader.takeWithTimeout();
    if (pageView == null) {
      cancelPrevLoader();
    }
    return pageView;
  }

  /** Получить текущую страницу */
  public BasePageView getCurrentPage() {
    return currentPage;
  }

  /** Следующая страница */
  public void showNext() {
    movedForward = true;
    if (currentPage != null) {
      prevPages.offerLast(currentPage);
      pageIndex++;
      if (prevPages.size() > 0) {
        prevPages.pollFirst();
      }
    } else {
      // With no current page, the navigator restarts at index 0.
      pageIndex = 0;
    }
    // The current page becomes the newest cached next page, or null if peekNext cached none.
    currentPage = nextPages.pollLast();
    loaded = false;
  }

  /** Предыдущая страница */
  public void showPrev() {
    movedBackward = true;
    nextPages.offerLast(currentPage);
    pageIndex--;
    if (nextPages.size() > 0) {
      nextPages.pollFirst();
    }
    currentPage = prevPages.pollLast();
    loaded = false;
  }

  /** Взять страницу */
  public BasePageView peekNext() {
    BasePageView nextPage = nextPages.isEmpty() ? null : nextPages.peekLast();
    if (nextPage == null) {
      nextPage = loadNextPage(currentPage);
      if (nextPage != null) {
        nextPages.offerLast(nextPage);
      }
    }
    // movedForward is cleared after every peek, so the next load replaces the forward loader
    // unless showNext runs first.
    movedForward = false;
    if (nextPage != null) {
      loaded = true;
    }
    return nextPage;
  }

  /** Предыдущую страницу */
  public BasePageView peekPrev() {
    BasePageView prevPage = prevPages.isEmpty() ? null : prevPages.peekLast();
    if (prevPage == null) {
      prevPage = loadPrevPage(currentPage);
      if (prevPage != null) {
        prevPages.offerLast(prevPage);
      }
    }
    movedBackward = false;
    if (prevPage != null) {
      loaded = true;
    }
    return prevPage;
  }

  public final void cancelPrevLoader() {
    if (prevLoader != null) {
      prevLoader.stop();
      prevLoader = null;
    }
  }

  public final void cancelNextLoader() {
    if (nextLoader != null) {
      nextLoader.stop();
      nextLoader = null;
    }
  }

  public void clearAll() {
    cancelPrevLoader();
    cancelNextLoader();
    if (nextPages != null) {
      nextPages.clear();
    }
    if (prevPages != null) {
      prevPages.clear();
    }
  }

  public boolean isLoadedState() {
    return loaded;
  }

  public void clearLoaded() {
    loaded = false;
  }

  public abstract void onPageLoaded(BasePageView page);

  public class NextPageSource implements PrefetchQueue.Producer<BasePageView> {

    public BasePageView curr;
    public int idx;

    public NextPageSource(BasePageView curr, int idx) {
      this.curr = curr;
      this.idx = idx;
    }

    @WorkerThread
    @Override
    public BasePageView produce() {
      // Each produced page becomes the new base and the index moves up by one, so repeated produce
      // calls walk forward page by page. A null page leaves curr and idx unchanged.
      BasePageView nextPage = factory.loadNextPage(curr, idx);
      if (nextPage == null) {
        return null;
      }
      idx++;
      curr = nextPage;
      onPageLoaded(nextPage);
      return nextPage;
    }

    @Override
    public int getCode() {
      return factory.getContextHashCode();
    }
  }

  public class PrevPageSource implements PrefetchQueue.Producer<BasePageView> {

    public BasePageView curr;
    public int idx;

    public PrevPageSource(BasePageView curr, int idx) {
      this.curr = curr;
      this.idx = idx;
    }

    @Override
    public BasePageView produce() {
      BasePageView prevPage = factory.loadPrevPage(curr, idx);
      if (prevPage == null) {
        return null;
      }
      // Mirrors NextPageSource: the index moves down by one and each produced page becomes the
      // base for the next call.
      idx--;
      curr = prevPage;
      onPageLoaded(prevPage);
      return prevPage;
    }

    @Override
    public int getCode() {
      return factory.getContextHashCode();
    }
  }

}
