// Stand-in for the image cropper library, which is not served here.
package com.theartofdev.edmodo.cropper;

public class CropImageView {
    /** When the crop guidelines show. */
    public enum d_2 {
        OFF, ON_TOUCH, ON
    }
}
