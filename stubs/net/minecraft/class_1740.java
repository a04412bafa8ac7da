package net.minecraft;

/** Stand-in for Minecraft's ArmorMaterials: NETHERITE. */
public interface class_1740 {
    class_1741 field_21977 = new class_1741();
}
