// Stand-in for the audience SDK's identity alias (no registry serves that SDK).
package com.welredor.android

data class Alias(val tag: String, val identity: String) {
    companion object {
        @JvmStatic
        fun create(tag: String, identity: String): Alias {
            require(tag.isNotBlank()) { "tag is blank" }
            return Alias(tag, identity)
        }
    }
}
