/*
 * Process-wide mutable flags and the three subscription product ids, read and written directly by
 * screens and tests.
 */
package pion.tech.voicechanger.util

object Constant {
    var isPremium = false

    // Set from the remote key "is_logic_fo_on": when on, onboarding is skipped on a second run the
    // same day.
    var isLogicFoOn = false

    const val idIapWeekly = "voicechanger_weekly"
    const val idIapMonthly = "voicechanger_monthly"
    const val idIapYearly = "voicechanger_yearly"
}
