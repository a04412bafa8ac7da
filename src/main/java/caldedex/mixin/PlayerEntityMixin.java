/*
 * Every player tick, before the rest of tick runs, this pulls the player via
 * GrapplerLeggingsItem.pullPlayer when the world's field_9236 flag is false and the
 * class_1304.field_6172 stack has either hook state active.
 */
package caldedex.mixin;

import caldedex.item.GrapplerLeggingsItem;

import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1657.class)
public class PlayerEntityMixin {

    @Inject(method = "tick", at = @At("HEAD"))
    private void grapplerLeggings$onPlayerTick(CallbackInfo ci) {
        // The cast through Object lets this mixin class, which does not extend class_1657, refer
        // to itself as the target player.
        class_1657 player = (class_1657) (Object) this;
        
        // Only run movement propulsion on the authoritative server side
        if (!player.method_37908().field_9236) {
            class_1799 leggings = player.method_6118(class_1304.field_6172);
            // The instanceof test also accepts subclasses of GrapplerLeggingsItem.
            if (leggings.method_7909() instanceof GrapplerLeggingsItem) {
                // Both boolean variants are checked, so at most one pull runs per tick even when
                // both are active.
                if(GrapplerLeggingsItem.isHookActive(leggings, false) || GrapplerLeggingsItem.isHookActive(leggings, true)) {
                    GrapplerLeggingsItem.pullPlayer(player);
                }
            }
        }
    }
}
