/*
 * Callbacks the home screen fires, one per home button click.
 */
package app.ui.home;

public interface HomeContract {
    interface Listener {
        void onRateUsClick();
        void onMyWorksClick();
        void onFrameClick();
        void onShareAppsClick();
    }
}
