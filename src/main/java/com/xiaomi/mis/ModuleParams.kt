/*
 * Immutable module settings with a Java-friendly builder. create runs a configuration block on a
 * fresh Builder, and fields left unset keep defaults such as type 0.
 */
package com.xiaomi.mis

/**
 * @des 模块参数
 */
class ModuleParams(
    val type: Int,
    val name: String,
) {
    class Builder {
        var type: Int = 0
        var name: String = ""

        fun build(): ModuleParams {
            return ModuleParams(type, name)
        }
    }

    companion object {
        @JvmStatic
        inline fun create(block: Builder.() -> Unit): ModuleParams {
            val builder = Builder()
            builder.block()
            return builder.build()
        }
    }
}
