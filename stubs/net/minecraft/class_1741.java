package net.minecraft;

/** Stand-in for Minecraft's ArmorMaterial. */
public final class class_1741 {}
