package net.minecraft;

/** Stand-in for Minecraft's EntityType: its dimensions, the only part the stand-in world reads. */
public record class_1299<T extends class_1297>(class_4048 dimensions) {
    /** EntityType.EntityFactory; the type is taken raw so that a constructor reference over several constructors resolves. */
    public interface class_4049<T extends class_1297> {
        T create(@SuppressWarnings("rawtypes") class_1299 type, class_1937 world);
    }
}
