/*
 * Stands in for the vendor app framework's miuix.arch.component.AbsComponentManagerApplication (not
 * on Maven Central): the base of the app's Application. The app registers its components itself
 * (MisApplication.registerComponents), so this is the platform Application.
 */
package miuix.arch.component;

import android.app.Application;

public abstract class AbsComponentManagerApplication extends Application {
}
