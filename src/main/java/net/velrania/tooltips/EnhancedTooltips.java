/*
 * Client entry point that registers the four tooltip handlers, loads TooltipConfig from disk, and
 * adds three client commands that all open the configuration menu. The handlers read
 * TooltipConfig's static fields each time a tooltip is built, so values loaded after registration
 * still take effect.
 */
package net.velrania.tooltips;

import com.mojang.brigadier.Command;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.class_310;
import net.velrania.tooltips.gui.CategoryConfigScreen;

public class EnhancedTooltips implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        
        FoodTooltipHandler.register();
        ToolTooltipHandler.register();
        ArmorTooltipHandler.register();
        EnchantmentTooltipHandler.register();
        TooltipConfig.load();
        
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) -> {
            // One shared action backs all three command names, and returning 1 reports a single
            // success to Brigadier.
            Command<FabricClientCommandSource> openGuiAction = context -> {
                class_310 client = class_310.method_1551();
                // Schedule the screen change on the client's task queue
                client.method_63588(() -> client.method_1507(new CategoryConfigScreen.MainMenuScreen(null)));
                return 1;
            };

            // Each literal takes no arguments, so typing any of the three names runs the same
            // action.
            dispatcher.register(ClientCommandManager.literal("enhancedtooltips").executes(openGuiAction));
            dispatcher.register(ClientCommandManager.literal("tooltips").executes(openGuiAction));
            dispatcher.register(ClientCommandManager.literal("tooltip").executes(openGuiAction));
        });
    }
}
