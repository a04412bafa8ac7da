package net.minecraft;

/** Stand-in for Minecraft's EntityType: factory, spawn group and dimensions. */
public record class_1299<T extends class_1297>(class_4049<T> factory, class_1311 spawnGroup, class_4048 dimensions) {
    /** EntityType.EntityFactory; the type is taken raw so that a constructor reference over several constructors resolves. */
    public interface class_4049<T extends class_1297> {
        T create(@SuppressWarnings("rawtypes") class_1299 type, class_1937 world);
    }
}
