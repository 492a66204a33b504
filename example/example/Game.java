// The example: plays the game's part, since Minecraft can't run here. It loads the mod through
// fabric.mod.json, then reads lines from standard input until it ends:
//   /<command>       runs a client command
//   click <x> <y>    presses the open screen's button under that point
//   tooltip <item>   prints the tooltip of a sample item: golden_apple, rotten_flesh,
//                    diamond_pickaxe, diamond_sword, netherite_chestplate, enchanted_book
// After each line the client runs its queued tasks and draws the open screen.
package example;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;

public final class Game {
    /** The game's own English texts for the sample items; the mod's come from its language file. */
    private static final Map<String, String> GAME_TEXTS = Map.ofEntries(
            Map.entry("item.minecraft.golden_apple", "Golden Apple"),
            Map.entry("item.minecraft.rotten_flesh", "Rotten Flesh"),
            Map.entry("item.minecraft.diamond_pickaxe", "Diamond Pickaxe"),
            Map.entry("item.minecraft.diamond_sword", "Diamond Sword"),
            Map.entry("item.minecraft.netherite_chestplate", "Netherite Chestplate"),
            Map.entry("item.minecraft.enchanted_book", "Enchanted Book"),
            Map.entry("effect.minecraft.regeneration", "Regeneration"),
            Map.entry("effect.minecraft.absorption", "Absorption"),
            Map.entry("effect.minecraft.hunger", "Hunger"),
            Map.entry("enchantment.minecraft.efficiency", "Efficiency"),
            Map.entry("enchantment.minecraft.sharpness", "Sharpness"),
            Map.entry("enchantment.level.2", "II"),
            Map.entry("enchantment.level.5", "V"));

    /**
     * Receives every command the mod's entrypoints register when start() fires the registration
     * event; handle() runs slash lines against it.
     */
    public static final CommandDispatcher<FabricClientCommandSource> DISPATCHER = new CommandDispatcher<>();
    private static boolean started;

    /** Loads the language, starts each client entrypoint of fabric.mod.json and its commands. */
    public static synchronized void start() throws IOException, ReflectiveOperationException {
        // The flag is set before any loading, so repeated calls from main and from the test setup
        // do nothing, and a call after a failed start also returns without retrying.
        if (started) return;
        started = true;
        // Game texts go in first and the mod's language file is put over them, so a key present in
        // both ends with the mod's text.
        class_2588.LANGUAGE.putAll(GAME_TEXTS);
        readJson("/assets/enhanced-tooltips/lang/en_us.json").entrySet()
                .forEach(text -> class_2588.LANGUAGE.put(text.getKey(), text.getValue().getAsString()));
        // Each class named under entrypoints.client is built through its public no-argument
        // constructor and initialised in file order; a missing class or constructor surfaces as
        // ReflectiveOperationException.
        for (JsonElement entrypoint : readJson("/fabric.mod.json").getAsJsonObject("entrypoints").getAsJsonArray("client")) {
            ((ClientModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance()).onInitializeClient();
        }
        // Fired only after every entrypoint has run, so listeners they registered receive the
        // dispatcher; the registry access argument is null.
        ClientCommandRegistrationCallback.EVENT.invoker().register(DISPATCHER, null);
    }

    private static JsonObject readJson(String resource) throws IOException {
        try (InputStream in = Game.class.getResourceAsStream(resource);
             Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            // The resource must hold a JSON object at its root; Gson's getAsJsonObject throws
            // IllegalStateException otherwise.
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    public static void main(String[] args) throws Exception {
        start();
        Path settings = FabricLoader.getInstance().getConfigDir().resolve("enhancedtooltips.json");
        // Files.readAllLines throws if the config file is absent, so this relies on start() having
        // written it, which the tests check.
        List<String> saved = Files.readAllLines(settings);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        // After each line the config file is reread and any line not in the previous snapshot is
        // printed; a toggle that writes "showMiningSpeed": false prints that line once, then the
        // snapshot moves on.
        for (String line; (line = in.readLine()) != null; ) {
            System.out.println("> " + line);
            handle(line.trim(), System.out);
            List<String> now = Files.readAllLines(settings);
            for (String setting : now) {
                if (!saved.contains(setting)) System.out.println("saved to " + settings.getFileName() + ": " + setting.trim());
            }
            saved = now;
        }
    }

    /** Does what one line says, then runs the client's tasks and draws the open screen. */
    public static void handle(String line, PrintStream out) {
        // An empty line splits to one empty word, so words[0] exists for it.
        String[] words = line.split("\\s+");
        class_310 client = class_310.method_1551();
        if (line.startsWith("/")) {
            try {
                // The leading slash is dropped and no command source is passed; an unknown
                // command's IllegalArgumentException is printed instead of ending the loop.
                DISPATCHER.execute(line.substring(1), null);
            } catch (IllegalArgumentException e) {
                out.println(e.getMessage());
            }
        } else if (words[0].equals("click") && words.length == 3) {
            // A coordinate that is not an integer throws NumberFormatException, which handle()
            // does not catch.
            int x = Integer.parseInt(words[1]);
            int y = Integer.parseInt(words[2]);
            // With no open screen nothing is found; otherwise the first child whose isMouseOver
            // accepts the point is taken, and only a class_4264 is pressed.
            class_339 widget = client.field_1755 == null ? null
                    : client.field_1755.children.stream().filter(w -> w.isMouseOver(x, y)).findFirst().orElse(null);
            if (widget instanceof class_4264 button) {
                out.println("pressed " + button.method_25369());
                button.method_25306();
            } else {
                out.println("no button at " + x + "," + y);
            }
        } else if (words[0].equals("tooltip") && words.length == 2) {
            class_1799 stack = item(words[1]);
            if (stack == null) {
                out.println("no sample item " + words[1]);
            } else {
                // The three arguments are passed as null; each resulting text is printed through
                // its toString.
                stack.method_7950(null, null, null).forEach(out::println);
            }
        } else if (!line.isEmpty()) {
            // An empty line does nothing here but still reaches the task run and the redraw below,
            // which the tests use to redraw a screen.
            out.println("type /<command>, click <x> <y> or tooltip <item>");
        }
        // Queued tasks run after the action, so a screen that a command or button queues is open
        // by the time it is drawn in this same step.
        client.method_5383();
        if (client.field_1755 != null) {
            client.field_1755.method_25394(new class_332(out), 0, 0, 0);
        }
    }

    /** A new sample stack, with the components and values that the game gives it; null if unknown. */
    public static class_1799 item(String name) {
        // The stack is built before the name is checked; for an unknown name it is dropped and
        // null returned.
        class_1799 stack = new class_1799(new class_1792("minecraft:" + name));
        switch (name) {
            case "golden_apple" -> {
                stack.method_57379(class_9334.field_50075, new class_4174(4, 9.6F));
                // Durations are in ticks: amplifier 1 for 100 ticks shows as Regeneration II
                // (00:05), 2400 as Absorption (02:00); probability 1.0 adds no percentage, unlike
                // rotten flesh's 0.8.
                stack.method_57379(class_9334.field_53964, new class_10124(List.of(new class_10132(List.of(
                        new class_1293(entry(new class_1291("regeneration", true), "regeneration"), 100, 1),
                        new class_1293(entry(new class_1291("absorption", true), "absorption"), 2400, 0)), 1.0F))));
            }
            case "rotten_flesh" -> {
                stack.method_57379(class_9334.field_50075, new class_4174(4, 0.8F));
                stack.method_57379(class_9334.field_53964, new class_10124(List.of(new class_10132(List.of(
                        new class_1293(entry(new class_1291("hunger", false), "hunger"), 600, 0)), 0.8F))));
            }
            case "diamond_pickaxe" -> {
                // With MAX_DAMAGE 1561 and DAMAGE 100 the tooltip shows Durability: 1461/1561.
                stack.method_57379(class_9334.MAX_DAMAGE, 1561);
                stack.method_57379(class_9334.DAMAGE, 100);
                stack.method_57379(class_9334.field_50077, new class_9424(List.of(new class_9424.class_9425(Optional.of(8.0F)))));
                stack.method_57379(class_9334.field_53695, new class_9889(10));
                stack.method_57379(class_9334.field_49633, enchantments("efficiency", 5));
            }
            case "diamond_sword" -> {
                stack.method_57379(class_9334.MAX_DAMAGE, 1561);
                // No DAMAGE is set, so durability shows 1561/1561; the tests expect no
                // mining-speed line for the sword despite its 15.0 rule.
                stack.method_57379(class_9334.field_50077, new class_9424(List.of(new class_9424.class_9425(Optional.of(15.0F)))));
            }
            // All three modifiers use one slot; 8 and 3 show as armour and toughness, and 0.1 as
            // +10% knockback resistance.
            case "netherite_chestplate" -> stack.method_57379(class_9334.field_49636, new class_9285(List.of(
                    new class_9285.class_9287(class_5134.field_23724, new class_1322(8), class_9274.field_49222),
                    new class_9285.class_9287(class_5134.field_23725, new class_1322(3), class_9274.field_49222),
                    new class_9285.class_9287(class_5134.field_23718, new class_1322(0.1), class_9274.field_49222))));
            // The book keeps its enchantment under field_49643, unlike the pickaxe's field_49633;
            // the tests expect a description under both.
            case "enchanted_book" -> stack.method_57379(class_9334.field_49643, enchantments("sharpness", 5));
            default -> {
                return null;
            }
        }
        return stack;
    }

    /** An enchantments component holding one vanilla enchantment at a level. */
    private static class_9304 enchantments(String id, int level) {
        class_1887 enchantment = new class_1887(class_2561.method_43471("enchantment.minecraft." + id));
        return new class_9304(Map.of(entry(enchantment, id), level));
    }

    private static <T> class_6880<T> entry(T value, String id) {
        // The registry key pairs the minecraft namespace with the given id; the tests build a
        // pack:plain key the same way to get an entry outside that namespace.
        return new class_6880<>(value, new class_5321<>(new class_2960("minecraft", id)));
    }
}
