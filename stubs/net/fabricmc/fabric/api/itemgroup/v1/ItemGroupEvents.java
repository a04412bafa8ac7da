package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1761;
import net.minecraft.class_5321;

/** Stand-in for Fabric API's ItemGroupEvents: the event of each tab keeps its listeners. */
public final class ItemGroupEvents {
    private static final Map<class_5321<class_1761>, Event> EVENTS = new HashMap<>();

    public static Event modifyEntriesEvent(class_5321<class_1761> tab) {
        return EVENTS.computeIfAbsent(tab, key -> new Event());
    }

    public interface ModifyEntries {
        void modifyEntries(FabricItemGroupEntries entries);
    }

    /**
     * Listeners are only collected; Fabric's Event is called through invoker(), which this lacks.
     */
    public static final class Event {
        public final List<ModifyEntries> listeners = new ArrayList<>();

        public void register(ModifyEntries listener) { listeners.add(listener); }
    }
}
