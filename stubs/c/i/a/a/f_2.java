// Stand-in for the image cropper library, which is not served here.
package c.i.a.a;

import android.os.Parcel;
import android.os.Parcelable;

import com.theartofdev.edmodo.cropper.CropImageView;

/** Crop options; this stand-in has no crop window, so they change nothing. */
public class f_2 implements Parcelable {
    public boolean Y, r, v;
    public CropImageView.d_2 n = CropImageView.d_2.ON_TOUCH;

    public f_2() {
    }

    /** Checks the options; none of these can be wrong. */
    public void a() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeBooleanArray(new boolean[]{Y, r, v});
        out.writeInt(n.ordinal());
    }

    public static final Creator<f_2> CREATOR = new Creator<f_2>() {
        @Override
        public f_2 createFromParcel(Parcel in) {
            f_2 options = new f_2();
            boolean[] flags = in.createBooleanArray();
            options.Y = flags[0];
            options.r = flags[1];
            options.v = flags[2];
            options.n = CropImageView.d_2.values()[in.readInt()];
            return options;
        }

        @Override
        public f_2[] newArray(int size) {
            return new f_2[size];
        }
    };
}
