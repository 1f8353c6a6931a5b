package numbers

/** A missing number counts as 0; otherwise the whole part. */
fun Double?.toInt(): Int = this?.toInt() ?: 0
