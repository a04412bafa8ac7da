package net.minecraft;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;

/** Stand-in for the game: a server world and one player, driven by typed commands, one a line. */
public final class Game {
    private static final String HELP = "commands: block x1 y1 z1 x2 y2 z2 | tp x y z | look pitch yaw | sneak on|off | give id | use"
        + " | takeoff | spawn x y z | tick n | tab | status";
    private static final Map<class_1299<?>, class_897> RENDERERS = new HashMap<>();

    static {
        // As the game does when it loads its resources, after the entrypoints: a renderer for each registered factory.
        EntityRendererRegistry.FACTORIES.forEach((type, factory) -> RENDERERS.put(type, factory.create(new class_5617.class_5618())));
    }

    public static void play(BufferedReader in, PrintWriter out) throws IOException {
        class_1937 world = new class_1937(false, out);
        class_1657 player = new class_1657(world);
        world.method_8649(player);
        out.println(HELP);
        for (String line; (line = in.readLine()) != null; out.flush()) {
            String[] args = line.trim().split("\\s+");
            try {
                command(world, player, args, out);
            } catch (NumberFormatException | IndexOutOfBoundsException e) {
                out.println("bad or missing number");
            }
        }
    }

    private static void command(class_1937 world, class_1657 player, String[] args, PrintWriter out) {
        switch (args[0]) {
            case "block" -> {
                int[] c = new int[6];
                for (int i = 0; i < 6; i++) c[i] = Integer.parseInt(args[i + 1]);
                for (int x = Math.min(c[0], c[3]); x <= Math.max(c[0], c[3]); x++)
                    for (int y = Math.min(c[1], c[4]); y <= Math.max(c[1], c[4]); y++)
                        for (int z = Math.min(c[2], c[5]); z <= Math.max(c[2], c[5]); z++) world.solidBlocks.add(List.of(x, y, z));
                out.println("solid blocks: " + world.solidBlocks.size());
            }
            case "tp" -> {
                player.method_5814(Double.parseDouble(args[1]), Double.parseDouble(args[2]), Double.parseDouble(args[3]));
                out.println(describe(player));
            }
            case "look" -> {
                player.pitch = Float.parseFloat(args[1]);
                player.yaw = Float.parseFloat(args[2]);
                out.println("pitch " + player.pitch + " yaw " + player.yaw);
            }
            case "sneak" -> {
                player.sneaking = args[1].equals("on");
                out.println("sneaking " + player.sneaking);
            }
            case "give" -> {
                class_1792 item = class_7923.field_41178.entries.get(id(args[1]));
                // Replaces the main hand with a new single stack; Minecraft's give command adds
                // the items to the inventory.
                if (item != null) player.hands[class_1268.field_5808.ordinal()] = item.method_7854();
                out.println(item == null ? "no item " + args[1] : "hand " + describe(player.method_5998(class_1268.field_5808)));
            }
            case "use" -> {
                class_1799 held = player.method_5998(class_1268.field_5808);
                out.println(held.method_7960() ? "nothing in hand" : "use " + held.method_7909().method_7836(world, player, class_1268.field_5808));
                out.println("hand " + describe(player.method_5998(class_1268.field_5808)) + ", legs " + describe(player.method_6118(class_1304.field_6172)));
            }
            case "takeoff" -> {
                player.hands[class_1268.field_5808.ordinal()] = player.method_6118(class_1304.field_6172);
                player.method_5673(class_1304.field_6172, class_1799.EMPTY);
                out.println("hand " + describe(player.method_5998(class_1268.field_5808)));
            }
            case "spawn" -> {
                class_1657 other = new class_1657(world);
                other.method_5814(Double.parseDouble(args[1]), Double.parseDouble(args[2]), Double.parseDouble(args[3]));
                world.method_8649(other);
                out.println("spawned " + describe(other));
            }
            case "tick" -> {
                for (int n = Integer.parseInt(args[1]); n > 0; n--) world.tick();
                out.println(describe(player));
            }
            case "tab" -> {
                FabricItemGroupEntries entries = new FabricItemGroupEntries();
                // Only the mod's listeners fill this tab, so it starts empty; in Minecraft the
                // combat tab also lists vanilla weapons and armor.
                ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).listeners.forEach(listener -> listener.modifyEntries(entries));
                out.println("combat tab: " + entries.stacks.size() + " entries");
                // Asks only the item; Minecraft's ItemStack.hasGlint first honours a glint
                // override component.
                for (class_1799 stack : entries.stacks) out.println(describe(stack) + (stack.method_7909().method_7886(stack) ? " glint" : ""));
            }
            case "status" -> {
                out.println("legs " + describe(player.method_6118(class_1304.field_6172)));
                for (class_1297 entity : world.entities) out.println(describe(entity));
            }
            default -> out.println("unknown command: " + args[0] + "; " + HELP);
        }
    }

    private static class_2960 id(String id) {
        int colon = id.indexOf(':');
        return colon < 0 ? class_2960.method_60655("minecraft", id) : class_2960.method_60655(id.substring(0, colon), id.substring(colon + 1));
    }

    private static String describe(class_1799 stack) {
        if (stack.method_7960()) return "empty";
        class_9279 data = stack.method_58695(class_9334.field_49628, null);
        return class_7923.field_41178.idOf(stack.method_7909()) + " x" + stack.count + (data == null ? "" : " " + data);
    }

    private static String describe(class_1297 entity) {
        String text = String.format(Locale.ROOT, "%s at %.2f %.2f %.2f velocity %.2f %.2f %.2f",
            entity instanceof class_1657 ? "player" : class_7923.field_41177.idOf(entity.type),
            entity.method_23317(), entity.method_23318(), entity.method_23321(), entity.velocityX, entity.velocityY, entity.velocityZ);
        return RENDERERS.get(entity.type) instanceof class_953 renderer && entity instanceof class_3857 thrown
            ? text + " draws " + describe(renderer.stackToDraw(thrown)) : text;
    }
}
