package app.talvelor.bike.ui.userKyc;

import app.talvelor.bike.util.Util;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.vision.text.Text;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import timber.log.Timber;

/**
 * Scans recognized text for an ID number matching the selected card type and stores it on the
 * fragment.
 */
public final class TextRecognitionListener implements OnSuccessListener {
    public final UploadIDCardFragment fragment;

    public TextRecognitionListener(UploadIDCardFragment uploadIDCardFragment) {
        this.fragment = uploadIDCardFragment;
    }

    @Override
    public final void onSuccess(Object obj) {
        UploadIDCardFragment uploadIDCardFragment = this.fragment;
        Text visionText = (Text) obj;
        int defaultValue = UploadIDCardFragment.defaultValue;

        String text = "";
        // Empty results leave dataToEncrypt unchanged.
        if (Collections.unmodifiableList(visionText.a).size() > 0) {
            for (Text.TextBlock block : Collections.unmodifiableList(visionText.a)) {
                Timber.d("DATA PRINT ALL - " + block.a().trim().replace("\n", " ") + " \n", new Object[0]);
                text = text.concat(block.a());
                List<Text.Line> lines;
                // The line list is read under the block's lock, then iterated outside it.
                synchronized (block) {
                    lines = block.c;
                }
                Iterator<Text.Line> lineIterator = lines.iterator();
                while (lineIterator.hasNext()) {
                    Text.Line line = lineIterator.next();
                    Timber.d("DATA PRINT LINE - " + line.b() + "\n\n", new Object[0]);
                    // Each later matching line overwrites dataToEncrypt, so the last match wins.
                    if (uploadIDCardFragment.natCardId == 1 && Util.isValidFormat(1, line.b())) {
                        uploadIDCardFragment.dataToEncrypt = line.b();
                        Timber.d("Aadhar Verified %s", line.b());
                    } else if (uploadIDCardFragment.natCardId == 5 && Util.isValidFormat(5, line.b())) {
                        uploadIDCardFragment.dataToEncrypt = line.b();
                        Timber.d("PAN Verified %s", line.b());
                    } else if (uploadIDCardFragment.natCardId == 2) {
                        uploadIDCardFragment.dataToEncrypt = line.b();
                        Timber.d("PASSPORT Verified %s", line.b());
                    }
                }
            }
        }
    }
}
