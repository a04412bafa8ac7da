package net.minecraft;

import java.util.Map;
import java.util.Optional;
import java.util.TreeMap;

/** Stand-in for Minecraft's NbtCompound: named values, read back as an Optional. */
public final class class_2487 {
    private final Map<String, Object> values = new TreeMap<>();

    public Optional<Boolean> method_10577(String key) { return get(key, Boolean.class); }

    public Optional<Double> method_10574(String key) { return get(key, Double.class); }

    public void method_10556(String key, boolean value) { values.put(key, value); }

    public void method_10549(String key, double value) { values.put(key, value); }

    private <T> Optional<T> get(String key, Class<T> type) {
        // Only the exact stored type matches; Minecraft's getters also convert between numeric
        // tags.
        return Optional.ofNullable(values.get(key)).filter(type::isInstance).map(type::cast);
    }

    class_2487 copy() {
        class_2487 copy = new class_2487();
        copy.values.putAll(values);
        return copy;
    }

    @Override
    public String toString() { return values.toString(); }
}
