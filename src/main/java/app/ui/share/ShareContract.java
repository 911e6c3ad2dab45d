package app.ui.share;

/**
 * Two share callbacks, each passing a target string to listeners.
 */
public interface ShareContract {
    interface Listener {
        void onShareToApp(String packageName);
        void onShareItem(String shareTo);
    }
}
