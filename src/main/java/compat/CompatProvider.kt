/*
 * Chooses the provider by platform level: ModernProvider on API 34 or later, otherwise the base
 * class's choice.
 */
package compat

import android.os.Build
import base.BaseProvider
import modern.ModernProvider
import provider.Provider

open class CompatProvider : BaseProvider() {

    override fun createProvider(): Provider {
        val isSdk34 = isSdkNullOrAtLeast(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)

        return if (isSdk34) {
            ModernProvider()
        } else {
            super.createProvider()
        }
    }

    // An unknown SDK level counts as new enough
    fun isSdkNullOrAtLeast(version: Int): Boolean = SDK_INT == null || SDK_INT >= version

    private companion object {
        /**
         * Read by reflection once, when the companion is initialized. A lookup failure, a non-Int
         * value, or a value of 0 or below leaves null, which isSdkNullOrAtLeast treats as new
         * enough.
         */
        val SDK_INT: Int? = try {
            val versionClass = Class.forName("android.os.Build\$VERSION")
            val field = versionClass.getField("SDK_INT")
            field.get(null) as? Int
        } catch (e: Throwable) {
            null
        }.takeIf { it != null && it > 0 }
    }
}
