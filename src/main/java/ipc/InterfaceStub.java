/*
 * Server side of a Binder interface: attaching the descriptor in the constructor lets same-process
 * lookups get this object, onTransact checks each incoming call's interface token, and subclasses
 * dispatch calls by overriding handleTransaction.
 */
package ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class InterfaceStub
        extends Binder
        implements IInterface {

    public InterfaceStub(String metadata) {
        attachInterface(this, metadata);
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above the user range are system transactions handled by Binder itself.
        if (code > LAST_CALL_TRANSACTION) {
            // Binder's own handling covers system codes; unhandled ones still fall through to
            // handleTransaction.
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            // Checks the token written by InterfaceProxy.obtainRequest; a mismatch throws instead
            // of reaching handleTransaction.
            data.enforceInterface(getInterfaceDescriptor());
        }
        return handleTransaction(code, data, reply, flags);
    }

    public boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Returning false reports the code as unhandled; subclasses override this to read data and
        // write reply.
        return false;
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }
}
