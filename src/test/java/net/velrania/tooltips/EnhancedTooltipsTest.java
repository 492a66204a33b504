/*
 * Runs the mod inside the example game in one JVM and checks each feature through what a player
 * would see: tooltip lines as the stub texts print them, and what handle() prints and draws.
 * startGame deletes the config file, starts the game once and records whether start recreated the
 * file. Before every test, defaults() puts TooltipConfig back to its defaults and closes any
 * screen. The helpers turn a stack into text lines, capture one input line's output, press a
 * button by label and then run queued tasks, and build bare armour and tool stacks. Tests share
 * TooltipConfig's static fields, the config file on disk and the client's open screen, so each one
 * relies on defaults() rather than cleaning up after itself.
 */
package net.velrania.tooltips;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import example.Game;
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;
import net.velrania.tooltips.gui.CategoryConfigScreen;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Runs the mod as the example game starts it: one test for each feature, then the rules the features rest on. */
class EnhancedTooltipsTest {
    private static final Path CONFIG = FabricLoader.getInstance().getConfigDir().resolve("enhancedtooltips.json");
    private static final class_310 CLIENT = class_310.method_1551();
    private static boolean configCreatedAtStart;

    @BeforeAll
    static void startGame() throws Exception {
        // Deleting first means the check below proves start() writes the file rather than finding
        // one left by an earlier run.
        Files.deleteIfExists(CONFIG);
        Game.start();
        configCreatedAtStart = Files.exists(CONFIG);
    }

    @BeforeEach
    void defaults() {
        TooltipConfig.resetToDefaults();
        CLIENT.method_1507(null);
    }

    private static List<String> tooltip(class_1799 stack) {
        return stack.method_7950(null, null, null).stream().map(Object::toString).toList();
    }

    private static String play(String line) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Game.handle(line, new PrintStream(out, true, StandardCharsets.UTF_8));
        return out.toString(StandardCharsets.UTF_8);
    }

    /** Presses the open screen's first button whose text holds the label, then runs the client's tasks. */
    private static class_339 press(String label) {
        // The first child in list order wins, so a short label such as "Reset" finds "{red:Reset
        // to defaults}"; no match fails the test through orElseThrow, and the cast assumes the
        // match is a pressable button.
        class_339 button = CLIENT.field_1755.children.stream()
                .filter(b -> b.method_25369().toString().contains(label)).findFirst().orElseThrow();
        ((class_4264) button).method_25306();
        CLIENT.method_5383();
        return button;
    }

    private static class_1799 armor(class_9274 slot, double armor) {
        class_1799 stack = new class_1799(new class_1792("minecraft:test_armor"));
        stack.method_57379(class_9334.field_49636, new class_9285(List.of(
                new class_9285.class_9287(class_5134.field_23724, new class_1322(armor), slot))));
        return stack;
    }

    private static class_1799 tool(float... speeds) {
        class_1799 stack = new class_1799(new class_1792("minecraft:test_tool"));
        List<class_9424.class_9425> rules = new ArrayList<>();
        for (float speed : speeds) rules.add(new class_9424.class_9425(Optional.of(speed)));
        stack.method_57379(class_9334.field_50077, new class_9424(rules));
        return stack;
    }

    // --- one test for each feature ---

    @Test
    void startRegistersFourHandlersAndLoadsConfig() {
        // One stack carries food, durability, armour modifiers and an enchantment, so a single
        // tooltip shows whether each of the four handlers was registered; class_4174(2, 1.2F)
        // gives the "Hunger: 2" line.
        class_1799 stack = Game.item("diamond_pickaxe");
        stack.method_57379(class_9334.field_50075, new class_4174(2, 1.2F));
        stack.method_57379(class_9334.field_49636, Game.item("netherite_chestplate").method_58694(class_9334.field_49636));
        String lines = String.join("\n", tooltip(stack));
        for (String added : List.of("Hunger: 2", "Durability: ", "Armor statistics", "Mines blocks faster.")) {
            assertTrue(lines.contains(added), added);
        }
        assertTrue(configCreatedAtStart);
    }

    @Test
    void commandsQueueTheMainMenuAndUnknownOnesAreRefused() {
        for (String command : List.of("enhancedtooltips", "tooltips", "tooltip")) {
            CLIENT.method_1507(null);
            // Each alias returns 1 yet only queues the menu; the screen appears after method_5383
            // runs the client's tasks.
            assertEquals(1, Game.DISPATCHER.execute(command, null));
            assertNull(CLIENT.field_1755, "opens only when the client runs its tasks");
            CLIENT.method_5383();
            assertInstanceOf(CategoryConfigScreen.MainMenuScreen.class, CLIENT.field_1755);
        }
        CLIENT.method_1507(null);
        // handle() prints the stub dispatcher's refusal, and nothing is queued, so no screen
        // opens.
        assertTrue(play("/nosuchcommand").contains("Unknown or incomplete command"));
        assertNull(CLIENT.field_1755);
    }

    @Test
    void mainMenuDrawsItsTitleAndButtons() {
        String drawn = play("/tooltips");
        // The menu first dims the 480 by 270 area, then centres its texts on x 240, half that
        // width.
        assertTrue(drawn.startsWith("fill 0,0 to 480,270 #BF000000"));
        assertTrue(drawn.contains("text Enhanced Tooltips centred at 240,20"));
        assertTrue(drawn.contains("text {gray:Select a category} centred at 240,40"));
        List<String> buttons = CLIENT.field_1755.children.stream()
                .map(b -> b.method_25369() + "@" + b.method_46427()).toList();
        // Children are in the order they were added, not by height: Close at y 240 comes before
        // Reset at y 190.
        assertEquals(List.of("Enchantments@60", "Tools@90", "Armor@120", "Food@150", "Close@240",
                "{red:Reset to defaults}@190"), buttons);
    }

    @Test
    void categoryToggleFlipsRelabelsAndSavesThenBackReturns() throws Exception {
        play("/tooltips");
        class_437 menu = CLIENT.field_1755;
        for (String category : List.of("Enchantments", "Tools", "Armor", "Food")) {
            press(category);
            String drawn = play("");
            assertTrue(drawn.contains("text {bold:" + category + "} centred at 240,20"), drawn);
            assertTrue(drawn.contains("tooltip settings centred at 240,45"), drawn);
            press("Back");
            // assertSame shows Back returns to the very menu object, not a new one.
            assertSame(menu, CLIENT.field_1755);
        }
        press("Tools");
        // The same widget is relabelled in place, and the change is written to the config file at
        // once.
        class_339 toggle = press("Mining speed: ");
        assertFalse(TooltipConfig.showMiningSpeed);
        assertEquals("Mining speed: {red:Off}", toggle.method_25369().toString());
        assertTrue(Files.readString(CONFIG).contains("\"showMiningSpeed\": false"));
        press("Mining speed: ");
        assertTrue(TooltipConfig.showMiningSpeed);
        assertEquals("Mining speed: {green:On}", toggle.method_25369().toString());
    }

    @Test
    void swatchesCycleTheirColourInOrderRecolourAndSave() throws Exception {
        play("/tooltips");
        press("Food");
        List<class_124> hunger = new ArrayList<>();
        List<class_124> saturation = new ArrayList<>();
        // Eight presses make a full cycle, so each swatch ends on its starting colour; children 1
        // and 3 are the hunger and saturation swatches. From gold, hunger goes green, yellow,
        // aqua, light_purple, red, gray, white, gold; from yellow, saturation goes green, gold,
        // aqua and on to yellow, so the two cycles differ only in where gold and yellow sit.
        for (int i = 0; i < 8; i++) {
            ((class_4264) CLIENT.field_1755.children.get(1)).method_25306();
            hunger.add(TooltipConfig.hungerFoodColor);
            ((class_4264) CLIENT.field_1755.children.get(3)).method_25306();
            saturation.add(TooltipConfig.saturationFoodColor);
        }
        assertEquals(List.of(class_124.field_1060, class_124.field_1054, class_124.field_1075, class_124.field_1076,
                class_124.field_1061, class_124.field_1080, class_124.field_1068, class_124.field_1065), hunger);
        assertEquals(List.of(class_124.field_1060, class_124.field_1065, class_124.field_1075, class_124.field_1076,
                class_124.field_1061, class_124.field_1080, class_124.field_1068, class_124.field_1054), saturation);
        // After the full cycle hunger is gold again; one more press makes it green, relabels the
        // swatch and saves "green".
        class_339 hungerSwatch = press("{gold:⬤}");
        assertEquals("{green:⬤}", hungerSwatch.method_25369().toString());
        assertTrue(Files.readString(CONFIG).contains("\"hungerFoodColor\": \"green\""));
        // A colour outside a cycle rejoins it at its start.
        TooltipConfig.hungerFoodColor = class_124.field_1078;
        TooltipConfig.saturationFoodColor = class_124.field_1078;
        press("{green:⬤}");
        press("{yellow:⬤}");
        assertEquals(class_124.field_1065, TooltipConfig.hungerFoodColor);
        assertEquals(class_124.field_1054, TooltipConfig.saturationFoodColor);
    }

    @Test
    void resetRestoresEveryDefaultAndSaves() throws Exception {
        TooltipConfig.showDurability = false;
        TooltipConfig.hungerFoodColor = class_124.field_1075;
        TooltipConfig.save();
        play("/tooltips");
        press("Reset");
        assertTrue(TooltipConfig.showDurability);
        assertEquals(class_124.field_1065, TooltipConfig.hungerFoodColor);
        // No "false" left in the file means every saved toggle is back on.
        assertFalse(Files.readString(CONFIG).contains("false"));
    }

    @Test
    void closeReturnsToTheGame() {
        play("/tooltips");
        press("Close");
        assertNull(CLIENT.field_1755);
    }

    @Test
    void configFileIsCreatedWhenMissingReadAtStartAndUnreadableIsLeft() throws Exception {
        Files.delete(CONFIG);
        TooltipConfig.load();
        assertTrue(Files.readString(CONFIG).contains("\"hungerFoodColor\": \"gold\""));
        TooltipConfig.showFoodEffects = false;
        // A file holding some keys updates just those: showFoodEffects was set false in memory and
        // stays false, and hungerFoodColor stays gold.
        Files.writeString(CONFIG, "{\"showDurability\": false, \"saturationFoodColor\": \"aqua\"}");
        TooltipConfig.load();
        assertFalse(TooltipConfig.showDurability);
        assertEquals(class_124.field_1075, TooltipConfig.saturationFoodColor);
        assertFalse(TooltipConfig.showFoodEffects, "a key missing from the file keeps its value");
        assertEquals(class_124.field_1065, TooltipConfig.hungerFoodColor);
        // pink names no class_124 value, so the colour is kept.
        Files.writeString(CONFIG, "{\"hungerFoodColor\": \"pink\"}");
        TooltipConfig.load();
        assertEquals(class_124.field_1065, TooltipConfig.hungerFoodColor, "an unknown colour name keeps the colour");
        // Malformed JSON changes nothing: the values read from the previous file remain.
        Files.writeString(CONFIG, "{\"showDurability\": tru");
        TooltipConfig.load();
        assertFalse(TooltipConfig.showDurability);
        assertEquals(class_124.field_1075, TooltipConfig.saturationFoodColor);
    }

    @Test
    void foodTooltipShowsHungerSaturationAndEffects() {
        // Absorption (amplifier 0) has no level and its probability of 1 shows no percentage.
        assertEquals(List.of("Golden Apple", "", "{gold:Hunger: 4}", "{yellow:Saturation: 9.6}", "",
                "{blue:Regeneration II (00:05)}", "{blue:Absorption (02:00)}"), tooltip(Game.item("golden_apple")));
        // Index 5 of rotten flesh's tooltip is its effect, after name, blank, hunger, saturation
        // and blank; 600 ticks show as 00:30 and probability 0.8 adds [80%].
        assertEquals("{red:Hunger (00:30){red: [80%]}}", tooltip(Game.item("rotten_flesh")).get(5));
    }

    @Test
    void toolTooltipShowsDurabilityMiningSpeedAndEnchantability() {
        // Entries 0 to 2 are the name and the Efficiency V line with its description; durability
        // then shows 1561 minus 100 damage, 1461.
        assertEquals(List.of("", "{green:Durability: {white:1461/1561}}", "{yellow:Mining speed: {white:8.0}}",
                "{light_purple:Enchantability: {white:10}}"), tooltip(Game.item("diamond_pickaxe")).subList(3, 7));
    }

    @Test
    void armorTooltipSumsWornModifiers() {
        class_1799 chestplate = Game.item("netherite_chestplate");
        List<class_9285.class_9287> modifiers = new ArrayList<>(chestplate.method_58694(class_9334.field_49636).comp_2393());
        // The extra +2 in another slot is added to the chestplate's 8, giving +10, and 0.1
        // knockback resistance shows as +10%.
        modifiers.add(new class_9285.class_9287(class_5134.field_23724, new class_1322(2), class_9274.field_49224));
        chestplate.method_57379(class_9334.field_49636, new class_9285(modifiers));
        assertEquals(List.of("Netherite Chestplate", "", "{gray,underline:Armor statistics}", "{blue:Armor: {white:+10}}",
                "{blue:Toughness: {white:+3}}", "{dark_purple:Knockback resistance: {white:+10%}}"), tooltip(chestplate));
        assertEquals(List.of("Diamond Sword"), tooltip(Game.item("diamond_sword")).subList(0, 1));
    }

    @Test
    void enchantmentDescriptionsGoUnderTheirLines() {
        List<String> pickaxe = tooltip(Game.item("diamond_pickaxe"));
        assertEquals(List.of("{gray:Efficiency V}", "{dark_gray:Mines blocks faster.}"), pickaxe.subList(1, 3));
        List<String> book = tooltip(Game.item("enchanted_book"));
        assertEquals(List.of("Enchanted Book", "{gray:Sharpness V}", "{dark_gray:Deals extra damage.}"), book);
    }

    @Test
    void everyKeyTheModUsesHasEnglishText() {
        StringBuilder shown = new StringBuilder(play("/tooltips"));
        for (String category : List.of("Enchantments", "Tools", "Armor", "Food")) {
            press(category);
            shown.append(play(""));
            press("Back");
        }
        for (String item : List.of("golden_apple", "rotten_flesh", "diamond_pickaxe", "netherite_chestplate")) {
            shown.append(tooltip(Game.item(item)));
        }
        // A raw key containing tooltips. or .desc in the drawn text or tooltips would mean a
        // missing English text.
        assertFalse(shown.toString().matches("(?s).*(tooltips\\.|\\.desc).*"), shown.toString());
        // Each listed enchantment id must have a .desc text loaded by start(), whether or not a
        // sample item uses it.
        for (String id : ("aqua_affinity bane_of_arthropods binding_curse blast_protection breach channeling density "
                + "depth_strider efficiency feather_falling fire_aspect fire_protection flame fortune frost_walker impaling "
                + "infinity knockback looting loyalty luck_of_the_sea lure mending multishot piercing power "
                + "projectile_protection protection punch quick_charge respiration riptide sharpness silk_touch smite "
                + "soul_speed sweeping_edge swift_sneak thorns unbreaking vanishing_curse wind_burst").split(" ")) {
            assertTrue(class_2588.LANGUAGE.containsKey("enchantment.minecraft." + id + ".desc"), id);
        }
    }

    // --- the rules the features rest on ---

    @Test
    void unknownCategoryShowsOnlyBack() {
        CLIENT.method_1507(new CategoryConfigScreen.CategoryScreen(null, "Other", "other"));
        assertEquals(List.of("Back"), CLIENT.field_1755.children.stream().map(b -> b.method_25369().toString()).toList());
        // No text drawn at y 45 means no settings subtitle for the unknown category.
        assertFalse(play("").contains(",45 "));
    }

    @Test
    void armorCountsOnlyWornSlotsAndShowsTheHeaderForZeroTotals() {
        // An armour value in the field_49217 slot isn't counted, so the tooltip holds only the
        // name.
        assertEquals(1, tooltip(armor(class_9274.field_49217, 5)).size());
        assertEquals(List.of("", "{gray,underline:Armor statistics}"), tooltip(armor(class_9274.field_49220, 0)).subList(1, 3));
        // A counted slot with zero armour still gives the blank line and header but no Armor line.
        assertEquals(3, tooltip(armor(class_9274.field_49220, 0)).size());
        // 2.5 shows as +2: the fraction is dropped, not rounded up.
        assertEquals(List.of("{blue:Armor: {white:+2}}"), tooltip(armor(class_9274.field_49223, 2.5)).subList(3, 4));
    }

    @Test
    void miningSpeedNeedsARuleOverOneAndUnderHundredAndNoSword() {
        // Speeds of exactly 1.0 and 100.0 both fall outside the range, so no line appears; 1.5
        // qualifies and is shown, and the sword's 15.0 rule shows no line.
        assertEquals(1, tooltip(tool(1.0F, 100.0F)).size());
        assertEquals("{yellow:Mining speed: {white:1.5}}", tooltip(tool(1.0F, 1.5F, 100.0F)).get(1));
        assertEquals(List.of("Diamond Sword", "", "{green:Durability: {white:1561/1561}}"), tooltip(Game.item("diamond_sword")));
    }

    @Test
    void enchantmentKeyInASiblingStillGetsItsDescriptionAndAPlainNameIsSkipped() {
        // The enchantment key sits in a sibling of an empty text rather than in the line itself
        // and is still found; its description is inserted right after it at index 2.
        List<class_2561> lines = new ArrayList<>(List.of(class_2561.method_43470("Book"),
                class_2561.method_43473().method_10852(class_2561.method_43471("enchantment.minecraft.sharpness"))));
        ItemTooltipCallback.EVENT.invoker().getTooltip(Game.item("enchanted_book"), null, null, lines);
        assertEquals("{dark_gray:Deals extra damage.}", lines.get(2).toString());
        class_1799 book = Game.item("enchanted_book");
        Map<class_6880<class_1887>, Integer> enchantments = new LinkedHashMap<>();
        // A literal name, not a translatable key, gets no description; LinkedHashMap keeps it
        // ahead of sharpness so the tooltip order is fixed.
        enchantments.put(new class_6880<>(new class_1887(class_2561.method_43470("Plain")),
                new class_5321<>(new class_2960("pack", "plain"))), 5);
        enchantments.put(book.method_58694(class_9334.field_49643).method_57534().iterator().next(), 5);
        book.method_57379(class_9334.field_49643, new class_9304(enchantments));
        assertEquals(List.of("Enchanted Book", "{gray:Plain V}", "{gray:Sharpness V}", "{dark_gray:Deals extra damage.}"),
                tooltip(book));
    }

    @Test
    void eachToggleOffHidesItsPart() throws Exception {
        String[][] toggles = {
                {"showEnchantDescriptions", "diamond_pickaxe", "Mines blocks faster."},
                {"showDurability", "diamond_pickaxe", "Durability"},
                {"showMiningSpeed", "diamond_pickaxe", "Mining speed"},
                {"showEnchantability", "diamond_pickaxe", "Enchantability"},
                {"showArmorProtection", "netherite_chestplate", "Armor: "},
                {"showArmorToughness", "netherite_chestplate", "Toughness"},
                {"showArmorKnockback", "netherite_chestplate", "Knockback"},
                {"showFoodHunger", "golden_apple", "Hunger"},
                {"showFoodSaturation", "golden_apple", "Saturation"},
                {"showFoodEffects", "golden_apple", "Regeneration"}};
        for (String[] toggle : toggles) {
            // Toggles are turned off one after another without a reset, so each check runs with
            // all earlier ones still off and only the named part must be missing.
            TooltipConfig.class.getField(toggle[0]).setBoolean(null, false);
            assertFalse(tooltip(Game.item(toggle[1])).toString().contains(toggle[2]), toggle[0]);
        }
        // With every part of a block off, its blank line and header go too.
        assertEquals(List.of("Netherite Chestplate"), tooltip(Game.item("netherite_chestplate")));
        // Turning effects back on alone brings back the food block's blank line, but no hunger or
        // saturation lines.
        TooltipConfig.showFoodEffects = true;
        assertEquals(List.of("Golden Apple", "", "{blue:Regeneration II (00:05)}", "{blue:Absorption (02:00)}"),
                tooltip(Game.item("golden_apple")));
    }
}
