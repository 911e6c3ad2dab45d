package app.loader;

import android.os.Handler;

import com.photoframe.app.model.frame.Frame;
import app.photo.frames.data.LocalPrefs;

import java.util.List;

/**
 * Holds frames from the last load plus the handler and settings FrameLoadTask needs.
 */
public class FrameLoader extends ListenerRegistry<FrameLoader.OnFramesLoadedListener> {

    public interface OnFramesLoadedListener {
        void onFramesLoaded(List<Frame> frames);

        void onFramesEmpty();
    }

    /**
     * Null until the first load; afterwards the list of the last load, which each load replaces.
     */
    public volatile List<Frame> frames;
    public Handler handler;
    public LocalPrefs settings;

    public FrameLoader(Handler handler, LocalPrefs settings) {
        this.handler = handler;
        this.settings = settings;
    }
}
