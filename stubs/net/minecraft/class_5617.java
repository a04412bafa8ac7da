package net.minecraft;

/** Stand-in for Minecraft's EntityRendererFactory. */
public interface class_5617<T extends class_1297> {
    class_897 create(class_5618 context);

    /** EntityRendererFactory.Context. */
    final class class_5618 {}
}
