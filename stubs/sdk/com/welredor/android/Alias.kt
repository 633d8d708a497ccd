// Stand-in for the audience SDK's identity alias (no registry serves that SDK). The identity goes
// nowhere (see Welredor), so an alias holds no values.
package com.welredor.android

class Alias private constructor() {
    companion object {
        @JvmStatic
        fun create(tag: String, identity: String): Alias = Alias()
    }
}
