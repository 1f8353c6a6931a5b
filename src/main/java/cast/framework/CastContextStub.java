/*
 * Turns a raw IBinder into a CastContext. It returns a local implementation when one is registered
 * for the descriptor, and otherwise wraps the binder in a CastContextProxy.
 */
package cast.framework;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.cast.a0_2;

public abstract class CastContextStub extends a0_2 implements CastContext {
    protected CastContextStub() {
        // Unlike the other stubs here, no descriptor string is passed to the superclass.
        super(null);
    }

    public static CastContext asInterface(IBinder binder) {
        // A null binder gives null, not a proxy.
        if (binder == null) {
            return null;
        }
        // queryLocalInterface finds an object only when it lives in this process. In that case
        // calls go straight to it with no proxy.
        IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.cast.framework.ICastContext");
        if (iInterface instanceof CastContext) {
            return (CastContext) iInterface;
        }
        return new CastContextProxy(binder);
    }
}
