/*
 * Buffers log lines in a shared in-memory queue and appends them to app_logs.txt in the
 * application's files directory from a background coroutine, then shares that file through the
 * system share sheet. The writer loop starts the first time the object is used, takes entries
 * first-in first-out, and reopens the file in append mode for each one. When the file does not
 * exist yet, it is created with a timestamped header line before the first entry goes in.
 */
package app.talvelor.bike.yuluSyncBle.logger

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.core.content.FileProvider
import app.talvelor.bike.YuluConsumerApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.ConcurrentLinkedQueue

object YuluFileLogger {
    /**
     * Producers add lines here and the writer loop removes them; the queue has no size limit.
     */
    val pendingLogs = ConcurrentLinkedQueue<String>()

    /** The queued lines not written yet, for Java callers (the journey map's clear-log action empties them). */
    @JvmField
    val logEntries: ConcurrentLinkedQueue<String> = pendingLogs
    init {
        // The scope is never stored or cancelled, so the loop runs for the life of the process.
        CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
            while (isActive) {
                while (pendingLogs.isNotEmpty()) {
                    // Another caller can empty the queue between the isNotEmpty check and this
                    // poll, so the result can be null and is handled with let.
                    val log = pendingLogs.poll()
                    log?.let {
                        val file = File(YuluConsumerApplication.getInstance().filesDir, "app_logs.txt")
                        if (!file.exists()) {
                            file.createNewFile()
                            val fos = FileOutputStream(file,true)
                            val osw = OutputStreamWriter(fos)
                            val currentDate = System.currentTimeMillis()
                            val date = Date(currentDate)
                            val dateFormat: DateFormat = SimpleDateFormat("dd-MMM-yyyy hh:mm:ss.SS", Locale.getDefault())
                            var dateStr: String? = null
                            try {
                                // The month name is lowercased using the device locale.
                                dateStr = dateFormat.format(date).lowercase(Locale.getDefault())
                            } catch (e: NullPointerException) {
                                e.printStackTrace()
                            }
                            osw.write("Server Log File Generated - $dateStr version 4.5.7.2 (4519208)")
                            osw.close()
                            fos.close()
                        }
                        // Each entry is appended with its own trailing newline and the stream is
                        // closed right away.
                        val fos  = FileOutputStream(file,true)
                        val osw = OutputStreamWriter(fos)
                        osw.write("${it}\n")
                        osw.close()
                        fos.close()
                    }
                }
                delay(0)
            }
        }
    }

    fun shareLogFile(context: Context) {
        try {
            val file = File(YuluConsumerApplication.getInstance().filesDir, "app_logs.txt")
            if (file.exists()) {
                // getUriForFile throws if the authority or path is not set up for FileProvider;
                // the catch below turns that into a toast.
                val uri = FileProvider.getUriForFile(context, "app.talvelor.bike.myfileprovider", file)
                val intent = Intent(Intent.ACTION_SEND).apply {
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    type = "*/*"
                    putExtra(Intent.EXTRA_STREAM, uri) // Add the file to the intent
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK // Required to start an activity from a non-activity context
                }
                context.startActivity(intent)
            } else {
                // A missing file means nothing has been written yet in this install.
                Toast.makeText(context, "File not found", Toast.LENGTH_SHORT).show()
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            // Any failure, including no app being able to handle the share, is shown as a short
            // toast.
            Toast.makeText(context, e.localizedMessage, Toast.LENGTH_SHORT).show()
        }
    }
}
