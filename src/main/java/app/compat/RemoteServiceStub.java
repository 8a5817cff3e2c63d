package app.compat;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base class for server-side stubs implementing remote service interfaces.
 * Enforces the interface token before dispatching calls.
 */
public abstract class RemoteServiceStub extends Binder implements IInterface {

    protected RemoteServiceStub(String descriptor) {
        // Registers this object under the descriptor, so a same-process queryLocalInterface gets
        // it back directly.
        attachInterface(this, descriptor);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above the user range are offered to the framework first.
        if (code > 0xffffff) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            // A token that doesn't match throws SecurityException before dispatch.
            data.enforceInterface(getInterfaceDescriptor());
        }
        // Framework codes that super does not handle reach here without an interface check.
        return dispatchTransact(code, data, reply, flags);
    }

    /**
     * Subclasses implement actual transaction handling here.
     */
    protected abstract boolean dispatchTransact(int code, Parcel data, Parcel reply, int flags);
}
