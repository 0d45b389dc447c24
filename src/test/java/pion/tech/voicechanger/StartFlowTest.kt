/*
 * Drives the first-run and later-run flows through AppHost and checks where navigation lands:
 * language choice, the onboarding pages, the premium offer and home. PrefUtil.currentDate and the
 * Constant flags decide the path. A fresh launch shows the language screen, choosing a language
 * stores today's date, and an older stored date sends launch straight to home. The private
 * extensions reach the current onboarding page through ViewPager2's inner RecyclerView, so they
 * only work once the pager has bound its current item.
 */
package pion.tech.voicechanger

import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pion.tech.voicechanger.framework.presentation.home.HomeFragment
import pion.tech.voicechanger.util.Constant
import pion.tech.voicechanger.util.PrefUtil

@RunWith(RobolectricTestRunner::class)
class StartFlowTest {

    /**
     * The first test expects PrefUtil.currentDate to equal this string, so the app must store the
     * day in the same yyyy-MM-dd form. A run that crosses midnight would fail that check.
     */
    private val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())

    /**
     * Taps the language row at the given adapter position, then OK. The !! throws if that row has
     * no bound view holder, for example when it is off screen.
     */
    private fun AppHost.pickLanguage(position: Int) {
        val list = view<RecyclerView>(R.id.rcvLanguage)
        click(list.findViewHolderForAdapterPosition(position)!!.itemView)
        click(R.id.btnOk)
    }

    private fun AppHost.onboardPage(id: Int): View {
        val pager = view<ViewPager2>(R.id.vpMain)
        // ViewPager2 holds its pages in an inner RecyclerView at child 0, so the visible page's
        // views are found through that list's view holder at currentItem.
        val pages = pager.getChildAt(0) as RecyclerView
        return pages.findViewHolderForAdapterPosition(pager.currentItem)!!.itemView.findViewById(id)
    }

    private fun AppHost.onboardPosition() = view<ViewPager2>(R.id.vpMain).currentItem

    @Test
    fun firstRunGoesFromLanguageThroughOnboardingToHome() {
        val app = AppHost().launch()
        assertEquals(R.id.languageFragment, app.destination)

        app.pickLanguage(1) // Español
        assertEquals("es", AppCompatDelegate.getApplicationLocales()[0]!!.language)
        app.scenario.recreate() // the system recreates the activity for the new locale
        app.idle()
        assertEquals(R.id.onboardFragment, app.destination)
        assertEquals(today, PrefUtil.currentDate)

        app.click(app.onboardPage(R.id.iv_next))
        assertEquals(1, app.onboardPosition())
        app.click(app.onboardPage(R.id.iv_back))
        assertEquals(0, app.onboardPosition())
        app.click(app.onboardPage(R.id.iv_next))
        app.click(app.onboardPage(R.id.iv_next))
        assertEquals(2, app.onboardPosition())
        app.view<ViewPager2>(R.id.vpMain).currentItem = 3 // page 3 is swiped past
        app.idle()
        // From page 3, one Next lands on page 4, the page that holds the Pro and Normal choices
        // used below.
        app.click(app.onboardPage(R.id.iv_next))
        assertEquals(4, app.onboardPosition())

        app.click(app.onboardPage(R.id.btnPro))
        app.click(app.onboardPage(R.id.btnBuyIap)) // the store answers unpaid
        assertEquals(R.id.onboardFragment, app.destination)
        // Neither the stored flag nor the in-memory flag may turn on without a paid purchase.
        assertFalse(PrefUtil.isPremium || Constant.isPremium)

        app.click(app.onboardPage(R.id.btnNormal))
        app.click(app.onboardPage(R.id.btnUseVersion))
        assertEquals(R.id.homeFragment, app.destination)
    }

    @Test
    fun backOnFirstRunLanguageIsIgnored() {
        val app = AppHost().launch()
        // The language screen is the start destination on the first run, so back leaves the app on
        // it.
        app.pressBack()
        assertEquals(R.id.languageFragment, app.destination)
    }

    @Test
    fun laterRunOpensHomeWithEffectGridAndTabs() {
        // A stored date other than today makes launch skip language and onboarding.
        PrefUtil.currentDate = "2020-01-01"
        val app = AppHost().launch()
        assertEquals(R.id.homeFragment, app.destination)

        val binding = (app.screen as HomeFragment).binding
        val grid = binding.root.findViewById<RecyclerView>(R.id.rcvListVoiceEffect)
        assertEquals(9, grid.adapter!!.itemCount) // eight presets after "None", then More

        // The pager and the binding's currentScreen both follow the bottom buttons: Tool is index
        // 1 and Home is index 0.
        app.click(binding.btnTool)
        assertEquals(1, binding.viewPager.currentItem)
        assertEquals(1, binding.currentScreen)
        app.click(binding.btnHome)
        assertEquals(0, binding.viewPager.currentItem)
        assertEquals(0, binding.currentScreen)
    }

    @Test
    fun onboardingOpenedAgainTheSameDayIsSkippedWhenRemoteFlagIsOn() {
        val app = AppHost().launch()
        // The date and the flag are set only after launch, so the first screen is still language.
        // The step after the language change then jumps from onboarding straight to home.
        PrefUtil.currentDate = today
        Constant.isLogicFoOn = true
        app.pickLanguage(2)
        app.scenario.recreate()
        app.idle()
        assertEquals(R.id.homeFragment, app.destination)
    }
}
