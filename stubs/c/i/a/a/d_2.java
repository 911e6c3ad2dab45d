// Stand-in for the image cropper library, which is not served here.
package c.i.a.a;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/** A crop result; l is the uri of the cropped picture. */
public class d_2 implements Parcelable {
    public final Uri l;

    public d_2(Uri uri) {
        this.l = uri;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(l, flags);
    }

    public static final Creator<d_2> CREATOR = new Creator<d_2>() {
        @Override
        public d_2 createFromParcel(Parcel in) {
            return new d_2((Uri) in.readParcelable(Uri.class.getClassLoader()));
        }

        @Override
        public d_2[] newArray(int size) {
            return new d_2[size];
        }
    };
}
