// Stand-in for kohii (im.ene.kohii), which the registry serves only as 1.1.0.2011003, built for ExoPlayer 2.11.3 (not
// served; the build has 2.14.2): a bound playback's tag, handed to another screen in a Bundle; binding the same tag
// there moves the playback's player to that screen's view.
package kohii.v1.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class Rebinder implements Parcelable {
    final Object tag;

    Rebinder(Object tag) {
        this.tag = tag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(tag);
    }

    public static final Creator<Rebinder> CREATOR = new Creator<Rebinder>() {
        @Override
        public Rebinder createFromParcel(Parcel source) {
            return new Rebinder(source.readValue(Rebinder.class.getClassLoader()));
        }

        @Override
        public Rebinder[] newArray(int size) {
            return new Rebinder[size];
        }
    };
}
