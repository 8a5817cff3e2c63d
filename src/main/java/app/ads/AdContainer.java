/*
 * Wraps a delegate built from an AdBuilder's request; the nested builder creates it, since the
 * constructor is protected.
 */
package app.ads;

import o2.s0_2;

public class AdContainer {
    protected final s0_2 delegate;

    protected AdContainer(AdBuilder builder) {
        // Passes null as the delegate's second argument.
        delegate = new s0_2(builder.request, null);
    }

    public final s0_2 getDelegate() {
        return delegate;
    }

    public static class AdContainerBuilder extends AdBuilder {
        @Override 
        public AdContainerBuilder asBuilder() {
            return this;
        }

        public AdContainer build() {
            return new AdContainer(this);
        }
    }
}
