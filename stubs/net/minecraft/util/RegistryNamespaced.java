// Stand-in for Minecraft 1.8's net.minecraft.util.RegistryNamespaced: objects by registry name.
package net.minecraft.util;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class RegistryNamespaced<K, V> {

    private final Map<K, V> objects = new HashMap<>();

    /** The registered names. */
    public Set<K> func_148742_b() {
        return objects.keySet();
    }

    /** The object registered under a name, or null. */
    public V func_82594_a(K name) {
        return objects.get(name);
    }
}
