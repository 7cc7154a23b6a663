package su.j2e.af.widgets;

/**
 * Implement it to create overlay view. Default implementation of {@link BaseOverlay} is
 * {@link AbsBaseOverlay}
 */
public interface BaseOverlay {

    /**
     * Show overlay. May be animated.
     *
     * @param animate whether show with animation or not
     */
    void show(boolean animate);

    /**
     * Hide overlay. May be animated.
     *
     * @param animate whether hide with animation or not
     */
    void hide(boolean animate);

    /**
     * Registered by AbsBaseOverlay on the overlay view, so it is called on every click on the
     * overlay.
     */
    interface Callback {
        /**
         * Gives ability for overlays client to intercept click events occurred on overlay.
         */
        void onOverlayClick();
    }
}
