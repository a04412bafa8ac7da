package net.minecraft;

/** Stand-in for Minecraft's RegistryKeys. */
public interface class_7924 {
    class_5321<class_2378<class_1792>> field_41197 = class_5321.of("root", "item");
    class_5321<class_2378<class_1299<?>>> field_41266 = class_5321.of("root", "entity_type");
}
