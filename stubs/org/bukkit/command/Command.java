// Stand-in for the Bukkit API: a command that a server routes to a plug-in.
package org.bukkit.command;

public class Command {
}
