// Stand-in for Brigadier's CommandContext, handed to the command that runs.
package com.mojang.brigadier.context;

public class CommandContext<S> {
}
