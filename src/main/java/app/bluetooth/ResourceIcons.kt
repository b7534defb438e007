/*
 * Builds an Icon from a drawable resource id in the given context.
 */
package app.bluetooth

import android.content.Context
import android.graphics.drawable.Icon

object ResourceIcons {
    fun createIcon(context: Context, resId: Int): Icon {
        return Icon.createWithResource(context, resId)
    }
}
