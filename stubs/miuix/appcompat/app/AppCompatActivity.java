/*
 * Stands in for the vendor UI framework's miuix.appcompat.app.AppCompatActivity (not on Maven
 * Central): the base activity of the app's dialog hosts. They use only the platform Activity's
 * members, so this is the platform Activity.
 */
package miuix.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
