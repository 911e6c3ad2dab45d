// Stand-in for the file picker library, which is not served here.
package c.e.a.c;

import android.os.Parcel;
import android.os.Parcelable;

/** The picker's configuration, copied from its builder b_2. */
public class a_2 implements Parcelable {
    /**
     * The library's configuration holds more settings than these seven fields, and this stub's
     * picker activity reads none of them.
     */
    public final boolean a, b, c, d, e, f;
    public final int g;

    public a_2(b_2 builder, Object unused) {
        this(builder.a, builder.b, builder.c, builder.d, builder.e, builder.f, builder.g);
    }

    public a_2(boolean a, boolean b, boolean c, boolean d, boolean e, boolean f, int g) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeBooleanArray(new boolean[]{a, b, c, d, e, f});
        out.writeInt(g);
    }

    public static final Creator<a_2> CREATOR = new Creator<a_2>() {
        @Override
        public a_2 createFromParcel(Parcel in) {
            boolean[] v = in.createBooleanArray();
            return new a_2(v[0], v[1], v[2], v[3], v[4], v[5], in.readInt());
        }

        @Override
        public a_2[] newArray(int size) {
            return new a_2[size];
        }
    };

    public static class b_2 {
        public boolean a, b, c, d, e, f;
        public int g;
    }
}
