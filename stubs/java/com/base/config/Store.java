// Stand-in for the store type of the in-tree ConfigBuilder's library; the builder names no member of it.
package com.base.config;

public interface Store {
}
