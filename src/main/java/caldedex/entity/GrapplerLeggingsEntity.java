/*
 * A projectile that carries one of a player's two grapple hooks; GrapplerLeggingsItem.shootHook
 * spawns it with a flag saying which hook it is. On a block hit it stores its own position in the
 * owner's leggings through GrapplerLeggingsItem.setHookPosition, and pullPlayer later pulls toward
 * that stored position. The entity never moves the player itself. Where the world's field_9236 is
 * false, it is discarded on any block or entity hit, on its 1000th update, or when an owning
 * player no longer has the leggings in that slot or is more than 50 away.
 */
package caldedex.entity;

import caldedex.GrapplerLeggings;
import caldedex.item.GrapplerLeggingsItem;

import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_239;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3857;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

public class GrapplerLeggingsEntity extends class_3857 {
    /**
     * Can only be true when set by the owner constructor; it picks which hook's keys
     * setHookPosition writes.
     */
    private final boolean isSecondHook;
    /**
     * Counted in calls to method_5773, so the hook is removed on its 1000th update.
     */
    private int maxAge = 1000; // 50 seconds
    private int age = 0;
    /**
     * Hooks in flight are discarded beyond 50 from the owner, while pullPlayer clears a stored
     * anchor only beyond 52.
     */
    private static final double MAX_RANGE = 50.0;

    public GrapplerLeggingsEntity(class_1299<? extends class_3857> entityType, class_1937 world) {
        super(entityType, world);
        this.isSecondHook = false;
    }

    public GrapplerLeggingsEntity(class_1937 world, class_1309 owner, boolean isSecondHook) {
        super(GrapplerLeggings.GRAPPLING_HOOK_ENTITY_TYPE, world);
        this.method_7432(owner);
        // Starts at the owner's x and z, 0.1 below the height that method_23320 reports.
        this.method_5814(owner.method_23317(), owner.method_23320() - 0.1, owner.method_23321());
        this.isSecondHook = isSecondHook;
    }

    public GrapplerLeggingsEntity(class_1937 world, double x, double y, double z) {
        super(GrapplerLeggings.GRAPPLING_HOOK_ENTITY_TYPE, world);
        this.method_5814(x, y, z);
        this.isSecondHook = false;
    }

    @Override
    protected class_1792 method_16942() {
        return class_1802.field_8620;
    }

    @Override
    public void method_5773() {
        super.method_5773();

        // All removal checks run only where the world's field_9236 is false.
        if (!this.method_37908().field_9236) {
            this.age++;

            // Remove hook after 50 seconds
            if (this.age >= maxAge) {
                // Returning right after the discard keeps the later checks from running on a
                // removed hook.
                this.method_31472();
                return;
            }

            // Remove hook if the owner took off the leggings or is too far away
            if (this.method_24921() instanceof class_1657 player) {
                class_1799 leggings = player.method_6118(class_1304.field_6172);
                // Compares the item type, so any stack of the registered leggings in that slot
                // keeps the hook alive.
                if (!leggings.method_31574(GrapplerLeggings.GRAPPLER_LEGGINGS_ITEM)) {
                    this.method_31472();
                    return;
                }

                double distance = player.method_5739(this);
                // Example: at 50.5 the hook is discarded; at exactly 50 it stays.
                if (distance > MAX_RANGE) {
                    this.method_31472();
                    return;
                }
            }
        }
    }

    @Override
    protected void method_7488(class_239 hitResult) {
        // Only block hits (field_1332) enter this block; the rest go straight to super.
        if (!this.method_37908().field_9236 && hitResult.method_17783() == class_239.class_240.field_1332) {
            // Grapple hook hit something - update leggings NBT and discard
            if (this.method_24921() instanceof class_1657 player) {
                class_1799 leggings = player.method_6118(class_1304.field_6172);
                // Writes into whatever leggings stack the owner wears at the moment of the hit,
                // marking that hook active with this entity's current coordinates.
                if (leggings.method_31574(GrapplerLeggings.GRAPPLER_LEGGINGS_ITEM)) {
                    // Store this hook position in the leggings
                    GrapplerLeggingsItem.setHookPosition(leggings, this.isSecondHook, this.method_23317(), this.method_23318(), this.method_23321());

                    // Play attach sound
                    this.method_37908().method_43128(
                        null,
                        this.method_23317(), this.method_23318(), this.method_23321(),
                        class_3417.field_14636,
                        class_3419.field_15248,
                        1.0f,
                        1.2f
                    );
                }
            }
            // Runs for every block hit, whether or not a position was stored.
            this.method_31472();
        }
        // Runs for every hit type, including after the discard above.
        super.method_7488(hitResult);
    }

    @Override
    protected void method_24920(class_3965 blockHitResult) {
        super.method_24920(blockHitResult);
    }

    @Override
    protected void method_7454(class_3966 entityHitResult) {
        // Entity hits skip super and store nothing, so only block hits can set a hook position.
        if (!this.method_37908().field_9236) {
            // Grapple hooks don't hit entities directly, just discard
            this.method_31472();
        }
    }
}
