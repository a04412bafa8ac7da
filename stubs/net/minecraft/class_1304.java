package net.minecraft;

/** Stand-in for Minecraft's EquipmentSlot: LEGS. */
public enum class_1304 { field_6172 }
