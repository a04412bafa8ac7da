package net.minecraft;

/** Stand-in for Minecraft's DataComponentTypes. */
public interface class_9334 {
    class_9331<class_9279> field_49628 = new class_9331<>();
}
