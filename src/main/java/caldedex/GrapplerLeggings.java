/*
 * Registers the mod's item and its grappling hook entity type as static fields when the class
 * loads, and onInitialize then adds the item to a creative inventory listing. Each registration
 * first builds a registry key from MOD_ID. That key goes into the item settings or the entity
 * builder and is also used as the registry entry, so the two always agree. The other classes read
 * these static fields directly.
 */
package caldedex;

import caldedex.entity.GrapplerLeggingsEntity;
import caldedex.item.GrapplerLeggingsItem;

import java.util.function.Function;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4048;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GrapplerLeggings implements ModInitializer {
    /**
     * Serves as the logger name, as the namespace of both ids and, with hyphens replaced, as the
     * item path: "grappler-leggings-bs6zmiz5" gives the path "grappler_leggings_bs6zmiz5".
     */
    public static final String MOD_ID = "grappler-leggings-bs6zmiz5";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    // Register the Grappler Leggings item with explicit id via RegistryKey
    public static final class_5321<class_1792> GRAPPLER_LEGGINGS_ITEM_KEY = class_5321.method_29179(
        class_7924.field_41197,
        class_2960.method_60655(MOD_ID, MOD_ID.replace('-', '_'))
    );

    /**
     * Declared after the key because static fields initialise from top to bottom. registerItem
     * applies the key to these settings again before the factory runs.
     */
    public static final class_1792 GRAPPLER_LEGGINGS_ITEM = registerItem(
        GRAPPLER_LEGGINGS_ITEM_KEY,
        settings -> new GrapplerLeggingsItem(settings.method_7889(1)),
        new class_1792.class_1793()
            .method_63686(GRAPPLER_LEGGINGS_ITEM_KEY)
            .method_7889(1)
    );

    // Register the Grappling Hook entity
    public static final class_5321<class_1299<?>> GRAPPLING_HOOK_ENTITY_TYPE_KEY = class_5321.method_29179(
        class_7924.field_41266,
        class_2960.method_60655(MOD_ID, "grappling_hook")
    );

    /**
     * Built through the (type, world) constructor, so every hook this factory creates has
     * isSecondHook false. The 0.25 by 0.25 dimensions are the hook's hitbox.
     */
    public static final class_1299<GrapplerLeggingsEntity> GRAPPLING_HOOK_ENTITY_TYPE = class_2378.method_39197(
        class_7923.field_41177,
        GRAPPLING_HOOK_ENTITY_TYPE_KEY,
        FabricEntityTypeBuilder.create(class_1311.field_17715, GrapplerLeggingsEntity::new)
            .dimensions(class_4048.method_18385(0.25f, 0.25f))
            .trackRangeBlocks(64)
            .trackedUpdateRate(10)
            .build(GRAPPLING_HOOK_ENTITY_TYPE_KEY)
    );

    @Override
    public void onInitialize() {
        LOGGER.info("Initializing Grappler Leggings Mod!");

        // Add the item to the creative inventory
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202)
            .register(entries -> {
                entries.method_45421(GRAPPLER_LEGGINGS_ITEM);
            });
    }

    /**
     * Applies the key to the settings, lets the factory build the item from them, then registers
     * the item under that same key and returns what registration returns.
     */
    private static <T extends class_1792> T registerItem(class_5321<class_1792> key, Function<class_1792.class_1793, T> factory, class_1792.class_1793 settings) {
        // Apply the registry key to settings before constructing the item
        class_1792.class_1793 keyedSettings = settings.method_63686(key);
        T item = factory.apply(keyedSettings);
        return class_2378.method_39197(class_7923.field_41178, key, item);
    }
}
