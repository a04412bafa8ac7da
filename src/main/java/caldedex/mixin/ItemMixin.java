/*
 * Hooks the start of every item's use call. When the user's class_1304.field_6172 equipment stack
 * is the grappler leggings item, it calls GrapplerLeggingsItem.shootHook with the user's
 * method_5715 flag and sets class_1269.field_5812 as the result, which cancels the original use
 * body.
 */
package caldedex.mixin;

import caldedex.GrapplerLeggings;
import caldedex.item.GrapplerLeggingsItem;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1792.class)
public class ItemMixin {

    // Intercept right-click before vanilla processes it
    @Inject(method = "use", at = @At("HEAD"), cancellable = true)
    private void grapplerLeggings$interceptItemUse(
            class_1937 world, class_1657 user, class_1268 hand, CallbackInfoReturnable<class_1269> cir) {
        
        // The equipped slot is read, not the used stack, so any item in either hand fires the hook
        // while the leggings are worn; the hand argument is never read.
        class_1799 legs = user.method_6118(class_1304.field_6172);
        // If this is false, no return value is set and the normal use logic runs unchanged.
        if (legs.method_31574(GrapplerLeggings.GRAPPLER_LEGGINGS_ITEM)) {
            if (user.method_5715()) {
                GrapplerLeggingsItem.shootHook(user, true);
            } else {
                GrapplerLeggingsItem.shootHook(user, false);
            }
            // Cancel vanilla behavior completely
            cir.setReturnValue(class_1269.field_5812);
        }
    }
}
