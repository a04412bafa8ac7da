package net.minecraft;

/** Stand-in for Minecraft's EquipmentType: LEGGINGS. */
public enum class_8051 { field_41936 }
