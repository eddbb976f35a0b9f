package com.calralix.game;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** Reads what the engine stand-in was told: the lines it prints to System.out. */
public class Engine {
	/**
	 * Kept once, when the class loads, so each later listen() wraps the real console and never the
	 * previous wrapper.
	 */
	private static final PrintStream console = System.out;
	private static ByteArrayOutputStream told;

	/** Forgets what was told so far and listens from now on. */
	public static void listen() {
		// A fresh buffer, so lines printed before this call are not counted.
		told = new ByteArrayOutputStream();
		System.setOut(new PrintStream(new OutputStream() {
			@Override
			public void write(int b) {
				// Echoed to the console as well, so the engine's lines still show while a test
				// runs.
				console.write(b);
				told.write(b);
			}
		}, true, StandardCharsets.UTF_8));
	}

	/** The engine's lines since listen() that start with the given call, as "name(args)". */
	public static List<String> told(String call) {
		// Throws if listen() has never run, since told is still null then; "call(" is matched, so
		// a longer name with the same start does not count.
		List<String> lines = new ArrayList<String>();
		for (String line : told.toString(StandardCharsets.UTF_8).split("\n"))
			if (line.startsWith(call + "("))
				lines.add(line);
		return lines;
	}
}
