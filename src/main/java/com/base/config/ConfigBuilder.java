/*
 * Holds mutable settings with defaults of pool size 2, enabled, zero retries and the FULL policy,
 * changed through chained setters that each return this same builder. getStore creates a
 * DefaultStore on first read when none was set.
 */
package com.base.config;

public final class ConfigBuilder {
    private Store store;
    private int poolSize;
    private boolean enabled;
    private int retryCount;
    private CachePolicy policy;

    public ConfigBuilder() {
        poolSize = 2;
        enabled = true;
        retryCount = 0;
        policy = CachePolicy.FULL;
    }

    public ConfigBuilder disable() {
        enabled = false;
        return this;
    }

    /**
     * Negative sizes are clamped to 0, so -5 is stored as 0; zero and positive values are kept as
     * given.
     */
    public ConfigBuilder setPoolSize(int poolSize) {
        if (poolSize < 0) {
            poolSize = 0;
        }
        this.poolSize = poolSize;
        return this;
    }

    public ConfigBuilder setPolicy(CachePolicy policy) {
        this.policy = policy;
        return this;
    }

    public ConfigBuilder setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    public ConfigBuilder setStore(Store store) {
        this.store = store;
        return this;
    }

    public int getPoolSize() {
        return poolSize;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public CachePolicy getPolicy() {
        return policy;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public Store getStore() {
        if (store == null) {
            // Created once and cached, so later reads return the same instance until setStore
            // replaces it.
            store = new DefaultStore();
        }
        return store;
    }

    /**
     * Restores the four scalar defaults but leaves any store in place.
     */
    public void reset() {
        poolSize = 2;
        retryCount = 0;
        enabled = true;
        policy = CachePolicy.FULL;
    }
}
