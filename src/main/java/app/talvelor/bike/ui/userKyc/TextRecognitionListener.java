/*
 * Receives ML Kit text recognition results for the ID card fragment and scans every recognized
 * line for one that matches the format of the fragment's selected card type. A matching line is
 * stored in the fragment's dataToEncrypt field.
 */
package app.talvelor.bike.ui.userKyc;

import app.talvelor.bike.util.Util;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.vision.text.Text;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import timber.log.Timber;

public final class TextRecognitionListener implements OnSuccessListener {
    public final UploadIDCardFragment fragment;

    public TextRecognitionListener(UploadIDCardFragment uploadIDCardFragment) {
        this.fragment = uploadIDCardFragment;
    }

    @Override
    public final void onSuccess(Object obj) {
        UploadIDCardFragment uploadIDCardFragment = this.fragment;
        Text visionText = (Text) obj;

        String text = "";
        // With no text blocks nothing is scanned, and dataToEncrypt keeps its previous value.
        if (visionText.getTextBlocks().size() > 0) {
            for (Text.TextBlock block : visionText.getTextBlocks()) {
                // Newlines are replaced with spaces only in the log message, and the block text
                // itself is unchanged.
                Timber.d("DATA PRINT ALL - " + block.getText().trim().replace("\n", " ") + " \n", new Object[0]);
                text = text.concat(block.getText());
                List<Text.Line> lines = block.getLines();
                Iterator<Text.Line> lineIterator = lines.iterator();
                while (lineIterator.hasNext()) {
                    Text.Line line = lineIterator.next();
                    Timber.d("DATA PRINT LINE - " + line.getText() + "\n\n", new Object[0]);
                    // Only card type ids 1, 5 and 2 are checked, so any other id never sets the
                    // field. Each match overwrites the previous one, so if two lines match, the
                    // later line in block order is kept.
                    if (uploadIDCardFragment.natCardId == 1 && Util.isValidFormat(1, line.getText())) {
                        uploadIDCardFragment.dataToEncrypt = line.getText();
                        Timber.d("Aadhar Verified %s", line.getText());
                    } else if (uploadIDCardFragment.natCardId == 5 && Util.isValidFormat(5, line.getText())) {
                        uploadIDCardFragment.dataToEncrypt = line.getText();
                        Timber.d("PAN Verified %s", line.getText());
                    } else if (uploadIDCardFragment.natCardId == 2 && Util.isValidFormat(2, line.getText())) {
                        uploadIDCardFragment.dataToEncrypt = line.getText();
                        Timber.d("PASSPORT Verified %s", line.getText());
                    }
                }
            }
        }
    }
}
