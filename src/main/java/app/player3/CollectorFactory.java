/*
 * Its static create supplies a new DefaultCollector as the CollectorBuilder.Builder.
 */
package app.player3;

import app.player2.CollectorBuilder;

public abstract class CollectorFactory {
    public static final CollectorBuilder.Builder create() {
        return new DefaultCollector();
    }
}
