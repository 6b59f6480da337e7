// Stand-in for Glide's bitmap-pool Poolable (used by the in-tree GroupedLinkedMap): a key that goes back
// to its pool when offered.
package com.bumptech.glide.d.b.a;

interface Poolable {
    void offer();
}
