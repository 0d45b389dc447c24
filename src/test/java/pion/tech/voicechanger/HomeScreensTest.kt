/*
 * Robolectric tests of the screens reached from home. They cover navigation to Settings, Premium
 * and Saved, the exit dialog, permission denials, the settings rows and a language change, the
 * subscription screen with no store, a reported purchase, and the Saved lists with their players.
 * Each test starts through AppHost.launchHome as a returning user. It then checks destinations,
 * view states, started intents and dialogs. The Saved test writes real media with ffmpeg into
 * shared storage before launch, so that tool must be installed.
 */
package pion.tech.voicechanger

import android.Manifest
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.example.libiap.IAPConnector
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import pion.datlt.libads.AdsController
import pion.datlt.libads.utils.AdsConstant
import pion.tech.voicechanger.framework.presentation.iap.IapFragment
import pion.tech.voicechanger.framework.presentation.save.pager.audio.SavedAudioViewHolder
import pion.tech.voicechanger.framework.presentation.save.pager.video.SavedVideoViewHolder
import pion.tech.voicechanger.framework.presentation.onboard.viewonboard.OnboardingViewHolder5.SubscriptionType
import pion.tech.voicechanger.util.Constant
import pion.tech.voicechanger.util.PrefUtil

/** The screens that home opens itself: Settings, Premium (IAP), Saved and the exit dialog. */
@RunWith(RobolectricTestRunner::class)
class HomeScreensTest {

    private fun home(): AppHost {
        // Asserts the start landed on home, so a later failure is not a start-up problem in
        // disguise.
        return AppHost().launchHome().also { assertEquals(R.id.homeFragment, it.destination) }
    }

    /**
     * nextStartedActivity removes the intent it returns, so each call sees the next one. Only an
     * ACTION_VIEW intent gives a link; any other intent, or none, gives null.
     */
    private fun AppHost.nextBrowserUrl(): String? = onActivity { shadowOf(it).nextStartedActivity }
        ?.takeIf { it.action == Intent.ACTION_VIEW }?.dataString

    private fun AppHost.idleUntil(condition: () -> Boolean) {
        // Up to 100 tries of 50 ms real time and 50 ms looper time, about 5 s, ending in a plain
        // assertTrue failure.
        repeat(100) { if (condition()) return; Thread.sleep(50); idle(50) }
        assertTrue(condition())
    }

    @Test
    fun homeButtonsOpenTheirScreensAndBackAsksBeforeExit() {
        val app = home()
        app.click(R.id.btnSetting)
        assertEquals(R.id.settingFragment, app.destination)
        // Each screen is left with back before the next button, so every one is opened from home.
        app.pressBack()
        app.click(R.id.btnPremium)
        assertEquals(R.id.iapFragment, app.destination)
        app.pressBack()
        // The media permissions are granted only now, just before Saved needs them.
        shadowOf(ApplicationProvider.getApplicationContext<Application>())
            .grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO)
        app.click(R.id.btnSaved)
        assertEquals(R.id.savedFragment, app.destination)
        app.pressBack()
        assertEquals(R.id.homeFragment, app.destination)

        // Back on home does not leave the app. It shows the exit dialog and the viewExit overlay.
        app.pressBack()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(View.VISIBLE, app.view<View>(R.id.viewExit).visibility)
        // No closes the dialog, hides the overlay and stays on home.
        app.click(dialog.findViewById<View>(R.id.tvNo))
        assertFalse(dialog.isShowing)
        assertEquals(View.GONE, app.view<View>(R.id.viewExit).visibility)
        assertEquals(R.id.homeFragment, app.destination)
    }

    /** The user denies the permission that the screen asked for last. */
    private fun AppHost.deny(permission: String) = onActivity {
        // The last request must be for this permission alone, so a combined request fails here.
        val request = shadowOf(it).lastRequestedPermission
        assertEquals(listOf(permission), request.requestedPermissions.toList())
        // Handed to the activity as a denial, as the system does after the user refuses.
        it.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
    }

    @Test
    fun deniedAudioPermissionKeepsHome() {
        val app = home()
        app.click(R.id.btnTool)
        app.click(R.id.btnVoiceChanger)
        // The voice changer asks for audio access, and refusing it keeps the app on home.
        app.deny(Manifest.permission.READ_MEDIA_AUDIO)
        app.idle()
        assertEquals(R.id.homeFragment, app.destination)
    }

    @Test
    fun deniedNotificationsAreNotAskedAgainWhenHomeResumes() {
        val app = home()
        // Home asks for notifications as soon as it opens, so that request is the last one.
        app.deny(Manifest.permission.POST_NOTIFICATIONS)
        val asked = app.onActivity { shadowOf(it).lastRequestedPermission }
        // The permission dialog pauses the screen; closing it resumes it.
        app.scenario.moveToState(Lifecycle.State.STARTED)
        app.scenario.moveToState(Lifecycle.State.RESUMED)
        // assertSame passes only when no new request object exists, meaning home did not ask again
        // on resume.
        assertSame(asked, app.onActivity { shadowOf(it).lastRequestedPermission })
    }

    @Test
    fun settingsOpenPagesDialogAndLanguageThenComeBackThroughSplash() {
        val app = home()
        app.click(R.id.btnSetting)
        assertEquals("Version 1.1.6", app.view<TextView>(R.id.txvVersion).text)
        // The ads stand-in requires no consent; the reset and inspector rows are always hidden.
        listOf(R.id.btnGDPR, R.id.btnResetGDPR, R.id.btnResetIap, R.id.btnOpenInspector)
            .forEach { assertEquals(View.GONE, app.view<View>(it).visibility) }

        app.click(R.id.btnPolicy)
        // Each link is read from the intent the click started, without opening anything.
        assertEquals("https://policy.example/app-policy", app.nextBrowserUrl())
        app.click(R.id.btnIapManager)
        assertEquals(
            "https://play.google.com/store/account/subscriptions?&package=pion.tech.voicechanger",
            app.nextBrowserUrl()
        )
        app.click(R.id.btnDeveloper)
        // The developer row opens a dialog, and its close button dismisses it.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        app.click(dialog.findViewById<View>(R.id.btnClose))
        assertFalse(dialog.isShowing)

        app.click(R.id.btnBack)
        assertEquals(R.id.homeFragment, app.destination)
        app.click(R.id.btnSetting)
        // The language list opened from settings, where row 1 is picked and confirmed.
        app.click(R.id.btnLanguage)
        assertEquals(R.id.languageFragment, app.destination)
        val list = app.view<RecyclerView>(R.id.rcvLanguage)
        app.click(list.findViewHolderForAdapterPosition(1)!!.itemView)
        app.click(R.id.btnOk)
        // Row 1 sets Spanish as the application locale.
        assertEquals("es", AppCompatDelegate.getApplicationLocales()[0]!!.language)
        app.scenario.recreate() // the system recreates the activity for the new locale
        app.idle()
        // After the recreate the app passes through splash again and lands on home, leaving splash
        // below it on the back stack.
        assertEquals(R.id.homeFragment, app.destination)
        assertEquals(R.id.splashFragment, app.navHost.navController.previousBackStackEntry!!.destination.id)
        // The from-setting flag is cleared once that trip is done.
        assertFalse(PrefUtil.isChangeLanguageFromSetting)
    }

    @Test
    fun iapMarksTheChosenPlanAndStaysUnpaidWithoutAStore() {
        val app = home()
        app.click(R.id.btnPremium)
        val binding = (app.screen as IapFragment).binding
        // The screen opens with the monthly plan selected.
        assertEquals(View.VISIBLE, binding.viewNoAds.visibility)
        assertEquals(SubscriptionType.MONTHLY, binding.currentSubsType)
        val blue = ContextCompat.getColor(app.navHost.requireContext(), R.color.blue)
        val white = ContextCompat.getColor(app.navHost.requireContext(), R.color.white)
        // Each plan button selects its type and ends the detail text with its word. Only the
        // selected button turns blue, and the rest stay white.
        for ((button, type, word) in listOf(
            Triple(binding.btnWeekly, SubscriptionType.WEEKLY, "weekly"),
            Triple(binding.btnYearly, SubscriptionType.YEARLY, "yearly"),
            Triple(binding.btnMonthly, SubscriptionType.MONTHLY, "monthly")
        )) {
            app.click(button)
            assertEquals(type, binding.currentSubsType)
            assertTrue(binding.txvDetailIap.text.endsWith(" $word"))
            listOf(binding.btnWeekly, binding.btnMonthly, binding.btnYearly).forEach {
                assertEquals(if (it == button) blue else white, it.backgroundTintList!!.defaultColor)
            }
        }
        // Empty because no prices come back.
        assertEquals("", binding.txvMonthlyPrice.text.toString()) // the store gives no prices

        // Neither buy nor next leaves the screen or sets any premium flag, and no browser is
        // opened.
        app.click(binding.btnBuyIap)
        app.click(binding.ivNext)
        assertEquals(R.id.iapFragment, app.destination)
        assertFalse(Constant.isPremium || AdsConstant.isPremium || PrefUtil.isPremium)
        assertNull(app.nextBrowserUrl())

        app.click(binding.btnRestore)
        assertEquals(
            "https://play.google.com/store/account/subscriptions?&package=pion.tech.voicechanger",
            app.nextBrowserUrl()
        )
        app.click(binding.btnTermOfUse)
        assertEquals("https://voicechanger.example/terms", app.nextBrowserUrl())
        // blockOpenAds stays set while the IAP screen is shown.
        assertTrue(AdsController.blockOpenAds)
        app.click(binding.ivBack)
        assertEquals(R.id.homeFragment, app.destination)
    }

    @Test
    fun aReportedPurchaseSetsPremiumAndRestartsTheApp() {
        val app = home()
        app.click(R.id.btnPremium)
        // One reported monthly purchase sets all three premium flags together.
        IAPConnector.notifyPurchaseForTest(Constant.idIapMonthly)
        assertTrue(Constant.isPremium && AdsConstant.isPremium && PrefUtil.isPremium)
        app.idle()
        // The purchase then restarts the app with a new intent.
        val restart = app.onActivity { shadowOf(it).nextStartedActivity }
        assertEquals(Intent.ACTION_MAIN, restart.action)
        // Only the two clear flags are masked out, so any other flags on the intent do not matter.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP,
            restart.flags and (Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP))
    }

    @Test
    fun savedListsTheAppsAudioAndVideoPlaysOneAtATimeAndOpensVideos() {
        val storage = Environment.getExternalStorageDirectory()
        // Makes real media of the given length from an ffmpeg lavfi source, with -y replacing a
        // file left from an earlier run.
        fun make(path: String, seconds: Int, vararg input: String) = File(storage, path).also {
            it.parentFile!!.mkdirs()
            val args = listOf("ffmpeg", "-v", "error", "-y") + input + listOf("-t", "$seconds", it.path)
            assertEquals(0, ProcessBuilder(args).start().waitFor())
        }
        val robot = make("Music/PionVoiceChanger/Robot take.mp3", 4, "-f", "lavfi", "-i", "sine=f=440")
        // 86 400 000 ms is one day.
        robot.setLastModified(System.currentTimeMillis() - 86_400_000) // older: listed after the newer one
        val giant = make("Music/PionVoiceChanger/Giant take.wav", 5, "-f", "lavfi", "-i", "sine=f=220")
        // Lies outside the app's folder, so it must not be listed.
        make("Music/Other song.mp3", 3, "-f", "lavfi", "-i", "sine=f=330")
        val clip = make("Movies/PionVoiceChanger/Monster clip.mp4", 2, "-f", "lavfi", "-i", "testsrc=s=160x120:r=10", "-pix_fmt", "yuv420p")
        // The expected detail line is the length, then the file's modified time in the device
        // locale.
        fun detail(length: String, file: File) = "$length - " + SimpleDateFormat("HH:mm / d MMM yyyy", Locale.getDefault()).format(Date(file.lastModified()))
        val players = mutableListOf<MediaPlayer>()
        // Records every MediaPlayer the app creates, in order.
        ShadowMediaPlayer.setCreateListener { player, _ -> players += player }
        shadowOf(ApplicationProvider.getApplicationContext<Application>())
            .grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO)

        val app = home()
        app.click(R.id.btnSaved)
        val pager = app.view<ViewPager2>(R.id.viewPager)
        val pages = pager.getChildAt(0) as RecyclerView
        fun page(position: Int) = pages.findViewHolderForAdapterPosition(position)?.itemView as RecyclerView?
        fun RecyclerView.row(position: Int) = findViewHolderForAdapterPosition(position)!!.itemView
        fun View.texts() = (this as ViewGroup).allTexts()
        // Two rows, because the third mp3 lies outside the app's folder.
        app.idleUntil { page(0)!!.adapter!!.itemCount == 2 }
        val audio = page(0)!!
        val audioPage = pages.findViewHolderForAdapterPosition(0) as SavedAudioViewHolder
        // Lengths show as mm:ss, e.g. 5 s gives 00:05, with the newest file first.
        assertEquals(listOf("Giant take", detail("00:05", giant)), audio.row(0).texts().take(2))
        assertEquals(listOf("Robot take", detail("00:04", robot)), audio.row(1).texts().take(2))

        // A tap plays a row with a new player.
        app.click(audio.row(0))
        assertEquals(1, players.size)
        assertTrue(players[0].isPlaying)
        fun released(player: MediaPlayer) = shadowOf(player).state == ShadowMediaPlayer.State.END
        // Tapping another row releases the first player (state END) and starts a second one, so
        // only one plays at a time.
        app.click(audio.row(1))
        assertFalse(players[0].isPlaying)
        assertTrue(released(players[0]))
        assertTrue(players[1].isPlaying)
        // Tapping the playing row stops it and releases it as well.
        app.click(audio.row(1))
        assertFalse(players[1].isPlaying)
        assertTrue(released(players[1]))

        // Set directly, and the video page fills later, so the test waits for its row.
        pager.currentItem = 1 // swiped to the video page
        app.idleUntil { page(1)?.adapter?.itemCount == 1 }
        assertEquals(listOf("Monster clip", detail("00:02", clip)), page(1)!!.row(0).texts().take(2))
        app.click(page(1)!!.row(0))
        // Tapping a video starts a viewer intent of type video/mp4.
        val viewer = app.onActivity { shadowOf(it).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, viewer.action)
        assertEquals("video/mp4", viewer.type)
        // The intent's uri must be readable through the content resolver and give the whole file.
        assertEquals(File(storage, "Movies/PionVoiceChanger/Monster clip.mp4").readBytes().size,
            app.onActivity { it.contentResolver.openInputStream(viewer.data!!)!!.use { s -> s.readBytes().size } })

        // The pager binds both pages again: each still lists its files once.
        val videoPage = pages.findViewHolderForAdapterPosition(1) as SavedVideoViewHolder
        val shown = listOf(audioPage.adapter.currentList, videoPage.adapter.currentList)
        // Rebinding must give each adapter a new list while keeping the counts at 2 and 1, not
        // doubled.
        pages.adapter!!.notifyDataSetChanged()
        pager.currentItem = 0
        app.idleUntil { audioPage.adapter.currentList !== shown[0] && videoPage.adapter.currentList !== shown[1] }
        assertEquals(listOf(2, 1), listOf(audioPage.adapter.itemCount, videoPage.adapter.itemCount))

        app.pressBack()
        assertEquals(R.id.homeFragment, app.destination)
    }

    /**
     * Collects the text of every TextView depth-first, blank or hidden ones included, unlike
     * AppHost.visibleTexts.
     */
    private fun ViewGroup.allTexts(): List<String> = (0 until childCount).flatMap {
        when (val child = getChildAt(it)) {
            is TextView -> listOf(child.text.toString())
            is ViewGroup -> child.allTexts()
            else -> emptyList()
        }
    }
}
