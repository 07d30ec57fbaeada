/*
 * Builds a Parcelable.Creator backed by a d<T>. From HONEYCOMB_MR2 on, it delegates to f.a. On
 * older releases it wraps d in the nested a, which always reads with a null class loader.
 */
package android.support.v4.c;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

public final class c
{
    public static <T> Parcelable.Creator<T> a(final d<T> creator) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            return f.a(creator);
        }
        return new a<T>(creator);
    }
    
    static class a<T> implements Parcelable.Creator<T>
    {
        final d<T> a;
        
        public a(final d<T> creator) {
            this.a = creator;
        }
        
        @Override
        public T createFromParcel(final Parcel parcel) {
            return this.a.b(parcel, null);
        }
        
        @Override
        public T[] newArray(final int n) {
            return this.a.b(n);
        }
    }
}
