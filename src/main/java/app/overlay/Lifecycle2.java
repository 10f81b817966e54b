/*
 * An implementer has to override at least one side of each pair it uses (setParent/setStyle,
 * addToGroup/layoutView, removeFromGroup/detachView, attachToGroup/attachView, onPause/pauseView,
 * onResume/resumeView, onCreated/prepareView), since the two defaults of a pair call each other.
 * The remaining names are aliases that end in one of these pairs.
 */
package app.overlay;

import android.view.ViewGroup;

import reader.page.PageViewContract;

/**
 * Lifecycle of what a page holds. Items (OverlayItem) implement the first set of names, lines
 * (TextLine) the second; each name of one set defaults to its twin in the other, so pages may call
 * either on either.
 */
public interface Lifecycle2 {
    default void setParent(PageViewContract parent) {
        setStyle(parent);
    }

    default void removeFromGroup(ViewGroup container) {
        detachView(container);
    }

    default void addToGroup(ViewGroup container) {
        layoutView(container);
    }

    default void onPause() {
        pauseView();
    }

    default void attachToGroup(ViewGroup container) {
        attachView(container);
    }

    default void onResume() {
        resumeView();
    }

    default void onCreated() {
        prepareView();
    }

    default void setStyle(PageViewContract parent) {
        setParent(parent);
    }

    /**
     * Binding a page is the same as setting the parent, which then reaches setStyle if setParent
     * is not overridden.
     */
    default void bindPage(PageViewContract page) {
        setParent(page);
    }

    default void layoutView(ViewGroup container) {
        addToGroup(container);
    }

    default void attachView(ViewGroup container) {
        attachToGroup(container);
    }

    /**
     * A change is routed to attachView, so it is handled as a fresh attach.
     */
    default void changeView(ViewGroup container) {
        attachView(container);
    }

    default void detachView(ViewGroup container) {
        removeFromGroup(container);
    }

    default void onAttach(ViewGroup container) {
        attachView(container);
    }

    default void onChange(ViewGroup container) {
        changeView(container);
    }

    default void onDetach(ViewGroup container) {
        detachView(container);
    }

    default void prepareView() {
        onCreated();
    }

    default void resumeView() {
        onResume();
    }

    default void pauseView() {
        onPause();
    }

    /**
     * resume and pause are short forms of onResume and onPause.
     */
    default void resume() {
        onResume();
    }

    default void pause() {
        onPause();
    }

    /**
     * The bound, unbound and destroy callbacks do nothing by default and have no twin.
     */
    default void onBound() {
    }

    default void onUnbound() {
    }

    default void onDestroy() {
    }
}
