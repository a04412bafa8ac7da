/*
 * Client-only setup that links the hook entity type to renderer class_953, so that spawned hooks
 * can be drawn, and then logs that it ran.
 */
package caldedex;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_953;

@Environment(EnvType.CLIENT)
public class GrapplerLeggingsClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		// Register the renderer for the grappling hook entity
        EntityRendererRegistry.register(GrapplerLeggings.GRAPPLING_HOOK_ENTITY_TYPE, ctx -> new class_953(ctx));
        GrapplerLeggings.LOGGER.info("Grappler Leggings Mod Client Initializer loaded.");
	}
}
