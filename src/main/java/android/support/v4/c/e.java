/*
 * Adapts a d<T> to Parcelable.ClassLoaderCreator. The platform's class loader goes straight to
 * d.b, the one-argument read passes null in its place, and newArray forwards the requested size to
 * d's array factory.
 */
package android.support.v4.c;

import android.os.Parcel;
import android.os.Parcelable;

class e<T> implements Parcelable.ClassLoaderCreator<T>
{
    private final d<T> a;
    
    public e(final d<T> creator) {
        this.a = creator;
    }
    
    @Override
    public T createFromParcel(final Parcel parcel) {
        return this.a.b(parcel, null);
    }
    
    @Override
    public T createFromParcel(final Parcel parcel, final ClassLoader classLoader) {
        return this.a.b(parcel, classLoader);
    }
    
    @Override
    public T[] newArray(final int n) {
        return this.a.b(n);
    }
}
