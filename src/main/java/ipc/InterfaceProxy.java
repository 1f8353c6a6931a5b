/*
 * Client side of a Binder interface: obtainRequest creates a parcel headed by the interface
 * descriptor, the caller writes its arguments, and transact sends it synchronously and returns the
 * reply, which the caller then owns and must recycle.
 */
package ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class InterfaceProxy
        implements IInterface {
    public final IBinder binder;
    public final String descriptor;

    public InterfaceProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }

    public final Parcel transact(int code, Parcel request) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            // Flags 0 makes this a blocking two-way call; readException rethrows any exception the
            // remote side wrote into the reply.
            binder.transact(code, request, reply, 0);
            reply.readException();
        } catch (RuntimeException e) {
            // The reply is recycled only on a failing path; on success it is handed to the caller.
            reply.recycle();
            throw e;
        } finally {
            // The request is consumed by every call, so callers must not reuse or recycle it
            // themselves.
            request.recycle();
        }

        return reply;
    }

    public final Parcel obtainRequest() {
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken(descriptor);
        return request;
    }
}
