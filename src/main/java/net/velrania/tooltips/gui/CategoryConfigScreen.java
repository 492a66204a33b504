/*
 * Provides two nested menus for editing the static fields of TooltipConfig. The main menu's
 * category buttons each open a CategoryScreen, passing a type string such as "tools" that decides
 * which toggle buttons are built. For food, the screen also builds color swatch buttons. Every
 * toggle or swatch click writes its new value straight into TooltipConfig, relabels its own button
 * and calls TooltipConfig.save(). Both screens keep the screen they were opened from and return to
 * it through their bottom button.
 */
package net.velrania.tooltips.gui;

import java.util.function.Consumer;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.velrania.tooltips.TooltipConfig;

public class CategoryConfigScreen {

    public static class MainMenuScreen extends class_437 {
        private final class_437 parent;

        public MainMenuScreen(class_437 parent) {
            super(class_2561.method_43471("config.tooltips.title"));
            this.parent = parent;
        }

        @Override
        protected void method_25426() {
            super.method_25426();
            // Buttons are centred on cx; with field_22789 = 400, cx is 200 and each 160-wide
            // button starts at x 120.
            int cx = this.field_22789 / 2;
            int btnW = 160;
            
            int yStart = 60;
            int spacing = 30;

            // The category rows sit at y 60, 90, 120 and 150. Each one passes this menu as parent,
            // so Back in CategoryScreen returns here. The second argument becomes that screen's
            // title and the third selects its toggles.
            this.method_37063(class_4185.method_46430(class_2561.method_43471("config.tooltips.enchantments"), b -> this.field_22787.method_1507(new CategoryScreen(this, "Enchantments", "enchantments")))
                    .method_46434(cx - btnW / 2, yStart, btnW, 20).method_46431());

            this.method_37063(class_4185.method_46430(class_2561.method_43471("config.tooltips.tools"), b -> this.field_22787.method_1507(new CategoryScreen(this, "Tools", "tools")))
                    .method_46434(cx - btnW / 2, yStart + spacing, btnW, 20).method_46431());

            this.method_37063(class_4185.method_46430(class_2561.method_43471("config.tooltips.armor"), b -> this.field_22787.method_1507(new CategoryScreen(this, "Armor", "armor")))
                    .method_46434(cx - btnW / 2, yStart + spacing * 2, btnW, 20).method_46431());

            this.method_37063(class_4185.method_46430(class_2561.method_43471("config.tooltips.food"), b -> this.field_22787.method_1507(new CategoryScreen(this, "Food", "food")))
                    .method_46434(cx - btnW / 2, yStart + spacing * 3, btnW, 20).method_46431());

            // Anchored 30 px above the bottom edge rather than below the list, and returns to the
            // parent given to the constructor.
            this.method_37063(class_4185.method_46430(class_2561.method_43471("config.tooltips.close"), b -> this.field_22787.method_1507(parent))
                    .method_46434(cx - 50, this.field_22790 - 30, 100, 20).method_46431());
            
            // Sits at 60 + 30 * 4 + 10 = 190, leaving a 10 px gap below the last category row.
            this.method_37063(class_4185.method_46430(class_2561.method_43471("config.tooltips.reset").method_27692(class_124.field_1061), b -> {
                TooltipConfig.resetToDefaults();
            }).method_46434(cx - btnW / 2, yStart + spacing * 4 + 10, btnW, 20).method_46431());
        }

        @Override
        public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
            // The backdrop is filled before super draws the buttons, so the buttons appear on top
            // of it.
            context.method_25294(0, 0, this.field_22789, this.field_22790, 0xBF000000);
            super.method_25394(context, mouseX, mouseY, delta);
            context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 20, 0xFFFFFFFF);
            
            // Drawn at y 40, between the title at 20 and the first button at 60.
            context.method_27534(this.field_22793, 
                class_2561.method_43471("config.tooltips.select").method_27692(class_124.field_1080), 
                this.field_22789 / 2, 40, 0xFFFFFFFF);
        }
    }

    public static class CategoryScreen extends class_437 {
        private final class_437 parent;
        /**
         * Only "enchantments", "tools", "armor" and "food" produce toggles and a category label;
         * any other string yields just the Back button.
         */
        private final String categoryType;

        public CategoryScreen(class_437 parent, String title, String categoryType) {
            super(class_2561.method_43470(title));
            this.parent = parent;
            this.categoryType = categoryType;
        }

        // Cycles the hunger color to the next one in the fixed order
        private class_124 nextHungerColor() {
            // The order is field_1065, field_1060, field_1054, field_1075, field_1076, field_1061,
            // field_1080, field_1068, then back to field_1065 through the default branch. The
            // default also catches any value outside the list.
            return switch (TooltipConfig.hungerFoodColor) {
                case field_1065 -> class_124.field_1060;
                case field_1060 -> class_124.field_1054;
                case field_1054 -> class_124.field_1075;
                case field_1075 -> class_124.field_1076;
                case field_1076 -> class_124.field_1061;
                case field_1061 -> class_124.field_1080;
                case field_1080 -> class_124.field_1068;
                default -> class_124.field_1065;
            };
        }

        // Cycles the saturation color to the next one in the fixed order
        private class_124 nextSaturationColor() {
            // The loop is field_1054, field_1060, field_1065, field_1075, field_1076, field_1061,
            // field_1080, field_1068, then back to field_1054 through the default branch. Unlisted
            // values also land on field_1054.
            return switch (TooltipConfig.saturationFoodColor) {
                case field_1065 -> class_124.field_1075;
                case field_1060 -> class_124.field_1065;
                case field_1054 -> class_124.field_1060;
                case field_1075 -> class_124.field_1076;
                case field_1076 -> class_124.field_1061;
                case field_1061 -> class_124.field_1080;
                case field_1080 -> class_124.field_1068;
                default -> class_124.field_1054;
            };
        }

        @Override
        protected void method_25426() {
            super.method_25426();
            int cx = this.field_22789 / 2;
            int yStart = 60;
            int btnW = 200;
            int spacing = 25;
            // Row counter: row n is placed at y 60 + 25 * n, so three tool toggles sit at 60, 85
            // and 110.
            int i = 0;

            switch (categoryType) {
                case "enchantments" -> {
                    // The initial label is taken from the field's value now. Because of this,
                    // rebuilding the widgets always shows the current config.
                    addConfigButton("config.tooltips.show_descriptions", TooltipConfig.showEnchantDescriptions, v -> TooltipConfig.showEnchantDescriptions = v, cx, yStart + (spacing * i++), btnW);
                }
                case "tools" -> {
                    addConfigButton("config.tooltips.show_durability", TooltipConfig.showDurability, v -> TooltipConfig.showDurability = v, cx, yStart + (spacing * i++), btnW);
                    addConfigButton("config.tooltips.show_mining", TooltipConfig.showMiningSpeed, v -> TooltipConfig.showMiningSpeed = v, cx, yStart + (spacing * i++), btnW);
                    addConfigButton("config.tooltips.show_enchantability", TooltipConfig.showEnchantability, v -> TooltipConfig.showEnchantability = v, cx, yStart + (spacing * i++), btnW);
                }
                case "armor" -> {
                    addConfigButton("config.tooltips.show_protection", TooltipConfig.showArmorProtection, v -> TooltipConfig.showArmorProtection = v, cx, yStart + (spacing * i++), btnW);
                    addConfigButton("config.tooltips.show_knockback", TooltipConfig.showArmorKnockback, v -> TooltipConfig.showArmorKnockback = v, cx, yStart + (spacing * i++), btnW);
                    addConfigButton("config.tooltips.show_toughness", TooltipConfig.showArmorToughness, v -> TooltipConfig.showArmorToughness = v, cx, yStart + (spacing * i++), btnW);
                }
                case "food" -> {
                    // HUNGER
                    int hungerY = yStart + spacing * i;
                    // The y is captured before i advances so the toggle and its swatch share a
                    // row: hunger at 60, saturation at 85 and effects at 110.
                    addConfigButton("config.tooltips.show_hunger", TooltipConfig.showFoodHunger, v -> TooltipConfig.showFoodHunger = v, cx, hungerY, btnW);
                    i++;
                    // The 20-wide swatch starts at cx - 125 and ends at cx - 105. That leaves 5 px
                    // before the 200-wide toggle, which starts at cx - 100.
                    this.method_37063(class_4185.method_46430(class_2561.method_43470("⬤").method_27692(TooltipConfig.hungerFoodColor), b -> {
                        // The field must be updated before the new message is built, because that
                        // message reads the colour from TooltipConfig.
                        TooltipConfig.hungerFoodColor = nextHungerColor();
                        b.method_25355(class_2561.method_43470("⬤").method_27692(TooltipConfig.hungerFoodColor));
                        TooltipConfig.save();
                    }).method_46434(cx - btnW / 2 - 25, hungerY, 20, 20).method_46431());

                    // SATURATION
                    int saturationY = yStart + spacing * i;
                    addConfigButton("config.tooltips.show_saturation", TooltipConfig.showFoodSaturation, v -> TooltipConfig.showFoodSaturation = v, cx, saturationY, btnW);
                    i++;
                    this.method_37063(class_4185.method_46430(class_2561.method_43470("⬤").method_27692(TooltipConfig.saturationFoodColor), b -> {
                        TooltipConfig.saturationFoodColor = nextSaturationColor();
                        b.method_25355(class_2561.method_43470("⬤").method_27692(TooltipConfig.saturationFoodColor));
                        TooltipConfig.save();
                    }).method_46434(cx - btnW / 2 - 25, saturationY, 20, 20).method_46431());

                    // Uses the inline i++ form since it needs no companion swatch; it lands on row
                    // 2 at y 110.
                    addConfigButton("config.tooltips.show_effects", TooltipConfig.showFoodEffects, v -> TooltipConfig.showFoodEffects = v, cx, yStart + (spacing * i++), btnW);
                }
                default -> {
                }
            }

            // Always added, whatever categoryType is, so every variant can return to its parent.
            this.method_37063(class_4185.method_46430(class_2561.method_43471("config.tooltips.back"), b -> this.field_22787.method_1507(parent))
                    .method_46434(cx - 50, this.field_22790 - 30, 100, 20).method_46431());
        }

        /**
         * Builds one on/off button for a boolean TooltipConfig field. The label starts from
         * currentVal, while the click handler goes through getValForLabel and setter.
         */
        private void addConfigButton(String key, boolean currentVal, Consumer<Boolean> setter, int x, int y, int w) {
            this.method_37063(class_4185.method_46430(formatLabel(key, currentVal), b -> {
                // The captured currentVal goes stale after the first click, so the live field is
                // read each time. For example, true becomes false, and the next click reads false
                // and writes true. A key missing from getValForLabel reads false, so each click
                // writes true.
                boolean newVal = !getValForLabel(key); // reload from config
                setter.accept(newVal);
                b.method_25355(formatLabel(key, newVal));
                TooltipConfig.save();
            }).method_46434(x - w / 2, y, w, 20).method_46431());
        }

        /**
         * Combines the text for key + ".label", a literal ": " and the on or off text, each styled
         * with its own class_124 value.
         */
        private class_2561 formatLabel(String key, boolean enabled) {
            return class_2561.method_43471(key + ".label").method_10852(class_2561.method_43470(": "))
                    .method_10852(enabled ? class_2561.method_43471("config.tooltips.on").method_27692(class_124.field_1060) : class_2561.method_43471("config.tooltips.off").method_27692(class_124.field_1061));
        }

        /**
         * Maps each key passed to addConfigButton back to its field. A new toggle needs a case
         * here with the same key string.
         */
        private boolean getValForLabel(String key) {
            return switch (key) {
                case "config.tooltips.show_descriptions" -> TooltipConfig.showEnchantDescriptions;
                case "config.tooltips.show_durability" -> TooltipConfig.showDurability;
                case "config.tooltips.show_mining" -> TooltipConfig.showMiningSpeed;
                case "config.tooltips.show_enchantability" -> TooltipConfig.showEnchantability;
                case "config.tooltips.show_protection" -> TooltipConfig.showArmorProtection;
                case "config.tooltips.show_knockback" -> TooltipConfig.showArmorKnockback;
                case "config.tooltips.show_toughness" -> TooltipConfig.showArmorToughness;
                case "config.tooltips.show_hunger" -> TooltipConfig.showFoodHunger;
                case "config.tooltips.show_saturation" -> TooltipConfig.showFoodSaturation;
                case "config.tooltips.show_effects" -> TooltipConfig.showFoodEffects;
                default -> false;
            };
        }

        @Override
        public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
            context.method_25294(0, 0, this.field_22789, this.field_22790, 0xBF000000);
            super.method_25394(context, mouseX, mouseY, delta);
            // The title built from the constructor's string is drawn at y 20 with field_1067
            // formatting added.
            context.method_27534(this.field_22793, this.field_22785.method_27661().method_27692(class_124.field_1067), this.field_22789 / 2, 20, 0xFFFFFFFF);
            
            class_2561 catLabel = getCategoryLabel();
            // getCategoryLabel returns null for unknown types, so this check skips the line at y
            // 45 instead of drawing nothing.
            if (catLabel != null) {
                context.method_27534(this.field_22793, catLabel, this.field_22789 / 2, 45, 0xFFFFFFFF);
            }
        }

        private class_2561 getCategoryLabel() {
            return switch (categoryType) {
                case "enchantments" -> class_2561.method_43471("config.tooltips.settings.enchantment");
                case "tools" -> class_2561.method_43471("config.tooltips.settings.tool");
                case "armor" -> class_2561.method_43471("config.tooltips.settings.armor");
                case "food" -> class_2561.method_43471("config.tooltips.settings.food");
                default -> null;
            };
        }
    }
}
