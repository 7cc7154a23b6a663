/*
 * Lets code react to every start of a component by registering listeners with it.
 */
package su.j2e.af.base;

/**
 * Notifies listeners of each start.
 */
public interface StartObservable {

    void addStartListener(Listener listener);

    interface Listener {
        void onStart();
    }
}
