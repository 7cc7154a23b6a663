package su.j2e.af.widgets;

import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps an EditText found by id and notifies listeners when it is cleared.
 */
public abstract class AbsBaseTextInput implements BaseTextInput {

    private List<ClearListener> mClearListeners;
    protected EditText mEditText;

    {
        mClearListeners = new ArrayList<>();
    }

    /**
     * Just initialize EditText.
     *
     * @param rootView root view. Search will be started from here
     */
    public AbsBaseTextInput(View rootView) {
        // getEditTextId runs during construction, before subclass fields are set.
        mEditText = rootView.findViewById(getEditTextId());
    }

    /**
     * Initialize EditText and add {@link ClearListener}.
     *
     * @param rootView root view. Search will be started from here
     * @param listener notified of clear actions
     */
    public AbsBaseTextInput(View rootView, ClearListener listener) {
        this(rootView);
        addClearListener(listener);
    }

    protected abstract int getEditTextId();

    /**
     * Adds listener which will be notified of input clear.
     *
     * @param listener a callback
     */
    @Override
    public void addClearListener(ClearListener listener) {

        mClearListeners.add(listener);
    }

    @Override
    public String getText() {
        return mEditText.getText().toString();
    }

    @Override
    public void setText(String text) {
        // Edits the existing Editable in place rather than replacing it.
        mEditText.getText().clear();
        mEditText.getText().append(text);
    }

    /**
     * Clear input and notify all listeners.
     */
    @Override
    public void clear() {
        // The text is captured before clearing so listeners receive what was removed. It is an
        // empty string if the input was already empty.
        String text = mEditText.getText().toString();
        mEditText.getText().clear();
        for (ClearListener l : mClearListeners) {
            l.onCleared(text);
        }
    }

}
