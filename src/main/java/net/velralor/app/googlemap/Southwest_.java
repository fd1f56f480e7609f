package net.velralor.app.googlemap;

/**
 * Gson model of the "southwest" corner of a viewport.
 * The app reads none of its values, so it declares no fields and Gson skips them.
 */
public class Southwest_ {
}
