package app.loader;

import android.content.res.TypedArray;

import com.photoframe.app.model.frame.Frame;

import com.softtexsol.photoframe.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the frame list from the frames resource array and posts the result to each listener.
 */
public class FrameLoadTask implements Runnable {
    public final FrameLoader loader;

    @Override public void run() {
        // Only one load at a time per loader
        synchronized (loader) {
            // Each load fills a new list, so a listener still reading the last one never sees it
            // change.
            List<Frame> frames = new ArrayList<>();

            // Copy the typed array's resource ids into a simple int[]
            TypedArray typedArray = loader.settings.context.getResources().obtainTypedArray(
                    R.array.frames);
            int size = typedArray.length();
            int[] baseFrames = new int[size];
            for (int i = 0; i < size; i++) {
                baseFrames[i] = typedArray.getResourceId(i, 0);
            }
            // TypedArray must be recycled after reading; ids are copied first.
            typedArray.recycle();

            // The last third of the frames is locked
            int lockedBegin = size - size / 3;
            for (int i = 0; i < size; i++) {
                Frame frame = new Frame();
                frame.index = i;
                frame.resourceId = baseFrames[i];

                boolean locked;
                if (i < lockedBegin) {
                    // Unlocked by default
                    locked = false;
                } else {
                    // Locked, ensure not unlocked already
                    String key = i + "_" + baseFrames[i];
                    // Locked unless a stored false says it was unlocked.
                    locked = loader.settings.preferences.getBoolean(key, true);
                }
                frame.locked = locked;
                frames.add(frame);
            }
            loader.frames = frames;

            // Notify the listeners
            for (FrameLoader.OnFramesLoadedListener listener : loader.getListeners()) {
                // Posted through the handler so listeners run on that handler's thread.
                loader.handler.post(new FrameNotifyTask(loader, listener));
            }
        }
    }

    public FrameLoadTask(FrameLoader frameLoader) {
        this.loader = frameLoader;
    }
}
