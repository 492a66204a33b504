/*
 * Holds the tooltip switches and two food colors as static fields that every handler reads, and
 * keeps them in a pretty-printed JSON file in Fabric's config directory. When no file exists, load
 * writes a new one from the current values; otherwise it reads the file into ConfigData and copies
 * each field back. save and resetToDefaults go the other way. ConfigData is the on-disk shape:
 * booleans are stored as-is, and colors are stored as names from method_537 and mapped back
 * through method_533 on load.
 */
package net.velrania.tooltips;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.nio.file.Path;
import java.util.Objects;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_124;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TooltipConfig {
    public static boolean showEnchantDescriptions = true;
    public static boolean showDurability = true;
    public static boolean showMiningSpeed = true;
    public static boolean showEnchantability = true;
    
    public static boolean showArmorProtection = true;
    public static boolean showArmorKnockback = true;
    public static boolean showArmorToughness = true;

    public static boolean showFoodHunger = true;
    public static boolean showFoodSaturation = true;
    public static boolean showFoodEffects = true;

    // Default colors mapped to Minecraft's legacy color formatting system
    public static class_124 hungerFoodColor = class_124.field_1065;
    public static class_124 saturationFoodColor = class_124.field_1054;

    public static final Logger LOGGER = LoggerFactory.getLogger("enhanced-tooltips-config");

    private static final Path CONFIG_PATH = FabricLoader.getInstance().getConfigDir().resolve("enhancedtooltips.json");
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    public static void load() {
        File file = CONFIG_PATH.toFile();
        // With no file, the current values are saved and nothing is read.
        if (!file.exists()) {
            LOGGER.info("No config file found, creating a new one.");
            save();
            return;
        }

        // This first read only logs success or failure, and its result is not applied.
        try (FileReader reader = new FileReader(file)) {
            ConfigData data = GSON.fromJson(reader, ConfigData.class);
            LOGGER.info("Config loaded successfully.");
        } catch (Exception e) {
            LOGGER.error("Failed to load config!", e);
        }

        try (FileReader reader = new FileReader(file)) {
            ConfigData data = GSON.fromJson(reader, ConfigData.class);
            // fromJson gives null for an empty file, which leaves every field unchanged.
            if (data != null) {
                // Gson creates ConfigData through its no-argument constructor, whose initializers
                // copy the current statics. As a result, keys missing from the file keep their
                // current values.
                showEnchantDescriptions = data.showEnchantDescriptions;
                showDurability = data.showDurability;
                showMiningSpeed = data.showMiningSpeed;
                showEnchantability = data.showEnchantability;
                
                showArmorProtection = data.showArmorProtection;
                showArmorKnockback = data.showArmorKnockback;
                showArmorToughness = data.showArmorToughness;
                
                showFoodHunger = data.showFoodHunger;
                showFoodSaturation = data.showFoodSaturation;
                showFoodEffects = data.showFoodEffects;
                
                // Mapping the stored color name back to the enum; an unknown name keeps the current color
                hungerFoodColor = Objects.requireNonNullElse(class_124.method_533(data.hungerFoodColor), hungerFoodColor);
                saturationFoodColor = Objects.requireNonNullElse(class_124.method_533(data.saturationFoodColor), saturationFoodColor);
            }
        } catch (Exception e) {
            // Read or parse failures are only printed and leave the static fields as they were.
            e.printStackTrace();
        }
    }

    public static void save() {
        // FileWriter replaces the whole file. A failure is only printed, so callers see no error.
        try (FileWriter writer = new FileWriter(CONFIG_PATH.toFile())) {
            // A new ConfigData snapshots the statics at this moment, so save always writes the
            // current values.
            GSON.toJson(new ConfigData(), writer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Temporary structure to serialize Enums as simple strings/bools
    private static class ConfigData {
        /**
         * Each field initializer copies the matching static, which both save and Gson
         * deserialization rely on.
         */
        boolean showEnchantDescriptions = TooltipConfig.showEnchantDescriptions;
        boolean showDurability = TooltipConfig.showDurability;
        boolean showMiningSpeed = TooltipConfig.showMiningSpeed;
        boolean showEnchantability = TooltipConfig.showEnchantability;

        boolean showArmorProtection = TooltipConfig.showArmorProtection;
        boolean showArmorKnockback = TooltipConfig.showArmorKnockback;
        boolean showArmorToughness = TooltipConfig.showArmorToughness;
        
        boolean showFoodHunger = TooltipConfig.showFoodHunger;
        boolean showFoodSaturation = TooltipConfig.showFoodSaturation;
        boolean showFoodEffects = TooltipConfig.showFoodEffects;
        
        String hungerFoodColor = TooltipConfig.hungerFoodColor.method_537();
        String saturationFoodColor = TooltipConfig.saturationFoodColor.method_537();
    }

    /**
     * These values must match the static field initializers, and save writes the reset to disk
     * immediately.
     */
    public static void resetToDefaults() {
        showEnchantDescriptions = true;
        showDurability = true;
        showMiningSpeed = true;
        showEnchantability = true;

        showArmorProtection = true;
        showArmorKnockback = true;
        showArmorToughness = true;
        
        showFoodHunger = true;
        showFoodSaturation = true;
        showFoodEffects = true;

        hungerFoodColor = class_124.field_1065;
        saturationFoodColor = class_124.field_1054;

        save();
    }
}
