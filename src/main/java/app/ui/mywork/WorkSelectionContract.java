/*
 * Callback for choosing a saved work, identified by its path.
 */
package app.ui.mywork;

public interface WorkSelectionContract {
    interface Listener {
        void onWorkSelected(String path);
    }
}
