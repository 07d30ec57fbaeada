/*
 * Passes a result callback to another process inside a Parcel. The sending side writes a lazily
 * created stub a as a strong binder. The receiving side's parcel constructor turns that binder
 * into c, so calling a(n, bundle) there goes out through c. Calls arriving at the stub reach b,
 * posted to handler when one is set.
 */
package android.support.v4.c;

import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public class g implements Parcelable
{
    /**
     * Reads go through the parcel constructor; newArray only allocates an empty array.
     */
    public static final Parcelable.Creator<g> CREATOR;
    final Handler handler;
    final boolean local;
    android.support.v4.c.b c;
    
    static {
        CREATOR = new Parcelable.Creator<g>() {
            public g a(final Parcel parcel) {
                return new g(parcel);
            }
            
            public g[] a(final int n) {
                return new g[n];
            }
            
            @Override
            public g createFromParcel(final Parcel parcel) {
                return a(parcel);
            }
            
            @Override
            public g[] newArray(final int n) {
                return a(n);
            }
        };
    }
    
    /**
     * On the receiving side no handler is kept, and c is rebuilt from the strong binder that
     * writeToParcel wrote.
     */
    g(final Parcel parcel) {
        this.local = false;
        this.handler = null;
        this.c = android.support.v4.c.b.a.a(parcel.readStrongBinder());
    }
    
    /**
     * Every constructor here sets local false, so results always go to c.
     */
    public void a(final int n, final Bundle bundle) {
        if (this.local) {
            if (this.handler != null) {
                this.handler.post(new b(n, bundle));
                return;
            }
            this.b(n, bundle);
        }
        else {
            // With no c the result is dropped, and a RemoteException is swallowed, so the caller
            // never sees a failed delivery.
            if (this.c != null) {
                try {
                    this.c.a(n, bundle);
                }
                catch (RemoteException ex) {
                }
            }
        }
    }
    
    /**
     * Empty here, so a result reaching it does nothing unless a subclass overrides it.
     */
    protected void b(final int n, final Bundle bundle) {
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(final Parcel parcel, final int n) {
        // The lock makes concurrent writes create a single stub and send the same binder.
        synchronized (this) {
            if (this.c == null) {
                this.c = new a();
            }
            parcel.writeStrongBinder(this.c.asBinder());
        }
    }
    
    /**
     * Receives calls made through the written binder and hands them to b, posting to handler when
     * set so b runs on that handler's thread.
     */
    class a extends android.support.v4.c.b.a
    {
        @Override
        public void a(final int n, final Bundle bundle) {
            if (g.this.handler != null) {
                g.this.handler.post(new b(n, bundle));
                return;
            }
            g.this.b(n, bundle);
        }
    }
    
    /**
     * Carries one result code and bundle so b can run later on the handler's thread.
     */
    class b implements Runnable
    {
        final int a;
        final Bundle b;
        
        b(final int resultCode, final Bundle resultData) {
            this.a = resultCode;
            this.b = resultData;
        }
        
        @Override
        public void run() {
            g.this.b(this.a, this.b);
        }
    }
}
