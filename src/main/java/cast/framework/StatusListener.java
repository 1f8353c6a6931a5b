/*
 * Single-method callback that receives a new integer status value.
 */
package cast.framework;

public interface StatusListener {
    public abstract void onStatusChanged(int i);
}
