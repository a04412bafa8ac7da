/*
 * Defines the leggings item and the static helpers that keep grapple state in the stack's custom
 * NBT component. Each of the two hooks has an active flag and x, y, z doubles stored under its own
 * keys. shootHook launches a hook entity or detaches an active hook, and the entity calls
 * setHookPosition when it hits a block. pullPlayer reads the flags and positions and sets the
 * player's velocity toward one anchor or toward the midpoint of two. Each writing helper ends by
 * storing the edited compound back on the stack as a new component.
 */
package caldedex.item;

import caldedex.GrapplerLeggings;
import caldedex.entity.GrapplerLeggingsEntity;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1740;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_8051;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

public class GrapplerLeggingsItem extends class_1792 {

    // NBT keys for storing hook state
    private static final String HOOK1_ACTIVE_KEY = "Hook1Active";
    private static final String HOOK2_ACTIVE_KEY = "Hook2Active";
    /**
     * Coordinates are kept apart from the active flags, so detaching or clearing a hook leaves its
     * last position in the compound.
     */
    private static final String HOOK1_X_KEY = "Hook1X";
    private static final String HOOK1_Y_KEY = "Hook1Y";
    private static final String HOOK1_Z_KEY = "Hook1Z";
    private static final String HOOK2_X_KEY = "Hook2X";
    private static final String HOOK2_Y_KEY = "Hook2Y";
    private static final String HOOK2_Z_KEY = "Hook2Z";

    public GrapplerLeggingsItem(class_1792.class_1793 settings) {
        super(settings.method_66332(class_1740.field_21977, class_8051.field_41936).method_7889(1));
    }

    @Override
    public boolean method_7886(class_1799 stack) {
        return true;
    }

    @Override
    public class_1799 method_7854() {
        return new class_1799(this);
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // The leggings are equipped only when the legs slot is empty; method_7971(1) takes one
        // item off the held stack for this.
        class_1799 heldStack = user.method_5998(hand);
        class_1799 legs = user.method_6118(class_1304.field_6172);

        if (legs.method_7960()) {
            // Put the leggings on the player
            user.method_5673(class_1304.field_6172, heldStack.method_7971(1));
            return class_1269.field_5812;
        }

        // When the slot is already occupied, nothing changes and field_5811 is returned.
        return class_1269.field_5811;
    }

    // Static methods for handling grapple hook mechanics

    public static void shootHook(class_1657 player, boolean isSecondHook) {
        // Runs only where the world's field_9236 is false, the same side on which the hook entity
        // handles removal and hits.
        if (player.method_37908().field_9236) {
            return;
        }

        class_1799 leggings = player.method_6118(class_1304.field_6172);
        if (!leggings.method_31574(GrapplerLeggings.GRAPPLER_LEGGINGS_ITEM)) {
            return;
        }

        // Get custom NBT
        class_2487 nbt = leggings.method_58695(class_9334.field_49628, class_9279.field_49302).method_57461();
        // A missing compound is treated as empty, so a fresh stack reads as having no active
        // hooks.
        if (nbt == null) {
            nbt = new class_2487();
        }

        String activeKey = isSecondHook ? HOOK2_ACTIVE_KEY : HOOK1_ACTIVE_KEY;
        // A missing key reads as false. The flag only becomes true once the hook entity hits a
        // block, so calling this again while that hook is still flying launches another hook
        // instead of detaching.
        boolean isActive = nbt.method_10577(activeKey).orElse(false);

        // If hook is already active, remove it (detach)
        if (isActive) {
            // Detaching only clears the flag. The stored coordinates remain, but pullPlayer
            // ignores them while the flag is false.
            nbt.method_10556(activeKey, false);
            leggings.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));

            // Play detach sound
            player.method_37908().method_60511(
                null,
                player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_14626,
                class_3419.field_15248,
                0.8f,
                1.5f
            );
            return;
        }

        // Create and shoot the grapple hook
        GrapplerLeggingsEntity hook = new GrapplerLeggingsEntity(player.method_37908(), player, isSecondHook);
        // Aims the hook from the player's method_36455 and method_36454 values with the arguments
        // 0, 3.0 and 1.0, then spawns it into the player's world.
        hook.method_24919(player, player.method_36455(), player.method_36454(), 0.0f, 3.0f, 1.0f);
        player.method_37908().method_8649(hook);

        // Play shoot sound
        player.method_37908().method_43128(
            null,
            player.method_23317(), player.method_23318(), player.method_23321(),
            class_3417.field_15187,
            class_3419.field_15248,
            1.0f,
            1.0f
        );
    }

    /**
     * Sets the flag and all three coordinates together, so any hook marked active here also has a
     * position.
     */
    public static void setHookPosition(class_1799 leggings, boolean isSecondHook, double x, double y, double z) {
        class_2487 nbt = leggings.method_58695(class_9334.field_49628, class_9279.field_49302).method_57461();
        if (nbt == null) {
            nbt = new class_2487();
        }

        String activeKey = isSecondHook ? HOOK2_ACTIVE_KEY : HOOK1_ACTIVE_KEY;
        String xKey = isSecondHook ? HOOK2_X_KEY : HOOK1_X_KEY;
        String yKey = isSecondHook ? HOOK2_Y_KEY : HOOK1_Y_KEY;
        String zKey = isSecondHook ? HOOK2_Z_KEY : HOOK1_Z_KEY;

        nbt.method_10556(activeKey, true);
        nbt.method_10549(xKey, x);
        nbt.method_10549(yKey, y);
        nbt.method_10549(zKey, z);

        leggings.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
    }

    /**
     * Returns false when there is no compound or no flag for that hook.
     */
    public static boolean isHookActive(class_1799 leggings, boolean isSecondHook) {
        class_2487 nbt = leggings.method_58695(class_9334.field_49628, class_9279.field_49302).method_57461();
        if (nbt == null) {
            return false;
        }

        String activeKey = isSecondHook ? HOOK2_ACTIVE_KEY : HOOK1_ACTIVE_KEY;
        return nbt.method_10577(activeKey).orElse(false);
    }

    /**
     * Returns null only when the stack has no compound; a missing coordinate reads as 0.0.
     * pullPlayer calls this only for hooks whose flag is set.
     */
    public static double[] getHookPosition(class_1799 leggings, boolean isSecondHook) {
        class_2487 nbt = leggings.method_58695(class_9334.field_49628, class_9279.field_49302).method_57461();
        if (nbt == null) {
            return null;
        }

        String xKey = isSecondHook ? HOOK2_X_KEY : HOOK1_X_KEY;
        String yKey = isSecondHook ? HOOK2_Y_KEY : HOOK1_Y_KEY;
        String zKey = isSecondHook ? HOOK2_Z_KEY : HOOK1_Z_KEY;

        return new double[]{
            nbt.method_10574(xKey).orElse(0.0),
            nbt.method_10574(yKey).orElse(0.0),
            nbt.method_10574(zKey).orElse(0.0)
        };
    }

    /**
     * Resets only the flag and keeps the coordinates; a missing compound is replaced by a new one
     * that holds just that false flag.
     */
    public static void clearHook(class_1799 leggings, boolean isSecondHook) {
        class_2487 nbt = leggings.method_58695(class_9334.field_49628, class_9279.field_49302).method_57461();
        if (nbt == null) {
            nbt = new class_2487();
        }

        String activeKey = isSecondHook ? HOOK2_ACTIVE_KEY : HOOK1_ACTIVE_KEY;
        nbt.method_10556(activeKey, false);
        leggings.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
    }

    /**
     * Does nothing unless the player wears these leggings with at least one active hook. Hooks
     * more than 52 from the player are cleared first, and then the velocity is set toward the
     * remaining anchor or toward the midpoint of both.
     */
    public static void pullPlayer(class_1657 player) {
        class_1799 leggings = player.method_6118(class_1304.field_6172);
        if (!leggings.method_31574(GrapplerLeggings.GRAPPLER_LEGGINGS_ITEM)) {
            return;
        }

        // Check which hooks are active
        boolean hook1Active = isHookActive(leggings, false);
        boolean hook2Active = isHookActive(leggings, true);

        if (!hook1Active && !hook2Active) {
            return;
        }

        // Check distance for each hook (while still active) and clear if too far
        if (hook1Active) {
            double[] hook1Pos = getHookPosition(leggings, false);
            if (hook1Pos != null) {
                // Straight-line distance from the player's position to the stored anchor.
                double hookDist1 = Math.sqrt(
                    Math.pow(hook1Pos[0] - player.method_23317(), 2) +
                    Math.pow(hook1Pos[1] - player.method_23318(), 2) +
                    Math.pow(hook1Pos[2] - player.method_23321(), 2)
                );
                // Example: an anchor at (0, 64, 0) and a player at (30, 64, 40) give a distance of
                // 50, so the hook stays. A player at (40, 64, 40) gives about 56.6, so the hook is
                // cleared for this call and for later calls.
                if (hookDist1 > 52.0) {
                    clearHook(leggings, false);
                    hook1Active = false;
                }
            }
        }

        if (hook2Active) {
            double[] hook2Pos = getHookPosition(leggings, true);
            if (hook2Pos != null) {
                double hookDist2 = Math.sqrt(
                    Math.pow(hook2Pos[0] - player.method_23317(), 2) +
                    Math.pow(hook2Pos[1] - player.method_23318(), 2) +
                    Math.pow(hook2Pos[2] - player.method_23321(), 2)
                );
                if (hookDist2 > 52.0) {
                    clearHook(leggings, true);
                    hook2Active = false;
                }
            }
        }

        // If both are now gone, nothing to pull
        if (!hook1Active && !hook2Active) {
            // Reached when the range checks above cleared every hook that was active.
            return;
        }

        double targetX, targetY, targetZ;

        // Calculate target position based on active hooks
        if (hook1Active && hook2Active) {
            // Average of both hooks
            double[] hook1Pos = getHookPosition(leggings, false);
            // Both arrays are non-null here because isHookActive found a compound. Example:
            // anchors at (0, 70, 0) and (10, 70, 20) give the target (5, 70, 10).
            double[] hook2Pos = getHookPosition(leggings, true);
            targetX = (hook1Pos[0] + hook2Pos[0]) / 2.0;
            targetY = (hook1Pos[1] + hook2Pos[1]) / 2.0;
            targetZ = (hook1Pos[2] + hook2Pos[2]) / 2.0;
        } else if (hook1Active) {
            double[] hookPos = getHookPosition(leggings, false);
            targetX = hookPos[0];
            targetY = hookPos[1];
            targetZ = hookPos[2];
        } else {
            // hook2Active
            double[] hookPos = getHookPosition(leggings, true);
            targetX = hookPos[0];
            targetY = hookPos[1];
            targetZ = hookPos[2];
        }

        // Calculate direction from player to target
        double deltaX = targetX - player.method_23317();
        double deltaY = targetY - player.method_23318();
        double deltaZ = targetZ - player.method_23321();
        // The pull only happens when this distance is over 2.0, which also keeps the division by
        // distance below away from zero.
        double distance = Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ);

        // Only pull if player isn't already at the hook
        if (distance > 2.0) {
            // Pull strength grows with distance, capped at 1.5
            double pullStrength = Math.min(1.5, distance * 0.15);
            // pullStrength above is the distance times 0.15, capped at 1.5: a distance of 6 gives
            // 0.9, while 10 or more gives 1.5.
            double normalizedX = deltaX / distance;
            double normalizedY = deltaY / distance;
            double normalizedZ = deltaZ / distance;

            // The new velocity is the unit direction scaled by pullStrength, with 0.2 added
            // upward. For a target 6 straight ahead on level ground, it is 0.9 forward and 0.2 up.
            player.method_18800(
                normalizedX * pullStrength,
                normalizedY * pullStrength + 0.2,
                normalizedZ * pullStrength
            );
            player.field_6037 = true;
        }
    }
}
