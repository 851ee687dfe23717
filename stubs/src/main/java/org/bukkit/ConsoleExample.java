// Stand-in for the Bukkit API (the host: Minecraft's server), written only for the calls this plug-in makes.
// A console example: it starts the stand-in server with the plug-in and reads one line at a time:
//   join NAME [PERMISSION ...]   ("*" grants every permission)
//   chat NAME TEXT               (TEXT that starts with / runs that command)
//   click NAME SLOT
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.bukkit.entity.Player;

public class ConsoleExample {
	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."));
		server.load();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while ((line = in.readLine()) != null) {
			String[] words = line.trim().split(" +", 3);
			Player player = words.length > 1 ? server.getPlayerExact(words[1]) : null;
			try {
				if (words[0].equals("join") && words.length > 1) {
					String[] all = line.trim().split(" +");
					server.join(all[1], Arrays.copyOfRange(all, 2, all.length));
				} else if (words[0].equals("chat") && player != null && words.length == 3) {
					server.chat(player, words[2]);
				} else if (words[0].equals("click") && player != null && words.length == 3) {
					server.click(player, Integer.parseInt(words[2]));
				} else if (!line.trim().isEmpty()) {
					System.out.println("Say: join NAME [PERMISSION ...], chat NAME TEXT or click NAME SLOT, for a NAME that joined");
				}
			} catch (RuntimeException e) {
				// As a server does, the error is logged and the server goes on.
				e.printStackTrace();
			}
		}
	}
}
