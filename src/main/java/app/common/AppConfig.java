package app.common;

/**
 * The app's settings handed to TaskManager at start; the app sets none yet.
 */
public class AppConfig {
}
