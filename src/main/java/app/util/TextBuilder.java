package app.util;

/**
 * Starts a text that callers append to and turn into a String.
 */
public final class TextBuilder {

	public static StringBuilder from(String start) {
		return new StringBuilder(start);
	}
}
