/*
 * Contract for an event that reports a non-null event name.
 */
package miuix.arch.component;

import androidx.annotation.NonNull;

interface ComponentEvent {
    @NonNull
    String getEventName();
}
