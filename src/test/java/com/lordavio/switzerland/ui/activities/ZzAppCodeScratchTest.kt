package com.lordavio.switzerland.ui.activities

import android.content.Intent
import android.os.Looper
import apiserver.ApiServer
import com.jalnolio.library_common.utils.SPUtils
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// app-code's temporary check, removed after the run
@RunWith(RobolectricTestRunner::class)
class ZzAppCodeScratchTest {
    @Test
    fun screens() {
        val server = ApiServer().apply { start() }
        System.setProperty("api.base.url", server.url())
        SPUtils.getInstance().put("token", "token-1")
        com.google.firebase.FirebaseApp.initializeApp(RuntimeEnvironment.getApplication(), com.google.firebase.FirebaseOptions.Builder()
            .setApplicationId("1:123456789012:android:0123456789abcdef").setApiKey("AIza" + "a".repeat(35)).setProjectId("placeholder").setGcmSenderId("123456789012").build())
        for (c in listOf(MainActivity::class.java)) {
            try {
                val i = Intent(RuntimeEnvironment.getApplication(), c).putExtra("pay_core_type", 1).putExtra("pay_core_money", 2.5)
                    .putExtra("orderNo", "O1").putExtra("date", 1700000000000L).putExtra("IT_Money", 12.0)
                val a = Robolectric.buildActivity(c, i).setup().get()
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000))
                println("SCRATCH OK ${c.simpleName} next=${shadowOf(a).nextStartedActivity?.component?.className}")
                if (a is MainActivity) println("SCRATCH main renting=${a.viewModel.isRentingObservable.get()} order=${a.viewModel.orderInfoField.get()} user=${a.viewModel.userObservableField.get()} home=${a.viewModel.homeInfoField.get()} fam=${a.viewModel.isShowFamily.get()} email=${com.lordavio.switzerland.utils.DataManager.instance.getConfig("email")}")
            } catch (e: Throwable) {
                println("SCRATCH FAIL ${c.simpleName}: $e")
                e.printStackTrace(System.out)
            }
        }
        server.stop()
    }
}
