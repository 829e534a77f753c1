/*
 * Turns an image-picker result into attachment rows for ReplyToTicketDialog.
 * ReplyToTicketDialog.onActivityResult runs it in mode 0, which queues a mode 1 copy on a Handler.
 * Mode 1 reads the picked URIs from the Intent, appends their strings to the dialog's
 * selectedImagePaths and rebuilds the dialog's horizontal image list.
 */
package app.talvelor.bike.ui.freshdesk;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.talvelor.bike.R;
import app.talvelor.bike.ui.isuues.ImagesAdapter;

import java.util.ArrayList;

public final class AttachedImageResultRunnable implements Runnable {
    /**
     * Selects the pass: 0 only re-queues the work, and every other value does the picking and the
     * list rebuild.
     */
    public final int mode;
    public final ReplyToTicketDialog dialog;
    public final Intent data;

    public AttachedImageResultRunnable(ReplyToTicketDialog dialog, Intent intent, int mode) {
        this.mode = mode;
        this.dialog = dialog;
        this.data = intent;
    }

    @Override
    public final void run() {
        switch(this.mode) {
            case 0:
                // re-posts itself to a handler to handle the picked images
                new Handler().post(new AttachedImageResultRunnable(dialog, data, 1));
                return;
            default:
        try {
            // A single pick arrives as getData(). Several picks, allowed by EXTRA_ALLOW_MULTIPLE
            // in onAttachClick, arrive as ClipData instead.
            if (data.getData() != null) {
                Uri mImageUri = data.getData();
                dialog.selectedImagePaths.add(mImageUri.toString());
            } else {
                // At most four clip items are taken per pick. With five items, none is added and
                // the limit toast is shown.
                if (data.getClipData() != null && data.getClipData().getItemCount() <= 4) {
                    ClipData mClipData = data.getClipData();
                    ArrayList<Uri> mArrayUri = new ArrayList<>();
                    for (int i = 0; i < mClipData.getItemCount(); i++) {

                        ClipData.Item item = mClipData.getItemAt(i);
                        Uri uri = item.getUri();
                        mArrayUri.add(uri);
                        dialog.selectedImagePaths.add(uri.toString());
                    }
                } else {
                    dialog.showToast(dialog.getString(R.string.txt_pick_max_four));
                }
            }

            // The list is rebuilt even after the toast. The new ImagesAdapter shares
            // selectedImagePaths and replaces dialog.imagesAdapter, so onImageClick notifies this
            // adapter.
            LinearLayoutManager mLayoutManagerForSearchResult = new LinearLayoutManager(dialog.requireContext());
            mLayoutManagerForSearchResult.setOrientation(LinearLayoutManager.HORIZONTAL);
            dialog.recycleAddImage.setLayoutManager(mLayoutManagerForSearchResult);
            dialog.imagesAdapter = new ImagesAdapter(dialog.selectedImagePaths, dialog);
            dialog.recycleAddImage.setAdapter(dialog.imagesAdapter);

        } catch (Exception e) {
            e.printStackTrace();
        }
                return;
        }
    }
}
