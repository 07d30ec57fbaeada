/*
 * Defines a one-method binder contract with a stub and a proxy. The static a gives callers a b for
 * any IBinder. The Proxy writes the int and an optional Bundle into a parcel and sends it one-way.
 * The stub's onTransact reads them back in the same order and calls its own a. Both sides must
 * agree on the descriptor token and on the presence flag written before the bundle.
 */
package android.support.v4.c;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The binder interface that g sends its results over: one one-way call, a(code, bundle).
 */
public interface b extends IInterface
{
    void a(int p0, Bundle p1) throws RemoteException;
    
    public abstract static class a extends Binder implements b
    {
        private static final String DESCRIPTOR = "android.support.v4.c.b";
        static final int TRANSACTION_a = IBinder.FIRST_CALL_TRANSACTION;
        
        /**
         * Registering this object under the descriptor is what lets queryLocalInterface find it,
         * so an in-process caller skips the proxy.
         */
        public a() {
            this.attachInterface(this, DESCRIPTOR);
        }
        
        /**
         * A binder of this process gives back its own object; a remote one gets a proxy that
         * transacts.
         */
        public static b a(final IBinder binder) {
            if (binder == null) {
                return null;
            }
            final IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof b) {
                return (b)local;
            }
            return new Proxy(binder);
        }
        
        @Override
        public IBinder asBinder() {
            return this;
        }
        
        @Override
        protected boolean onTransact(final int code, final Parcel data, final Parcel reply, final int flags) throws RemoteException {
            if (code != TRANSACTION_a) {
                return super.onTransact(code, data, reply, flags);
            }
            // Rejects a parcel whose interface token differs from the descriptor that the proxy
            // writes.
            data.enforceInterface(DESCRIPTOR);
            final int resultCode = data.readInt();
            // A 0 flag means a null bundle; any other int means a Bundle follows, matching the 1
            // or 0 that the proxy writes.
            final Bundle bundle = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
            this.a(resultCode, bundle);
            return true;
        }
        
        private static class Proxy implements b
        {
            private final IBinder remote;
            
            Proxy(final IBinder remote) {
                this.remote = remote;
            }
            
            @Override
            public IBinder asBinder() {
                return this.remote;
            }
            
            @Override
            public void a(final int resultCode, final Bundle bundle) throws RemoteException {
                final Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(resultCode);
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    }
                    else {
                        data.writeInt(0);
                    }
                    // FLAG_ONEWAY returns without waiting for the receiver, so no reply parcel is
                    // passed and exceptions thrown in the receiver's a do not come back here.
                    this.remote.transact(TRANSACTION_a, data, null, IBinder.FLAG_ONEWAY);
                }
                finally {
                    // Recycled in finally, so the parcel goes back to the pool even if transact
                    // throws.
                    data.recycle();
                }
            }
        }
    }
}
