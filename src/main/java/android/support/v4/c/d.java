/*
 * Read and array-allocation callbacks that the creator wrappers in this package forward to.
 */
package android.support.v4.c;

import android.os.Parcel;

public interface d<T>
{
    T b(Parcel p0, ClassLoader p1);
    
    T[] b(int p0);
}
