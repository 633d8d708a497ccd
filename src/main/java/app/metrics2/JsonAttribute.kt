package app.metrics2

/** Simple representation of a JSON attribute. */
data class JsonAttribute(val key: String, val value: Any)
