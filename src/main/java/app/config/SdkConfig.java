/*
 * Holds one final AppEnvironment, which may be null, built through Builder and turned into bytes
 * by Encoder in toBytes.
 */
package app.config;

import app.encoding.Encoder;

public final class SdkConfig {

    public final AppEnvironment environment;

    /**
     * DEFAULT comes from an empty Builder, so its environment is null.
     */
    public static final SdkConfig DEFAULT = new Builder().build();

    public SdkConfig(AppEnvironment environment) {
        this.environment = environment;
    }

    public final AppEnvironment getEnvironment() {
        return this.environment;
    }

    public final byte[] toBytes() {
        return Encoder.encode(this);
    }

    public static final class Builder {

        /**
         * Stays null unless setEnvironment is called before build.
         */
        public AppEnvironment environment = null;

        public final SdkConfig build() {
            return new SdkConfig(this.environment);
        }

        /**
         * Returns the same builder so calls chain; null is accepted.
         */
        public final Builder setEnvironment(AppEnvironment environment) {
            this.environment = environment;
            return this;
        }
    }

    public static final Builder builder() {
        return new Builder();
    }
}
