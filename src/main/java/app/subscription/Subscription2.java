/*
 * Declares two no-result teardown calls, unsubscribe and dispose.
 */
package app.subscription;

public interface Subscription2 {
	void unsubscribe();

	void dispose();
}
