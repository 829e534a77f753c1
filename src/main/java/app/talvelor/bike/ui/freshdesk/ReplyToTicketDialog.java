/*
 * Full-screen dialog for writing a reply, with image attachments, to the ticket held by
 * FreshDeskRepliesFragment. Attach opens a content picker, and its result returns through
 * onActivityResult to AttachedImageResultRunnable, which fills selectedImagePaths and the image
 * strip. onImageClick removes an image by position. Send compresses each selected image through
 * the replies fragment, uploads the text and images as one multipart note, and closes the dialog
 * without waiting for the response.
 */
package app.talvelor.bike.ui.freshdesk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.talvelor.bike.R;
import app.talvelor.bike.base.BaseDialog;
import app.talvelor.bike.interfaces.OnAddedImagesClickListener;
import app.talvelor.bike.interfaces.OnSendReplyClickListener;
import app.talvelor.bike.retrofit.RestClient;
import app.talvelor.bike.ui.isuues.ImagesAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ReplyToTicketDialog extends BaseDialog implements OnAddedImagesClickListener {

    /**
     * onSendClick casts this to FreshDeskRepliesFragment and uses its progress bar, ticket and
     * arguments. Any other listener type fails with a ClassCastException, and null fails on first
     * use.
     */
    public OnSendReplyClickListener sendReplyListener;

    @BindView(R.id.et_reply)
    protected AppCompatEditText et_reply;

    @BindView(R.id.tv_send)
    protected AppCompatTextView tv_send;

    @BindView(R.id.recycleAddImage)
    protected RecyclerView recycleAddImage;

    @BindView(R.id.tvAttach)
    protected AppCompatTextView tvAttach;

    public ImagesAdapter imagesAdapter;

    public static final int initialIndex = 0;

    /**
     * URI strings of the images picked so far, shared by reference with ImagesAdapter. A new empty
     * list is created each time the view is inflated.
     */
    public ArrayList<String> selectedImagePaths;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_reply_to_ticket, container, false);
        ButterKnife.bind(this, view);
        selectedImagePaths= new ArrayList<>();
        et_reply.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace counts as text, so a single space enables send.
                boolean enabled = !s.toString().isEmpty();
                if (enabled) {
                    tv_send.setTextColor(getResources().getColor(R.color.white));
                    tv_send.setEnabled(true);
                } else {
                    tv_send.setTextColor(getResources().getColor(R.color.border_color));
                    tv_send.setEnabled(false);
                }
            }
        });
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches the request code that onAttachClick uses. Other results and cancelled picks are
        // ignored.
        if (requestCode == 9001 && resultCode == Activity.RESULT_OK) {
            Thread thread = new Thread(new AttachedImageResultRunnable(this, data, 0));
            // Calling run() instead of start() executes the runnable on the main thread, so no
            // background thread is created.
            thread.run();
        }

    }

    @OnClick(R.id.tvAttach)
    public void onAttachClick() {
        // Counts the images already attached. With four selected, the picker is not opened and the
        // limit toast is shown.
        if (selectedImagePaths.size()<4) {
            Intent intent = new Intent();
            intent.setType("image/*");
            // Lets the picker return several images as ClipData, which AttachedImageResultRunnable
            // handles alongside a single getData() URI.
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(Intent.createChooser(intent, "Select Picture"),
                    9001);
        }
        else{
            showToast(getString(R.string.txt_pick_max_four));
        }
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Window features have to be requested before the dialog's content is set, so this call
        // cannot move to a later lifecycle step.
        dialog.getWindow().requestFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
        dialog.getWindow().setWindowAnimations(R.style.ImageDialogAnimation);
        return dialog;
    }

    /** Full screen once shown: the dialog theme's floating window wraps its content when the content is set. */
    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @OnClick(R.id.tv_send)
    public void onSendClick() {
        OnSendReplyClickListener listener = sendReplyListener;
        String replyText = et_reply.getText().toString();
        ArrayList<String> imagePaths = selectedImagePaths;
        FreshDeskRepliesFragment fragment = (FreshDeskRepliesFragment) listener;
        // Progress is shown on the replies fragment, not on the dialog, since the dialog dismisses
        // itself once the call is queued.
        fragment.progressBar.setVisibility(View.VISIBLE);
        try {
            ArrayList<MultipartBody.Part> attachments = new ArrayList<>();
            HashMap<String, RequestBody> partMap = new HashMap<>();
            if (imagePaths != null && imagePaths.size() > 0) {
                for (String path : imagePaths) {
                    Uri uri = Uri.parse(path);
                    // Each image is read in full and passed through the fragment's readStream and
                    // compressImage. All images are sent under the same part name and the file
                    // name image.jpg.
                    InputStream stream = fragment.requireContext().getContentResolver().openInputStream(uri);
                    Objects.requireNonNull(stream);
                    byte[] imageBytes = fragment.compressImage(fragment.readStream(stream));
                    attachments.add(MultipartBody.Part.createFormData("attachments", "image.jpg",
                            RequestBody.create(MediaType.parse("image/jpeg"), imageBytes)));
                }
            }
            // The plain fields are sent as form parts: the reply text, private false, incoming
            // true, the ticket's requester as user_id, and the ticket id from the fragment
            // arguments.
            MediaType type = MultipartBody.FORM;
            RequestBody body = RequestBody.create(type, replyText);
            RequestBody privateBody = RequestBody.create(type, "false");
            RequestBody incomingBody = RequestBody.create(type, "true");
            RequestBody userIdBody = RequestBody.create(type, String.valueOf(fragment.ticket.getRequesterId()));
            // The key is the one FreshDeskTicketFragment.onTicketClicked writes. Without it,
            // requireNonNull throws before any request is made.
            String ticketId = fragment.requireArguments().getString("ticket_id");
            Objects.requireNonNull(ticketId);
            RequestBody ticketIdBody = RequestBody.create(type, ticketId);
            partMap.put("body", body);
            partMap.put("private", privateBody);
            partMap.put("incoming", incomingBody);
            partMap.put("user_id", userIdBody);
            partMap.put("ticketId", ticketIdBody);
            RestClient.getInstance().getApi().createNoteForTicket(partMap, attachments).enqueue(new FreshDeskRepliesFragmentClosure2(fragment));
        } catch (IOException e) {
            e.printStackTrace();
            fragment.progressBar.setVisibility(View.GONE);
            return;
        }
        dismiss();
    }

    @OnClick(R.id.ivBack)
    public void onClose() {
        dismiss();
    }

    @Override
    public void onImageClick(int position) {
        // Removes the entry at that position from the shared list, then redraws the whole strip.
        // This also frees a slot for the four-image check in onAttachClick.
        selectedImagePaths.remove(position);
        imagesAdapter.notifyDataSetChanged();
    }
}
