/*
 * Wraps a text field whose clear call hands the removed text to every clear listener. Clearing an
 * empty field still reports the empty string.
 */
package su.j2e.af.widgets;

/**
 * Text input which notifies listeners when cleared. Default implementation is
 * {@link AbsBaseTextInput}.
 */
public interface BaseTextInput {

    void addClearListener(ClearListener listener);
    String getText();
    void setText(String text);
    void clear();

    interface ClearListener {
        /**
         * @param text removed text
         */
        void onCleared(String text);
    }
}
