/*
 * Picks, by the type code fixed at construction, both the data class that a() reports and the
 * object that b() builds from an input, so the two methods agree for each code.
 */
package data.loader;

import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.data.f_2;
import com.bumptech.glide.load.data.g_2;
import com.bumptech.glide.load.data.h_2;

import data.rewind.MultiRewinder;

import java.nio.ByteBuffer;

public final class MultiTypeLoaderFactory implements f_2 {

    public final int type;

    public MultiTypeLoaderFactory(int i) {
        this.type = i;
    }

    @Override
    public final Class a() {
        // Code 0 reports ByteBuffer, and code 1 throws because it has no class. Every other code,
        // such as 2 or -1, falls to ParcelFileDescriptor.
        switch (this.type) {
            case 0:
                return ByteBuffer.class;
            case 1:
                throw new UnsupportedOperationException("Not implemented");
            default:
                return ParcelFileDescriptor.class;
        }
    }

    @Override
    public final g_2 b(Object obj) {
        // The casts match a(). Code 0 needs a ByteBuffer and any code other than 0 or 1 needs a
        // ParcelFileDescriptor, or the cast throws ClassCastException. Code 1 wraps the object
        // uncast.
        switch (this.type) {
            case 0:
                ByteBuffer byteBuffer = (ByteBuffer) obj;
                return new MultiRewinder(2, byteBuffer);
            case 1:
                return new h_2(obj);
            default:
                ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) obj;
                return new h_2(parcelFileDescriptor);
        }
    }
}
