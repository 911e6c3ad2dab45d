/*
 * Delivers the loader's frames to one listener, reading loader.frames when run, not when posted.
 * FrameLoadTask sets that list before posting; an empty list goes to onFramesEmpty instead.
 */
package app.loader;

public class FrameNotifyTask implements Runnable {
    public final FrameLoader loader;
    public final FrameLoader.OnFramesLoadedListener listener;

    @Override
    public void run() {
        if (loader.frames.isEmpty()) {
            listener.onFramesEmpty();
        } else {
            listener.onFramesLoaded(loader.frames);
        }
    }

    public FrameNotifyTask(FrameLoader frameLoader,
                           FrameLoader.OnFramesLoadedListener onFramesLoadedListener) {
        this.loader = frameLoader;
        this.listener = onFramesLoadedListener;
    }
}
