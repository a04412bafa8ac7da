package net.minecraft;

/** Stand-in for Minecraft's BlockHitResult. */
public class class_3965 extends class_239 {
    @Override
    public class_240 method_17783() { return class_240.field_1332; }
}
