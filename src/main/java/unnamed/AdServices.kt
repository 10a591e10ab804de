/*
 * One shared FrequencyManager; @JvmField makes Java read it as a static field.
 */
package unnamed

/** The ad code's services. */
object AdServices {
    @JvmField
    val frequency = FrequencyManager()
}
