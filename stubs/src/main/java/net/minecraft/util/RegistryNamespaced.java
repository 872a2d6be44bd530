// Stand-in for Minecraft's RegistryNamespaced: objects by "domain:name" and by numeric id.
package net.minecraft.util;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RegistryNamespaced {
    private final Map<String, Object> byName = new LinkedHashMap<>();
    private final Map<Object, String> names = new LinkedHashMap<>();
    private final List<Object> byId = new ArrayList<>();

    public void func_148756_a(int id, String name, Object obj) {
        if (!name.contains(":")) name = "minecraft:" + name;
        byName.put(name, obj);
        names.put(obj, name);
        while (byId.size() <= id) byId.add(null);
        byId.set(id, obj);
    }

    /** Adds with the next free id; returns the id. */
    public int add(String name, Object obj) {
        int id = byId.size();
        func_148756_a(id, name, obj);
        return id;
    }

    public Object func_82594_a(String name) {
        return byName.get(name.contains(":") ? name : "minecraft:" + name);
    }

    public Object getObject(String name) {
        return func_82594_a(name);
    }

    public String func_148750_c(Object obj) {
        return names.get(obj);
    }

    public String getNameForObject(Object obj) {
        return func_148750_c(obj);
    }

    public boolean func_148741_d(String name) {
        return func_82594_a(name) != null;
    }

    public boolean containsKey(String name) {
        return func_148741_d(name);
    }

    public Object func_148754_a(int id) {
        return id >= 0 && id < byId.size() ? byId.get(id) : null;
    }

    public Object getObjectById(int id) {
        return func_148754_a(id);
    }

    public int func_148757_b(Object obj) {
        // Matches by equals, unlike Minecraft's identity-keyed id map.
        return byId.indexOf(obj);
    }

    public int getId(Object obj) {
        return func_148757_b(obj);
    }

    public Set<String> func_148742_b() {
        return byName.keySet();
    }

    public Set<String> getKeys() {
        return func_148742_b();
    }
}
