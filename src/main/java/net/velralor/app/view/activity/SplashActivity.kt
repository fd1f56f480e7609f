package net.velralor.app.view.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import net.velralor.app.R

/**
 * Start screen, and the way back in when MainActivity.onRestartApp restarts the app: it opens a
 * fresh MainActivity, which reads the stored language and session again, and finishes itself so
 * Back does not return here.
 */
class SplashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
}
