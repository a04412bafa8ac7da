package net.minecraft;

/** Stand-in for Minecraft's Items: the iron ingot, registered as minecraft:iron_ingot. */
public interface class_1802 {
    class_5321<class_1792> IRON_INGOT_KEY = class_5321.method_29179(class_7924.field_41197, class_2960.method_60655("minecraft", "iron_ingot"));
    class_1792 field_8620 = class_2378.method_39197(class_7923.field_41178, IRON_INGOT_KEY, new class_1792(new class_1792.class_1793().method_63686(IRON_INGOT_KEY)));
}
