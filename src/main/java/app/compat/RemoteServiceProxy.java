package app.compat;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base class for client-side proxies for remote service interfaces.
 * Provides helpers for initializing Parcel data with the interface token.
 */
public abstract class RemoteServiceProxy implements IInterface {

    /**
     * Binder of the remote object. Every transaction goes through it.
     */
    private final IBinder remote;
    private final String descriptor;

    protected RemoteServiceProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    /**
     * Obtains a Parcel with the interface token already written.
     */
    protected final Parcel obtainRequestParcel() {
        Parcel pr = Parcel.obtain();
        // This token must match the descriptor the stub enforces, or the remote side rejects the
        // call.
        pr.writeInterfaceToken(descriptor);
        return pr;
    }

    /**
     * Synchronous call. pr is recycled even when the call throws, so callers must not reuse it.
     * readException rethrows any exception the remote side wrote into the reply.
     */
    protected final void transact(int code, Parcel pr) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, pr, reply, 0x0);
            reply.readException();
        } finally {
            pr.recycle();
            reply.recycle();
        }
    }

    // Sent with the given transaction code.
    protected final void transactOneway(int code, Parcel pr) {
        try {
            // No reply parcel is used, and the call returns without waiting for the remote side.
            remote.transact(code, pr, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            // The RemoteException propagates unchecked, so no throws clause is needed.
            throw sneakyThrow(e);
        } finally {
            pr.recycle();
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so no ClassCastException occurs here.
        throw (T) thrown;
    }
}
