package com.photoframe.app.model.frame;

/**
 * One frame of the frames resource array: its position there, its drawable and whether it still
 * has to be unlocked.
 */
public class Frame {
    /**
     * Zero-based. Together with resourceId it forms the preference key index_resourceId, e.g. "5_"
     * plus the sixth frame's id.
     */
    public int index;
    public int resourceId;
    public boolean locked;
}
