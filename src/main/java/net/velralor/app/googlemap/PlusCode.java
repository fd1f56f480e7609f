package net.velralor.app.googlemap;

/**
 * Gson model of the "plus_code" object of the geocode response.
 * The app reads none of its values, so it declares no fields and Gson skips them.
 */
public class PlusCode {
}
