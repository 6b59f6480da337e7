// Stand-in for the cache policy of the in-tree ConfigBuilder's library (the constant it uses).
package com.base.config;

public enum CachePolicy {
    FULL
}
