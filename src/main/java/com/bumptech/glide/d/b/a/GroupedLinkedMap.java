package com.bumptech.glide.d.b.a;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 按 key 分组存放 value 的双向链表结构，链表顺序按最近一次 get 更新，evict 时从最久未 get 的一端开始清理。
 *
 * @param <K> 实现 {@link Poolable} 的 key 类型
 * @param <V> 要存取的 value 类型
 */
/* package */ class GroupedLinkedMap<K extends Poolable, V> {
    /**
     * The sentinel has a null key and is never removed. The list is empty when head.prev is head,
     * and every walk stops on returning to it.
     */
    private final LinkedEntry<K, V> head = new LinkedEntry();
    private final Map<K, LinkedEntry<K, V>> keyToEntry = new HashMap();

    /** 添加指定的键值对，新的 key 对应的 entry 放到链表尾部 */
    public void put(K k, V v) {
        LinkedEntry<K, V> entry = keyToEntry.get(k);
        if (entry == null) {
            entry = new LinkedEntry<>(k);
            // New keys go to the tail, the end evict starts from, until a get moves them to the
            // head.
            makeTail(entry);
            keyToEntry.put(k, entry);
        } else {
            // The stored entry keeps its own key, so the key passed in is handed back through
            // offer().
            k.offer();
        }

        entry.add(v);
    }

    /**
     * 从 map 中取出指定 key 的一个 value，并将 entry 移到链表头部
     * <p>
     * 如果指定的 entry 不存在，会新建一个，并返回 null
     *
     * @param key map 中指定的 key
     * @return value
     */
    public V get(K key) {
        LinkedEntry<K, V> entry = keyToEntry.get(key);

        if (entry == null) {
            // An unknown key still gets an empty entry placed at the head, so a later put reuses
            // that position; this call returns null.
            entry = new LinkedEntry<>(key);
            keyToEntry.put(key, entry);
        } else {
            key.offer();
        }

        makeHead(entry);

        return entry.removeLast();
    }

    /** 从最久未 get 的 entry 开始取出并移除一个 value，途中清理空的 entry */
    public V evict() {
        // Walks from the tail toward the head. Empty entries met on the way are unlinked and
        // dropped, so one call may discard several before returning a value.
        for (LinkedEntry<K, V> last = head.prev; !last.equals(head); last = last.prev) {
            V removed = last.removeLast();
            if (removed != null) {
                return removed;
            } else {
                // 清理已经没有 value 的 entry
                unlink(last);
                // The loop can still step to last.prev afterwards because unlink leaves the
                // entry's own prev and next untouched.
                keyToEntry.remove(last.key);

                Poolable key = last.key;
                key.offer();
            }
        }
        return null;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("GroupedLinkedMap( ");
        boolean hadAtLeastOneItem = false;
        for (LinkedEntry<K, V> entry = head.next; !entry.equals(head); entry = entry.next) {
            hadAtLeastOneItem = true;
            sb.append('{').append(entry.key).append(':').append(entry.size()).append("}, ");
        }
        if (hadAtLeastOneItem) {
            // Drops the trailing ", " after the last entry.
            sb.delete(sb.length() - 2, sb.length());
        }
        return sb.append(" )").toString();
    }

    /** 将 entry 移到链表头部（head 之后） */
    private void makeHead(LinkedEntry<K, V> entry) {
        // On a fresh entry, prev and next point to itself, so unlink is a no-op and this works for
        // both new and linked entries.
        unlink(entry);
        entry.prev = head;
        entry.next = head.next;
        link(entry);
    }

    /** 将 entry 移到链表尾部（head 之前） */
    private void makeTail(LinkedEntry<K, V> entry) {
        unlink(entry);
        entry.prev = head.prev;
        entry.next = head;
        link(entry);
    }


    /** 链接节点 */
    private static <K, V> void link(LinkedEntry<K, V> entry) {
        // Prev and next must already be set before linking.
        entry.next.prev = entry;
        entry.prev.next = entry;
    }

    /** 剥离节点 */
    private static <K, V> void unlink(LinkedEntry<K, V> entry) {
        entry.prev.next = entry.next;
        entry.next.prev = entry.prev;
    }

    /**
     * 这是内部使用的实体类
     */
    private static class LinkedEntry<K, V> {
        private final K key;
        private List<V> values;
        LinkedEntry<K, V> prev = this;
        LinkedEntry<K, V> next = this;

        public LinkedEntry() {
            this(null);
        }

        public LinkedEntry(K key) {
            this.key = key;
        }

        public V removeLast() {
            final int valueSize = size();
            // Takes from the end of the list, so values for one key come back last-in, first-out.
            return valueSize > 0 ? values.remove(valueSize - 1) : null;
        }

        public int size() {
            return values != null ? values.size() : 0;
        }

        public void add(V value) {
            if (values == null) {
                values = new ArrayList<>();
            }
            values.add(value);
        }
    }

}
