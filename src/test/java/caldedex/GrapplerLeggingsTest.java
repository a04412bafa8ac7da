/*
 * Drives the mod through text sessions and checks the printed transcript. play hands the joined
 * commands to Launch.run, which starts the mod only on its first call in the JVM and then plays
 * them in a new world with one player, so tests share registrations but never game state. The last
 * tests work outside the command loop: they build a hook or a client-side world directly and tick
 * it.
 */
package caldedex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import caldedex.entity.GrapplerLeggingsEntity;
import caldedex.item.GrapplerLeggingsItem;

import java.io.BufferedReader;
import java.io.PrintWriter;
import java.io.StringReader;
import java.io.StringWriter;

import net.fabricmc.loader.Launch;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;

import org.junit.jupiter.api.Test;

/** Each job through a session of the started game, typed as a player would; then the rules those jobs rest on. */
class GrapplerLeggingsTest {
    private static final String LEGGINGS = "grappler-leggings-bs6zmiz5:grappler_leggings_bs6zmiz5";
    /**
     * Gives and uses the leggings, so they move into the empty legs slot, then puts an iron ingot
     * in hand for the next use.
     */
    private static final String[] WORN = {"give " + LEGGINGS, "use", "give iron_ingot"};
    /**
     * Adds a wall one block thick at z 20, spanning x -2 to 2 and y 0 to 3, then wears the
     * leggings and fires; at the 3.00 per tick asserted below, seven ticks cover 21 blocks, which
     * is past the wall.
     */
    private static final String WALL_HIT = "block -2 0 20 2 3 20\n" + String.join("\n", WORN) + "\nuse\ntick 7";

    private static String play(String... commands) throws Exception {
        StringWriter out = new StringWriter();
        Launch.run(new BufferedReader(new StringReader(String.join("\n", commands))), new PrintWriter(out));
        return out.toString();
    }

    @Test
    void startRegistersTheLeggingsInTheCombatTab() throws Exception {
        String out = play("tab", "give " + LEGGINGS);
        assertTrue(out.contains("combat tab: 1 entries\n" + LEGGINGS + " x1 glint\nhand " + LEGGINGS + " x1"), out);
    }

    @Test
    void usingTheLeggingsEquipsThemOnlyIntoAnEmptySlot() throws Exception {
        String out = play("give " + LEGGINGS, "use", "give " + LEGGINGS, "use");
        assertTrue(out.contains("use SUCCESS\nhand empty, legs " + LEGGINGS + " x1"), out);
        assertTrue(out.contains("use PASS\nhand " + LEGGINGS + " x1, legs " + LEGGINGS + " x1"), out);
    }

    @Test
    void anyItemShootsAHookWhileTheLeggingsAreWornAndAgainDetachesIt() throws Exception {
        String out = play(WALL_HIT.replace("tick 7", "status"), "tick 7", "use", "status");
        assertTrue(out.contains("sound minecraft:item.crossbow.shoot players 1.0 1.0 at 0.00 0.00 0.00\nuse SUCCESS"), out);
        // 1.52 is 0.10 below the 1.62 eye height of class_1657, and the hook is expected to draw
        // the item held when it fired.
        assertTrue(out.contains("grappling_hook at 0.00 1.52 0.00 velocity -0.00 -0.00 3.00 draws minecraft:iron_ingot"), out);
        assertTrue(out.contains("sound minecraft:item.crossbow.loading_end players 0.8 1.5") && out.contains("Hook1Active=false"), out);
        assertTrue(play("give iron_ingot", "use").contains("use PASS\nhand minecraft:iron_ingot x1, legs empty"));
    }

    @Test
    void aHookThatHitsABlockStoresWhereItLanded() throws Exception {
        String out = play(WALL_HIT, "status");
        assertTrue(out.contains("sound minecraft:item.crossbow.hit players 1.0 1.2 at 0.00 0.92 20.00"), out);
        assertTrue(out.contains("{Hook1Active=true, Hook1X=0.0, Hook1Y=0.92"), out);
        assertFalse(out.contains("grappling_hook at"), out);
    }

    @Test
    void theWearerIsPulledTowardTheHookButNotWithinTwoBlocks() throws Exception {
        // Position equals velocity because the player was still at the origin and class_1657's
        // tick adds velocity to position: one tick moves it 1.50 toward z 20 and 0.27 up.
        assertTrue(play(WALL_HIT, "tick 1").endsWith("player at 0.00 0.27 1.50 velocity 0.00 0.27 1.50\n"));
        // From (0, 1, 19) the stored point (0, 0.92, 20) is about 1 block away, inside two blocks,
        // so the velocity stays zero.
        assertTrue(play(WALL_HIT, "tp 0 1 19", "tick 1").endsWith("player at 0.00 1.00 19.00 velocity 0.00 0.00 0.00\n"));
    }

    @Test
    void twoHooksPullTowardTheirMidpoint() throws Exception {
        String out = play("block 20 0 -2 20 3 2", WALL_HIT.replace("tick 7", "look 0 -90\nsneak on\nuse\ntick 8"));
        // Equal x and z steps point at the midpoint of the two landing points, one on the wall
        // near z 20 and one on the wall near x 20.
        assertTrue(out.endsWith("player at 1.06 0.30 1.06 velocity 1.06 0.30 1.06\n"), out);
    }

    @Test
    void aHookBeyond52BlocksIsClearedButKeepsItsCoordinates() throws Exception {
        // At z -40 the stored point at z 20 is 60 blocks away, beyond 52.
        String out = play(WALL_HIT, "tp 0 0 -40", "tick 1", "status");
        assertTrue(out.contains("{Hook1Active=false, Hook1X=0.0, Hook1Y=0.92") && out.contains("Hook1Z=20.00"), out);
        assertTrue(out.contains("player at 0.00 0.00 -40.00 velocity 0.00 0.00 0.00\nlegs"), out);
    }

    @Test
    void aFlyingHookIsRemovedBeyond50BlocksWithoutTheLeggingsOrAfter1000Ticks() throws Exception {
        String flying = String.join("\n", WORN) + "\nuse\ntick 18";
        // After 18 ticks the hook is at z 49.65, still inside 50 blocks; one more tick carries it
        // out.
        assertTrue(play(flying, "status").contains("grappling_hook at 0.00 -2.83 49.65"));
        assertFalse(play(flying, "tick 1", "status").contains("grappling_hook"));
        assertFalse(play(String.join("\n", WORN), "use", "takeoff", "tick 1", "status").contains("grappling_hook"));
        // This hook is never added to a world and is ticked alone: the loop makes 999 ticks, so
        // removal must come exactly on tick 1000.
        GrapplerLeggingsEntity hook = new GrapplerLeggingsEntity(new class_1937(false, new PrintWriter(new StringWriter())), 0, 0, 0);
        for (int tick = 1; tick < 1000; tick++) hook.method_5773();
        assertFalse(hook.removed);
        hook.method_5773();
        assertTrue(hook.removed);
    }

    @Test
    void aHookThatHitsAnotherPlayerStoresNothingAndIsRemoved() throws Exception {
        String out = play("spawn 0 0 10", String.join("\n", WORN), "use", "tick 4", "status");
        assertFalse(out.contains("crossbow.hit") || out.contains("Hook1") || out.contains("grappling_hook at"), out);
    }

    @Test
    void onTheClientSideNothingChanges() {
        StringWriter sounds = new StringWriter();
        // true makes this world client-side; its sounds go to a writer that must still be empty at
        // the end.
        class_1937 world = new class_1937(true, new PrintWriter(sounds));
        class_1657 player = new class_1657(world);
        class_1799 leggings = new class_1799(GrapplerLeggings.GRAPPLER_LEGGINGS_ITEM);
        player.method_5673(class_1304.field_6172, leggings);
        GrapplerLeggingsItem.shootHook(player, false);
        class_1657 target = new class_1657(world);
        target.method_5814(0, 0, 2);
        world.method_8649(target);
        GrapplerLeggingsEntity hook = new GrapplerLeggingsEntity(world, player, false);
        hook.method_24919(player, 0, 0, 0, 3, 1);
        for (int tick = 0; tick < 1000; tick++) hook.method_5773();
        assertFalse(hook.removed || GrapplerLeggingsItem.isHookActive(leggings, false));
        assertEquals("", sounds.toString());
    }
}
