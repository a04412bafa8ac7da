package net.minecraft;

/** Stand-in for Minecraft's SoundEvents: the crossbow's shoot, hit and loading-end sounds. */
public interface class_3417 {
    class_3414 field_15187 = new class_3414(class_2960.method_60655("minecraft", "item.crossbow.shoot"));
    class_3414 field_14636 = new class_3414(class_2960.method_60655("minecraft", "item.crossbow.hit"));
    class_3414 field_14626 = new class_3414(class_2960.method_60655("minecraft", "item.crossbow.loading_end"));
}
