package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Minecraft's ItemStack: item, count and data components. */
public final class class_1799 {
    static final class_1799 EMPTY = new class_1799(null, 0);
    private final class_1792 item;
    int count;
    private final Map<class_9331<?>, Object> components = new HashMap<>();

    public class_1799(class_1792 item) { this(item, 1); }

    private class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    /**
     * Empty gives null here; Minecraft's getItem gives the air item.
     */
    public class_1792 method_7909() { return method_7960() ? null : item; }

    public boolean method_7960() { return item == null || count <= 0; }

    public boolean method_31574(class_1792 item) { return method_7909() == item; }

    public class_1799 method_7971(int amount) {
        class_1799 part = new class_1799(item, Math.min(amount, count));
        part.components.putAll(components);
        count -= part.count;
        return part;
    }

    /**
     * No item default components here, unlike Minecraft's getOrDefault.
     */
    @SuppressWarnings("unchecked")
    public <T> T method_58695(class_9331<T> type, T fallback) { return (T) components.getOrDefault(type, fallback); }

    @SuppressWarnings("unchecked")
    public <T> T method_57379(class_9331<T> type, T value) { return (T) components.put(type, value); }
}
