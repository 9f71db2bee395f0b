/*
 * Annotation declaring a plugin's version and whether it preloads; both elements are required.
 */
package galnofen.android.core.plugin.anotations;

public @interface Plugin {
	String version();
	boolean preload();
}
