/*
 * Callback for a click on one saved work, given as its path string.
 */
package app.ui.mywork;

public interface MyWorkContract {
    interface Listener {
        void onWorkClick(String path);
    }
}
