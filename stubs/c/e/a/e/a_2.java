// Stand-in for the file picker library, which is not served here.
package c.e.a.e;

import android.os.Parcel;
import android.os.Parcelable;

/** A picked media file; t is its path. */
public class a_2 implements Parcelable {
    public final String t;

    public a_2(String path) {
        this.t = path;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(t);
    }

    public static final Creator<a_2> CREATOR = new Creator<a_2>() {
        @Override
        public a_2 createFromParcel(Parcel in) {
            return new a_2(in.readString());
        }

        @Override
        public a_2[] newArray(int size) {
            return new a_2[size];
        }
    };
}
