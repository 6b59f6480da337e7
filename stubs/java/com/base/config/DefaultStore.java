// Stand-in for the default store the in-tree ConfigBuilder creates lazily.
package com.base.config;

public class DefaultStore implements Store {
}
