package unnamed

import kotlinx.serialization.Serializable

/** The LUCKY_WHEEL_ITEMS setting: the wheel's item texts and the number of minutes it lands on. */
@Serializable
class WheelConfig(val items: List<String>, val target: Int)
