package net.fabricmc.fabric.api.object.builder.v1.entity;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_4048;
import net.minecraft.class_5321;

/** Stand-in for Fabric API's FabricEntityTypeBuilder: builds an entity type with its dimensions; nothing reads the rest. */
public final class FabricEntityTypeBuilder<T extends class_1297> {
    private class_4048 dimensions;

    public static <T extends class_1297> FabricEntityTypeBuilder<T> create(class_1311 spawnGroup, class_1299.class_4049<T> factory) {
        return new FabricEntityTypeBuilder<>();
    }

    public FabricEntityTypeBuilder<T> dimensions(class_4048 dimensions) {
        this.dimensions = dimensions;
        return this;
    }

    public FabricEntityTypeBuilder<T> trackRangeBlocks(int range) { return this; }

    public FabricEntityTypeBuilder<T> trackedUpdateRate(int rate) { return this; }

    /**
     * The factory, spawn group, tracking values and key are all dropped; Fabric's builder hands
     * them to the entity type it builds.
     */
    public class_1299<T> build(class_5321<class_1299<?>> key) { return new class_1299<>(dimensions); }
}
