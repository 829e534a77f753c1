/*
 * Shows the contents of the events.txt file in the app's files directory and refreshes the view
 * every six seconds from a coroutine. A clear button empties the file, and both the back button
 * and onDestroy cancel the polling job.
 */
package app.talvelor.bike.eventMonitoring

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.databinding.ActivityEventMonitorBinding
import app.talvelor.bike.util.KotlinUtility.setSafeOnClickListener
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.io.File
import java.io.PrintWriter

class EventMonitorActivity : AppCompatActivity() {

    private lateinit var binding: ActivityEventMonitorBinding

    private var repeatingJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEventMonitorBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.clearAllData.setSafeOnClickListener {
            // A PrintWriter opened on a File truncates it, so printing an empty string leaves the
            // file with zero bytes.
            val writer = PrintWriter(File(applicationContext.filesDir, "events.txt"))
            writer.print("")
            writer.close()
            binding.eventText.text = ""
        }

        binding.appBack.setSafeOnClickListener {
            onBackPressed()
            repeatingJob?.cancel()
            repeatingJob = null
        }

        repeatingJob = lifecycleScope.launch {
            while (isActive) {
                val events = File(applicationContext.filesDir, "events.txt").bufferedReader().use { it.readText() }
                // Clears the view first, so append shows only the latest file content instead of
                // piling up copies.
                binding.eventText.text = ""
                binding.eventText.append(events)
                delay(6000)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        repeatingJob?.cancel()
        repeatingJob = null
    }
}
