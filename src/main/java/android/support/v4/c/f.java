/*
 * Wraps the given d in a new e and returns it as a Parcelable.Creator; nothing is cached.
 */
package android.support.v4.c;

import android.os.Parcelable;

/**
 * Builds the creator for API 13 and up, where a class loader can be handed to createFromParcel.
 */
final class f
{
    static <T> Parcelable.Creator<T> a(final d<T> creator) {
        return new e<T>(creator);
    }
}
