package net.minecraft;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/** Stand-in for Minecraft's World: its side, entities and solid blocks; it ticks every entity and prints the sounds played. */
public class class_1937 {
    public final boolean field_9236;
    final List<class_1297> entities = new ArrayList<>();
    final Set<List<Integer>> solidBlocks = new HashSet<>();
    private final PrintWriter out;

    public class_1937(boolean isClient, PrintWriter out) {
        this.field_9236 = isClient;
        this.out = out;
    }

    public boolean method_8649(class_1297 entity) { return entities.add(entity); }

    boolean isSolid(double x, double y, double z) {
        return solidBlocks.contains(List.of((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)));
    }

    /** Ticks every entity, then drops the removed ones. */
    void tick() {
        for (class_1297 entity : List.copyOf(entities)) if (!entity.removed) entity.method_5773();
        entities.removeIf(entity -> entity.removed);
    }

    /**
     * The except player is ignored and the sound printed; Minecraft's server world sends it to
     * every nearby player but that one.
     */
    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        out.printf(Locale.ROOT, "sound %s %s %.1f %.1f at %.2f %.2f %.2f%n", sound.id(), category, volume, pitch, x, y, z);
    }

    public void method_60511(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        method_43128(except, x, y, z, sound, category, volume, pitch);
    }
}
